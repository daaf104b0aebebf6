package com.example.agoldenkey.custom;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.haibin.calendarview.WeekView;

import g.k.a.c_2;

/**
 * 周视图
 */

public class SimpleWeekView extends WeekView {


    public int weekRadius;

    public SimpleWeekView(Context context) {
        super(context);

        //兼容硬件加速无效的代码
        setLayerType(View.LAYER_TYPE_SOFTWARE, i);
        // The selected circle uses a wider solid glow of 25 than the month view's 15, which needs
        // the software layer set above.
        i.setMaskFilter(new BlurMaskFilter(25, BlurMaskFilter.Blur.SOLID));
    }


    @Override
    public boolean a(Canvas canvas, c_2 calendar, int x, boolean hasScheme) {
        int cx = x + y / 2;
        // A week view is one row, so the centre height is half the cell height with no y offset.
        int cy = u / 2;
        canvas.drawCircle(cx, cy, weekRadius, i);
        return false;
    }

    @Override
    public void d() {
        weekRadius = Math.min(y, u) / 5 * 2;

        // The scheme paint becomes an outline, so marked days draw a ring rather than a filled
        // disc.
        h.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void a(Canvas canvas, c_2 calendar, int x) {
        int cx = x + y / 2;
        int cy = u / 2;
        canvas.drawCircle(cx, cy, weekRadius, h);
    }

    @Override
    public void a(Canvas canvas, c_2 calendar, int x, boolean hasScheme, boolean isSelected) {

        float baselineY = z;
        int cx = x + y / 2;
        //在中间
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.b()), cx, baselineY, k);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.b()), cx, baselineY, calendar.s() ? l : calendar.t() ? j : j);
        } else {
            canvas.drawText(String.valueOf(calendar.b()), cx,
                    baselineY, calendar.s() ? l : calendar.t() ? b : b);
        }
    }


}
