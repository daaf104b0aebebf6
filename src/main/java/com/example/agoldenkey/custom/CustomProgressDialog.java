/*
 * Shows a loading dialog whose logo spins, and keeps the dialog in use in the static field
 * current, which every instance shares. The static builders create and animate a dialog but do not
 * show it. Callers either show the returned dialog, or call showLoadingCancelable, then
 * showCurrent, and later dismissLoading on an instance. Each builder overwrites current without
 * dismissing the dialog it held, while showLoadingCancelable and dismissLoading dismiss it first.
 */
package com.example.agoldenkey.custom;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.agoldenkey.R;

import lib.app.core.util.LoadingManager;

public class CustomProgressDialog extends Dialog {


    /**
     * The single dialog the instance methods act on. It is static, so every instance and both
     * builders read and replace the same one.
     */
    public static CustomProgressDialog current;
    /**
     * Set only by the themed constructor; the other two constructors leave it null.
     */
    public Context context;

    public CustomProgressDialog(@NonNull Context context) {
        super(context);
    }

    public CustomProgressDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public CustomProgressDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public static CustomProgressDialog showLoading(Context context) {

        current = new CustomProgressDialog(context);
        current.setContentView(R.layout.custom_progress_dialog);
        ImageView imageView = current.findViewById(R.id.iv_loading_logo);
        ObjectAnimator animator =  ObjectAnimator.ofFloat(imageView, "rotation",0,360);
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        animator.setInterpolator(linearInterpolator);
        // A repeat count of 1000 gives 1001 turns of 2000 ms each, about 33 minutes of spinning
        // before the animation stops.
        animator.setRepeatCount(1000);
        animator.setDuration(2000).start();

        return current;
    }

    public static CustomProgressDialog buildDialog(Context context, boolean cancelable) {
        current = new CustomProgressDialog(context);
        // No dimming and a transparent window background, so only the layout's own content is
        // drawn over the screen.
        current.getWindow().setDimAmount(0);
        current.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        current.setContentView(R.layout.custom_progress_dialog);
        ImageView imageView = current.findViewById(R.id.iv_loading_logo);
        ObjectAnimator animator =  ObjectAnimator.ofFloat(imageView, "rotation",0,360);
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        animator.setInterpolator(linearInterpolator);
        animator.setRepeatCount(1000);
        animator.setDuration(2000).start();

        current.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // When cancelable, back asks LoadingManager to cancel and returns false, so the
                // dialog's normal back handling still runs. When not cancelable, returning true
                // swallows the key and the dialog stays.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (cancelable) {
                        LoadingManager.getInstance().cancel();
                     return false;
                    }
                   return true;
                }
                return false;
            }
        });
        return current;
    }

    /**
     * Replaces any existing dialog. It builds from the passed context, falling back to the one
     * stored by the themed constructor, and it still needs showCurrent to appear.
     */
    public void showLoadingCancelable(Context context,boolean cancelable) {
        try {
            if (current != null) {
                current.dismiss();
                current = null;
            }

            if (current == null) {
                current = buildDialog(context != null ? context : this.context, cancelable);
                // Touches outside never close it, whatever cancelable is.
                current.setCanceledOnTouchOutside(false);
            }
        } catch (Exception e) {
            // Errors are printed, not rethrown, so the caller carries on, possibly with no dialog
            // in current.
            e.printStackTrace();
        }
    }

    public void dismissLoading() {
        try {
            if (current != null) {
                current.dismiss();
                current = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void showCurrent() {
        try {
            if (current != null) {
                current.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
