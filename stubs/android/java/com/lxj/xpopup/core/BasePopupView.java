// Stand-in for XPopup 2.x (com.lxj.xpopup.core.BasePopupView): a full-window view with a dimmed
// backdrop that is added to the Activity's decor view on show() and removed on dismiss(). Its content
// (getImplLayoutId()) is inflated on the first show(), then onCreate() runs; onShow()/onDismiss()
// and the XPopupCallback fire as the popup shows and goes. Back and taps on the backdrop dismiss it
// unless the Builder turned that off. Animations are not played.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {

    public PopupInfo popupInfo = new PopupInfo();
    private boolean created;
    private boolean showing;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(0x7F000000);
        setClickable(true);
        setFocusableInTouchMode(true);
        setOnClickListener(v -> {
            if (Boolean.TRUE.equals(popupInfo.isDismissOnTouchOutside)) {
                dismiss();
            }
        });
        setOnKeyListener((v, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK) {
                return false;
            }
            if (event.getAction() == KeyEvent.ACTION_UP) {
                boolean consumed = popupInfo.xPopupCallback != null && popupInfo.xPopupCallback.onBackPressed();
                if (!consumed && Boolean.TRUE.equals(popupInfo.isDismissOnBackPressed)) {
                    dismiss();
                }
            }
            return true;
        });
    }

    /** Layout of the popup's content; 0 when a subclass builds its content in code. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Largest height of the content in px; 0 means no limit. */
    protected int getMaxHeight() {
        return 0;
    }

    /** Places the content view inside this popup; Center and Bottom popups wrap it in their own container. */
    protected abstract void addContent(View content);

    /** The content view: getImplLayoutId() inflated, unless a subclass builds it in code. */
    protected View createContent() {
        return LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    public BasePopupView show() {
        if (showing) {
            return this;
        }
        Activity activity = findActivity(getContext());
        if (!created) {
            View content = createContent();
            content.setClickable(true);
            addContent(content);
            created = true;
            onCreate();
            if (popupInfo.xPopupCallback != null) {
                popupInfo.xPopupCallback.onCreated();
            }
        }
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.beforeShow();
        }
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        ((ViewGroup) activity.getWindow().getDecorView())
                .addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showing = true;
        requestFocus();
        onShow();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onShow();
        }
        return this;
    }

    /**
     * The view is removed and onDismiss fires at once; the library does this only after its
     * dismiss animation.
     */
    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        onDismiss();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onDismiss();
        }
    }

    public boolean isShow() {
        return showing;
    }

    /** Id of a view named in the app's resources (the layouts bound to library popups use XPopup's id names). */
    protected int idNamed(String name) {
        return getResources().getIdentifier(name, "id", getContext().getPackageName());
    }

    static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalStateException("XPopup needs an Activity context");
    }
}
