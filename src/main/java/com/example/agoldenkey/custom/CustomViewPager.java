/*
 * A ViewPager that turns off clipping to padding and the overscroll effect, and reorders child
 * drawing so the page whose center is nearest the pager's center is drawn last, on top. The order
 * is rebuilt when a drawing pass starts (i == 0) or when the child count differs from the cached
 * map; later calls in the same pass read the cached lists.
 */
package com.example.agoldenkey.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Collections;

public class CustomViewPager  extends ViewPager {

    public ArrayList<Integer> childDrawOrder = new ArrayList<>();
    public SparseArray<Integer>  positionMap=new SparseArray<Integer>();

    public CustomViewPager(Context context) {
        super(context);
        setupPager();
    }

    private void setupPager() {
        setClipToPadding(false);
        setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    @Override
    public int getChildDrawingOrder(int childCount, int i) {
        // Example: with the pager center at 540 and children centered at 540, 200 and 880, the
        // keys are 0, 340 and 340, and the duplicate is bumped to 341. Sorted, that gives [0, 340,
        // 341], so i = 0 draws child 2, i = 1 draws child 1, and i = 2 draws child 0 last.
        if (i == 0||positionMap.size()!=childCount) {
            childDrawOrder.clear();
            positionMap.clear();
            int currentItemX = getCenterX(this);
            for (int index = 0; index < childCount; index++) {
                /**
                 * 动态摆放View的顺序，实现层级显示。越往往中间，层级显示越高。
                 */
                int key = Math.abs(currentItemX-getCenterX(getChildAt(index)));
                if (positionMap.get(key)!=null){
                    key+=1;
                }
                childDrawOrder.add(key);
                positionMap.append(key,index);
            }
            Collections.sort(childDrawOrder);
        }
        return positionMap.get(childDrawOrder.get(childCount - 1 - i));
    }

    private int getCenterX(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[0] + view.getWidth() / 2;
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupPager();
    }
}
