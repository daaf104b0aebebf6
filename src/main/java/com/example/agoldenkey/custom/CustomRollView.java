/*
 * Rotates a set of views in place, showing one at a time and switching every 3000 ms with marquee
 * in and out animations. setView replaces the children, routes each child's click to a single
 * listener with its position, and starts flipping.
 */
package com.example.agoldenkey.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.example.agoldenkey.R;

import java.util.List;

public class CustomRollView extends ViewFlipper {


    /**
     * Only this constructor calls initFlipper. The one-argument constructor keeps ViewFlipper's
     * default interval and sets no animations.
     */
    public CustomRollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFlipper(context,attrs,0);
    }

    public OnItemClickListener itemClickListener;

    public Context context;
    /**
     * These fields are read only in initFlipper during construction, so changing them later has no
     * effect.
     */
    public boolean useAnimDuration = false;
    public int flipInterval = 3000;
    public int animDuration = 500;

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public void setOnItemclickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public CustomRollView(Context context) {
        super(context);
    }

    public void setView(List<View> viewlist) {
        // A null or empty list leaves the current views and their flipping unchanged.
        if (viewlist == null || viewlist.size() == 0) return;

        removeAllViews();

        for (int i = 0; i < viewlist.size(); i++) {
            final int position = i;
            // 设置启动轮播图的点击事件
            viewlist.get(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != itemClickListener) {
                        // position is captured per view, so the listener gets that view's index in
                        // the list passed to setView.
                        itemClickListener.onItemClick(position, viewlist.get(position));
                    }

                }
            });
            //给ViewFlipper添加View,之前应判断该View是否已有父控件
            ViewGroup parent = (ViewGroup) viewlist.get(i).getParent();
            if (parent != null) {
                // addView throws for a view that already has a parent, so the view is detached
                // first. This removes every child of that parent, not only this view.
                parent.removeAllViews();
            }
            addView(viewlist.get(i));
        }
        //开始轮播
        startFlipping();
    }


    /**
     * 初始化轮播属性及动画
     */
    private void initFlipper(Context context,AttributeSet attrs, int defStyleAttr){

        this.context = context;

        this.setFlipInterval(flipInterval);

        Animation in = AnimationUtils.loadAnimation(context, R.anim.anim_marquee_in);
        if (useAnimDuration) {
            in.setDuration(animDuration);
        }
        this.setInAnimation(in);

        Animation out = AnimationUtils.loadAnimation(context, R.anim.anim_marquee_out);
        if (useAnimDuration) {
            out.setDuration(animDuration);
        }
        this.setOutAnimation(out);
    }
}
