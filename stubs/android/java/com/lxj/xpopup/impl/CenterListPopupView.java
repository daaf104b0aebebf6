// Stand-in for XPopup 2.x (com.lxj.xpopup.impl.CenterListPopupView): a centered list of strings
// under a title; tapping a row calls OnSelectListener.onSelect(position, text) and dismisses.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class CenterListPopupView extends CenterPopupView {

    public String title;
    public String[] data;
    public OnSelectListener selectListener;

    public CenterListPopupView(Context context) {
        super(context);
    }

    public CenterListPopupView setStringData(String title, String[] data) {
        this.title = title;
        this.data = data;
        return this;
    }

    public CenterListPopupView setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    /**
     * XPopup builds this list from its own layout with a RecyclerView, whereas this stub builds a
     * plain scrolling column of text rows in code, with no icons and no checked mark.
     */
    @Override
    protected View createContent() {
        Context c = getContext();
        int pad = (int) (14 * c.getResources().getDisplayMetrics().density);
        LinearLayout box = new LinearLayout(c);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(0xFFFFFFFF);
        if (!TextUtils.isEmpty(title)) {
            TextView t = new TextView(c);
            t.setId(idNamed("tv_title"));
            t.setText(title);
            t.setTextSize(17);
            t.setPadding(pad, pad, pad, pad);
            box.addView(t);
        }
        LinearLayout rows = new LinearLayout(c);
        rows.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < data.length; i++) {
            final int position = i;
            TextView row = new TextView(c);
            row.setText(data[i]);
            row.setPadding(pad, pad, pad, pad);
            row.setOnClickListener(v -> {
                if (selectListener != null) {
                    selectListener.onSelect(position, data[position]);
                }
                dismiss();
            });
            rows.addView(row);
        }
        ScrollView scroll = new ScrollView(c);
        scroll.addView(rows);
        box.addView(scroll);
        return box;
    }
}
