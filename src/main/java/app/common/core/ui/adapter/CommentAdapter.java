/*
 * Binds each comment bean to a row: the picture and reply sections are shown or hidden per item,
 * the avatar is loaded through RoundedCornersTransform, and a tap on the comment picture opens
 * XPopup's image viewer from that view with its save button off. LoadMoreModule lets the list page
 * in more comments.
 */
package app.common.core.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.agoldenkey.R;
import com.example.agoldenkey.business.recommend.bean.RecomComRvBean;
import com.lxj.xpopup.XPopup;

import java.util.List;

import app.api.GlideImageLoader;
import app.api.RoundedCornersTransform;

/**
 * Comment rows of the article, video and audio screens (R.layout.comment_rv_item_layout): avatar,
 * name, time, text, optional picture (tap to view it) and the reply, if any.
 */
public class CommentAdapter extends BaseQuickAdapter<RecomComRvBean.ListBean, BaseViewHolder> implements LoadMoreModule {

    public CommentAdapter(int layoutResId, @Nullable List<RecomComRvBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RecomComRvBean.ListBean item) {
        LinearLayout replyLayout = helper.findView(R.id.reply_layout);
        TextView replyComment = helper.findView(R.id.reply_comment_tv);
        ImageView head = helper.findView(R.id.comment_rvitem_imaview);
        ImageView photoView = helper.findView(R.id.comment_img);

        // Both null and "" count as no picture; the else branch must hide the view, because a
        // recycled row may still show the previous item's picture.
        if (item.getImage() != null && !item.getImage().equals("")) {
            photoView.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(item.getImage()).into(photoView);
            // The viewer opens from photoView and loads the same URL through GlideImageLoader.
            photoView.setOnClickListener(v -> new XPopup.Builder(getContext())
                    .asImageViewer(photoView, item.getImage(), new GlideImageLoader()).isShowSaveButton(false).show());
        } else {
            photoView.setVisibility(View.GONE);
        }
        // Same rule as the picture: null or "" hides the reply block, so a recycled row doesn't
        // keep an older reply.
        if (item.getReply() != null && !item.getReply().equals("")) {
            replyLayout.setVisibility(View.VISIBLE);
            replyComment.setText(item.getReply());
        } else {
            replyLayout.setVisibility(View.GONE);
        }
        Glide.with(getContext()).load(item.getAvatar())
                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(100))).into(head);
        helper.setText(R.id.item_name_tv, item.getUser_name());
        helper.setText(R.id.item_time_tv, item.getCreate_time());
        helper.setText(R.id.item_comment_tv, item.getComment());
    }
}
