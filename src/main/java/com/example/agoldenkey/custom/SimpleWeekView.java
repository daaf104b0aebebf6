/*
 * Draws the day cells of a one-row week strip for the haibin CalendarView, with a radius set in
 * onPreviewHook shared by a blurred selected circle and a ring around scheme days. The callbacks
 * get no y value, so every vertical position is measured from the top of the view.
 */
package com.example.agoldenkey.custom;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.haibin.calendarview.WeekView;

import com.haibin.calendarview.Calendar;

/**
 * 周视图
 */

public class SimpleWeekView extends WeekView {


    public int weekRadius;

    public SimpleWeekView(Context context) {
        super(context);

        //兼容硬件加速无效的代码
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);
        // SOLID blur keeps the disc filled and adds a soft halo outside it; the software layer set
        // above lets it render.
        mSelectedPaint.setMaskFilter(new BlurMaskFilter(25, BlurMaskFilter.Blur.SOLID));
    }


    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        // With a single row, the vertical centre is half the item height.
        int cy = mItemHeight / 2;
        canvas.drawCircle(cx, cy, weekRadius, mSelectedPaint);
        return false;
    }

    @Override
    public void onPreviewHook() {
        // Same rule as the month view: a 90 x 70 cell gives 70 / 5 * 2 = a 28 px radius.
        weekRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;

        // Stroke style turns scheme days into a ring instead of a filled disc.
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2;
        canvas.drawCircle(cx, cy, weekRadius, mSchemePaint);
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {

        float baselineY = mTextBaseLine;
        int cx = x + mItemWidth / 2;
        //在中间
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mSelectTextPaint);
        } else if (hasScheme) {
            // Today uses mCurDayTextPaint; other scheme days use mSchemeTextPaint whether or not
            // they fall in the current month.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mSchemeTextPaint : mSchemeTextPaint);
        } else {
            // Non-scheme days other than today use mCurMonthTextPaint, so days from a neighbouring
            // month look the same as this month's.
            canvas.drawText(String.valueOf(calendar.getDay()), cx,
                    baselineY, calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mCurMonthTextPaint : mCurMonthTextPaint);
        }
    }


}
