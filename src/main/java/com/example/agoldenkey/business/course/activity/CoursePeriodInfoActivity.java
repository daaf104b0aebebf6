/*
 * Shows one course period from the server: a RecyclerView lists the period's subjects, with a
 * header of title, time, city, type and overview text and a footer of sign-in time, class and
 * sign-in addresses, navigation buttons and a stage image. initData reads the period id, initView
 * builds the header, footer and adapter, and onResume calls loadCourseInfo, which fills those
 * views, the subject list and the bottom buttons. The views that loadCourseInfo writes are created
 * in createHeaderView and createBottomView, so those must run first; otherwise the resulting
 * exception is caught and the update is dropped. The navigation buttons go through
 * openMapNavigation, and a broadcast carrying FINISH_ACTION closes the screen through
 * FinishReceiver.
 */
package com.example.agoldenkey.business.course.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.MarkerOptions;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.agoldenkey.R;
import com.example.agoldenkey.base.BaseActivity;
import com.example.agoldenkey.business.course.bean.CoursePeriodInfoRvBean;
import com.example.agoldenkey.business.mine.activity.FaceLivenessExpActivity;
import com.example.agoldenkey.custom.AdjustImageView;
import com.lxj.xpopup.XPopup;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import app.api.ShareHelper;
import app.api.PermissionHelper;
import app.api.MapNavigator;
import app.api.RemoteApiService;
import app.api.ApiClient;
import app.api.RoundedCornersTransform;

import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CoursePeriodInfoActivity extends BaseActivity {

    @BindView(R.id.course_periodinfo_rv)
    public RecyclerView coursePeriodinfoRv;
    @BindView(R.id.bottom_right_btn)
    public Button coursePeriodinfoBottombtn;
    @BindView(R.id.bottom_left_btn)
    public Button bottomLeftBtn;

    public SubjectAdapter adapter;
    public FinishReceiver finishReceiver;
    public int courseId;
    /**
     * These header and footer views are not bound by ButterKnife; createHeaderView and
     * createBottomView assign them from their own inflated layouts.
     */
    public TextView titleTv;
    public TextView courseTimeTv;
    public TextView cityTv;
    public TextView typeTv;
    public TextView overviewTv;
    public TextView signTimeTv;
    public TextView addressTv;
    public TextView signAddressTv;
    public Button addressNavBtn;
    public Button signNavBtn;
    /**
     * Coordinates are kept as the strings the server sent and stay null until a successful load
     * sets them.
     */
    public String signLat, signLon, classLat, classLon;
    @BindView(R.id.bottom_view)
    public LinearLayout bottomView;

    /**
     * Any broadcast with this action that reaches the receiver registered in initView finishes the
     * activity.
     */
    public static final String FINISH_ACTION = "FINISH_COURSEPERIODINFO_ACTIONTAG";
    public AdjustImageView stageImg;
    public MarkerOptions markerOptions;
    public int seatFeeStatus;

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_period_info;
    }

    /**
     * The receiver is registered here and unregistered in onDestroy; the null check there covers a
     * destroy that happens before this has run.
     */
    private void registerFinishReceiver() {
        finishReceiver = new FinishReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(FINISH_ACTION);
        registerReceiver(finishReceiver, filter);
    }

    private View createBottomView() {
        View view = getLayoutInflater().inflate(R.layout.course_period_bottom_layout, null);
        signTimeTv = view.findViewById(R.id.course_oeriod_bot_sing_time_tv);
        addressTv = view.findViewById(R.id.bottom_course_info_adress_tv);
        addressNavBtn = view.findViewById(R.id.bottom_course_info_adress_navtv);
        signAddressTv = view.findViewById(R.id.bottom_course_sing_info_tv);
        signNavBtn = view.findViewById(R.id.bottom_course_sing_info_adress_navtv);
        stageImg = view.findViewById(R.id.stage_img);

        // The class-address button passes the city text as the place name together with the class
        // coordinates.
        addressNavBtn.setOnClickListener(view1 -> {
           openMapNavigation(cityTv.getText().toString(), classLat, classLon);
        });

        signNavBtn.setOnClickListener(view1 -> {
            // Sign-in coordinates can be null before a load or when the response lacks them; in
            // that case a toast saying detailed coordinates were not found is shown instead of a
            // map chooser.
            if(signLat!=null&&signLon!=null){
                openMapNavigation(cityTv.getText().toString(), signLat, signLon);
            }else {
                Toast.makeText(this, "未找到详细坐标", Toast.LENGTH_SHORT).show();
            }


        });
        return view;
    }

    private void loadCourseInfo() {
        // The request runs on the io scheduler, its result is handled on the main thread, and the
        // base class's bindToLifecycle transformer ties the subscription to this activity.
        RemoteApiService service = ApiClient.getInstance().create(RemoteApiService.class);
        service.getSubjectStageDetail(courseId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer<CoursePeriodInfoRvBean>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onNext(CoursePeriodInfoRvBean coursePeriodInfoRvBean) {

                        // Only code 1 changes the screen. Other codes do nothing, and so does
                        // onError, so a failed load leaves the previous content in place.
                        if (coursePeriodInfoRvBean.getCode() == 1) {
                            // Any exception, for example a null data or subject_stage object, is
                            // caught and printed. Fields and views set before the failure keep
                            // their new values, and the rest keep their old ones.
                            try {
                                signLat = coursePeriodInfoRvBean.getData().getSubject_stage().getSign_lat();
                                signLon = coursePeriodInfoRvBean.getData().getSubject_stage().getSign_lon();
                                classLat = coursePeriodInfoRvBean.getData().getSubject_stage().getClass_lat();
                                classLon = coursePeriodInfoRvBean.getData().getSubject_stage().getClass_lon();

                                titleTv.setText(coursePeriodInfoRvBean.getData().getSubject_stage().getName());
                                // The time range is shown as "start - end".
                                courseTimeTv.setText(coursePeriodInfoRvBean.getData().getSubject_stage().getStart_time() + " - " + coursePeriodInfoRvBean.getData().getSubject_stage().getEnd_time());
                                overviewTv.setText(coursePeriodInfoRvBean.getData().getSubject_stage().getDesc());
                                cityTv.setText(coursePeriodInfoRvBean.getData().getSubject_stage().getArea());
                                typeTv.setText(coursePeriodInfoRvBean.getData().getSubject_stage().getIs_enroll_text());
                                signTimeTv.setText(coursePeriodInfoRvBean.getData().getSubject_stage().getSign_time_desc());
                                addressTv.setText(coursePeriodInfoRvBean.getData().getSubject_stage().getClass_detail_address());
                                signAddressTv.setText(coursePeriodInfoRvBean.getData().getSubject_stage().getSign_detail_address());

                                // Glide uses the application context, so the load is not tied to
                                // this activity. Integer.MIN_VALUE is Glide's
                                // Target.SIZE_ORIGINAL, so the stage image is loaded at its full
                                // size.
                                com.bumptech.glide.Glide.with(getApplicationContext())
                                        .load(coursePeriodInfoRvBean.getData().getSubject_stage().getSubject_stage_detail())
                                        .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                                        .into(stageImg);

                                // setNewData replaces the whole list; because onResume reloads on
                                // every return, the list is rebuilt each time.
                                adapter.setNewData(coursePeriodInfoRvBean.getData().getSubject_list());

                                // When is_enroll is not 1, both bottom buttons and the bottom bar
                                // are hidden. Nothing in this code makes them visible again, so a
                                // later reload with is_enroll 1 keeps them hidden.
                                if (coursePeriodInfoRvBean.getData().getSubject_stage().getIs_enroll() != 1) {
                                    bottomLeftBtn.setVisibility(View.GONE);
                                    coursePeriodinfoBottombtn.setVisibility(View.GONE);
                                    bottomView.setVisibility(View.GONE);
                                }

                                seatFeeStatus = coursePeriodInfoRvBean.getData().getSeat_fee_status();
                                // A seat-fee status of 0 labels the right button "pay fee", and
                                // any other value labels it "enroll in class". The label is the
                                // only difference: onViewClicked opens SelectCourseActivity either
                                // way.
                                if(coursePeriodInfoRvBean.getData().getSeat_fee_status()==0){
                                    coursePeriodinfoBottombtn.setText("支付费用");
                                }else {
                                    coursePeriodinfoBottombtn.setText("报名上课");

                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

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


    private View createHeaderView() {
        View view = getLayoutInflater().inflate(R.layout.course_period_header_layout, null);
        titleTv = (TextView) view.findViewById(R.id.course_per_header_title_tv);
        courseTimeTv = (TextView) view.findViewById(R.id.course_per_header_course_time);
        cityTv = (TextView) view.findViewById(R.id.course_per_header_city_tv);
        typeTv = (TextView) view.findViewById(R.id.course_per_header_type_tv);
        overviewTv = (TextView) view.findViewById(R.id.course_per_header_overview_tv);
        return view;
    }


    @Override
    public void initData() {
        // If the "id" extra is missing, courseId is 0, and 0 is then sent to the server and
        // forwarded to every screen opened from here.
        courseId = getIntent().getIntExtra("id", 0);


    }


    @Override
    public void initView() {

        setBackBtClick(R.id.title_back_btn);
        setTitleText(R.id.title_text, "课期详情");

        registerFinishReceiver();

        RequestOptions.bitmapTransform(new RoundedCornersTransform(100));


        // The adapter starts with null data and is filled by loadCourseInfo. The header and footer
        // are added before setAdapter, so they appear with the first layout pass.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        coursePeriodinfoRv.setLayoutManager(layoutManager);

        adapter = new SubjectAdapter(R.layout.course_pinforv_item_layout, null);

        View headerView = createHeaderView();

        // This local variable shadows the bound bottomView field. Here it is the list footer,
        // while the field is the fixed bar that loadCourseInfo hides.
        View bottomView = createBottomView();


        adapter.addHeaderView(headerView);
        adapter.addFooterView(bottomView);


        coursePeriodinfoRv.setAdapter(adapter);


    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This binds the annotated fields and the click handler through the decor view, so the
        // content view must already be set when it runs.
        ButterKnife.bind(this);
    }
    @Override
    public void onDestroy() {
        if (finishReceiver != null) {
            unregisterReceiver(finishReceiver);
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Data is reloaded on every resume, so the page shows current server state after returning
        // from any activity started here.
        loadCourseInfo();
    }

    /**
     * One handler serves the two bottom buttons and the share layout. Both buttons pass the same
     * "id" extra, and share sends the type "stage" with the id as a string.
     */
    @OnClick({R.id.bottom_right_btn, R.id.bottom_left_btn, R.id.share_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bottom_right_btn:
                startActivity(new Intent(this, SelectCourseActivity.class)
                                .putExtra("id", courseId)
                );
                break;

            case R.id.bottom_left_btn:
                startActivity(new Intent(this, ApplyygActivity.class)
                        .putExtra("id", courseId));
                break;
            case R.id.share_layout:
                ShareHelper.share(this, "stage", String.valueOf(courseId));
                break;

        }
    }

    // Lists only the installed map apps and opens the chosen one
    private void openMapNavigation(String name, String lat, String lon) {
        List<String> items = new ArrayList<>();
        // Items follow the order of MAP_PACKAGES. An installed package that matches none of the
        // three constants adds no item.
        for (int i = 0; i < MapNavigator.MAP_PACKAGES.length; i++) {
            if (MapNavigator.isAppInstalled(this,
                    MapNavigator.MAP_PACKAGES[i])) {
                if (MapNavigator.MAP_PACKAGES[i]
                        .equals(MapNavigator.BAIDU_PACKAGE)) {
                    items.add("百度地图");
                } else if (MapNavigator.MAP_PACKAGES[i]
                        .equals(MapNavigator.AMAP_PACKAGE)) {
                    items.add("高德地图");
                } else if (MapNavigator.MAP_PACKAGES[i]
                        .equals(MapNavigator.TENCENT_PACKAGE)) {
                    items.add("腾讯地图");
                }
            }
        }
        // If none of the supported map apps is installed, the user sees a toast asking them to
        // install one and no chooser appears.
        if (items.size() == 0) {
            Toast.makeText(this, "您的手机尚未安装地图软件，请安装后重试", Toast.LENGTH_SHORT).show();
        } else {

            String[] items0 = items.toArray(new String[items.size()]);
            new XPopup.Builder(CoursePeriodInfoActivity.this)
                    .asCenterList("请选择地图", items0, (position1, text) -> {
                        // The choice is matched by display text, so these labels must equal the
                        // ones added above. Only Baidu receives the place name; the other two get
                        // coordinates only.
                        if (text.equals("百度地图")) {
                            MapNavigator.openBaiduMap(this,
                                    name, lat, lon);
                        } else if (text.equals("高德地图")) {
                            MapNavigator.openAmap
                                    (this, lat, lon);
                        } else if (text.equals("腾讯地图")) {
                            MapNavigator.openQqMap(this, lat,
                                    lon);
                        }
                    }).show();
        }
    }


    public class FinishReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter registers only FINISH_ACTION, and the receiver checks the action again
            // before finishing.
            if (intent.getAction().equals(FINISH_ACTION)) {
                finish();
            }
        }
    }


    /**
     * The adapter is an inner class, so its click handlers can start activities and request
     * permissions through the enclosing activity.
     */
    public class SubjectAdapter extends BaseQuickAdapter<CoursePeriodInfoRvBean.DataBean.SubjectListBean, BaseViewHolder> {


        public SubjectAdapter(int layoutResId, @Nullable List<CoursePeriodInfoRvBean.DataBean.SubjectListBean> data) {
            super(layoutResId, data);
        }

        @Override
        @SuppressLint("SetTextI18n")
        public void convert(@NotNull BaseViewHolder baseViewHolder, CoursePeriodInfoRvBean.DataBean.SubjectListBean subjectListBean) {


            // Rows are recycled, so every branch below sets the visibility of both the sign button
            // and the status text; otherwise a reused row could keep the previous item's state.
            TextView nameTv = baseViewHolder.findView(R.id.item_name_tv);
            TextView typeTv = baseViewHolder.findView(R.id.item_type_tv);
            TextView itemTimeTv = baseViewHolder.findView(R.id.item_time_tv);
            TextView itemStatusTv = baseViewHolder.findView(R.id.item_status_tv);
            Button singBtn = baseViewHolder.findView(R.id.sing_btn);

            nameTv.setText(subjectListBean.getSubject_name());
            typeTv.setText(subjectListBean.getSubject_level());
            itemTimeTv.setText(subjectListBean.getStart_time() + " - " + subjectListBean.getEnd_time());
            // A subject that is not bought (is_buy 0) gets a grey tag and name and shows only its
            // status text. A bought subject gets gold colours and shows the sign button while
            // is_sign is 0, and the status text once it is signed.
            if (subjectListBean.getIs_buy() == 0) {
                typeTv.setBackgroundResource(R.drawable.btn_gray4r_back);
                typeTv.setTextColor(Color.WHITE);
                nameTv.setTextColor(Color.parseColor("#999999"));
                singBtn.setVisibility(View.GONE);
                itemStatusTv.setVisibility(View.VISIBLE);
            } else
            {
                typeTv.setBackgroundResource(R.drawable.agent);
                typeTv.setTextColor(Color.parseColor("#ffd09b4c"));
                nameTv.setTextColor(Color.parseColor("#fff7a52d"));
                if (subjectListBean.getIs_sign() == 0) {
                    singBtn.setVisibility(View.VISIBLE);
                    itemStatusTv.setVisibility(View.GONE);
                } else {
                    singBtn.setVisibility(View.GONE);
                    itemStatusTv.setVisibility(View.VISIBLE);
                }
            }


            itemStatusTv.setText(subjectListBean.getStatus_text());

            // The listener is set again on every bind, so it always uses the item currently bound
            // to this row.
            singBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Camera permission is requested first. Only when it is granted does face
                    // liveness start, with the subject and stage ids, under request code 0. The
                    // updated state is picked up by the onResume reload after returning.
                    PermissionHelper.requestCameraPermission(CoursePeriodInfoActivity.this, isAllow -> {
                        if(isAllow){
                            startActivityForResult(new Intent(getApplicationContext(), FaceLivenessExpActivity.class)
                                    .putExtra("subject_id",subjectListBean.getSubject_id())
                                    .putExtra("stage_id",subjectListBean.getSubject_stage_id()),0);
                        }

                    });
                }
            });
        }
    }
}
