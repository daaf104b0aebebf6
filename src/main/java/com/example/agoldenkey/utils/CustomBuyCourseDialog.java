/*
 * A centred XPopup dialog, inflated from hint_mes_call_layout, shows one line built as "title:
 * content". Tapping that line copies only the content string through ClipboardUtils, and tapping
 * the confirm view closes the popup. The constructor only stores the strings, and onCreate later
 * binds them to the views.
 */
package com.example.agoldenkey.utils;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.example.agoldenkey.R;
import com.lxj.xpopup.core.CenterPopupView;

import androidx.annotation.NonNull;

public class CustomBuyCourseDialog extends CenterPopupView implements View.OnClickListener{
    public String title;
    public String content;
    public Context hostContext;
    public Button confirmButton;
    public TextView contentView;

    /**
     * The content argument comes before title, so callers must pass them in that order.
     */
    public CustomBuyCourseDialog(@NonNull Context context,String content,String title) {
        super(context);
        this.hostContext = context;
        this.title = title;
        this.content = content;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_confirm:
                dismiss();
                break;
            case R.id.tv_content:
                ClipboardUtils.copyText(hostContext, "content", content);
                break;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        contentView = findViewById(R.id.tv_content);
        confirmButton = findViewById(R.id.tv_confirm);
        // For example, title "Tel" and content "123" display "Tel: 123", but a tap copies just
        // "123".
        contentView.setText(title+": "+content);
        contentView.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.hint_mes_call_layout;
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
    }

    @Override
    public void onShow() {
        super.onShow();
    }
}
