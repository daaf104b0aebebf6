// Stand-in for the Baidu Face SDK (com.baidu.idl.face.platform.ui.FaceLivenessActivity) and the
// camera: the screen shows a prompt; the captured face images (base64 JPEG by name) come from a
// test's own call to setTestCapture(): on resume they are handed to
// onLivenessCompletion(FaceStatusEnum.OK, ..., images) once. Without them no capture completes.
package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.baidu.idl.face.platform.FaceStatusEnum;

import java.util.HashMap;

public class FaceLivenessActivity extends Activity {
    private static HashMap<String, String> testCapture;

    /** True once a capture completed with OK. */
    protected boolean mIsCompletion;

    /** For tests: the images the next capture yields (name to base64 JPEG); null for none. */
    public static void setTestCapture(HashMap<String, String> images) {
        testCapture = images;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView prompt = new TextView(this);
        prompt.setGravity(Gravity.CENTER);
        prompt.setText("请将脸移入取景框");
        setContentView(prompt);
    }

    @Override
    protected void onResume() {
        super.onResume();
        final HashMap<String, String> images = testCapture;
        testCapture = null;
        if (images != null) {
            new Handler(Looper.getMainLooper()).post(() -> onLivenessCompletion(FaceStatusEnum.OK, "活体检测成功", images));
        }
    }

    public void onLivenessCompletion(FaceStatusEnum status, String message, HashMap<String, String> base64ImageMap) {
        mIsCompletion = status == FaceStatusEnum.OK;
    }
}
