package com.example.agoldenkey.utils;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.example.agoldenkey.custom.CustomProgressDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.utils.ShareBoardlistener;

import d.b.h0;

import app.api.PermissionHelper;
import app.api.SaveImageTarget;
import g.m.a.j_2;
import g.r.d.d.f_2;
import g.r.d.d.i_2;
import g.r.d.f.d_2;

import java.lang.ref.WeakReference;


/**
 * Static helpers for the share board; the listener, action and progress dialog are held in static
 * fields, so each new share replaces the previous ones.
 */
public class UmShareUtils {

    public static final int SAVE_PIC_MESSAGE = 1;

    public static CustomShareListener shareListener;
    public static ShareAction shareAction;
    public static CustomProgressDialog progressDialog;

    public static CustomShareListener getShareListener() {
        return shareListener;
    }

    public static CustomProgressDialog getProgressDialog() {
        return progressDialog;
    }

    public static void dismissProgressDialog(){
        if (progressDialog!=null&&progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }

    public static CustomProgressDialog setProgressDialog(CustomProgressDialog progressDialog) {
        UmShareUtils.progressDialog = progressDialog;
        return progressDialog;
    }

    /**
     * The context must be an Activity because it is cast for ShareAction.
     */
    public static void showShareBoard(Context context, String dataUrl, String content, String title, String thumbUrl){
        shareListener = new CustomShareListener(context);
        shareAction = new ShareAction((Activity) context)
                .setDisplayList(g.r.d.b.d_2.WEIXIN, g.r.d.b.d_2.WEIXIN_CIRCLE, g.r.d.b.d_2.SINA)
                .addButton("复制链接", "复制链接", "umeng_socialize_copyurl", "umeng_socialize_copyurl")
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void a(d_2 snsPlatform, g.r.d.b.d_2 shareMedia) {
                        // The custom button is recognised by its display text, so its label and
                        // this check must stay identical.
                        if (snsPlatform.b.equals("复制链接")) {
                            //获取剪贴板管理器：
                            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                            cm.setText(dataUrl);
                            Toast.makeText(context, "复制成功", Toast.LENGTH_LONG).show();
                        } else {
                            // The web link carries the description, title and thumbnail; results
                            // go to the listener stored in the static field.
                            i_2 web = new i_2(dataUrl);
                            web.b(content);
                            web.a(title);
                            web.a(new f_2(context, thumbUrl));
                            new ShareAction((Activity) context)
                                    .withMedia(web)
                                    .setPlatform(shareMedia)
                                    .setCallback(UmShareUtils.getShareListener())
                                    .share();
                        }
                    }
                });
        shareAction.open();
    }


    public static void showPosterShareBoard(Activity activity, Context context, String posterUrl, String thumbUrl) {
        // Handler built on the calling thread's looper, so this method must be called from a
        // thread that has one.
        Handler handler = new Handler() {
            @Override
            public void handleMessage(@h0 Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case SAVE_PIC_MESSAGE:
                        // Storage permission is asked for first; the poster is loaded and saved
                        // only when it is granted.
                        activity.runOnUiThread(() -> PermissionHelper.requestStoragePermission(context, isGranted -> {
                            if (isGranted) {
                                g.d.a.b.e(context)
                                        .b()
                                        .a(posterUrl)
                                        .b(new SaveImageTarget(this, context));
                            }
                        }));
                        break;
                }
            }
        };

        InviteClientCustomShareListener shareListener = new InviteClientCustomShareListener(context);


        ShareAction share = new ShareAction((Activity) context)
                .setDisplayList(g.r.d.b.d_2.WEIXIN, g.r.d.b.d_2.WEIXIN_CIRCLE, g.r.d.b.d_2.SINA)
                .addButton("保存图片", "", "save_pic", "")
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void a(d_2 snsPlatform, g.r.d.b.d_2 shareMedia) {
                        // Matched by the button text "保存图片", which must stay identical to the
                        // label added above.
                        if (snsPlatform.b.equals("保存图片")) {
                            handler.sendEmptyMessage(SAVE_PIC_MESSAGE);
                        } else {
                            // Shares the poster image itself, with a separate thumbnail, instead
                            // of a link.
                            f_2 image = new f_2(context, posterUrl);
                            image.a(new f_2(context, thumbUrl));
                            new ShareAction((Activity) context)
                                    .withMedia(image)
                                    .setPlatform(shareMedia)
                                    .setCallback(shareListener)
                                    .share();
                        }
                    }
                });
        share.open();
    }

    public static class InviteClientCustomShareListener implements UMShareListener {

        public WeakReference<Context> contextRef;

        public InviteClientCustomShareListener(Context context) {
            contextRef = new WeakReference<>(context);
        }

        @Override
        public void onStart(g.r.d.b.d_2 platform) {
            // Each start replaces the shared static progress dialog; the later callbacks dismiss
            // whichever dialog is stored at that moment.
            UmShareUtils.setProgressDialog(CustomProgressDialog.showLoading(contextRef.get()));
            UmShareUtils.getProgressDialog().show();
        }

        @Override
        public void onResult(g.r.d.b.d_2 platform) {
            // Context is held weakly; after the Activity is collected, get() returns null when the
            // toast is made.
            Toast.makeText(contextRef.get(), "成功了", Toast.LENGTH_LONG).show();
            UmShareUtils.getProgressDialog().dismiss();
        }

        @Override
        public void onError(g.r.d.b.d_2 platform, Throwable throwable) {
            Toast.makeText(contextRef.get(), "失败" + throwable.getMessage(), Toast.LENGTH_LONG).show();
            UmShareUtils.getProgressDialog().dismiss();
        }

        @Override
        public void onCancel(g.r.d.b.d_2 platform) {
            Toast.makeText(contextRef.get(), "取消了", Toast.LENGTH_LONG).show();
            UmShareUtils.getProgressDialog().dismiss();
        }
    }

    public static class CustomShareListener implements UMShareListener {

        public WeakReference<Context> contextRef;

        public CustomShareListener(Context context) {
            contextRef = new WeakReference<>(context);
        }

        @Override
        public void onStart(g.r.d.b.d_2 platform) {
            j_2.b("开始分享", new Object[0]);
            UmShareUtils.setProgressDialog(CustomProgressDialog.showLoading(contextRef.get()));
            UmShareUtils.getProgressDialog().show();
        }

        @Override
        public void onResult(g.r.d.b.d_2 platform) {
            UmShareUtils.getProgressDialog().dismiss();
            // Compared by enum name, so the favourites result shows its own message.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(contextRef.get(), platform + " 收藏成功啦", Toast.LENGTH_SHORT).show();
            } else {
                // No success toast is shown for these platforms; the same list suppresses the
                // failure toast in onError.
                if (platform != g.r.d.b.d_2.MORE && platform != g.r.d.b.d_2.SMS
                        && platform != g.r.d.b.d_2.EMAIL
                        && platform != g.r.d.b.d_2.FLICKR
                        && platform != g.r.d.b.d_2.FOURSQUARE
                        && platform != g.r.d.b.d_2.TUMBLR
                        && platform != g.r.d.b.d_2.POCKET
                        && platform != g.r.d.b.d_2.PINTEREST
                        && platform != g.r.d.b.d_2.INSTAGRAM
                        && platform != g.r.d.b.d_2.GOOGLEPLUS
                        && platform != g.r.d.b.d_2.YNOTE
                        && platform != g.r.d.b.d_2.EVERNOTE) {
                    Toast.makeText(contextRef.get(), platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
                }
            }
        }

        @Override
        public void onError(g.r.d.b.d_2 platform, Throwable t) {
            UmShareUtils.getProgressDialog().dismiss();
            if (platform != g.r.d.b.d_2.MORE && platform != g.r.d.b.d_2.SMS
                    && platform != g.r.d.b.d_2.EMAIL
                    && platform != g.r.d.b.d_2.FLICKR
                    && platform != g.r.d.b.d_2.FOURSQUARE
                    && platform != g.r.d.b.d_2.TUMBLR
                    && platform != g.r.d.b.d_2.POCKET
                    && platform != g.r.d.b.d_2.PINTEREST
                    && platform != g.r.d.b.d_2.INSTAGRAM
                    && platform != g.r.d.b.d_2.GOOGLEPLUS
                    && platform != g.r.d.b.d_2.YNOTE
                    && platform != g.r.d.b.d_2.EVERNOTE) {
                Toast.makeText(contextRef.get(), platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onCancel(g.r.d.b.d_2 platform) {
            // Cancellation shows a toast for every platform, unlike result and error.
            UmShareUtils.getProgressDialog().dismiss();
            Toast.makeText(contextRef.get(), platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    }

}
