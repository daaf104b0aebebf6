// Stand-in for CalendarView by haibin (com.haibin.calendarview.BaseView): the paints and cell sizes
// shared by MonthView and WeekView, which draw days through the subclass hooks. A tap selects the
// tapped day through the owning CalendarView (onClick); subclasses may override onClick.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.Map;

public abstract class BaseView extends View implements View.OnClickListener {

    /**
     * Paint colours and the 14dp text size are fixed here; the library's BaseView takes them from
     * the colours and sizes set on CalendarView through attributes or setters.
     */
    protected Paint mCurMonthTextPaint = textPaint(0xFF111111);
    protected Paint mOtherMonthTextPaint = textPaint(0xFFCCCCCC);
    protected Paint mSchemePaint = fillPaint(0xFFFF8800);
    protected Paint mSelectedPaint = fillPaint(0xFF3399FF);
    protected Paint mSchemeTextPaint = textPaint(0xFFFFFFFF);
    protected Paint mSelectTextPaint = textPaint(0xFFFFFFFF);
    protected Paint mCurDayTextPaint = textPaint(0xFFFF0000);
    protected int mItemHeight;
    protected int mItemWidth;
    protected float mTextBaseLine;

    CalendarView calendarView;
    protected float mX, mY;

    public BaseView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        for (Paint p : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mSchemeTextPaint, mSelectTextPaint, mCurDayTextPaint}) {
            p.setTextSize(14 * density);
        }
        mItemHeight = (int) (56 * density);
        setOnClickListener(this);
    }

    private static Paint textPaint(int color) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        p.setTextAlign(Paint.Align.CENTER);
        p.setFakeBoldText(true);
        return p;
    }

    private static Paint fillPaint(int color) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        p.setStyle(Paint.Style.FILL);
        return p;
    }

    /** Cell width from the view width; text baseline from the item height; then onPreviewHook(). */
    void prepare() {
        mItemWidth = getWidth() / 7;
        Paint.FontMetrics fm = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - fm.descent + (fm.bottom - fm.top) / 2;
        onPreviewHook();
    }

    protected void onPreviewHook() {
    }

    /** Draws one cell: selection, scheme, then text, as the subclass hooks decide. */
    void drawCell(Canvas canvas, Calendar calendar, int x, int y) {
        Map<String, Calendar> schemes = calendarView == null ? null : calendarView.schemeDates;
        Calendar scheme = schemes == null ? null : schemes.get(calendar.toString());
        if (scheme != null) {
            calendar.setScheme(scheme.getScheme());
            calendar.setSchemeColor(scheme.getSchemeColor());
        }
        boolean hasScheme = calendar.hasScheme();
        boolean isSelected = calendarView != null && calendar.equals(calendarView.selected);
        if (hasScheme) {
            boolean drawScheme = !isSelected || drawSelected(canvas, calendar, x, y, true);
            if (drawScheme) {
                if (calendar.getSchemeColor() != 0) {
                    mSchemePaint.setColor(calendar.getSchemeColor());
                }
                drawScheme(canvas, calendar, x, y);
            }
        } else if (isSelected) {
            drawSelected(canvas, calendar, x, y, false);
        }
        drawText(canvas, calendar, x, y, hasScheme, isSelected);
    }

    abstract boolean drawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    abstract void drawScheme(Canvas canvas, Calendar calendar, int x, int y);

    abstract void drawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    /** The day in the cell at (x, y), or null. */
    abstract Calendar dayAt(float x, float y);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mX = event.getX();
            mY = event.getY();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onClick(View v) {
        Calendar day = dayAt(mX, mY);
        if (day != null && calendarView != null) {
            calendarView.select(day, true);
        }
    }
}
