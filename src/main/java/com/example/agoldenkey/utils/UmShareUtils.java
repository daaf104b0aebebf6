/*
 * Opens Umeng share boards for a web link or a poster image. showShareBoard offers WeChat, WeChat
 * Moments, Sina Weibo and a copy-link button. Copying puts dataUrl on the clipboard, while a
 * platform button shares a UMWeb with the static CustomShareListener. showPosterShareBoard offers
 * the same platforms plus a save-image button. That button posts to a Handler, which requests
 * storage permission and then has Glide load the poster into a SaveImageTarget. Both listener
 * types store a loading dialog in the static progressDialog on start and dismiss it when the share
 * ends.
 */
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

import androidx.annotation.NonNull;

import app.api.PermissionHelper;
import app.api.SaveImageTarget;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;

import java.lang.ref.WeakReference;


public class UmShareUtils {

    /**
     * The message code the poster Handler uses to recognise a save-image request.
     */
    public static final int SAVE_PIC_MESSAGE = 1;

    /**
     * Static state shared by every board. Each new board or share start overwrites what an earlier
     * one left here.
     */
    public static CustomShareListener shareListener;
    public static ShareAction shareAction;
    public static CustomProgressDialog progressDialog;

    public static CustomShareListener getShareListener() {
        return shareListener;
    }

    public static CustomProgressDialog getProgressDialog() {
        return progressDialog;
    }

    /**
     * The only null-checked way to close the dialog here. The listener callbacks call dismiss
     * directly instead.
     */
    public static void dismissProgressDialog(){
        if (progressDialog!=null&&progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }

    /**
     * Returns its argument so the caller can chain a show call on it.
     */
    public static CustomProgressDialog setProgressDialog(CustomProgressDialog progressDialog) {
        UmShareUtils.progressDialog = progressDialog;
        return progressDialog;
    }

    public static void showShareBoard(Context context, String dataUrl, String content, String title, String thumbUrl){
        // Recreated on every call. The click callback reads it through getShareListener at click
        // time, so a newer board's listener also serves an older board that is still open.
        shareListener = new CustomShareListener(context);
        // The context is cast to Activity, so any other Context type throws ClassCastException
        // here.
        shareAction = new ShareAction((Activity) context)
                .setDisplayList(com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN, com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN_CIRCLE, com.umeng.socialize.bean.SHARE_MEDIA.SINA)
                .addButton("复制链接", "复制链接", "umeng_socialize_copyurl", "umeng_socialize_copyurl")
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, com.umeng.socialize.bean.SHARE_MEDIA shareMedia) {
                        // The extra button is recognised by its display word. This string must
                        // match the first addButton argument exactly.
                        if (snsPlatform.mShowWord.equals("复制链接")) {
                            //获取剪贴板管理器：
                            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                            cm.setText(dataUrl);
                            Toast.makeText(context, "复制成功", Toast.LENGTH_LONG).show();
                        } else {
                            UMWeb web = new UMWeb(dataUrl);
                            web.setDescription(content);
                            web.setTitle(title);
                            web.setThumb(new UMImage(context, thumbUrl));
                            // The board only picks a platform. A separate ShareAction performs the
                            // actual share to the chosen shareMedia.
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
        // A Handler built without a Looper binds to the calling thread's looper.
        // showPosterShareBoard must therefore be called on a thread that has one, such as the main
        // thread.
        Handler handler = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case SAVE_PIC_MESSAGE:
                        // Inside this lambda, this refers to the anonymous Handler, so
                        // SaveImageTarget receives the Handler together with the context.
                        activity.runOnUiThread(() -> PermissionHelper.requestStoragePermission(context, isGranted -> {
                            if (isGranted) {
                                // The image is only fetched when permission is granted. A denial
                                // ends the save silently.
                                com.bumptech.glide.Glide.with(context)
                                        .asBitmap()
                                        .load(posterUrl)
                                        .into(new SaveImageTarget(this, context));
                            }
                        }));
                        break;
                }
            }
        };

        // Kept local rather than in the static shareListener, but it still writes and reads the
        // static progressDialog.
        InviteClientCustomShareListener shareListener = new InviteClientCustomShareListener(context);


        ShareAction share = new ShareAction((Activity) context)
                .setDisplayList(com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN, com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN_CIRCLE, com.umeng.socialize.bean.SHARE_MEDIA.SINA)
                .addButton("保存图片", "", "save_pic", "")
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, com.umeng.socialize.bean.SHARE_MEDIA shareMedia) {
                        // The save button is matched by its display word, which must equal the
                        // label given to addButton.
                        if (snsPlatform.mShowWord.equals("保存图片")) {
                            handler.sendEmptyMessage(SAVE_PIC_MESSAGE);
                        } else {
                            // The poster itself is shared as an image, with thumbUrl loaded as its
                            // thumbnail.
                            UMImage image = new UMImage(context, posterUrl);
                            image.setThumb(new UMImage(context, thumbUrl));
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

    /**
     * Used by poster shares. It shows a loading dialog on start and a toast plus dismissal for
     * every outcome on any platform. The Context is held weakly, so get may return null once the
     * activity is collected.
     */
    public static class InviteClientCustomShareListener implements UMShareListener {

        public WeakReference<Context> contextRef;

        public InviteClientCustomShareListener(Context context) {
            contextRef = new WeakReference<>(context);
        }

        @Override
        public void onStart(com.umeng.socialize.bean.SHARE_MEDIA platform) {
            // Each start replaces the static dialog with a newly created one.
            UmShareUtils.setProgressDialog(CustomProgressDialog.showLoading(contextRef.get()));
            UmShareUtils.getProgressDialog().show();
        }

        @Override
        public void onResult(com.umeng.socialize.bean.SHARE_MEDIA platform) {
            Toast.makeText(contextRef.get(), "成功了", Toast.LENGTH_LONG).show();
            // Dismisses without a null check. This assumes onStart already stored a dialog.
            UmShareUtils.getProgressDialog().dismiss();
        }

        @Override
        public void onError(com.umeng.socialize.bean.SHARE_MEDIA platform, Throwable throwable) {
            // The throwable's message is appended to the failure toast.
            Toast.makeText(contextRef.get(), "失败" + throwable.getMessage(), Toast.LENGTH_LONG).show();
            UmShareUtils.getProgressDialog().dismiss();
        }

        @Override
        public void onCancel(com.umeng.socialize.bean.SHARE_MEDIA platform) {
            Toast.makeText(contextRef.get(), "取消了", Toast.LENGTH_LONG).show();
            UmShareUtils.getProgressDialog().dismiss();
        }
    }

    /**
     * Used by link shares. It logs and shows a loading dialog on start, then dismisses it and
     * toasts per platform on result, error or cancel.
     */
    public static class CustomShareListener implements UMShareListener {

        public WeakReference<Context> contextRef;

        public CustomShareListener(Context context) {
            contextRef = new WeakReference<>(context);
        }

        @Override
        public void onStart(com.umeng.socialize.bean.SHARE_MEDIA platform) {
            Logger.e("开始分享");
            UmShareUtils.setProgressDialog(CustomProgressDialog.showLoading(contextRef.get()));
            UmShareUtils.getProgressDialog().show();
        }

        @Override
        public void onResult(com.umeng.socialize.bean.SHARE_MEDIA platform) {
            UmShareUtils.getProgressDialog().dismiss();
            // The enum name is compared, so WeChat Favorites gets a "saved" toast instead of the
            // share-success toast.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(contextRef.get(), platform + " 收藏成功啦", Toast.LENGTH_SHORT).show();
            } else {
                // The platforms listed here get no success toast, only the dialog dismissal.
                if (platform != com.umeng.socialize.bean.SHARE_MEDIA.MORE && platform != com.umeng.socialize.bean.SHARE_MEDIA.SMS
                        && platform != com.umeng.socialize.bean.SHARE_MEDIA.EMAIL
                        && platform != com.umeng.socialize.bean.SHARE_MEDIA.FLICKR
                        && platform != com.umeng.socialize.bean.SHARE_MEDIA.FOURSQUARE
                        && platform != com.umeng.socialize.bean.SHARE_MEDIA.TUMBLR
                        && platform != com.umeng.socialize.bean.SHARE_MEDIA.POCKET
                        && platform != com.umeng.socialize.bean.SHARE_MEDIA.PINTEREST
                        && platform != com.umeng.socialize.bean.SHARE_MEDIA.INSTAGRAM
                        && platform != com.umeng.socialize.bean.SHARE_MEDIA.GOOGLEPLUS
                        && platform != com.umeng.socialize.bean.SHARE_MEDIA.YNOTE
                        && platform != com.umeng.socialize.bean.SHARE_MEDIA.EVERNOTE) {
                    Toast.makeText(contextRef.get(), platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
                }
            }
        }

        @Override
        public void onError(com.umeng.socialize.bean.SHARE_MEDIA platform, Throwable t) {
            UmShareUtils.getProgressDialog().dismiss();
            // The same platform list suppresses the failure toast. The throwable is not shown to
            // the user.
            if (platform != com.umeng.socialize.bean.SHARE_MEDIA.MORE && platform != com.umeng.socialize.bean.SHARE_MEDIA.SMS
                    && platform != com.umeng.socialize.bean.SHARE_MEDIA.EMAIL
                    && platform != com.umeng.socialize.bean.SHARE_MEDIA.FLICKR
                    && platform != com.umeng.socialize.bean.SHARE_MEDIA.FOURSQUARE
                    && platform != com.umeng.socialize.bean.SHARE_MEDIA.TUMBLR
                    && platform != com.umeng.socialize.bean.SHARE_MEDIA.POCKET
                    && platform != com.umeng.socialize.bean.SHARE_MEDIA.PINTEREST
                    && platform != com.umeng.socialize.bean.SHARE_MEDIA.INSTAGRAM
                    && platform != com.umeng.socialize.bean.SHARE_MEDIA.GOOGLEPLUS
                    && platform != com.umeng.socialize.bean.SHARE_MEDIA.YNOTE
                    && platform != com.umeng.socialize.bean.SHARE_MEDIA.EVERNOTE) {
                Toast.makeText(contextRef.get(), platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onCancel(com.umeng.socialize.bean.SHARE_MEDIA platform) {
            // Cancellation toasts for every platform, with no exclusion list.
            UmShareUtils.getProgressDialog().dismiss();
            Toast.makeText(contextRef.get(), platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    }

}
