package com.example.agoldenkey.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The web view of the invite page (InviteClientActivity): a plain WebView placed by its class
 * name in activity_invite_client.
 */
public class MyWebView extends WebView {

    public MyWebView(Context context) {
        super(context);
    }

    /**
     * Inflation from the layout XML calls this two-argument constructor, so it must stay.
     */
    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
