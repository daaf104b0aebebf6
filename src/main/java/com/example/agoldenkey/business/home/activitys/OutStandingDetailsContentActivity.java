/*
 * Shows the detail page for one outstanding item. initView reads the page title and a numeric id
 * from the launching intent and prepares an empty student list and the web view; initData then
 * fetches the detail for that id. loadContent reads outstandingId, so initView must run before
 * initData. The request runs on an IO thread and delivers on the main thread, where one response
 * fills the cover image, name, HTML body and student list. The nested adapter draws each student
 * row with a rounded avatar and a phone number that dials when tapped.
 */
package com.example.agoldenkey.business.home.activitys;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.agoldenkey.R;
import com.example.agoldenkey.base.BaseActivity;
import com.example.agoldenkey.business.home.bean.OutStandingDetailsContentBean;

import app.api.HtmlImageScaler;
import app.api.RemoteApiService;
import app.api.PhoneUtils;
import app.api.ApiClient;
import app.api.RoundedCornersTransform;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 *   优秀企业，优秀项目，优秀产品，详情页
 */
public class OutStandingDetailsContentActivity extends BaseActivity {

    /**
     * Id of the item to show, from the "id" extra; with no extra it stays 0 and the request is
     * still sent with id 0.
     */
    public int outstandingId;
    @BindView(R.id.outstanding_details_recyclerview)
    public RecyclerView outstandingDetailsRecyclerview;
    @BindView(R.id.top_img)
    public ImageView topImg;

    @BindView(R.id.header_nametv)
    public TextView headerNametv;
    @BindView(R.id.web_view)
    public WebView webView;
    @BindView(R.id.cd_students)
    public CardView cdStudents;


    /**
     * Built in initView with no data; onNext replaces its whole list with the response's students.
     */
    public StudentAdapter studentAdapter;
    public OutStandingDetailsContentBean contentBean = new OutStandingDetailsContentBean();

    @Override
    public void initData() {
        loadContent();
    }

    @Override
    public void initView() {
        setBackBtClick(R.id.title_back_btn);
        setTitleText(R.id.title_text, getIntent().getStringExtra("title"));
        // Must be set here, before initData calls loadContent, which passes this id to the
        // request.
        outstandingId = getIntent().getIntExtra("id", 0);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        outstandingDetailsRecyclerview.setLayoutManager(linearLayoutManager);
        // Null initial data makes the list start empty until the response arrives.
        studentAdapter = new StudentAdapter(R.layout.outstanding_detailscontentrv_item_view, null);
        outstandingDetailsRecyclerview.setAdapter(studentAdapter);
        // Hides only the web view's vertical scroll bar.
        webView.setVerticalScrollBarEnabled(false);

    }

    /**
     * 加载数据
     */
    private void loadContent() {
        // Subscribes on an IO thread and observes on the main thread, so every view update in
        // onNext runs on the UI thread; bindToLifecycle ties the subscription to this activity's
        // lifecycle.
        ApiClient.getInstance().create(RemoteApiService.class)
                .getProjectDetail(outstandingId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<OutStandingDetailsContentBean>bindToLifecycle())
                .subscribe(new Observer<OutStandingDetailsContentBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(OutStandingDetailsContentBean value) {

                        // Glide is given the application context, so this image load follows the
                        // application's lifecycle rather than this activity's.
                        Glide.with(getApplication()).load(value.getData().getCover())
                                .into(topImg);
                        headerNametv.setText(value.getData().getName());
                        // The HTML body goes through HtmlImageScaler.scaleImages before loading; a
                        // null base URL means relative links in it are resolved against
                        // about:blank.
                        webView.loadDataWithBaseURL(null, HtmlImageScaler.scaleImages(value.getData().getContent()), "text/html", "utf-8", null);
                        studentAdapter.setNewData(value.getData().getStudent_list());
                        // The student card is hidden when the list is empty: 0 students gives
                        // GONE, 1 or more gives VISIBLE.
                        cdStudents.setVisibility(value.getData().getStudent_list().size() == 0 ? View.GONE:View.VISIBLE);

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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the activity's window, so the content view must already
        // exist when this runs.
        ButterKnife.bind(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_out_standing_details_content;
    }

    /**
     * 内容中的学生单
     */
    public class StudentAdapter extends BaseQuickAdapter<OutStandingDetailsContentBean.DataBean.StudentListBean, BaseViewHolder> {

        public StudentAdapter(int layoutResId, List<OutStandingDetailsContentBean.DataBean.StudentListBean> data) {
            super(layoutResId, data);
        }

        /**
         * Fills one student row. The avatar uses corner radius 5 and falls back to the
         * loadimg_fild drawable when its load fails.
         */
        @Override
        public void convert(@NotNull BaseViewHolder helper, OutStandingDetailsContentBean.DataBean.StudentListBean item) {
            //             下面是glide框架圆角贴图，+图片的设置
            RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCornersTransform(5));
            ImageView headerimg = helper.findView(R.id.item_img);


            RequestBuilder<Drawable> builder = Glide.with(getApplication())
                    .load(item.getAvatar())
                    .error(R.drawable.loadimg_fild);


            builder.apply(requestOptions).into(headerimg);
            TextView studentName = helper.findView(R.id.item_name);
            TextView positiontv = helper.findView(R.id.item_position);
            TextView phonetv = helper.findView(R.id.item_phone_text);

            TextView periodstv = helper.findView(R.id.item_periods);

            studentName.setText(item.getName());
            // The student's title goes in the position view and the overview goes in the periods
            // view.
            positiontv.setText(item.getTitle());
            phonetv.setText(item.getMobile());
            periodstv.setText(item.getOverview());

            // Each bind sets a fresh listener, so a recycled row dials the number of the item it
            // now shows.
            phonetv.setOnClickListener(view -> {
                PhoneUtils.dial(getContext(),item.getMobile());
            });
        }
    }
}
