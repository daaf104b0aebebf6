/*
 * Fades a Toolbar's background in as a sibling view moves down inside a CoordinatorLayout. The
 * alpha grows with the sibling's Y position until it reaches twice the toolbar's bottom edge,
 * where the colour becomes fully opaque.
 */
package com.example.agoldenkey.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.annotation.NonNull;

/**
 * 沉浸式滑动
 */
public class TranslucentBehavior extends CoordinatorLayout.Behavior<Toolbar> {

    public int maxOffset = 0;

    public TranslucentBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull Toolbar child, @NonNull View dependency) {
        // Every sibling counts as a dependency, so a change in any of them recomputes the colour.
        return true;
    }

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull Toolbar child, @NonNull View dependency) {
        // Set lazily on the first change. With a toolbar bottom of 150 px, maxOffset becomes 300.
        // A dependency at y=150 then gives rate 0.5 and alpha 127.
        if (maxOffset == 0) {
            maxOffset = child.getBottom() * 2;
        }
        float curYToCollapse = dependency.getY();
        float maxYToCollapse = maxOffset;
        float rate = curYToCollapse / (maxYToCollapse);
        // Only the upper end is clamped, so any Y beyond maxOffset stays at full opacity.
        if (rate >= 1) {
            rate = 1;
        }
        child.setBackgroundColor(Color.argb((int) (rate * 255), 212, 152, 65));
        return true;
    }

}
