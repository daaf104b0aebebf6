/*
 * Drives a form for creating or editing a salon event. It collects a cover image, detail images, a
 * teacher avatar, times, contact details, a city, an address and map coordinates, checks them, and
 * sends them to a save or publish endpoint. Edit mode is chosen in initData when the launching
 * intent carries a "data" extra: the fields are prefilled, editting is set and salongId is
 * recorded so each request carries the id. Every image pick first sets the static select target;
 * onActivityResult then uploads each picked file to Qiniu using the token and domain fetched at
 * start-up and routes the resulting URL by that target. Coordinates come from the Baidu location
 * client, the edited record or SelMapLocationActivity, and all of them end up in Latitude and
 * Longitude, which validation requires to be nonzero.
 */
package com.example.agoldenkey.business.mine.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.example.agoldenkey.R;
import com.example.agoldenkey.base.BaseActivity;
import com.example.agoldenkey.business.home.activitys.AdvertisingActivity;
import com.example.agoldenkey.business.mine.bean.CommonBean;
import com.example.agoldenkey.business.mine.bean.QiNiuTokenBean;
import com.example.agoldenkey.business.mine.bean.RequestSuccessBean;
import com.example.agoldenkey.business.mine.bean.SalonDetaiBeanl;
import com.google.android.flexbox.FlexboxLayout;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import com.bumptech.glide.request.RequestOptions;
import app.api.AddressPicker;
import app.api.AddressCallback;
import app.api.ApiClient;
import app.api.DateSelectedListener;
import app.api.DateTimePicker;
import app.api.DialogHelper;
import app.api.DensityUtil;
import app.api.RoundedCornersTransform;
import app.api.PermissionHelper;
import app.api.PhotoUploader;
import app.api.RemoteApiService;
import com.orhanobut.logger.Logger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class IssueSalongActivity extends BaseActivity {

    /**
     * onActivityResult treats a result with this request code and RESULT_OK as a list of picked
     * photos to upload.
     */
    public static final int REQUEST_CODE_SEL_PHOTO = 23;

    @BindView(R.id.cover_img)
    public ImageView coverImg;
    @BindView(R.id.select_photo_btn)
    public Button selectPhotoBtn;
    @BindView(R.id.search_flow_layout)
    public FlexboxLayout searchFlowLayout;
    @BindView(R.id.iusse_name_tv)
    public EditText iusseNameTv;
    @BindView(R.id.iusse_startime_tv)
    public TextView iusseStartimeTv;
    @BindView(R.id.iusse_bmstop_time_tv)
    public TextView iusseBmstopTimeTv;
    @BindView(R.id.iusse_relation_phone_ed)
    public EditText iusseRelationPhoneEd;
    @BindView(R.id.iusse_adresscity_tv)
    public TextView iusseAdresscityTv;
    @BindView(R.id.iusse_info_adressed)
    public EditText iusseInfoAdressed;
    @BindView(R.id.mapview)
    public TextureMapView mMapView;
    @BindView(R.id.map_sle_pbtn)
    public Button mapSlePbtn;
    @BindView(R.id.iusse_teacher_hearderimg)
    public ImageView iusseTeacherHearderimg;
    @BindView(R.id.iusse_teacher_name_ed)
    public EditText iusseTeacherNameEd;
    @BindView(R.id.iusse_teacher_relation_tv)
    public EditText iusseTeacherRelationTv;
    @BindView(R.id.iuess_teater_desced)
    public EditText iuessTeaterDesced;
    @BindView(R.id.iuess_salong_desced)
    public EditText iuessSalongDesced;
    @BindView(R.id.check_box)
    public CheckBox checkBox;
    @BindView(R.id.bottom_save_btn)
    public Button bottomSaveBtn;
    @BindView(R.id.bottom_issue_btn)
    public Button bottomIssueBtn;


    /**
     * Created only inside the permission callback of getPermissionLocation, so it stays null when
     * permission is denied or location services stay off; onDestroy checks for null for this
     * reason.
     */
    public LocationClient mLocClient = null;
    public SalonLocationListener salonLocationListener = new SalonLocationListener();
    public boolean isFirstLoc = true;

    /**
     * Local file paths from the most recent picker result, split from the string form of the path
     * list.
     */
    public String[] re;
    /**
     * Qiniu upload token and URL prefix, filled asynchronously by getUploadToken; they stay null
     * if that request fails or has not finished yet.
     */
    public String token;
    public String domain;
    public BaiduMap baiduMap;
    /**
     * Coordinates sent with the salon. 0 means not set yet, and isValid rejects a zero in either
     * one.
     */
    public double Longitude = 0;
    public double Latitude = 0;
    //从相册获取
    public int maxPickCount = 1;
    /**
     * An empty string means no image yet. isValid tests these with equals(""), so they must never
     * be set to null.
     */
    public String coverUrl = "";
    public String teacherAvatarUrl = "";
    public RequestOptions options;
    public RequestOptions userHeader;
    /**
     * Target of the next picked image, one of the POSITION_ constants. Each click handler sets it
     * before opening the picker, and onActivityResult copies it when the result arrives. Because
     * it is static, all instances of this activity share it.
     */
    public static int select;
    /**
     * Detail image URLs in display order. refreshImages builds one tile per entry, and a delete
     * removes the entry at the same position as the tile.
     */
    public List<String> detailImageurl = new ArrayList<>();
    public int currentPosition;

    public static final int POSITION_COVER = 0;
    public static final int POSITION_INCONTENT = 1;
    public static final int POSITION_TEACHER_HEADER = 2;
    public static final int REQUEST_LOACTION = 3;
    public String allpicture = "";

    /**
     * The "add image" tile. refreshImages always re-adds it as the last child of searchFlowLayout.
     */
    public View picture;
    public LinearLayout.LayoutParams layoutParams;
    /**
     * Id of the record being edited. It is only meaningful when editting is true, and it is passed
     * to the saveSalon and submitSalon endpoints.
     */
    public int salongId;
    public BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.loaction_mark);
    public ViewGroup.MarginLayoutParams margin;
    public com.bigkoo.pickerview.view.TimePickerView progressDialog;
    /**
     * Set in initData from whether the "data" extra is present. It chooses between the endpoints
     * with an id and those without.
     */
    public boolean editting = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_issue_salong;
    }

    /**
     * Requests permission when location services are on. Otherwise it shows a dialog: confirm
     * opens the system location settings with REQUEST_LOACTION, and cancel closes the whole form.
     */
    private void checkLocation() {
        boolean enabled = isLocationEnabled();
        if (enabled) {
            getPermissionLocation();
        } else {
            DialogHelper.showTwoButtonDialog(this, "提示", "您未打开定位服务，去打开定位服务", "确定", "取消", new DialogHelper.ConfirmListener() {
                @Override
                public void onConfirm() {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    // onActivityResult calls checkLocation again for this request code whatever
                    // the result code is, so the dialog returns until services are switched on or
                    // the user cancels.
                    startActivityForResult(intent, REQUEST_LOACTION);
                }

                @Override
                public void cancel() {
                    finish();
                }
            });
        }
    }

    /**
     * 获取上传七牛TOKEN
     */
    private void getUploadToken() {
        // The request runs on the io scheduler and delivers on the main thread. bindToLifecycle
        // ties the subscription to this activity. On success it only stores token and domain; on
        // failure it shows a toast and leaves both null, so later uploads have no token.
        ApiClient.getInstance().create(RemoteApiService.class).getQiniuToken()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer<QiNiuTokenBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(QiNiuTokenBean qiNiuTokenBean) {
                        token = qiNiuTokenBean.getUptoken();
                        domain = qiNiuTokenBean.getDomain();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(IssueSalongActivity.this, "获取上传凭证失败，图片无法上传", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void initView() {
        setBackBtClick(R.id.title_back_btn);
        setTitleText(R.id.title_text, "发布沙龙");

        // Both gestures are disabled, so the map only shows positions set by code. The user
        // changes the location through map_sle_pbtn instead.
        baiduMap = mMapView.getMap();
        //设置百度地图不可以拖动
        baiduMap.getUiSettings().setScrollGesturesEnabled(false);
        baiduMap.getUiSettings().setZoomGesturesEnabled(false);

        //Flowlayout图片加载参数
        options = RequestOptions
                .bitmapTransform(new RoundedCornersTransform(10));

        //头像加载参数
        userHeader = RequestOptions
                .bitmapTransform(new RoundedCornersTransform(100));

        //最后添加一个选择图片的布局
        picture = getLayoutInflater().inflate(R.layout.select_photo_layout, searchFlowLayout, false);
        // The add tile is 96 by 67 dp with a 10 dp top margin. refreshImages re-adds this same
        // view, so it keeps these parameters across rebuilds.
        layoutParams = new LinearLayout.LayoutParams(DensityUtil.dp2px(this, 96),
                DensityUtil.dp2px(this, 67));

        margin = new ViewGroup.MarginLayoutParams(layoutParams);
        margin.topMargin = DensityUtil.dp2px(this, 10);
        picture.setLayoutParams(margin);
        // At first the flow layout holds only the add tile. Detail images are inserted before it
        // by refreshImages.
        searchFlowLayout.addView(picture);

        Button selsepart = (Button) picture.findViewById(R.id.select_photo_btns);
        selsepart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The detail-image tile sets the content target but leaves maxPickCount at its
                // current value, which every click handler shown sets to 1.
                select = POSITION_INCONTENT;
                PhotoUploader.pickImage(IssueSalongActivity.this, maxPickCount);
            }
        });

    }

    @Override
    public void initData() {

        // The token is requested first so that uploads made later can use it. checkLocation may
        // close the activity if the user cancels the services dialog.
        AddressPicker.preloadAddressData(this);
        getUploadToken();
        checkLocation();
        try {
            // A present "data" extra is the salon being edited. Without it the form starts empty
            // in create mode.
            SalonDetaiBeanl.DataBean salontData = (SalonDetaiBeanl.DataBean) getIntent().getSerializableExtra("data");
            if (salontData == null) {
                editting = false;

            } else {
                editting = true;
                salongId = salontData.getData_list().getId();
                coverUrl = salontData.getData_list().getCover_img();
                // The cover already exists, so the select button is hidden. Tapping coverImg still
                // opens the picker with the cover target.
                selectPhotoBtn.setVisibility(View.GONE);
                com.bumptech.glide.Glide.with(getApplicationContext()).load(coverUrl).into(coverImg);
                iusseNameTv.setText(salontData.getData_list().getName());
                iusseStartimeTv.setText(salontData.getData_list().getStart_time());
                iusseBmstopTimeTv.setText(salontData.getData_list().getExpire_time());
                iusseRelationPhoneEd.setText(salontData.getData_list().getMobile());
                iusseAdresscityTv.setText(salontData.getData_list().getArea());
                iusseInfoAdressed.setText(salontData.getData_list().getAddress());
                iusseTeacherNameEd.setText(salontData.getData_list().getMaster_name());
                teacherAvatarUrl = salontData.getData_list().getMaster_avatar();
                com.bumptech.glide.Glide.with(getApplicationContext()).load(teacherAvatarUrl).apply(userHeader).into(iusseTeacherHearderimg);
                iusseTeacherRelationTv.setText(salontData.getData_list().getMaster_mobile());
                iuessTeaterDesced.setText(salontData.getData_list().getMaster_desc());
                iuessSalongDesced.setText(salontData.getData_list().getSalon_desc());
                String detailImg = salontData.getData_list().getDetail_img();

                // Detail images are stored as one '|'-separated string. The pipe is escaped
                // because split takes a regex. Java's split drops trailing empty parts, so "a|b|"
                // gives ["a","b"], which matches the format isValid writes.
                String[] as = detailImg.split("\\|");
                for (int i = 0; i < as.length; i++) {
                    detailImageurl.add(as[i]);
                }
                // Rebuilds the flow layout so the prefilled images show in front of the add tile.
                refreshImages();

            }


        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);


    }

    @Override
    public void onDestroy() {
        // The map view and the location client are stopped before the view reference is cleared.
        // mLocClient is null when permission was never granted.
        mMapView.onDestroy();
        if (mLocClient != null) {
            mLocClient.stop();
        }
        baiduMap.setMyLocationEnabled(false);
        mMapView = null;

        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    /**
     * 选择图片
     * 需要的TOKEN ，地址的domain
     */
    @SuppressLint("CheckResult")
    @Override
    public void onActivityResult(final int requestCode, int resultCode, @androidx.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the location settings screen triggers a recheck, whatever the result
        // code.
        if (requestCode == REQUEST_LOACTION) {
            checkLocation();
        } else if (requestCode == REQUEST_CODE_SEL_PHOTO && resultCode == RESULT_OK) {
            // Matisse's path list is turned into its string form, for example "[/a.jpg, /b.jpg]".
            // The brackets are stripped and the rest is split on commas, giving "/a.jpg" and "
            // /b.jpg"; each path is trimmed before upload.
            String paths = String.valueOf(com.zhihu.matisse.Matisse.obtainPathResult(data)).replace("[", "");
            String re1 = paths.replace("]", "");
            re = re1.split(",");
            // select is copied once here so every upload callback from this pick uses the same
            // target, even if select changes before the callbacks run.
            final int target = select;
            for (int i = 0; i < re.length; i++) {
                final String[] url = new String[1];
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss"); // 格式化时间
                Date date = new Date(System.currentTimeMillis()); // 获取当前时间
                // 六位随机数，避免文件名重复
                int numSpace = (int) ((Math.random() * 9 + 1) * 100000.0);
                String name = simpleDateFormat.format(date) + numSpace + ".jpg";
                // A new UploadManager is created for each file. The fourth argument, the upload
                // options, is passed as null.
                UploadManager uploadManager = new UploadManager();

                // The generated name is used as the object key. On success the public URL is
                // formed by appending the key directly to domain.
                uploadManager.put(re[i].trim(), name, token, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {

                        // A failed upload changes no state. It is only written to the log below.
                        if (info.isOK()) {
                            url[0] = domain + key;
                            // The target is taken from select when the picker result arrives, so
                            // each result goes to the target (cover, teacher avatar or detail
                            // images) that was chosen for this pick.
                            if (target == POSITION_COVER) {
                                coverUrl = url[0];
                                selectPhotoBtn.setVisibility(View.GONE);
                                com.bumptech.glide.Glide.with(getApplicationContext()).load(coverUrl).into(coverImg);
                            } else if (target == POSITION_TEACHER_HEADER) {
                                teacherAvatarUrl = url[0];
                                com.bumptech.glide.Glide.with(getApplicationContext()).load(teacherAvatarUrl).apply(userHeader).into(iusseTeacherHearderimg);
                            } else if (target == POSITION_INCONTENT) {
                                // The new URL is appended to the end of the list, and the whole
                                // layout is rebuilt from it.
                                detailImageurl.add(domain + key);
                                refreshImages();
                            }

                        }

                        Logger.e("qiniu" + key + ",\r\n "
                                + info + ",\r\n " + res);
                    }
                }, null);
            }

        } else if (requestCode == 1 && resultCode == RESULT_OK) {
            // A missing extra defaults to 0, and isValid then rejects the form.
            Latitude = data.getDoubleExtra("latitude", 0);
            Longitude = data.getDoubleExtra("longitude", 0);

            Logger.e(Latitude + "latitude" + Longitude + "longitude");
            // clear removes the previous marker, so only the chosen point stays marked.
            // setMapStatus centres at once, then the animation zooms to level 15.
            baiduMap.clear();
            LatLng llA = new LatLng(Latitude, Longitude);
            OverlayOptions ooA = new MarkerOptions().position(llA).icon(bitmapDescriptor);
            baiduMap.addOverlay(ooA);
            baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(llA));
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(llA).zoom(15.0f);
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }


    }


    /**
     * 获取沙龙发布协议
     */
    private void getDefaultPromo() {

        // Fetches the common info and opens AdvertisingActivity with the salon policy URL and a
        // fixed title. onError is empty, so a failure opens nothing and shows no message.
        ApiClient.getInstance().create(RemoteApiService.class).getCommonInfo()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer<CommonBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CommonBean commonBean) {
                        startActivity(new Intent(IssueSalongActivity.this, AdvertisingActivity.class)
                                .putExtra("url", commonBean.getData().getSalon_policy_url())
                                .putExtra("name", "活动发布须知")
                        );
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @OnClick({R.id.iuess_salong_xuzhi, R.id.map_sle_pbtn, R.id.iusse_teacher_hearderimg, R.id.iusse_adresscity_tv, R.id.iusse_startime_tv, R.id.iusse_bmstop_time_tv, R.id.select_photo_btn, R.id.cover_img, R.id.bottom_save_btn, R.id.bottom_issue_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iuess_salong_xuzhi:
                //沙龙发布须知
                getDefaultPromo();
                break;
            case R.id.map_sle_pbtn:
                // The current coordinates are passed so the selection screen can start from them.
                // The result comes back under request code 1.
                startActivityForResult(new Intent(IssueSalongActivity.this, SelMapLocationActivity.class)
                        .putExtra("mlongitude", Longitude)
                        .putExtra("mlatitude", Latitude), 1);
                break;

            case R.id.iusse_teacher_hearderimg:
                //选择传承师头像
                maxPickCount = 1;
                select = POSITION_TEACHER_HEADER;
                PhotoUploader.pickImage(IssueSalongActivity.this, maxPickCount);
                break;
            case R.id.iusse_adresscity_tv:
                //选择城市
                AddressPicker.showPicker(IssueSalongActivity.this, AddressPicker.LEVEL_DISTRICT, new AddressCallback() {
                    @Override
                    public void onSelected(String s) {
                        iusseAdresscityTv.setText(s);
                    }
                });
                break;
            case R.id.iusse_startime_tv:
                // The picked time, formatted as "yyyy-MM-dd HH:mm", replaces the prompt text in
                // the view. showPicker is followed by a separate DateTimePicker.show() call.
                DateTimePicker.showPicker(this, new DateSelectedListener() {
                    @Override
                    public void onSelected(String s) {
                        iusseStartimeTv.setText(s);
                    }
                }, "yyyy-MM-dd HH:mm", true, true, true, true, true, false);

                DateTimePicker.show();
                break;


            case R.id.iusse_bmstop_time_tv:
                DateTimePicker.showPicker(this, new DateSelectedListener() {
                    @Override
                    public void onSelected(String s) {
                        iusseBmstopTimeTv.setText(s);
                    }
                }, "yyyy-MM-dd HH:mm", true, true, true, true, true, false);

                DateTimePicker.show();
                break;

            // The select button and the cover image both re-pick the cover with a single image.
            case R.id.select_photo_btn:
            case R.id.cover_img:
                //从相册选择图片
                maxPickCount = 1;
                select = POSITION_COVER;
                PhotoUploader.pickImage(IssueSalongActivity.this, maxPickCount);
                break;
            case R.id.bottom_save_btn:
                //保存
                isValid("save");

                break;
            case R.id.bottom_issue_btn:
                //发布
                isValid("issue");

                break;

        }
    }

    public boolean isLocationEnabled() {
        // From KITKAT on, LOCATION_MODE is read, and a missing setting counts as disabled. On
        // older versions any non-empty list of allowed providers counts as enabled.
        int locationMode = 0;
        String locationProviders;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                locationMode = Settings.Secure.getInt(getContentResolver(), Settings.Secure.LOCATION_MODE);

            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                return false;
            }
            return locationMode != Settings.Secure.LOCATION_MODE_OFF;
        } else {
            locationProviders = Settings.Secure.getString(getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return !TextUtils.isEmpty(locationProviders);
        }
    }


    /**
     * Receives fixes from mLocClient. Only in create mode, with no "data" extra, does a fix move
     * the marker and overwrite Latitude and Longitude. In edit mode the stored coordinates from
     * getPermissionLocation are kept.
     */
    public class SalonLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(final BDLocation location) {

            // Re-reads the intent extra on each fix rather than using the editting flag. Both come
            // from the same extra.
            SalonDetaiBeanl.DataBean salontData = (SalonDetaiBeanl.DataBean) getIntent().getSerializableExtra("data");
            if (salontData == null) {
                //获取纬度信息
                double latitude = location.getLatitude();
                //获取经度信息
                double longitude = location.getLongitude();
                //获取定位精度，默认值为0.0f
                float radius = location.getRadius();
                //获取经纬度坐标类型，以LocationClientOption中设置过的坐标类型为准
                String coorType = location.getCoorType();
                //获取定位类型、定位错误返回码，具体信息可参照类参考中BDLocation类中的说明
                int errorCode = location.getLocType();
                // Each fix in create mode overwrites Longitude and Latitude, including a point
                // chosen earlier through SelMapLocationActivity.
                Longitude = longitude;
                Latitude = latitude;
                LatLng llA = new LatLng(latitude, longitude);
                baiduMap.addOverlay(new MarkerOptions().position(llA).icon(bitmapDescriptor));
                baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(llA));

                //          定义Maker坐标点
                LatLng point = new LatLng(location.getLatitude(), location.getLongitude());

//          设置缩放比例,更新地图状态
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(point).zoom(15f);
                baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            } else {
                return;
            }

        }
    }

    /**
     * 检查权限定位
     */
    private void getPermissionLocation() {


        // Runs only after location services are confirmed on. A denied permission does nothing,
        // which leaves the coordinates at 0 in create mode until a point is chosen on the map
        // screen.
        PermissionHelper.requestLocationPermission(IssueSalongActivity.this, new PermissionHelper.OnPermissionResult() {
            @Override
            public void onResult(boolean granted) {
                if (granted) {
                    baiduMap.setMyLocationEnabled(true);
                    mLocClient = new LocationClient(getApplicationContext());
                    mLocClient.registerLocationListener(salonLocationListener);
                    LocationClientOption option = new LocationClientOption();
                    option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
                    // bd09ll asks the client for Baidu latitude and longitude coordinates, the
                    // same system the map markers are placed in.
                    option.setCoorType("bd09ll");//可选，默认gcj02，设置返回的定位结果坐标系

                    mLocClient.setLocOption(option);
                    mLocClient.start();
                    // In edit mode the stored coordinates, kept as strings in the record, are
                    // parsed here and shown. This happens right after the client starts.
                    SalonDetaiBeanl.DataBean salonData = (SalonDetaiBeanl.DataBean) getIntent().getSerializableExtra("data");
                    if (salonData == null) {
                        return;
                    } else {
                        Latitude = Double.parseDouble(salonData.getData_list().getLat());
                        Longitude = Double.parseDouble(salonData.getData_list().getLon());
                        LatLng llA = new LatLng(Latitude, Longitude);
                        // The map is cleared before the marker is added, so only the stored point
                        // is marked.
                        baiduMap.clear();
                        OverlayOptions ooA = new MarkerOptions().position(llA).icon(bitmapDescriptor);
                        baiduMap.addOverlay(ooA);
                        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(llA));
                        MapStatus.Builder builder = new MapStatus.Builder();
                        builder.target(llA).zoom(15.0f);
                        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                    }

                }
            }
        });

    }

    /**
     * Rebuilds the flow layout from detailImageurl: it removes every child, inflates one tile per
     * URL in order and then re-adds the add tile last. Because the add tile is always last, the
     * child index of each image tile equals its index in detailImageurl.
     */
    private void refreshImages() {
        //刷新Flowlayout
        RequestOptions itemOptions = RequestOptions.bitmapTransform(new RoundedCornersTransform(10));

        searchFlowLayout.removeAllViews();
        for (int i = 0; i < detailImageurl.size(); i++) {
            FrameLayout itemView = (FrameLayout) getLayoutInflater().inflate(R.layout.iuss_solong_img_layout, searchFlowLayout, false);
            ImageView itemImg = (ImageView) itemView.findViewById(R.id.item_img);
            ImageButton itemDelBtn = (ImageButton) itemView.findViewById(R.id.item_del_ib);
            itemDelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tapped tile is found by identity among the children, and the view and
                    // the URL at that index are removed together, keeping the two in step.
                    for (int i = 0; i < searchFlowLayout.getChildCount(); i++) {
                        View childAt = searchFlowLayout.getChildAt(i);
                        if (itemView == childAt) {
                            searchFlowLayout.removeView(itemView);
                            detailImageurl.remove(i);
                        }
                    }

                }
            });
            // Loads with the application context and rounded corners of radius 10, the same
            // transform as options.
            com.bumptech.glide.Glide.with(getApplicationContext()).load(detailImageurl.get(i)).apply(itemOptions).into(itemImg);

            searchFlowLayout.addView(itemView);
        }
        searchFlowLayout.addView(picture);
    }

    private void isValid(String action) {

        // Checks run in this fixed order. The first failure shows its toast and returns, so only
        // one message appears per tap.
        if (coverUrl.equals("")) {
            Toast.makeText(this, "请选择沙龙海报", Toast.LENGTH_SHORT).show();
            return;
        }
        if (iusseNameTv.getText().toString().trim().equals("")) {
            Toast.makeText(this, "请输入活动主题", Toast.LENGTH_SHORT).show();
            return;
        }


        // The view still shows its prompt text until a time is picked. Matching the prompt exactly
        // means no time was chosen.
        if (iusseStartimeTv.getText().toString().trim().equals("请选择开始时间")) {
            Toast.makeText(this, "请选择活动开始时间", Toast.LENGTH_SHORT).show();
            return;
        }
        if (iusseBmstopTimeTv.getText().toString().trim().equals("请选择报名截止时间")) {
            Toast.makeText(this, "请选择报名截止时间", Toast.LENGTH_SHORT).show();
            return;
        }

        if (iusseRelationPhoneEd.getText().toString().trim().equals("")) {
            Toast.makeText(this, "请输入联系电话", Toast.LENGTH_SHORT).show();
            return;
        }


        // City selection is detected the same way, by the prompt text still being shown. Unlike
        // most checks here, the text is not trimmed.
        if (iusseAdresscityTv.getText().toString().equals("请选择活动城市")) {
            Toast.makeText(this, "请选择活动地址", Toast.LENGTH_SHORT).show();
            return;
        }

        if (iusseInfoAdressed.getText().toString().equals("")) {
            Toast.makeText(this, "请输入详细地址", Toast.LENGTH_SHORT).show();
            return;
        }

        // Either coordinate being exactly 0 counts as no location. That happens when permission
        // was denied and no point was chosen on the map.
        if (Longitude == 0 || Latitude == 0) {
            Toast.makeText(this, "请打开请打开定位权限或服务", Toast.LENGTH_SHORT).show();
            return;
        }
        if (iusseTeacherNameEd.getText().toString().equals("")) {
            Toast.makeText(this, "请输入传承师姓名", Toast.LENGTH_SHORT).show();
            return;
        }


        if (teacherAvatarUrl.equals("")) {
            Toast.makeText(this, "请选择传承师头像", Toast.LENGTH_SHORT).show();
            return;
        }

        if (iusseTeacherRelationTv.getText().toString().equals("")) {
            Toast.makeText(this, "请输入传承师手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (iuessTeaterDesced.getText().toString().equals("")) {
            Toast.makeText(this, "请输入传承师描述", Toast.LENGTH_SHORT).show();
            return;
        }
        if (iuessSalongDesced.getText().toString().equals("")) {
            Toast.makeText(this, "请输入沙龙描述", Toast.LENGTH_SHORT).show();
            return;
        }
        if (detailImageurl.size() == 0) {
            Toast.makeText(this, "请选择详情照片", Toast.LENGTH_SHORT).show();
            return;
        }
        // Each URL is put in front of the string with a trailing "|". For [a,b] this gives "a|"
        // and then "b|a|", so the order is reversed and a trailing separator remains. initData's
        // split reads this back as [b,a].
        allpicture = "";
        for (int i = 0; i < detailImageurl.size(); i++) {
            allpicture = detailImageurl.get(i) + "|" + allpicture;
        }
        Logger.e(allpicture);

        // Saving skips the agreement checkbox; publishing requires it to be checked.
        if (action.equals("save")) {
            saveSalon(allpicture);
        } else {

            if (checkBox.isChecked()) {
                publishSalon(allpicture);
            } else {
                Toast.makeText(this, "请同意活动发布须知", Toast.LENGTH_SHORT).show();
                return;
            }
        }


    }

    /**
     * 保存沙龙
     */
    private void saveSalon(String detailImg) {
        (!editting ? ApiClient.getInstance().create(RemoteApiService.class).saveSalonWithoutId(coverUrl, iusseNameTv.getText().toString()
                , iusseStartimeTv.getText().toString().trim(), iusseBmstopTimeTv.getText().toString().trim()
                , iusseRelationPhoneEd.getText().toString(), iusseAdresscityTv.getText().toString(),
                iusseInfoAdressed.getText().toString().trim(), Latitude, Longitude,
                iusseTeacherNameEd.getText().toString().trim(), teacherAvatarUrl, iusseTeacherRelationTv.getText().toString().trim(), iuessTeaterDesced.getText().toString().trim()
                , iuessSalongDesced.getText().toString().trim(), detailImg)
                : ApiClient.getInstance().create(RemoteApiService.class).saveSalon(salongId, coverUrl, iusseNameTv.getText().toString()
                , iusseStartimeTv.getText().toString().trim(), iusseBmstopTimeTv.getText().toString().trim()
                , iusseRelationPhoneEd.getText().toString(), iusseAdresscityTv.getText().toString(),
                iusseInfoAdressed.getText().toString().trim(), Latitude, Longitude,
                iusseTeacherNameEd.getText().toString().trim(), teacherAvatarUrl, iusseTeacherRelationTv.getText().toString().trim(), iuessTeaterDesced.getText().toString().trim()
                , iuessSalongDesced.getText().toString().trim(), detailImg))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer<RequestSuccessBean>() {
                    // The request above uses saveSalon with salongId in edit mode and
                    // saveSalonWithoutId otherwise, with the same form fields in both. Most texts
                    // are trimmed, but the name, the contact phone and the city are sent as they
                    // are.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RequestSuccessBean requestSuccessBean) {

                        // The server message is shown first. Code 1 means success: RESULT_OK is
                        // set so the caller can react, and the activity closes. On any other code
                        // the same message is shown a second time and the form stays open.
                        Toast.makeText(IssueSalongActivity.this, requestSuccessBean.getMsg(), Toast.LENGTH_SHORT).show();
                        if (requestSuccessBean.getCode() == 1) {
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            Toast.makeText(IssueSalongActivity.this, requestSuccessBean.getMsg(), Toast.LENGTH_SHORT).show();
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

    /**
     * 发布沙龙
     */
    private void publishSalon(String detailImg) {
        (!editting ? ApiClient.getInstance().create(RemoteApiService.class).submitSalonWithoutId(coverUrl, iusseNameTv.getText().toString()
                , iusseStartimeTv.getText().toString().trim(), iusseBmstopTimeTv.getText().toString().trim()
                , iusseRelationPhoneEd.getText().toString(), iusseAdresscityTv.getText().toString(),
                iusseInfoAdressed.getText().toString().trim(), Latitude, Longitude,
                iusseTeacherNameEd.getText().toString().trim(), teacherAvatarUrl, iusseTeacherRelationTv.getText().toString().trim(), iuessTeaterDesced.getText().toString().trim()
                , iuessSalongDesced.getText().toString().trim(), detailImg)
                : ApiClient.getInstance().create(RemoteApiService.class).submitSalon(salongId, coverUrl, iusseNameTv.getText().toString()
                , iusseStartimeTv.getText().toString().trim(), iusseBmstopTimeTv.getText().toString().trim()
                , iusseRelationPhoneEd.getText().toString(), iusseAdresscityTv.getText().toString(),
                iusseInfoAdressed.getText().toString().trim(), Latitude, Longitude,
                iusseTeacherNameEd.getText().toString().trim(), teacherAvatarUrl, iusseTeacherRelationTv.getText().toString().trim(), iuessTeaterDesced.getText().toString().trim()
                , iuessSalongDesced.getText().toString().trim(), detailImg))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer<RequestSuccessBean>() {
                    // The request above uses submitSalon with salongId in edit mode and
                    // submitSalonWithoutId otherwise. The fields and trimming match saveSalon, and
                    // the callbacks below work the same way.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RequestSuccessBean requestSuccessBean) {
                        Toast.makeText(IssueSalongActivity.this, requestSuccessBean.getMsg(), Toast.LENGTH_SHORT).show();
                        // Code 1 closes the form with RESULT_OK. Any other code shows the server
                        // message again and leaves the form open for correction.
                        if (requestSuccessBean.getCode() == 1) {
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            Toast.makeText(IssueSalongActivity.this, requestSuccessBean.getMsg(), Toast.LENGTH_SHORT).show();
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


}
