/*
 * A ViewGroup that places children left to right and starts a new row when the next child, with
 * its horizontal margins, would go past the width inside the padding. onMeasure applies that wrap
 * rule to size itself from the widest row and the summed row heights. onLayout repeats the rule
 * against the actual width, stores the rows in lines and lineHeights, and then places each row
 * below the previous one. It also treats its children as a single-choice group of CheckBoxes and
 * reports each change, together with its title, to the SelectionCallback.
 */
package com.example.agoldenkey.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import app.api.SelectionCallback;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends ViewGroup implements CompoundButton.OnCheckedChangeListener {


    /**
     * Rebuilt on every onLayout. lineHeights holds, at the same index, the height of each row
     * including vertical margins.
     */
    public List<List<View>> lines = new ArrayList<>();//记录每一行的view
    public List<Integer> lineHeights = new ArrayList<>();//记录每一行的高度
    public String title;
    public SelectionCallback listener;


    public FlowLayout(Context context) {
        super(context);
    }



    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Children must carry MarginLayoutParams, because both measure and layout cast to it; these
     * overrides supply them for inflated children and for children added without params.
     */
    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }



    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int withModel = MeasureSpec.getSize(widthMeasureSpec);
        int withStatus = MeasureSpec.getMode(widthMeasureSpec);
        int heightModel = MeasureSpec.getSize(heightMeasureSpec);
        int heightStatus = MeasureSpec.getMode(heightMeasureSpec);

        int currentW = 0;
        int maxW = 0;
        int maxH = 0;
        int totalHeight = 0;

        int childNum = getChildCount();

        for (int i = 0; i < childNum; i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams magin = (MarginLayoutParams) child.getLayoutParams();
            int childW = child.getMeasuredWidth() + magin.leftMargin + magin.rightMargin;
            int childH = child.getMeasuredHeight() + magin.topMargin + magin.bottomMargin;


            // Example: inner width 300, children 120, 120 and 100 wide (margins included) with
            // heights 40, 50 and 30. The first two share a row (width 240, height 50) and the
            // third wraps, so maxW ends at 240 and totalHeight at 50 + 30 = 80.
            if (currentW + childW > withModel - getPaddingLeft() - getPaddingRight()) {
                //换行的时候
                maxW = Math.max(maxW, currentW);
                // If the very first child is wider than the inner width it still takes this
                // branch, but maxH is 0 at that point, so no empty row is added to the height.
                totalHeight += maxH;
                maxH = childH;
                currentW = childW;
            } else {
                //不换行情况
                maxH = Math.max(maxH, childH);
                currentW += childW;
            }
            // The last row is closed here because the loop only closes a row when a later child
            // wraps; with no children, both totals stay 0.
            if (i == childNum - 1) {
                maxW = Math.max(currentW, maxW);
                totalHeight += maxH;
            }
        }

        int leftWidth = 0;
        int leftHeich = 0;

        // For AT_MOST and UNSPECIFIED the content size plus padding is used as is, without
        // clipping it to the spec size; EXACTLY keeps the size the parent gave.
        if (withStatus != MeasureSpec.EXACTLY) {
            leftWidth = maxW + getPaddingLeft() + getPaddingRight();
            //保存自己的宽高
        } else {
            leftWidth = withModel;
        }

        if (heightStatus != MeasureSpec.EXACTLY) {
            leftHeich = totalHeight + getPaddingTop() + getPaddingBottom();
        } else {
            leftHeich = heightModel;
        }

        setMeasuredDimension(leftWidth, leftHeich);


    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {

        //1.确定开始的位置。2确定行和列对应的view
        lines.clear();//切换切换数据的时候
        lineHeights.clear();
        //当前ViewGrounp的宽度
        int withModel = getWidth();
        int lineWidth = 0;//记录当前行的宽度，换行时重置
        int lineHeight = 0;
        //记录当前行的view
        List<View> lineViews = new ArrayList<>();
        int childCount = getChildCount();//当前有多少个子view

        //遍历所有的所有的view，根据viewGroup宽度，将子view分配到不同的集合
        for (int i = 0; i < childCount; i++) {
            //遍历每个子view
            View child = getChildAt(i);

            MarginLayoutParams marginLayoutParams = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();


            // The same wrap test as in onMeasure, but against getWidth(), so the rows match the
            // measured ones when the final width equals the measured width.
            if (childWidth + lineWidth + marginLayoutParams.leftMargin + marginLayoutParams.rightMargin > withModel - getPaddingLeft() - getPaddingRight()) {
                //另起一行
                //保存上一行的高度
                lineHeights.add(lineHeight);
                //将行列表保存
                lines.add(lineViews);
                //将记录当前行的列表,更新
                lineHeight = marginLayoutParams.topMargin + childHeight + marginLayoutParams.bottomMargin;
                lineViews = new ArrayList<>();
                //保存新的宽度
                lineWidth = 0;
            }
            lineWidth += childWidth + marginLayoutParams.leftMargin + marginLayoutParams.rightMargin;
            lineHeight = Math.max(lineHeight, childHeight + marginLayoutParams.topMargin + marginLayoutParams.bottomMargin);

            lineViews.add(child);
        }

        //将最后一行数据绑定
        lineHeights.add(lineHeight);
        // The last row is always stored, even when it is empty, as happens with no children.
        lines.add(lineViews);
        //遍历所有view,根据行布局，将子view一行一行的布局
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineNum = lines.size();
        for (int i = 0; i < lineNum; i++) {
            //当前行所有view
            lineViews = lines.get(i);
            //获取当前行的高度
            lineHeight = lineHeights.get(i);
            //循环单行的所有view，从左向右，一个一个布局
            for (int j = 0; j < lineViews.size(); j++) {
                View child = lineViews.get(j);
                // GONE children still count when rows are split above, but they are not placed and
                // do not move left forward.
                if (child.getVisibility() == GONE) {
                    continue;
                }

                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int cLeft = left + lp.leftMargin;
                int cTop = top + lp.topMargin;
                int cRight = cLeft + child.getMeasuredWidth();
                int cBottom = cTop + child.getMeasuredHeight();

                child.layout(cLeft, cTop, cRight, cBottom);
                left += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;

            }

            left = getPaddingLeft();
            top += lineHeight;

        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Only this one-argument addView is overridden. It requires a CheckBox, since any other view
     * makes the cast throw, and registers this layout as the box's listener.
     */
    @Override
    public void addView(View child) {
        CheckBox checkBox = (CheckBox) child;
        checkBox.setOnCheckedChangeListener(this);
        super.addView(child);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        for (int i = 0; i < getChildCount(); i++) {
            CheckBox nsb = (CheckBox) getChildAt(i);
            nsb.setChecked(false);
        }
        buttonView.setChecked(isChecked);
        if (listener!=null){
            listener.onResult(getTitle(),buttonView.getText().toString(),isChecked);
        }
    }

    public void setListener(SelectionCallback listener) {
        this.listener = listener;
    }
}
