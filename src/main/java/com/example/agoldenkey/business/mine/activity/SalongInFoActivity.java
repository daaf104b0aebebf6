/*
 * Shows the detail screen for one salon activity. It reads the salon id and display flags from the
 * launching Intent, fetches the detail on an IO thread, and on the main thread fills in the text
 * fields, cover image, host avatar and a column of detail images. The fetched DataBean is kept in
 * salonDetail and the review status in status. Every button handler reads these two fields, so
 * null checks make most actions do nothing before the response arrives. Depending on status, the
 * owner buttons edit, submit, open the enrollee list or show the rejection reason. The bottom
 * button enrolls, the share row shares, and the address button offers the installed map apps for
 * navigation.
 */
package com.example.agoldenkey.business.mine.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.example.agoldenkey.R;
import com.example.agoldenkey.base.BaseActivity;
import com.example.agoldenkey.business.mine.bean.RequestSuccessBean;
import com.example.agoldenkey.business.mine.bean.SalonDetaiBeanl;
import com.example.agoldenkey.custom.AdjustImageView;
import app.api.ApiClient;
import app.api.DialogHelper;
import app.api.DensityUtil;
import app.api.MapNavigator;
import app.api.RemoteApiService;
import app.api.RoundedCornersTransform;
import app.api.ShareHelper;
import com.lxj.xpopup.XPopup;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SalongInFoActivity extends BaseActivity {

    @BindView(R.id.item_img)
    public ImageView itemImg;
    @BindView(R.id.activity_time_tv)
    public TextView activityTimeTv;
    @BindView(R.id.contact_phone_number_tv)
    public TextView contactPhoneNumberTv;
    @BindView(R.id.bottom_course_info_adress_navtv)
    public Button bottomCourseInfoAdressNavtv;
    @BindView(R.id.area_info_tv)
    public TextView areaInfoTv;
    @BindView(R.id.adress_info_tv)
    public TextView adressInfoTv;
    @BindView(R.id.shalong_teacher_img)
    public ImageView shalongTeacherImg;
    @BindView(R.id.shalong_info_teachername)
    public TextView shalongInfoTeachername;
    @BindView(R.id.shalong_teacher_phone_num)
    public TextView shalongTeacherPhoneNum;
    @BindView(R.id.shalong_teacher_introduction)
    public TextView shalongTeacherIntroduction;
    @BindView(R.id.right_btn)
    public Button right_btn;
    @BindView(R.id.share_layout)
    public LinearLayout shareLayout;
    @BindView(R.id.de_img_layout)
    public LinearLayout deImgLayout;
    @BindView(R.id.left_btn)
    public Button leftBtn;
    @BindView(R.id.btn_layout)
    public LinearLayout bottomLay;
    /**
     * Applied only to the host avatar load; the cover and detail images are loaded without it.
     * Built once and reused.
     */
    public RequestOptions avatarOptions = RequestOptions.bitmapTransform(new RoundedCornersTransform(10));
    /**
     * Starts as an empty DataBean rather than null, so handlers can call getData_list() before the
     * fetch and get null instead of failing. onNext replaces it with the response, and
     * startIssueSalong passes it on to the edit screen.
     */
    public SalonDetaiBeanl.DataBean salonDetail = new SalonDetaiBeanl.DataBean();
    /**
     * Review status from is_pass. It stays 0 until the response arrives, so a tap on right_btn
     * before then takes the status-0 branch, and submitSalon's null check stops it there.
     */
    public int status;
    public String tag;
    /**
     * Copied from the showBut extra; decides whether the bottom enroll bar is shown.
     */
    public boolean showButton;
    public int salonId;
    /**
     * Rejection text from the detail's mark field, shown as the body of the status -1 dialog.
     */
    public String reason;
    @BindView(R.id.bottom_btn)
    public Button bottomBtn;

    @Override
    public void initData() {
        tag = getIntent().getStringExtra("tag");
        // Defaults to false, so the bottom bar stays hidden unless the caller passes showBut=true.
        showButton = getIntent().getBooleanExtra("showBut", false);
        if (showButton) {
            bottomLay.setVisibility(View.VISIBLE);
        } else {
            bottomLay.setVisibility(View.GONE);
        }
        // Defaults to 0 when the extra is absent. The same id goes to the detail request, the
        // enrollee list and the share call.
        salonId = getIntent().getIntExtra("salon_id", 0);
        // Any non-empty tag hides both owner buttons. onNext only relabels or hides these buttons
        // and never makes them visible again, so they stay hidden whatever the status.
        if (!tag.equals("")) {
            leftBtn.setVisibility(View.GONE);
            right_btn.setVisibility(View.GONE);
        }
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(DensityUtil.dp2px(this, -1.0F), DensityUtil.dp2px(this, 175.0F));

        // Runs last, so salonId has already been read from the Intent when the request is built.
        loadSalonDetail();
    }

    private void loadSalonDetail() {


        RemoteApiService apiService = ApiClient.getInstance().create(RemoteApiService.class);

        // The request runs on the IO scheduler and the result is delivered on the main thread,
        // which the view updates in onNext require.
        apiService.getSalonDetail(salonId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer<SalonDetaiBeanl>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SalonDetaiBeanl bean) {
                        try {
                            // Only code 1 fills the screen. Any other code leaves the layout as
                            // inflated, and no message is shown.
                            if (bean.getCode() == 1) {
                                salonDetail = bean.getData();
                                // Example: is_pass 2 reveals the share row, hides the edit button
                                // and leaves right_btn relabelled to open the enrollee list.
                                // Status 1 hides both owner buttons.
                                status = bean.getData().getData_list().getIs_pass();
                                if (status == 0) {
                                    leftBtn.setText("修改");
                                    right_btn.setText("发布");
                                } else if (status == 1) {
                                    leftBtn.setVisibility(View.GONE);
                                    right_btn.setVisibility(View.GONE);
                                } else if (status == 2) {
                                    shareLayout.setVisibility(View.VISIBLE);
                                    leftBtn.setVisibility(View.GONE);
                                    right_btn.setText("查看报名列表");
                                } else if (status == -1) {
                                    leftBtn.setVisibility(View.GONE);
                                    right_btn.setText("审核不通过，查看原因");
                                }
                                // is_enroll_salon 1 labels the bottom button as already enrolled.
                                // onViewClicked() reads the same flag to show a toast instead of
                                // sending a request.
                                if (bean.getData().getData_list().getIs_enroll_salon() == 1)
                                bottomBtn.setText("已报名");
                                else
                                bottomBtn.setText("报名");
                                reason = bean.getData().getData_list().getMark();
                                Glide.with(getApplicationContext()).load(bean.getData().getData_list().getCover_img()).into(itemImg);
                                activityTimeTv.setText(bean.getData().getData_list().getStart_time());
                                contactPhoneNumberTv.setText(bean.getData().getData_list().getMobile());
                                // Removes every slash from the area, so "A/B/C" is shown as "ABC".
                                areaInfoTv.setText(bean.getData().getData_list().getArea().replace("/", ""));
                                adressInfoTv.setText(bean.getData().getData_list().getAddress());
                                Glide.with(getApplicationContext()).load(bean.getData().getData_list().getMaster_avatar()).apply(avatarOptions).into(shalongTeacherImg);
                                shalongInfoTeachername.setText(bean.getData().getData_list().getMaster_name());
                                shalongTeacherPhoneNum.setText(bean.getData().getData_list().getMaster_mobile());
                                shalongTeacherIntroduction.setText(bean.getData().getData_list().getMaster_desc());
                                // detail_img holds several image URLs joined by '|'.
                                String delImgList = bean.getData().getData_list().getDetail_img();
                                // The bar is escaped because split takes a regex, and a bare '|'
                                // would split between every character. "a.jpg|b.jpg" gives two
                                // entries, so two image views are appended.
                                String[] delImgsArr = delImgList.split("\\|");
                                for (int i = 0; i < delImgsArr.length; i++) {
                                    // Each URL gets its own full-width view with a top margin,
                                    // appended to deImgLayout in URL order.
                                    ImageView detailImg = new AdjustImageView(SalongInFoActivity.this);
                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                            LinearLayout.LayoutParams.WRAP_CONTENT);
                                    layoutParams.topMargin = DensityUtil.dp2px(SalongInFoActivity.this, 10.0F);
                                    detailImg.setLayoutParams(layoutParams);
                                    detailImg.setScaleType(ImageView.ScaleType.FIT_XY);
                                    Glide.with(SalongInFoActivity.this)
                                            .load(delImgsArr[i])
                                            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                                            .into(detailImg);
                                    deImgLayout.addView(detailImg);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Failures give no feedback; the screen stays as inflated and salonDetail
                    // stays empty.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    @Override
    public void initView() {
        setBackBtClick(R.id.title_back_btn);
        setTitleText(R.id.title_text, "活动详情");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_salong_in_fo;
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, @androidx.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked; the only request started here uses 0, from
        // startIssueSalong. On RESULT_OK the MINEISSUESALONG broadcast is sent and this screen
        // closes.
        if (resultCode == RESULT_OK){
            sendBroadcast(new Intent("MINEISSUESALONG"));
            finish();
        }
    }
    @OnClick({R.id.bottom_course_info_adress_navtv, R.id.left_btn, R.id.right_btn, R.id.share_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bottom_course_info_adress_navtv:
                // Ignored if tapped before the detail loads, because getData_list() is then still
                // unset.
                if (salonDetail.getData_list() == null) break;
                // City, latitude and longitude are passed on as strings. Only the Baidu option
                // uses the city.
                openMapNavigation(salonDetail.getData_list().getCity(),salonDetail.getData_list().getLat(),salonDetail.getData_list().getLon());
                break;
            case R.id.left_btn:
                // Editing is allowed only for status 0 or -1; any other status ignores the tap.
                if (status == 0||status==-1)
                    startIssueSalong();
                break;
            case R.id.right_btn:
                // Status 0 submits, 2 opens the enrollee list for this salonId, and -1 shows the
                // reason. Status 1 does nothing.
                if (status == 0) {
                    submitSalon();
                } else if (status == 2) {
                    startActivity(new Intent(getApplicationContext(),ApplySalongListActivity.class).putExtra("salon_id",salonId));
                }else if (status == -1){
                    // onConfirm opens the edit screen; cancel only closes the dialog.
                    DialogHelper.showTwoButtonDialog(this, "提示", reason, "修改", "确定", new DialogHelper.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            startIssueSalong();
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                }
                break;
            case R.id.share_layout:
                // Shares under the type "salon" with the id as a string, for example 42 becomes
                // "42".
                ShareHelper.share(SalongInFoActivity.this, "salon", String.valueOf(salonId));
                break;
        }
    }

    private void startIssueSalong() {
        Intent intent = new Intent(this, IssueSalongActivity.class);
        // The whole detail goes under the key "data"; putExtra accepts it only as Serializable or
        // Parcelable.
        intent.putExtra("data", salonDetail);
        // Request code 0 brings the result back to onActivityResult.
        startActivityForResult(intent, 0);
    }

    private void submitSalon() {
        // Returns while the detail is not loaded. Every value sent below comes unchanged from the
        // fetched detail.
        if (salonDetail.getData_list() == null) return;
        RemoteApiService apiService = ApiClient.getInstance().create(RemoteApiService.class);
        apiService.submitSalon(
                salonDetail.getData_list().getId(),
                salonDetail.getData_list().getCover_img(),
                salonDetail.getData_list().getName(),
                salonDetail.getData_list().getStart_time(),
                salonDetail.getData_list().getExpire_time(),
                salonDetail.getData_list().getMobile(),
                salonDetail.getData_list().getArea(),
                salonDetail.getData_list().getAddress(),
                Double.parseDouble(salonDetail.getData_list().getLat()),
                Double.parseDouble(salonDetail.getData_list().getLon()),
                salonDetail.getData_list().getMaster_name(),
                salonDetail.getData_list().getMaster_avatar(),
                salonDetail.getData_list().getMaster_mobile(),
                salonDetail.getData_list().getMaster_desc(),
                salonDetail.getData_list().getSalon_desc(),
                salonDetail.getData_list().getDetail_img())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer<RequestSuccessBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RequestSuccessBean bean) {
                        // The server message is toasted for any code. Code 1 then sends the
                        // broadcast and closes, the same as a successful return from editing.
                        Toast.makeText(SalongInFoActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        if (bean.getCode() == 1) {
                            sendBroadcast(new Intent("MINEISSUESALONG"));
                            finish();
                        }else {
                            Toast.makeText(SalongInFoActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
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

    @OnClick(R.id.bottom_btn)
    public void onViewClicked() {
        // Ignores taps before the detail has loaded.
        if (salonDetail.getData_list() == null) return;
        if (salonDetail.getData_list().getIs_enroll_salon() == 1){
           Toast.makeText(this,"您已报名成功",Toast.LENGTH_SHORT).show();
           return;
        }
        // Id 0 means the detail has no id, so nothing is sent.
        if (salonDetail.getData_list().getId() != 0){

            // The id check comes after the enrolled check, so an already-enrolled user gets the
            // toast even when the id is 0.
            enroll(salonDetail.getData_list().getId());
        }
    }
    private void enroll(int id){
        // The id is sent as its decimal string, so 42 becomes "42". On code 1 a success toast
        // shows and the screen closes; other codes and errors show nothing.
        ApiClient.getInstance().create(RemoteApiService.class)
                .enrollSalon(id+"")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer<RequestSuccessBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RequestSuccessBean requestSuccessBean) {
                        if (requestSuccessBean.getCode()==1){
                            Toast.makeText(SalongInFoActivity.this,"报名成功",Toast.LENGTH_SHORT).show();
                            finish();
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
    private void openMapNavigation(String city, String lat, String lon) {
        List<String> installedApps = new ArrayList<>();
        // Walks MAP_PACKAGES in order and adds a display label for each installed package. A
        // package that equals none of the three constants adds no label.
        for (int i = 0; i < MapNavigator.MAP_PACKAGES.length; i++) {
            if (MapNavigator.isAppInstalled(this, MapNavigator.MAP_PACKAGES[i])) {
                if (MapNavigator.MAP_PACKAGES[i].equals(MapNavigator.BAIDU_PACKAGE)) {
                    installedApps.add("百度地图");
                } else if (MapNavigator.MAP_PACKAGES[i].equals(MapNavigator.AMAP_PACKAGE)) {
                    installedApps.add("高德地图");
                } else if (MapNavigator.MAP_PACKAGES[i].equals(MapNavigator.TENCENT_PACKAGE)) {
                    installedApps.add("腾讯地图");
                }
            }
        }

        // With no supported map app installed, a toast asks the user to install one, and no picker
        // appears.
        if (installedApps.size() == 0) {
            Toast.makeText(SalongInFoActivity.this, "您的手机尚未安装地图软件，请安装后重试", Toast.LENGTH_SHORT).show();
            return;
        }
        // Labels keep the MAP_PACKAGES order, which is the order shown in the picker.
        String[] apps = installedApps.toArray(new String[installedApps.size()]);
        new XPopup.Builder(this)
                .asCenterList("请选择地图", apps,
                        (position, text) -> {
                            // The choice is matched by label text, so these strings must equal the
                            // ones added above.
                            if (text.equals("百度地图")) {
                                MapNavigator.openBaiduMap(this, city, lat, lon);
                            } else if (text.equals("高德地图")) {
                                MapNavigator.openAmap(this, lat, lon);
                            } else if (text.equals("腾讯地图")) {
                                MapNavigator.openQqMap(this, lat, lon);
                            }
                        })
                .show();
    }
}
