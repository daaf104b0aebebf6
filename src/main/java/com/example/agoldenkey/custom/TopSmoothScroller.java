/*
 * A RecyclerView smooth scroller that stops with the target item aligned to the start edge of the
 * list, vertically and horizontally, whichever direction it scrolls.
 */
package com.example.agoldenkey.custom;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class TopSmoothScroller extends LinearSmoothScroller {
    public TopSmoothScroller(Context context) {
        super(context);
    }
    @Override
    public int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }
    @Override
    public int getHorizontalSnapPreference() {
        return SNAP_TO_START;
    }
}
