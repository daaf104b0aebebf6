/*
 * Connects SplashActivity's annotated fields and its enter-button handler to the views in its
 * layout. The constructor looks up the splash image, the guide layout, the ViewPager, the dot
 * container and the button, and throws if any is missing or has the wrong type. Button clicks go
 * to onViewClicked through a debouncing listener. The button view is kept so that unbind can
 * detach that listener before nulling every bound field, and unbind may be called only once.
 */
package com.example.agoldenkey;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class SplashActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind, and null afterwards, which is how a second unbind is detected.
     */
    public SplashActivity target;

    public View goMainClickView;

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target) {
        // Searches ids across the whole window, starting from the decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SplashActivity_ViewBinding(final SplashActivity target, View source) {
        this.target = target;

        View view;
        target.splashImg = Utils.findRequiredViewAsType(source, R.id.splash_img, "field 'splashImg'", ImageView.class);
        target.firstComeinLayout = Utils.findRequiredViewAsType(source, R.id.first_comein_layout, "field 'firstComeinLayout'", RelativeLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager2, "field 'viewPager'", ViewPager.class);
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
        // The description string names the field and method in the exception message if the id is
        // not found.
        view = Utils.findRequiredView(source, R.id.go_main_btn, "field 'goMainBtn' and method 'onViewClicked'");
        target.goMainBtn = Utils.castView(view, R.id.go_main_btn, "field 'goMainBtn'", Button.class);
        goMainClickView = view;
        // Repeated quick taps are ignored, so the login screen is not started twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SplashActivity target = this.target;
        // A second unbind throws here, before any field is changed.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.splashImg = null;
        target.firstComeinLayout = null;
        target.viewPager = null;
        target.bottomLayout = null;
        target.goMainBtn = null;

        // The listener is cleared before the saved view reference is dropped, so the button no
        // longer holds this binding.
        goMainClickView.setOnClickListener(null);
        goMainClickView = null;
    }
}
