/*
 * Edits the user's profile. initData fills the views, and the avatar, birthday, area and sex
 * fields, from intent extras. The pickers set up in initView overwrite those fields as the user
 * chooses new values. A picked image is uploaded in onActivityResult, and the URL it returns
 * becomes the new avatar. saveUserInfo sends the current fields, the trimmed name and the mobile
 * extra; code 1 finishes with RESULT_OK, and any other code only toasts the message.
 */
package com.example.agoldenkey.business.mine.activity;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.agoldenkey.R;
import com.example.agoldenkey.base.BaseActivity;
import com.example.agoldenkey.business.mine.bean.UserInfoDataBean;
import com.lxj.xpopup.XPopup;

import app.api.AddressPicker;
import app.api.ApiClient;
import app.api.DateTimePicker;
import app.api.PhotoUploader;
import app.api.RemoteApiService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 1.描述:个人信息. Shows the profile MineFragment passes in its extras; the name, avatar (picked and
 * uploaded), sex, birthday and region can be changed and saved (save_user_info), after which the
 * screen closes with RESULT_OK so MineFragment reloads.
 */
public class MineInfoActivity extends BaseActivity {

    @BindView(R.id.info_avatar_img)
    public ImageView infoAvatarImg;
    @BindView(R.id.info_real_name_tv)
    public TextView infoRealNameTv;
    @BindView(R.id.info_name_et)
    public EditText infoNameEt;
    @BindView(R.id.info_sex_tv)
    public TextView infoSexTv;
    @BindView(R.id.info_birthday_tv)
    public TextView infoBirthdayTv;
    @BindView(R.id.info_area_tv)
    public TextView infoAreaTv;
    @BindView(R.id.info_mobile_tv)
    public TextView infoMobileTv;
    @BindView(R.id.info_user_type_tv)
    public TextView infoUserTypeTv;
    @BindView(R.id.info_user_num_tv)
    public TextView infoUserNumTv;
    @BindView(R.id.info_save_btn)
    public Button infoSaveBtn;

    /** What is saved besides the name: the values passed in until others are chosen. */
    public String avatar, birthday, area;
    /**
     * Holds 1 or 2 once set by the picker; before that it holds the number parsed from the "sex"
     * extra.
     */
    public int sex;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_info;
    }

    @Override
    public void initView() {
        setBackBtClick(R.id.title_back_btn);
        setTitleText(R.id.title_text, "个人信息");
        infoSaveBtn.setOnClickListener(v -> saveUserInfo());
        // Starts the image picker; its result arrives in onActivityResult.
        infoAvatarImg.setOnClickListener(v -> PhotoUploader.pickImage(this, 1));
        infoSexTv.setOnClickListener(v -> new XPopup.Builder(this).asCenterList("请选择性别", new String[]{"男", "女"},
                (position, text) -> {
                    // List positions count from 0, so 男 at 0 is saved as 1 and 女 at 1 as 2, the
                    // same codes initData reads.
                    sex = position + 1;
                    infoSexTv.setText(text);
                }).show());
        infoBirthdayTv.setOnClickListener(v -> {
            DateTimePicker.showPicker(this, time -> {
                birthday = time;
                infoBirthdayTv.setText(time);
            }, "yyyy-MM-dd", true, true, true, false, false, false);
            DateTimePicker.show();
        });
        // Picks down to district level, and the chosen address string replaces area.
        infoAreaTv.setOnClickListener(v -> AddressPicker.showPicker(this, AddressPicker.LEVEL_DISTRICT, address -> {
            area = address;
            infoAreaTv.setText(address);
        }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick is uploaded; a cancelled pick leaves avatar unchanged.
        if (requestCode == PhotoUploader.REQUEST_CODE_PICK_IMAGE && resultCode == RESULT_OK) {
            PhotoUploader.uploadImage(data, url -> {
                // avatar changes only when the upload returns its URL, so a save made before then
                // sends the previous avatar.
                avatar = url;
                Glide.with(getApplicationContext()).load(avatar)
                        .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(infoAvatarImg);
            });
        }
    }

    @Override
    public void initData() {
        // Loads the region data before the area picker is first opened.
        AddressPicker.preloadAddressData(this);
        avatar = getIntent().getStringExtra("avatar");
        birthday = getIntent().getStringExtra("birthday");
        area = getIntent().getStringExtra("area");
        // parseInt requires the "sex" extra to hold an integer string. Below, "1" shows 男, "2"
        // shows 女, and any other value shows 未知.
        sex = Integer.parseInt(getIntent().getStringExtra("sex"));
        Glide.with(this).load(getIntent().getStringExtra("avatar"))
                .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(infoAvatarImg);
        infoRealNameTv.setText(getIntent().getStringExtra("real_name"));
        infoNameEt.setText(getIntent().getStringExtra("name"));
        infoSexTv.setText("1".equals(getIntent().getStringExtra("sex")) ? "男" : "2".equals(getIntent().getStringExtra("sex")) ? "女" : "未知");
        infoBirthdayTv.setText(getIntent().getStringExtra("birthday"));
        infoAreaTv.setText(getIntent().getStringExtra("area"));
        infoMobileTv.setText(getIntent().getStringExtra("mobile"));
        infoUserTypeTv.setText(getIntent().getStringExtra("User_type_text"));
        infoUserNumTv.setText(getIntent().getStringExtra("user_anum"));
    }

    private void saveUserInfo() {
        // The mobile is taken from the intent extra, not from a view, so it is sent unchanged.
        ApiClient.getInstance().create(RemoteApiService.class)
                .saveUserInfo(avatar, infoNameEt.getText().toString().trim(),
                        birthday, getIntent().getStringExtra("mobile"), area, sex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer<UserInfoDataBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserInfoDataBean bean) {
                        // The message shows on both outcomes, but only code 1 closes the screen.
                        Toast.makeText(getApplicationContext(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                        if (bean.getCode() == 1) {
                            setResult(RESULT_OK);
                            finish();
                        }
                    }

                    // Request failures are silent, and the screen stays open so the user can save
                    // again.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
