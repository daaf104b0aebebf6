/*
 * Picks images with Matisse and uploads one to cloud storage, showing a progress dialog from the
 * pick until the upload ends. After camera permission is granted, pickImage starts the picker for
 * REQUEST_CODE_PICK_IMAGE and shows progressDialog. The result Intent is then passed to
 * uploadImage, which fetches an upload token through ApiClient and puts the file under a generated
 * key. The Context and the dialog are static fields shared by all calls. A token error or a
 * finished upload dismisses the dialog.
 */
package app.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.example.agoldenkey.business.mine.bean.QiNiuTokenBean;
import com.example.agoldenkey.custom.CustomProgressDialog;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.zhihu.matisse.R;

import com.orhanobut.logger.Logger;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class PhotoUploader {

    public static Context context;

    public static final int REQUEST_CODE_PICK_IMAGE = 23;

    public static CustomProgressDialog progressDialog;

    /**
     * Does nothing when no dialog was created or it is already hidden.
     */
    public static void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * context must be an Activity, because Matisse.from casts it; that Activity receives the
     * picked images in onActivityResult with request code 23.
     */
    public static void pickImage(Context context, int maxSelectable) {
        PhotoUploader.context = context;

        PermissionHelper.requestCameraPermission(context, isGranted -> {
            if (isGranted) {
                Matisse.from((Activity) context)
                        .choose(com.zhihu.matisse.MimeType.ofImage())
                        .showSingleMediaType(true).capture(true)
                        .captureStrategy(new com.zhihu.matisse.internal.entity.CaptureStrategy(true, ""))
                        .countable(true)
                        .maxSelectable(maxSelectable)
                        .restrictOrientation(1)
                        .thumbnailScale(0.8f)
                        .theme(R.style.Matisse_Dracula)
                        .imageEngine(new GlideEngine())
                        .forResult(REQUEST_CODE_PICK_IMAGE);

                // The dialog appears right after the picker is launched and stays up until
                // dismissProgressDialog runs.
                PhotoUploader.progressDialog = CustomProgressDialog.showLoading(context);
                progressDialog.show();
            }
        });
    }

    public interface TokenCallback {
        void onToken(String token, String baseUrl);
    }

    public interface UrlCallback {
        void onUploaded(String url);
    }

    /**
     * Fetches the token on an io thread and delivers it on the main thread; onToken gets the token
     * and the domain used as the URL prefix. On an error only the dialog is dismissed and
     * tokenCallback is never called.
     */
    public static void requestUploadToken(TokenCallback tokenCallback) {
        ApiClient.getInstance().create(RemoteApiService.class).getQiniuToken()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<QiNiuTokenBean>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {

                    }

                    @Override
                    public void onNext(QiNiuTokenBean qiNiuBean) {
                        tokenCallback.onToken(qiNiuBean.getUptoken(), qiNiuBean.getDomain());
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public static void uploadImage(Intent data, UrlCallback urlCallback) {
        // Matisse returns a list of paths. Its string form, such as "[/a/b.jpg]", loses the
        // brackets here to leave "/a/b.jpg".
        String real_path = String.valueOf(Matisse.obtainPathResult(data));
        String path = real_path.replace("[", "").replace("]", "");

        SimpleDateFormat formatter = new SimpleDateFormat("");
        // Math.random() is in [0, 1), so this ranges from 100000 to 999999; for example 0.5 gives
        // 5.5 * 100000 = 550000, and the key ends in "550000.jpg".
        int randomSuffix = (int) ((Math.random() * 9 + 1) * 100000);
        // 获取时间
        Date curDate = new Date(System.currentTimeMillis());
        String str = formatter.format(curDate);
        str += randomSuffix + ".jpg";

        UploadManager uploadManager = new UploadManager();
        String fileKey = str;
        // The upload starts only after a token arrives, on the main thread where the token
        // callback runs.
        requestUploadToken((token, baseUrl) -> {
            uploadManager.put(path, fileKey,
                    token,
                    new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject res) {
                            dismissProgressDialog();
                            // The dialog closes on every completion, but urlCallback runs only on
                            // success, with the domain and the returned key joined directly.
                            if (info.isOK()) {
                                urlCallback.onUploaded(baseUrl + key);
                            }
                            Logger.e("" + key + ",\r\n " + info + ",\r\n " + res);
                        }
                    }, null);
        });
    }
}
