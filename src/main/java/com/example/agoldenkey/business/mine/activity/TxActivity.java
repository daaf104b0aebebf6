/*
 * Collects a cash-out request for one of three payout channels and sends it to the remote API.
 * initView reads the "type_Id" extra into cashOutType, which sets the title and makes that
 * channel's input layout visible. initData shows the available and locked balances from string
 * extras. A tap on bottom_btn checks the amount and the channel's fields, then calls the matching
 * submit method. The wechat channel also needs an image picked through wx_img and uploaded in
 * onActivityResult, which stores the result in imagePath. A reply with code 1 opens a confirm
 * dialog whose button finishes the activity.
 */
package com.example.agoldenkey.business.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.agoldenkey.R;
import com.example.agoldenkey.base.BaseActivity;
import com.example.agoldenkey.business.mine.bean.ApplyCashOutBean;
import com.lxj.xpopup.XPopup;

import app.api.PhotoUploader;
import app.api.RemoteApiService;
import app.api.ApiClient;
import com.lxj.xpopup.interfaces.SimpleCallback;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class TxActivity extends BaseActivity {

    @BindView(R.id.ali_layout)
    public LinearLayout aliLayout;
    @BindView(R.id.vx_layout)
    public LinearLayout vxLayout;
    @BindView(R.id.bank_layout)
    public LinearLayout bankLayout;
    @BindView(R.id.bottom_btn)
    public Button bottomBtn;
    @BindView(R.id.can_drawcashout_tv)
    public TextView canDrawcashoutTv;
    @BindView(R.id.havenot_tv)
    public TextView havenotTv;
    @BindView(R.id.amount_ed)
    public EditText amountEd;
    @BindView(R.id.ali_num_ed)
    public EditText aliNumEd;
    @BindView(R.id.ali_name_ed)
    public EditText aliNameEd;
    @BindView(R.id.wx_img)
    public ImageView wxImg;
    @BindView(R.id.bank_name_ed)
    public EditText bankNameEd;
    @BindView(R.id.open_pername_ed)
    public EditText openPernameEd;
    @BindView(R.id.bank_num_ed)
    public EditText bankNumEd;

    /**
     * onActivityResult only hands the returned Intent to PhotoUploader when the request code
     * equals this value.
     */
    public static final int REQUEST_CODE_WECHAT_IMAGE = 23;

    /**
     * initView and the submit branch in onViewClicked compare cashOutType against these three
     * values.
     */
    public static final int TYPE_ALIPAY = 0;  //支付宝
    public static final int TYPE_WECHAT = 1;   //微信
    public static final int TYPE_BANK = 2;     //银行
    /**
     * Set in initView from the "type_Id" extra and defaults to TYPE_ALIPAY (0) when the extra is
     * absent; any other value shows no channel layout, and a submit tap then sends nothing.
     */
    public int cashOutType;        //提现类型

    /**
     * Starts as an empty string, so the wechat submit check treats "" as no uploaded image yet;
     * only the upload callback replaces it.
     */
    public String imagePath = "";
    /**
     * Taken from the "type" extra and passed unchanged as the last argument of each of the three
     * submit requests.
     */
    public String accountType;


    @Override
    public void initData() {
        // The balances are shown exactly as passed in; the submit check later parses
        // canDrawcashoutTv's text as a double, so the "valid" extra must hold a numeric string.
        accountType = getIntent().getStringExtra("type");
        String valid = getIntent().getStringExtra("valid");
        String locked = getIntent().getStringExtra("locked");

        canDrawcashoutTv.setText(valid);
        havenotTv.setText(locked);
    }

    @Override
    public void initView() {
        setBackBtClick(R.id.title_back_btn);

        // A launch without "type_Id" gets 0 and therefore behaves as TYPE_ALIPAY.
        cashOutType = getIntent().getIntExtra("type_Id", 0);
        // Only the selected channel's layout is set to VISIBLE here; the other two keep the
        // visibility given by the layout file.
        if (cashOutType == TYPE_ALIPAY){
            setTitleText(R.id.title_text, "提现至支付宝");
            aliLayout.setVisibility(View.VISIBLE);
        }else if (cashOutType == TYPE_WECHAT){
            setTitleText(R.id.title_text, "提现至微信");
            vxLayout.setVisibility(View.VISIBLE);
        }else if (cashOutType == TYPE_BANK){
            setTitleText(R.id.title_text, "提现至银行卡");
            bankLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @androidx.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick is ignored and leaves any earlier imagePath in place.
        if (requestCode == REQUEST_CODE_WECHAT_IMAGE && resultCode == RESULT_OK) {
            // The upload finishes asynchronously; imagePath changes only when the callback runs,
            // so a submit tap made before then still fails the empty-image check.
            PhotoUploader.uploadImage(data, uploadData -> {
                imagePath = uploadData;
                // Shows the uploaded result in wx_img as a preview, loaded through Glide with the
                // application context.
                com.bumptech.glide.Glide.with(getApplicationContext()).load(imagePath).into(wxImg);
            });

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tx;
    }

    /**
     * TxActivity_ViewBinding wires both views to this handler through debouncing click listeners.
     */
    @OnClick({R.id.bottom_btn, R.id.wx_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bottom_btn:
                // The checks run in a fixed order, and each failure shows a toast and returns, so
                // one tap shows at most one message and sends no request.
                if (amountEd.getText().toString().equals("")){
                    Toast.makeText(this,"请输入提现金额",Toast.LENGTH_SHORT).show();
                    return;
                }

                // Compares the parsed values; with a balance text of "50.00", an amount of "60" is
                // rejected and "50" passes, because equal amounts are allowed.
                if (Double.valueOf(amountEd.getText().toString())>Double.valueOf(canDrawcashoutTv.getText().toString())){
                    Toast.makeText(this,"提现金额不足~",Toast.LENGTH_SHORT).show();
                    return;
                }

                // Only the active channel's fields are checked, so entries in hidden layouts never
                // block or affect the request.
                if (cashOutType == TYPE_ALIPAY){
                    if (aliNumEd.getText().toString().equals("")){
                        Toast.makeText(this,"请输入您的支付宝账户",Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (aliNameEd.getText().toString().equals("")){
                        Toast.makeText(this,"请输入您的支付宝姓名",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    submitAlipayCashOut();
                }else if (cashOutType == TYPE_WECHAT){
                    if (imagePath.equals("")){
                        Toast.makeText(this,"请选择微信二维码",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    submitWechatCashOut();

                }else if (cashOutType == TYPE_BANK){
                    if (bankNameEd.getText().toString().equals("")){
                        Toast.makeText(this,"请输入开户银行",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (openPernameEd.getText().toString().equals("")){
                        Toast.makeText(this,"请输入开户人姓名",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (bankNumEd.getText().toString().equals("")){
                        Toast.makeText(this,"请输入银行账户",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    submitBankCashOut();
                }

                break;
            case R.id.wx_img:
                // Starts picking an image; the chosen image comes back through onActivityResult,
                // which uploads it.
                PhotoUploader.pickImage(this, 1);
                break;
        }
    }

    /**
     * Sends channel "alipay" with the trimmed amount, account and name plus accountType; the call
     * runs on the io scheduler, and results come back on the main thread, tied to the activity
     * lifecycle by bindToLifecycle().
     */
    private void submitAlipayCashOut(){
        ApiClient.getInstance().create(RemoteApiService.class).applyCashOutAlipay(
                "alipay",
                amountEd.getText().toString().trim(),
                aliNumEd.getText().toString().trim(),
                aliNameEd.getText().toString().trim(),
                accountType
        )
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer<ApplyCashOutBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApplyCashOutBean applyCashOutBean) {
                        // Code 1 counts as success and opens the dialog; any other code shows
                        // nothing.
                        if (applyCashOutBean.getCode() == 1){
                            showSuccessDialog();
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
     * Sends channel "wechat" with the trimmed amount and imagePath unchanged, on the same
     * schedulers and lifecycle binding as the alipay request.
     */
    private void submitWechatCashOut(){
        ApiClient.getInstance().create(RemoteApiService.class).applyCashOutWeChat(
                "wechat",
                amountEd.getText().toString().trim(),
                imagePath,
                accountType
        )
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer<ApplyCashOutBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApplyCashOutBean applyCashOutBean) {
                        if (applyCashOutBean.getCode() == 1){
                            showSuccessDialog();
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
     * Sends channel "bank" with the trimmed amount, bank name, account holder name and account
     * number plus accountType.
     */
    private void submitBankCashOut(){
        ApiClient.getInstance().create(RemoteApiService.class).applyCashOutBank(
                "bank",
                amountEd.getText().toString().trim(),
                bankNameEd.getText().toString().trim(),
                openPernameEd.getText().toString().trim(),
                bankNumEd.getText().toString().trim(),
                accountType
        )
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer<ApplyCashOutBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApplyCashOutBean applyCashOutBean) {
                        if (applyCashOutBean.getCode() == 1){
                            showSuccessDialog();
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
     * Opens a confirm popup using the hint_mes_layout layout with an empty cancel text; the
     * confirm action calls finish(), so success always closes this screen.
     */
    private void showSuccessDialog(){
        new XPopup.Builder(this)
                .setPopupCallback(new SimpleCallback() {})
                .asConfirm("提示","申请成功","","确定", () -> finish(),null,false,R.layout.hint_mes_layout)
                .show();
    }
}
