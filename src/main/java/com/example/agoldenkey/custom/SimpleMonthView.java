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

import g.k.a.c_2;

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
        setLayerType(View.LAYER_TYPE_SOFTWARE, i);
        b.setFakeBoldText(false);
        l.setFakeBoldText(false);
        l.setColor(Color.parseColor("#999999"));
        i.setColor(Color.parseColor("#F38D10"));

        setLayerType(View.LAYER_TYPE_SOFTWARE, h);
        // A SOLID blur keeps the circle opaque and adds a glow of radius 15 outside it.
        h.setMaskFilter(new BlurMaskFilter(15, BlurMaskFilter.Blur.SOLID));

    }

    @Override
    public boolean a(Canvas canvas, c_2 calendar, int x, int y, boolean hasScheme) {
        // The circle centres in the cell: x plus half the width from this.y, y plus half the
        // height from u.
        int cx = x + this.y / 2;
        int cy = y + u / 2;
        i.setColor(Color.parseColor("#D99B3D"));
        canvas.drawCircle(cx, cy, monthRadius, i);

        return false;
    }

    @Override
    public void d() {
        // The radius is two fifths of the smaller cell side, e.g. 100 by 80 gives 80 / 5 * 2 = 32;
        // integer division truncates first.
        monthRadius = Math.min(y, u) / 5 * 2;
    }


    @Override
    public void b(int x, int y) {
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * 绘制事件标记
     */
    @Override
    public void a(Canvas canvas, c_2 calendar, int x, int y) {
        // 绘制点
        canvas.drawCircle(x + this.y / 2, y + u / 2, monthRadius, h);
    }


    /**
     * 绘制日历文本
     */
    @Override
    public void a(Canvas canvas, c_2 calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + this.y / 2;
        float baselineY = z + y;
        //日期字体颜色
        k.setColor(Color.parseColor("#ffffff"));
        k.setFakeBoldText(false);

        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.b()), cx, baselineY, k);
        } else if (hasScheme) {
            if (calendar.s()) {
                // The icon is decoded and scaled for every cell drawn, then scaled to a
                // 2*monthRadius square centred on the cell.
                Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.sing_icon);
                int w = bitmap.getWidth();
                int h = bitmap.getHeight();
                int newWidth = this.monthRadius * 2;  //定义预转换成的图片的宽度

                int newHeight = this.monthRadius * 2; //定义预转换成的图片的高度

                Matrix matrix = new Matrix();
                matrix.postScale(newWidth / (float) w, newHeight / (float) h);

                // 得到新的图片
                Bitmap newbm = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
                canvas.drawBitmap(newbm, x+this.y/2-monthRadius, y+u/2-monthRadius, k);
                // Only the decoded source is recycled; the scaled copy is not.
                bitmap.recycle();
            } else {
                canvas.drawText(String.valueOf(calendar.b()), cx,
                        baselineY, calendar.t() ? j : c);
            }
        } else {
            canvas.drawText(String.valueOf(calendar.b()), cx, baselineY, calendar.s() ? l :
                    calendar.t() ? b : c);
        }
    }

}
