/*
 * Builds a vertical list of product spec groups: for each entry of skuList it adds a title
 * TextView, a FlowLayout holding one styled CheckBox per option, and a thin divider row.
 * setSkuData stores the data and the selection flags, then calls populateViews, which pre-checks
 * options that match the given selected specs by group name and value. A SelectionCallback reaches
 * a FlowLayout only if it was set before populateViews runs, so setOnSelectedListener has to be
 * called before setSkuData.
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
import com.example.agoldenkey.business.shop.activity.ShopComInfoActivity;
import com.example.agoldenkey.business.shop.bean.SkuDetailBean;

import app.api.SelectionCallback;

import java.util.List;

/**
 * 商品规格选择视图，按规格分组生成可选项
 */
public class ShoppingSelectView extends LinearLayout {
    /**
     * Spec groups, each with a name and a list of options; must be set through setSkuData before
     * populateViews reads it.
     */
    public List<SkuDetailBean.DataBean.SkuListBean> skuList;// 数据

    public Context context;//上下文件内容
    /**
     * Margin in dp on all four sides of each group title; 0 by default, so titles get no margin
     * unless it is changed.
     */
    public int textMargin = 0;
    /**
     * Right padding in dp for each option row.
     */
    public int layoutPaddingRight = 0;
    public SelectionCallback listener;
    /**
     * When false, populateViews unchecks the option whose text equals selectedName.
     */
    public boolean singleSelect;
    public String selectedName;

    /**
     * Sizes in dp, turned into pixels by dpToPx each time a CheckBox is built.
     */
    public int checkBoxHeight=25;
    public int checkBoxLeftMargin=10;
    public int checkBoxTopMargin=8;
    public int checkBoxPadding=10;

    public String extraLabel;

    public ShoppingSelectView(Context context) {
        super(context);
        initView(context);
    }


    private void initView(Context context) {

        this.setOrientation(VERTICAL);
        this.context = context;
    }


    /**
     * Only FlowLayouts created after this call receive the listener; rows built earlier keep none.
     */
    public void setOnSelectedListener(SelectionCallback listener) {
        this.listener = listener;
    }

    /**
     * 生成布局
     */
    @SuppressLint("ResourceType")
    public void populateViews(List<ShopComInfoActivity.SelectedSpec> selectedSkuList) {
        if (skuList.size() < 0)
            return;
        //遍历skuList添加view
        for (int i = 0; i < skuList.size(); i++) {
            // One pass per spec group adds a title, then an option row, then a divider; the views
            // are appended after any children the layout already holds.
            TextView textView = new TextView(context);
            int text_margin = dpToPx(context, textMargin);
            LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textView.setText(skuList.get(i).getName());
            layoutParams.setMargins(text_margin, text_margin, text_margin, text_margin);
            textView.setLayoutParams(layoutParams);

            textView.setTextColor(Color.parseColor("#333333"));
            textView.setTextSize(15);
            this.addView(textView);

            FlowLayout flowLayout = new FlowLayout(context);
            flowLayout.setTitle(skuList.get(i).getName());//该flowLayout对应的属性,如:颜色或内存

            int padding = dpToPx(context, layoutPaddingRight);
            // Left padding is dpToPx(-10), a negative pixel value, which shifts the row's content
            // left of its normal edge; right padding comes from layoutPaddingRight.
            flowLayout.setPadding(dpToPx(context, -10), 0, padding, 0);
            if (null != listener) {
                flowLayout.setListener(listener);
            }
            SkuDetailBean.DataBean.SkuListBean.ListBean skuAttr;
            for (int j = 0; j < skuList.get(i).getList().size(); j++) {
                skuAttr = skuList.get(i).getList().get(j);
                CheckBox checkbox = new CheckBox(context);
                checkbox.setChecked(false);
                checkbox.setText(skuAttr.getName());
                // An option starts checked when a selected spec has the same group name and its
                // value equals the option name; the break stops at the first match.
                for (int i2 = 0; i2 < selectedSkuList.size(); i2++) {
                    if (skuList.get(i).getName().equals(selectedSkuList.get(i2).getName()) &&
                            skuList.get(i).getList().get(j).getName().equals(selectedSkuList.get(i2).getValue())) {
                        checkbox.setChecked(true);
                        break;
                    }
                }

                //重置单选操作
                if (!singleSelect) {
                    // Runs after the preselect loop, so it overrides a match found there; a null
                    // selectedName equals no text and unchecks nothing.
                    if(checkbox.getText().toString().equals(selectedName)){
                        checkbox.setChecked(false);
                    }
                }
                // Height is checkBoxHeight dp, e.g. 25 dp at density 2.0 gives 50 px; copying
                // these params into MarginLayoutParams adds the left and top margins.
                LayoutParams layoutParams2 = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dpToPx(context, checkBoxHeight));
                int padding_2 = dpToPx(context, checkBoxPadding);
                checkbox.setPadding(padding_2, 0, padding_2, 0);
                ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(layoutParams2);
                margin.leftMargin = dpToPx(context, checkBoxLeftMargin);
                margin.topMargin = dpToPx(context, checkBoxTopMargin);
                checkbox.setLayoutParams(margin);
                checkbox.setGravity(Gravity.CENTER);

                checkbox.setBackgroundResource(R.drawable.shop_type_sel);
                // A transparent button drawable hides the tick box, so only the background
                // selector and the text color list show the checked state.
                checkbox.setButtonDrawable(android.R.color.transparent);
                checkbox.setTextColor(getResources().getColorStateList(R.drawable.shop_tytext_sel));

                flowLayout.addView(checkbox);
            }
            this.addView(flowLayout);

            LinearLayout linearLayout=new LinearLayout(context);
            // The divider is 1 px tall and full width, with 30 px (not dp) above and below.
            LayoutParams layoutParams1 =new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
            layoutParams1.setMargins(0,30,0,30);
            linearLayout.setLayoutParams(layoutParams1);
            linearLayout.setBackgroundColor(Color.parseColor("#e6e6e6"));
            this.addView(linearLayout);
        }
    }

    public ShoppingSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Dp转换成Px
     */
    private int dpToPx(Context context, float dp) {
        // Rounds to the nearest pixel: 25 dp at density 1.5 is 37.5 + 0.5 = 38 px; at density 2.0
        // it is 50.5, truncated to 50.
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }


    /**
     * 设置数据
     */

    public void setSkuData(List<SkuDetailBean.DataBean.SkuListBean> skuData,
                           List<ShopComInfoActivity.SelectedSpec> selectedSkuList,boolean isSigleSelect,String selectedDivName) {
        // The fields are set before populateViews runs because it reads singleSelect and
        // selectedName while building each option.
        this.skuList = skuData;
        this.singleSelect=isSigleSelect;
        this.selectedName=selectedDivName;
        populateViews(selectedSkuList);
    }
}
