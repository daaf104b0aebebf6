/*
 * Shows a centered privacy prompt whose text is built in onCreate from a welcome line, a tappable
 * and recoloured agreement title, and then agreementText. Tapping the title runs getData. getData
 * asks the remote API for common info on an IO thread and, back on the main thread, either opens
 * AdvertisingActivity with the returned agreement URL or shows the server message as a toast. The
 * left button finishes the host Activity, and the right one only dismisses the popup.
 */
package com.example.agoldenkey.custom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.example.agoldenkey.R;
import com.example.agoldenkey.business.home.activitys.AdvertisingActivity;
import com.example.agoldenkey.business.mine.bean.CommonBean;
import com.lxj.xpopup.core.CenterPopupView;

import app.api.ApiClient;
import app.api.RemoteApiService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Centered popup with the privacy notice: a clickable agreement title followed by agreementText,
 * plus two buttons. The left button finishes the host Activity and the right one calls dismiss().
 */
public class CustomUserPDialog extends CenterPopupView implements View.OnClickListener {

    public static String agreementText="帮助您了解我们收集、使用、存储和共享个人信息的情况、您所共享的相关权利，请您认真阅读并充分理解有关条款。如您同意，请点击\"同意\"开始接受我们的服务。\n" +
            "1:为保证存储日志及上传照片相关功能，我们会申请您的设备存储权限。\n" +
            "2:为获取沙龙等活动场所地理位置，我们会在你开启位置权限后访问您的位置信息。\n" +
            "3:为向您提供人脸识别、我们会在上述场景下申请开启相机/摄像头。\n" +
            "4:为向您提供直接拨打电话联系人电话功能，我们会申请您的电话权限。\n";


    /**
     * Kept from the constructor and used by getData, both to start the Activity and to show the
     * toast.
     */
    public Context context;

    public CustomUserPDialog(@NonNull Context context) {
        super(context);
        this.context=context;
    }

    /**
     * A response with code 1 counts as success, and any other code shows its msg instead. A failed
     * request reaches onError, which does nothing, so the popup stays as it is and the user gets
     * no feedback.
     */
    private void getData() {
        ApiClient.getInstance()
                .create(RemoteApiService.class)
                .getCommonInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CommonBean bean) {
                        if (bean.getCode()==1){
                            // The URL is read through bean.getData(), so a code 1 response is
                            // expected to carry a data object.
                            context.startActivity(new Intent(context,AdvertisingActivity.class)
                                    .putExtra("url",bean.getData().getUser_agreement_url())
                                    .putExtra("name","用户协议与隐私政策"));
                        }else {
                            Toast.makeText(context,bean.getMsg(),Toast.LENGTH_SHORT).show();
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
    public void onCreate() {
        super.onCreate();
        TextView view=findViewById(R.id.contexttv);
        SpannableStringBuilder style=new SpannableStringBuilder();
        // The text before the opening title mark is 14 characters long: 8 for the greeting, 1 for
        // the newline and 5 more. Both spans therefore run from index 14 to the end and cover only
        // the bracketed agreement title.
        style.append("欢迎使用启航云！\n我们将通过《启航云App用户协议与隐私政策》");
        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick( View v) {
                getData();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Drops the default link underline while keeping the rest of the link styling.
                ds.setUnderlineText(false);
            }
        },14,style.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(style);
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#d09b4c")),14,style.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what sends taps on the text to the ClickableSpan; without it,
        // onClick never fires.
        view.setMovementMethod(LinkMovementMethod.getInstance());
        // The TextView keeps its own copy of the spanned text, so the colour span added above only
        // takes effect once the text is set again here.
        view.setText(style);
        // append adds agreementText after the title and keeps the spans already set.
        view.append(agreementText);
        findViewById(R.id.inow_btn_left).setOnClickListener(this);
        findViewById(R.id.inow_btn).setOnClickListener(this);
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
    }

    @Override
    public int getImplLayoutId() {
        //返回自定义弹窗的布局
        return R.layout.user_p_dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.inow_btn_left:
                ((Activity)getContext()).finish();
                break;
            case R.id.inow_btn:
                dismiss();
                break;
            default:
                break;
        }
    }
}
