/*
 * Builds a vertical list of option groups. For each SKU group, populate adds a title TextView, a
 * FlowLayout of CheckBox options and a one-pixel divider. Options whose group name and value match
 * an entry in specItems start checked, and in multi-select mode an option whose text equals
 * defaultValue is forced back to unchecked. Each FlowLayout gets the selection listener and its
 * group name as its title, so choices are reported as group, option and state.
 */
package com.example.agoldenkey.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.agoldenkey.R;
import com.example.agoldenkey.business.mine.activity.CommodityInfoActivity;
import com.example.agoldenkey.business.mine.bean.PointSkuDatabena;

import app.api.SelectionCallback;

import java.util.List;

public class IntegralShopSelectView extends LinearLayout {
    public Context ctx;

    public int textMargin = 0;//tv间距
    public int rightPadding = 0;//flow容器右间距
    public int itemHeight = 25;//子项高度
    public int itemMarginLeft = 10;//子项左边距
    public int itemMarginTop = 8;//子项上边距
    public int itemPaddingX = 10;//子项内边距
    public List<PointSkuDatabena.DataBean.SkuListBean> skus;
    /**
     * Read only while populate builds the groups, so setOnSelectedListener must be called before
     * setData for the groups to receive it.
     */
    public SelectionCallback listener;//select监听
    public boolean singleSelect;//是否单选
    public String defaultValue;


    public IntegralShopSelectView(Context context) {
        super(context);
        this.init(context);
    }

    public IntegralShopSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(context);
    }

    private void init( Context context) {
        this.setOrientation(VERTICAL);
        this.ctx = context;

    }

    public void setOnSelectedListener(SelectionCallback listener){
        this.listener = listener;
    }


    /**
     * b sets singleSelect and s sets defaultValue; skus must not be null, because populate reads
     * its size.
     */
    public void setData(List<PointSkuDatabena.DataBean.SkuListBean> skus,
                         List<CommodityInfoActivity.SpecItem> specItems,boolean b, String s){
        this.skus = skus;
        this.singleSelect = b;
        this.defaultValue = s;
        this.populate(specItems);
    }

    @SuppressLint("ResourceType")
    public void populate(List<CommodityInfoActivity.SpecItem> specItems) {
        if(this.skus.size()<0){return;}
        // Views are added after any already present, so each call appends another full set of
        // groups below the earlier ones.
        for (int i = 0; i < skus.size(); i++) {


            TextView tv = new TextView(ctx);
            LinearLayout.LayoutParams lp = new LinearLayout
                    .LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
           int margin = dpToPx(ctx, textMargin);
           tv.setText(skus.get(i).getName());
            lp.setMargins(margin, margin,margin, margin);
            tv.setLayoutParams(lp);
            tv.setTextColor(Color.parseColor("#333333"));
            tv.setTextSize(15);
            this.addView(tv);


            FlowLayout framelayout = new FlowLayout(ctx);
            framelayout.setTitle(skus.get(i).getName());
            // With the default rightPadding of 0, only the left padding is non-zero; dpToPx(-10)
            // at density 2 computes -19.5, which is truncated to -19 px.
            framelayout.setPadding(dpToPx(ctx, -10), 0, dpToPx(ctx, rightPadding), 0);
            if (listener!=null){
                framelayout.setListener(listener);
            }


            for(int j = 0;j<skus.get(i).getList().size();j++){
                final PointSkuDatabena.DataBean.SkuListBean.ListBean item = skus.get(i).getList().get(j);
                CheckBox rb = new CheckBox(ctx);
                rb.setChecked(false);
                rb.setText(item.getName());
                // A match needs both the group name to equal getName2() and the option name to
                // equal getValue(); the first match ends the search.
                for (int k = 0; k < specItems.size(); k++) {
                    if (skus.get(i).getName().equals(specItems.get(k).getName2())) {
                        if (skus.get(i).getList().get(j).getName().equals(specItems.get(k).getValue())) {
                            // The box is checked before it is added to the FlowLayout, whose
                            // listener is only attached in addView, so this preset neither reports
                            // to the callback nor unchecks sibling boxes.
                            rb.setChecked(true);
                            break;
                        }
                    }
                }
                if(!singleSelect){
                    if(rb.getText().toString().equals(defaultValue)){
                        rb.setChecked(false);
                    }
                }
                LinearLayout.LayoutParams rprm = new LinearLayout
                        .LayoutParams(LayoutParams.WRAP_CONTENT, dpToPx(ctx, itemHeight));
                rb.setPadding(dpToPx(ctx, itemPaddingX), 0, dpToPx(ctx, itemPaddingX), 0);
                ViewGroup.MarginLayoutParams vrp = new ViewGroup
                        .MarginLayoutParams(rprm);
                vrp.leftMargin = dpToPx(ctx, itemMarginLeft);
                vrp.topMargin = dpToPx(ctx, itemMarginTop);
                rb.setLayoutParams(vrp);
                rb.setGravity(Gravity.CENTER);
                rb.setBackgroundResource(R.drawable.shop_type_sel);
                // The box image is hidden, so the checked state shows only through the background
                // and text colour resources.
                rb.setButtonDrawable(android.R.color.transparent);
                rb.setTextColor(getResources().getColorStateList(R.drawable.shop_tytext_sel));

                framelayout.addView(rb);
            }
            this.addView(framelayout);

            LinearLayout lineView = new LinearLayout(ctx);
            LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1);
            // These 30s are raw pixels; they are not passed through dpToPx.
            lineParams.setMargins(0, 30, 0, 30);
            lineView.setLayoutParams(lineParams);
            lineView.setBackgroundColor(Color.parseColor("#e6e6e6"));
            this.addView(lineView);

        }
    }


    /**
     * Multiplies by the display density and adds 0.5 so positive results round to the nearest
     * pixel: 25 dp at density 2 gives 50.5, stored as 50 px.
     */
    private int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        int px = (int) (dp * scale + 0.5f);
        return px;
    }



}
