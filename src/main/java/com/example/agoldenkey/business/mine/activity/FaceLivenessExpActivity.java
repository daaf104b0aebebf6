/*
 * Runs the face liveness capture inherited from FaceLivenessActivity. After a successful capture,
 * it submits the captured images together with the stage and subject ids from the launching
 * intent. Success passes from onLivenessCompletion through saveImage to uploadImages, and the
 * request result reaches SignObserver on the main thread. A code of 1 shows a dialog whose confirm
 * returns RESULT_OK; any other code shows the server message and closes. A request error offers a
 * retry that resends the same image list, and the three timeout statuses show a dialog that closes
 * the screen.
 */
package com.example.agoldenkey.business.mine.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.baidu.idl.face.platform.FaceStatusEnum;
import com.baidu.idl.face.platform.ui.FaceLivenessActivity;
import com.example.agoldenkey.business.mine.bean.StageSignBean;

import app.api.ApiClient;
import app.api.DialogHelper;
import app.api.RemoteApiService;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FaceLivenessExpActivity extends FaceLivenessActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both ids default to 0 when the intent lacks the extra. They are stored here and sent
        // unchanged with every upload attempt.
        stageId=getIntent().getIntExtra("stage_id",0);
        subjectId =getIntent().getIntExtra("subject_id",0);
    }

    @Override
    public void onLivenessCompletion(FaceStatusEnum status, String message,
                                     HashMap<String, String> base64ImageMap) {
            super.onLivenessCompletion(status, message, base64ImageMap);
            // mIsCompletion is inherited from FaceLivenessActivity, and the upload starts only
            // when it is set together with the OK status. Statuses other than OK and the three
            // timeouts get only the superclass handling.
            if (status == FaceStatusEnum.OK && mIsCompletion) {
                saveImage(base64ImageMap);
            } else if (status == FaceStatusEnum.Error_DetectTimeout ||
                    status == FaceStatusEnum.Error_LivenessTimeout ||
                    status == FaceStatusEnum.Error_Timeout) {
                // Confirming closes the screen. The cancel callback does nothing, so the screen
                // stays open.
                DialogHelper.showOneButtonDialog(this,"提示", "采集超时", "确定", new DialogHelper.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }

                    @Override
                    public void cancel() {

                    }
                });
            }
    }

    /**
     * Set once in onCreate and read by uploadImages on every attempt, retries included.
     */
    public int stageId,subjectId;
    private void saveImage(HashMap<String, String> base64ImageMap) {
        // Only the map values are kept and the keys are dropped. The list order follows HashMap
        // iteration, which is not a fixed order.
        Set<Map.Entry<String, String>> set = base64ImageMap.entrySet();
        List<String>imgStrings=new ArrayList<>();
        Iterator it = set.iterator();
        while(it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            imgStrings.add((String) entry.getValue());
        }
       Log.e("stage_id",""+stageId);
       Log.e("subject_id",""+subjectId);
       Log.e("imgStrings",""+imgStrings);
        /**
         * 将采集到的图片上传到服务器，然后进行签到操作
         */
       uploadImages(imgStrings);
    }

    /**
     * Runs the request on the io scheduler and delivers the result on the main thread, because
     * SignObserver shows dialogs and toasts. Each call builds a new SignObserver that keeps the
     * same list for a later retry.
     */
    private void uploadImages(List imgStrings) {
        ApiClient
                .getInstance()
                .create(RemoteApiService.class)
                .submitStageSign(stageId,subjectId,imgStrings)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SignObserver(this, imgStrings));
    }


    /**
     * Keeps the activity, used as the context for dialogs and toasts and as the screen to close,
     * and keeps the submitted image list so RetryListener can resend it unchanged.
     */
    class SignObserver implements Observer<StageSignBean> {
        private final FaceLivenessExpActivity activity;
        private final List imageList;

        public SignObserver(FaceLivenessExpActivity activity, List imageList) {
            this.activity = activity;
            this.imageList = imageList;
        }

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(StageSignBean bean) {
            // Only a code of exactly 1 is treated as success. Every other code falls through to
            // the message-and-close branch.
            if(bean.getCode()==1){
                DialogHelper.showOneButtonDialog(activity, "提示", "签到成功", "确定", new ExitListener(this));
            }else{
                Toast.makeText(activity, bean.getMsg(), Toast.LENGTH_SHORT).show();
               // Closes without calling setResult, so the caller receives the default
               // RESULT_CANCELED.
               activity.finish();
            }
        }

        @Override
        public void onError(Throwable e) {
            // Network or parse errors end up here rather than in onNext. The screen stays open
            // until the dialog is answered.
            DialogHelper.showOneButtonDialog(activity, "提示", "签到失败,是否重试", "是", new RetryListener(this));
        }

        @Override
        public void onComplete() {

        }

        class RetryListener implements DialogHelper.ConfirmListener {
            private final SignObserver observer;

            public RetryListener(SignObserver observer) {
                this.observer = observer;
            }

            @Override
            public void onConfirm() {
                // This resolves to the enclosing activity's uploadImages, which creates a new
                // SignObserver. As a result, retries can repeat for as long as the user keeps
                // confirming.
                uploadImages(observer.imageList);
            }

            @Override
            public void cancel() {

            }
        }
        class ExitListener implements DialogHelper.ConfirmListener {
            private final SignObserver observer;

            public ExitListener(SignObserver observer) {
                this.observer = observer;
            }

            @Override
            public void onConfirm() {
                // This is the only place that reports RESULT_OK to the caller, and only after the
                // success dialog is confirmed.
                observer.activity.setResult(RESULT_OK);
                observer.activity.finish();
            }

            @Override
            public void cancel() {

            }
        }
    }

}
