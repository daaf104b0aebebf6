/*
 * Draws each day cell of a month grid for the haibin CalendarView. onPreviewHook works out
 * monthRadius from the cell size, and the draw callbacks use it for a filled circle on the
 * selected day, a blurred circle on scheme days, and a scaled icon for today when today has a
 * scheme. Every shape is centred at x + mItemWidth / 2, y + mItemHeight / 2 of its cell.
 */
package com.example.agoldenkey.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.view.View;

import com.example.agoldenkey.R;
import com.haibin.calendarview.MonthView;

import com.haibin.calendarview.Calendar;

/**
 * 一张月图日历
 */

public class SimpleMonthView extends MonthView {

    /**
     * 标记圆半径
     **/
    public int monthRadius;

    public SimpleMonthView(Context context) {
        super(context);

        //兼容硬件加速无效的代码
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);
        // Day numbers of this month and of today are drawn without fake bold; today's gray color
        // is used only when today has no scheme and is not selected.
        mCurMonthTextPaint.setFakeBoldText(false);
        mCurDayTextPaint.setFakeBoldText(false);
        mCurDayTextPaint.setColor(Color.parseColor("#999999"));
        mSelectedPaint.setColor(Color.parseColor("#F38D10"));

        // This second call makes mSchemePaint the layer paint in place of the one set above; the
        // software layer lets the SOLID blur mask below render.
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSchemePaint);
        mSchemePaint.setMaskFilter(new BlurMaskFilter(15, BlurMaskFilter.Blur.SOLID));

    }

    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // The circle centres in the cell: x plus half the width from mItemWidth, y plus half the
        // height from mItemHeight.
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        // The color is reset on every draw, so the color given in the constructor never reaches
        // the selected circle.
        mSelectedPaint.setColor(Color.parseColor("#D99B3D"));
        canvas.drawCircle(cx, cy, monthRadius, mSelectedPaint);

        return false;
    }

    @Override
    public void onPreviewHook() {
        // Integer math: a 100 x 83 cell gives min 83, 83 / 5 = 16, times 2 = a 32 px radius.
        monthRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
    }


    @Override
    public void onLoopStart(int x, int y) {
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * 绘制事件标记
     */
    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        // 绘制点
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, monthRadius, mSchemePaint);
    }


    /**
     * 绘制日历文本
     */
    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        float baselineY = mTextBaseLine + y;
        //日期字体颜色
        mSelectTextPaint.setColor(Color.parseColor("#ffffff"));
        mSelectTextPaint.setFakeBoldText(false);

        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mSelectTextPaint);
        } else if (hasScheme) {
            if (calendar.isCurrentDay()) {
                // The icon is decoded from resources on each draw of today's cell, then scaled to
                // the circle's diameter.
                Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.sing_icon);
                int w = bitmap.getWidth();
                int h = bitmap.getHeight();
                int newWidth = this.monthRadius * 2;  //定义预转换成的图片的宽度

                int newHeight = this.monthRadius * 2; //定义预转换成的图片的高度

                Matrix matrix = new Matrix();
                // Example: a 64 x 64 icon with monthRadius 32 gives a target of 64, so both scale
                // factors are 64 / 64 = 1.0.
                matrix.postScale(newWidth / (float) w, newHeight / (float) h);

                // 得到新的图片
                Bitmap newbm = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
                // The top-left corner is the cell centre minus the radius, so the icon covers the
                // same square as the circles; no day number is drawn in this case.
                canvas.drawBitmap(newbm, x+mItemWidth/2-monthRadius, y+mItemHeight/2-monthRadius, mSelectTextPaint);
                bitmap.recycle();
            } else {
                canvas.drawText(String.valueOf(calendar.getDay()), cx,
                        baselineY, calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
            }
        } else {
            // The today check comes first, then the month check; days outside the shown month use
            // mOtherMonthTextPaint.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentDay() ? mCurDayTextPaint :
                    calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }

}
