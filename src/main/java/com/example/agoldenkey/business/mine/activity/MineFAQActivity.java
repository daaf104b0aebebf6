/*
 * Shows a screen of frequently asked questions. The view setup gives the list a vertical layout
 * and dividers. A network request then fetches the entries and, on a success code, fills the list
 * through an adapter whose rows each fold open or shut when their title is tapped. The request
 * runs on an IO thread, delivers on the main thread and is bound to the activity lifecycle, so its
 * subscription ends with the screen.
 */
package com.example.agoldenkey.business.mine.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.agoldenkey.R;
import com.example.agoldenkey.base.BaseActivity;
import com.example.agoldenkey.business.mine.bean.MIneFaqBean;

import app.api.ApiClient;
import app.api.RemoteApiService;
import androidx.recyclerview.widget.DividerItemDecoration;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MineFAQActivity extends BaseActivity {

    /**
     * Filled by MineFAQActivity_ViewBinding and set back to null when that binding is unbound.
     */
    @BindView(R.id.faq_rv)
    public RecyclerView faqRv;

    /**
     * Requests the FAQ list. Only a reply with code 1 changes the screen, and it installs a fresh
     * adapter holding the reply's data. Any other code and any error leave the list as it was,
     * with nothing shown to the user.
     */
    private void loadFaqs() {
        ApiClient.getInstance().create(RemoteApiService.class)
                .getFaq()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer<MIneFaqBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MIneFaqBean mIneFaqBean) {
                        if (mIneFaqBean.getCode() == 1) {
                            FaqAdapter adapter = new FaqAdapter(R.layout.mine_faqaitem_layout, mIneFaqBean.getData());
                            faqRv.setAdapter(adapter);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void initData() {
        loadFaqs();
    }

    @Override
    public void initView() {
        setBackBtClick(R.id.title_back_btn);
        setTitleText(R.id.title_text,"常见问题");
        // A RecyclerView lays out nothing without a layout manager, so this must be in place
        // before the adapter arrives from the request.
        faqRv.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration decor = new DividerItemDecoration(getApplicationContext(), LinearLayoutManager.VERTICAL);
        decor.setDrawable(getResources().getDrawable(R.drawable.deoiration));  // 使用自定义 drawable
        faqRv.addItemDecoration(decor);




    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_faq;
    }

    /**
     * Binds each FAQ entry to a row showing a number, a title, a folded answer and an arrow that
     * flips when the title is tapped.
     */
    public class FaqAdapter extends BaseQuickAdapter<MIneFaqBean.DataBean,BaseViewHolder>{
        /**
         * Whether the row tapped last was opened; each tap opens or closes by its own row's answer.
         */
        public boolean isExpanded = false;

        public FaqAdapter(int layoutResId, @Nullable List<MIneFaqBean.DataBean> data) {
            super(layoutResId, data);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void convert(@NotNull BaseViewHolder helper, MIneFaqBean.DataBean item) {
            ImageButton rightImgBtn = helper.findView(R.id.right_img_btn);
            RelativeLayout itemTitle = helper.findView(R.id.item_title);
            TextView itemContent = helper.findView(R.id.item_content);
            TextView itemTitleTv = helper.findView(R.id.item_title_tv);
            TextView viewById = helper.findView(R.id.image);
            // The row number is the adapter position plus one, so the first entry reads "1". The
            // "" + turns it into text, so setText does not take it as a resource id.
            viewById.setText(""+(helper.getPosition()+1));

            itemTitleTv.setText(item.getTitle());
            itemContent.setText(item.getContent());
            // Every bind starts the row folded with a down arrow, so a row that is bound again,
            // for example after scrolling out of view and back, loses its open state.
            itemContent.setVisibility(View.GONE);
            rightImgBtn.setImageResource(R.drawable.down_arrows);
            // The listener captures this row's own views. Because convert runs again on rebind,
            // setOnClickListener replaces the old listener rather than adding another.
            itemTitle.setOnClickListener(v -> {
                if (itemContent.getVisibility() != View.VISIBLE) {
                    // 展开逻辑
                    itemContent.setVisibility(View.VISIBLE);
                    rightImgBtn.setImageResource(R.drawable.on_arrows);
                    isExpanded = true;
                } else {
                    // 收起逻辑
                    itemContent.setVisibility(View.GONE);
                    rightImgBtn.setImageResource(R.drawable.down_arrows);
                    isExpanded = false;
                }
            });
        }
    }
}
