/*
 * Shows a centered popup with three buttons that each open TxActivity for a different method, plus
 * a cancel button. Each choice starts TxActivity for a result and passes along the type, valid and
 * locked strings given to the constructor. The popup then closes.
 */
package com.example.agoldenkey.custom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.agoldenkey.R;
import com.example.agoldenkey.business.mine.activity.TxActivity;
import com.lxj.xpopup.core.CenterPopupView;

public class CustomTxPview extends CenterPopupView {
    public String type;
    public String valid;
    public String locked;

    /**
     * The three strings are stored only to be forwarded as extras, unchanged.
     */
    public CustomTxPview(@NonNull Context context, String type,String valid ,String locked) {
        super(context);
        this.type = type;
        this.valid = valid;
        this.locked = locked;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.comin_txlog_layout;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TextView txAliBtn   =  findViewById(R.id.tx_ali_btn);
        TextView txVxBtn   =  findViewById(R.id.tx_vx_btn);
        TextView txBankBtn   =  findViewById(R.id.tx_bank_btn);
        // getContext must be an Activity, since the cast is needed to call startActivityForResult.
        // Any other context throws ClassCastException when a button is tapped.
        txAliBtn.setOnClickListener(view -> {
            // type_Id tells TxActivity which button was picked, from left to right as
            // TYPE_ALIPAY, TYPE_WECHAT and TYPE_BANK. type, valid and locked are passed on unchanged.
            ((Activity) getContext()).startActivityForResult(new Intent(getContext(), TxActivity.class)
                    .putExtra("type_Id",TxActivity.TYPE_ALIPAY).putExtra("type",type).putExtra("valid",valid)
                    .putExtra("locked",locked), 0);
            // The popup closes once the activity has started; the result goes to the hosting
            // activity's onActivityResult.
            dismiss();
        });
        // All three buttons use request code 0, so the result can be told apart only by its data,
        // not by the request code.
        txVxBtn.setOnClickListener(view -> {
            ((Activity) getContext()).startActivityForResult(new Intent(getContext(), TxActivity.class)
                    .putExtra("type_Id",TxActivity.TYPE_WECHAT).putExtra("type",type).putExtra("valid",valid)
                    .putExtra("locked",locked), 0);
            dismiss();
        });
        txBankBtn.setOnClickListener(view -> {
            ((Activity) getContext()).startActivityForResult(new Intent(getContext(), TxActivity.class)
                    .putExtra("type_Id",TxActivity.TYPE_BANK).putExtra("type",type).putExtra("valid",valid)
                    .putExtra("locked",locked), 0);
            dismiss();
        });

        Button cancelBut=findViewById(R.id.tv_cancel);
        cancelBut.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel only closes the popup and starts nothing.
                dismiss();
            }
        });
    }

    @Override
    public void onShow() {
        super.onShow();
    }
}
