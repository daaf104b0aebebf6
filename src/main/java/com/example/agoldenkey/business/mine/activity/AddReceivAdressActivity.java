/*
 * Shows a receiver-address form used both to create and to edit an address. initView fills the
 * fields from the launching intent, the region row opens AddressPicker and stores the pick in
 * area, and the submit button checks the four inputs before sending them. The "type" extra picks
 * the request: 0 calls addUserAddress, and any other value calls saveUserAddress with the "id"
 * extra. isDefault holds 1 or 0 and is shared by the switch listener, the intent and both
 * requests. A reply with code 1 returns RESULT_OK to the caller and closes the screen.
 */
package com.example.agoldenkey.business.mine.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.agoldenkey.R;
import com.example.agoldenkey.base.BaseActivity;
import com.example.agoldenkey.business.mine.bean.SuccessOrFailureArrBean;

import app.api.AddressPicker;
import app.api.AddressCallback;
import app.api.ApiClient;
import app.api.RemoteApiService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AddReceivAdressActivity extends BaseActivity {

    @BindView(R.id.add_adress_edname)
    public EditText addAdressEdname;
    @BindView(R.id.add_adress_phone)
    public EditText addAdressPhone;
    @BindView(R.id.area_tv)
    public TextView areaTv;
    @BindView(R.id.add_adress_adresedtext)
    public EditText addAdressAdresedtext;
    @BindView(R.id.add_adress_switch)
    public Switch addAdressSwitch;
    @BindView(R.id.receiv_adress_select_adress)
    public RelativeLayout receivAdressSelectAdress;
    @BindView(R.id.mine_receivadress_btn)
    public Button mineReceivadressBtn;
    /**
     * Starts empty so the submit check can reject a missing region; initView overwrites it with
     * the "area" extra when one is given.
     */
    public String area = "";
/**
 * 0 means a new address and any other value an edit; it is read once in initView and checked on
 * submit.
 */
public int type;
/**
 * Server id of the address being edited; only updateAddress sends it, so its default of 0 matters
 * only when type is not 0.
 */
public int adressId;
public int isDefault=0;
    @Override
    public int getLayoutId() {
        return R.layout.activity_receiv_adress_manager;
    }

    @Override
    public void initView() {
        setBackBtClick(R.id.title_back_btn);
        setTitleText(R.id.title_text, "新增收货地址");
        // Later toggles, and the setChecked call at the end of initView, rewrite isDefault through
        // this listener, so the value sent is whatever the switch last showed.
        addAdressSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                isDefault=1;
            } else {
                isDefault=0;
            }
        });
        // When adding, the extras are absent, so getIntExtra returns 0 and getStringExtra returns
        // null, which setText shows as empty text. Only area is mapped to "", so the submit check
        // can call equals on it.
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 0);
        adressId = intent.getIntExtra("id", 0);
        isDefault = intent.getIntExtra("is_default", 0);
        String newArea = intent.getStringExtra("area");
        area = newArea == null ? "" : newArea;
        String adressContent = intent.getStringExtra("adress");
        String phoneNum = intent.getStringExtra("mobile");
        String name = intent.getStringExtra("name");
        addAdressEdname.setText(name);
        addAdressAdresedtext.setText(adressContent);
        addAdressPhone.setText(phoneNum);
        areaTv.setText(area);
        // Only the 1 case touches the switch; for 0 it keeps the state the layout gives it.
        if (isDefault==1) {
            addAdressSwitch.setChecked(true);
        }

    }

    @Override
    public void initData() {
        AddressPicker.preloadAddressData(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * 添加收货地址
     */
    @SuppressLint("CheckResult")
    private void addAddress() {
        // Sends the trimmed name, phone and detail text, with area as stored, on an IO thread. The
        // reply comes back on the main thread so onNext can show a Toast and finish, and the chain
        // passes through the base class's bindToLifecycle before subscribing.
        ApiClient.getInstance().create(RemoteApiService.class)
                .addUserAddress(addAdressEdname.getText().toString().trim(),
                        addAdressPhone.getText().toString().trim(),
                        area,
                        addAdressAdresedtext.getText().toString().trim(),
                        isDefault).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer<SuccessOrFailureArrBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SuccessOrFailureArrBean successOrFailureArrBean) {
                        // The server message is shown for every reply. Only code 1 counts as
                        // success and closes the screen with RESULT_OK; other codes leave the form
                        // open for correction.
                        Toast.makeText(AddReceivAdressActivity.this, successOrFailureArrBean.getMsg(), Toast.LENGTH_SHORT).show();
                        if (successOrFailureArrBean.getCode() == 1) {
                            setResult(Activity.RESULT_OK);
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


    /**
     * 修改收货地址
     */
    @SuppressLint("CheckResult")
    private void updateAddress() {
        // Same request shape as addAddress, with adressId added in front. For example, type 2 and
        // id 15 in the intent send saveUserAddress(15, ...).
        ApiClient.getInstance().create(RemoteApiService.class)
                .saveUserAddress(adressId,
                addAdressEdname.getText().toString().trim(),
                        addAdressPhone.getText().toString().trim(),
                        area,
                        addAdressAdresedtext.getText().toString().trim(),
                        isDefault).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer<SuccessOrFailureArrBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SuccessOrFailureArrBean successOrFailureArrBean) {
                        Toast.makeText(AddReceivAdressActivity.this, successOrFailureArrBean.getMsg(), Toast.LENGTH_SHORT).show();
                        if (successOrFailureArrBean.getCode() == 1) {
                            setResult(Activity.RESULT_OK);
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

    @OnClick({R.id.receiv_adress_select_adress, R.id.mine_receivadress_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.receiv_adress_select_adress:
                // The picker's result string replaces both area, which is what gets submitted, and
                // the visible label.
                AddressPicker.showPicker(this, AddressPicker.LEVEL_DISTRICT, new AddressCallback() {
                    @Override
                    public void onSelected(String address) {
                        area = address;
                        areaTv.setText(address);
                    }
                });
                break;
            case R.id.mine_receivadress_btn:
                // Checks run in form order and stop at the first gap, so each tap shows at most
                // one Toast. Name, phone and detail are trimmed first, so input made only of
                // blanks counts as empty; area is compared as stored.
                if (addAdressEdname.getText().toString().trim().equals("")) {
                    Toast.makeText(this, "请输入收货人姓名", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (addAdressPhone.getText().toString().trim().equals("")) {
                    Toast.makeText(this, "请输入收货人电话", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (area.equals("")) {
                    Toast.makeText(this, "请选择所在地区", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (addAdressAdresedtext.getText().toString().trim().equals("")) {
                    Toast.makeText(this, "请输入您的详细地址", Toast.LENGTH_SHORT).show();
                    return;
                }
                // type 0 creates a new address; every other value edits the address identified by
                // adressId.
                if (type==0) {
                    addAddress();
                }else {
                    updateAddress();
                }
                break;
            default:
                break;
        }
    }
}
