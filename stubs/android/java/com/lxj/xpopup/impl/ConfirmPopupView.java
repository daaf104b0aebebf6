// Stand-in for XPopup 2.x (com.lxj.xpopup.impl.ConfirmPopupView): a centered title/content popup with
// cancel and confirm buttons. With a bound layout it fills the views named tv_title, tv_content,
// tv_cancel and tv_confirm (those a layout lacks are skipped); without one it builds them in code.
// Confirm calls OnConfirmListener then dismisses; cancel calls OnCancelListener then dismisses.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView extends CenterPopupView {

    public int bindLayoutId;
    public CharSequence title, content, cancelText, confirmText;
    public OnConfirmListener confirmListener;
    public OnCancelListener cancelListener;
    public boolean isHideCancel;
    public TextView tv_title, tv_content, tv_cancel, tv_confirm;

    public ConfirmPopupView(Context context) {
        super(context);
    }

    public ConfirmPopupView bindLayout(int layoutId) {
        bindLayoutId = layoutId;
        return this;
    }

    /**
     * hint is dropped in this stub, whereas XPopup stores it as the hint of the input box in its
     * input-confirm subclass.
     */
    public ConfirmPopupView setTitleContent(CharSequence title, CharSequence content, CharSequence hint) {
        this.title = title;
        this.content = content;
        return this;
    }

    public ConfirmPopupView setCancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public ConfirmPopupView setConfirmText(CharSequence confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public ConfirmPopupView setListener(OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId;
    }

    /**
     * With no bound layout, XPopup inflates its own confirm layout, whereas this stub builds the
     * views in code under the same id names, so onCreate finds them either way.
     */
    @Override
    protected View createContent() {
        if (bindLayoutId != 0) {
            return super.createContent();
        }
        Context c = getContext();
        int pad = (int) (16 * c.getResources().getDisplayMetrics().density);
        LinearLayout box = new LinearLayout(c);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(0xFFFFFFFF);
        box.setPadding(pad, pad, pad, pad);
        TextView t = new TextView(c);
        t.setId(idNamed("tv_title"));
        t.setTextSize(18);
        box.addView(t);
        TextView m = new TextView(c);
        m.setId(idNamed("tv_content"));
        m.setPadding(0, pad, 0, pad);
        box.addView(m);
        LinearLayout buttons = new LinearLayout(c);
        buttons.setGravity(Gravity.END);
        TextView cancel = new TextView(c);
        cancel.setId(idNamed("tv_cancel"));
        cancel.setText("取消");
        cancel.setPadding(pad, 0, pad, 0);
        buttons.addView(cancel);
        TextView ok = new TextView(c);
        ok.setId(idNamed("tv_confirm"));
        ok.setText("确定");
        ok.setPadding(pad, 0, 0, 0);
        buttons.addView(ok);
        box.addView(buttons);
        return box;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tv_title = findViewById(idNamed("tv_title"));
        tv_content = findViewById(idNamed("tv_content"));
        tv_cancel = findViewById(idNamed("tv_cancel"));
        tv_confirm = findViewById(idNamed("tv_confirm"));
        if (tv_title != null) {
            if (TextUtils.isEmpty(title)) {
                tv_title.setVisibility(GONE);
            } else {
                tv_title.setText(title);
            }
        }
        if (tv_content != null) {
            if (TextUtils.isEmpty(content)) {
                tv_content.setVisibility(GONE);
            } else {
                tv_content.setText(content);
            }
        }
        if (tv_cancel != null) {
            if (!TextUtils.isEmpty(cancelText)) {
                tv_cancel.setText(cancelText);
            }
            if (isHideCancel) {
                tv_cancel.setVisibility(GONE);
            }
            // Cancel and confirm always dismiss here, whereas XPopup dismisses after them only
            // when the Builder's autoDismiss setting is on (its default), a setting this stub
            // lacks.
            tv_cancel.setOnClickListener(v -> {
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
                dismiss();
            });
        }
        if (tv_confirm != null) {
            if (!TextUtils.isEmpty(confirmText)) {
                tv_confirm.setText(confirmText);
            }
            tv_confirm.setOnClickListener(v -> {
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
                dismiss();
            });
        }
    }
}
