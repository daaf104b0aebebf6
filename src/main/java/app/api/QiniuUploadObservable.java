/*
 * Wraps one Qiniu upload as an RxJava Observable: each subscription starts a new upload, and when
 * Qiniu reports completion it emits one QiniuResult and completes. A failed upload still arrives
 * through onNext, so subscribers must check the result's ResponseInfo. onError is used only when
 * put itself throws.
 */
package app.api;

import android.util.Log;

import com.example.agoldenkey.business.mine.bean.QiNiuTokenBean;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposables;

import org.json.JSONObject;

public class QiniuUploadObservable<T extends QiniuResult> extends Observable<QiniuResult> {
    public String uploadToken = "QINIU_UPLOAD_TOKEN_PLACEHOLDER";
    public String key;
    public String data;


    public QiNiuTokenBean tokenBean;

    public QiniuUploadObservable(String key, String data,QiNiuTokenBean tokenBean) {
        this.key = key;
        this.data = data;
        this.tokenBean = tokenBean;
    }

    @Override
    public void subscribeActual(Observer<? super QiniuResult> observer) {
        // The empty Disposable means disposing the subscription does not cancel the upload; the
        // completion callback still calls the observer.
        observer.onSubscribe(Disposables.empty());
        Logger.e( key + "img" + "img");
        Configuration config = new Configuration.Builder()
                .connectTimeout(10)
                .useHttps(true)
                .responseTimeout(60)
                .build();
        UploadManager uploadManager = new UploadManager(config, 3);


        Log.e("Zero", "subscribeActual: uptoken " + (tokenBean.getUptoken() == null ? "missing" : "present"));
        try {
            // Spaces are removed from key before the call, so "a b.jpg" becomes "ab.jpg". The call
            // is authorised with the uploadToken field, while tokenBean is read only for the log
            // line above.
            uploadManager.put(key.replaceAll(" ",""), data
                    , uploadToken
                    , new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject response) {
                            Logger.e("ZerosubscribeActual complete: "+info.isOK());
                            Logger.e("ZerosubscribeActual response: "+response);
                            observer.onNext(new QiniuResult(key, info, response));
                            observer.onComplete();
                        }
                    }
                    , null);
        } catch (Exception e) {
            observer.onError(e);
        }
    }


}
