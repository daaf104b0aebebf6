/*
 * Keeps one static application Context for code that has none of its own; init must run before
 * getContext, which otherwise throws NullPointerException.
 */
package app.api;

import android.content.Context;

/**
 * 全局Context
 *
 */

public class ContextHolder {

    public static Context appContext;

    public ContextHolder() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static Context getContext() {
        if (appContext != null) {
            return appContext;
        }
        throw new NullPointerException("u should init first");
    }
}
