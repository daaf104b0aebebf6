package com.example.agoldenkey;

import android.content.Context;

import app.api.SharedPreferencesUtil;

/**
 * The app's Application: keeps the application context, the server-set hidden flag and the
 * WeChat app id of the last payment.
 */
public class Application extends android.app.Application {

    /**
     * Null until onCreate has run.
     */
    private static Context appContext;
    /** Set from on_the_shelf (SplashActivity) and common.is_open (HomeFragment). */
    private static boolean hidden;
    private static String weixinAppId;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static boolean isHidden() {
        return hidden;
    }

    public static void setHidden(boolean hidden) {
        Application.hidden = hidden;
    }

    /** Logged in while a token is saved; LoginActivity saves it, logout clears it. */
    public static boolean isLoggedIn() {
        // A token key that was never written reads as the default and counts as logged out.
        return !"".equals(SharedPreferencesUtil.getInstance(appContext).getString("token", ""));
    }

    public static void setWeixinAppId(String appId) {
        weixinAppId = appId;
    }

    public static String getWeixinAppId() {
        return weixinAppId;
    }
}
