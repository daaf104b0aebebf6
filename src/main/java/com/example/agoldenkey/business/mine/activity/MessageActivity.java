/*
 * Loads the user's notices in one request and shows them through MessageAdapter. Tapping a row
 * calls markRead for that item, and the title's right text calls markAllRead. Each sets is_read to
 * 1 on the in-memory items only after the server answers code 1, then redraws the list so the
 * unread dots hide. Every request runs on an IO thread, reports on the main thread and is bound to
 * the activity's lifecycle.
 */
package com.example.agoldenkey.business.mine.activity;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.agoldenkey.R;
import com.example.agoldenkey.base.BaseActivity;
import com.example.agoldenkey.business.mine.bean.MarkMessageReadAllBean;
import com.example.agoldenkey.business.mine.bean.MarkisReadBean;
import com.example.agoldenkey.business.mine.bean.MessageBean;

import app.api.ApiClient;
import com.example.agoldenkey.base.BaseResponseBean;
import app.api.RemoteApiService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

/**
 * 1.描述:消息通知. Lists the user's notices; tapping one marks it read, "全部已读" marks them all.
 */
public class MessageActivity extends BaseActivity {

    @BindView(R.id.message_rv)
    public RecyclerView messageRv;
    @BindView(R.id.title_right_tv)
    public TextView titleRightTv;

    public MessageAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public void initView() {
        setBackBtClick(R.id.title_back_btn);
        setTitleText(R.id.title_text, "消息通知");
        messageRv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; loadMessages supplies the list later through
        // setNewData.
        adapter = new MessageAdapter(R.layout.message_rvitem_layout, null);
        messageRv.setAdapter(adapter);
        // position indexes adapter.getData(), the list being drawn, so the tapped item is the one
        // later marked read.
        adapter.setOnItemClickListener((baseAdapter, view, position) -> markRead(adapter.getData().get(position)));
        titleRightTv.setOnClickListener(v -> markAllRead());
    }

    @Override
    public void initData() {
        loadMessages();
    }

    private void loadMessages() {
        // Only page 1, with at most 100 items, is requested; this screen loads no further pages.
        ApiClient.getInstance().create(RemoteApiService.class)
                .getMessageList(1, 100)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer<BaseResponseBean<MessageBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponseBean<MessageBean> bean) {
                        if (bean.getCode() == 1) {
                            // setNewData replaces the whole list, so a repeated load does not
                            // duplicate rows.
                            adapter.setNewData(bean.getData().getData_list());
                        } else {
                            Toast.makeText(getApplicationContext(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    // A failed request is ignored, and the list stays empty or as it was.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The request is sent even for an item that is already read; nothing is checked locally first.
     */
    private void markRead(MessageBean.DataListBean item) {
        ApiClient.getInstance().create(RemoteApiService.class)
                .markMessageRead(item.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer<MarkisReadBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MarkisReadBean bean) {
                        if (bean.getCode() == 1) {
                            // The item is changed in place, so its dot hides without reloading the
                            // list.
                            item.setIs_read(1);
                            // This redraws every row, although only one item changed.
                            adapter.notifyDataSetChanged();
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

    private void markAllRead() {
        ApiClient.getInstance().create(RemoteApiService.class)
                .markAllMessagesRead()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer<MarkMessageReadAllBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MarkMessageReadAllBean bean) {
                        if (bean.getCode() == 1) {
                            // Marks every item held locally, that is, the one page that was
                            // loaded.
                            for (MessageBean.DataListBean item : adapter.getData()) {
                                item.setIs_read(1);
                            }
                            adapter.notifyDataSetChanged();
                        }
                        // The server's message is toasted on success and failure alike.
                        Toast.makeText(getApplicationContext(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * One notice per row; the dot shows while it is unread.
     */
    public class MessageAdapter extends BaseQuickAdapter<MessageBean.DataListBean, BaseViewHolder> {

        public MessageAdapter(int layoutResId, @Nullable List<MessageBean.DataListBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(@NotNull BaseViewHolder helper, MessageBean.DataListBean item) {
            helper.setText(R.id.item_name_tv, item.getName());
            helper.setText(R.id.item_time_tv, item.getCreate_time());
            helper.setText(R.id.item_content_tv, item.getContent());
            // Any is_read value other than 1, such as 0, shows the dot.
            helper.findView(R.id.unread_dot).setVisibility(item.getIs_read() == 1 ? View.GONE : View.VISIBLE);
        }
    }
}
