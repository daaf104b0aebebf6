// Stand-in for UMeng Social (com.umeng.socialize.UMShareAPI) and the platforms' sign-in:
// getPlatformInfo() answers onStart then, on the main thread, onCancel -- no account can sign in --
// unless a test's own call to setTestAccount() gave the profile to answer onComplete with.
// onActivityResult() and release() have nothing to do.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    /** The action code the library reports for a profile request. */
    public static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI instance;
    private static Map<String, String> testAccount;

    public static UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** For tests: the profile (e.g. openid, unionid) the next sign-ins answer with; null to cancel again. */
    public static void setTestAccount(Map<String, String> account) {
        testAccount = account;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        final Map<String, String> account = testAccount == null ? null : new HashMap<>(testAccount);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (account == null) {
                listener.onCancel(platform, ACTION_GET_PROFILE);
            } else {
                listener.onComplete(platform, ACTION_GET_PROFILE, account);
            }
        });
    }

    /**
     * Empty, unlike UMeng, which hands the platform's result to the pending listener.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
