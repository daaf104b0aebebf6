// Stand-in for CalendarView by haibin (com.haibin.calendarview.MonthView): draws one month as a grid
// of 7 columns (weeks start on Sunday), days of the neighbouring months filling the first and last
// rows, through the hooks onLoopStart, onDrawSelected, onDrawScheme and onDrawText.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

public abstract class MonthView extends BaseView {

    List<Calendar> days = new ArrayList<>();

    public MonthView(Context context) {
        super(context);
    }

    /** Fills the grid for year/month: leading days of the previous month, the month, trailing days. */
    void setMonth(int year, int month) {
        days.clear();
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int lead = c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int length = c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        // Uses only the rows the month needs, e.g. February 2015 starts on Sunday with 28 days: (0
        // + 28 + 6) / 7 * 7 = 28 cells, four rows; the library's default mode always shows six
        // rows.
        int cells = (lead + length + 6) / 7 * 7;
        c.add(java.util.Calendar.DAY_OF_MONTH, -lead);
        java.util.Calendar today = java.util.Calendar.getInstance();
        for (int i = 0; i < cells; i++) {
            Calendar day = new Calendar();
            day.setYear(c.get(java.util.Calendar.YEAR));
            day.setMonth(c.get(java.util.Calendar.MONTH) + 1);
            day.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
            day.setCurrentMonth(day.getMonth() == month);
            day.setCurrentDay(day.getYear() == today.get(java.util.Calendar.YEAR)
                    && day.getMonth() == today.get(java.util.Calendar.MONTH) + 1
                    && day.getDay() == today.get(java.util.Calendar.DAY_OF_MONTH));
            days.add(day);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), days.size() / 7 * mItemHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        prepare();
        for (int i = 0; i < days.size(); i++) {
            int x = (i % 7) * mItemWidth;
            int y = (i / 7) * mItemHeight;
            onLoopStart(x, y);
            drawCell(canvas, days.get(i), x, y);
        }
    }

    @Override
    Calendar dayAt(float x, float y) {
        if (mItemWidth == 0 || mItemHeight == 0) {
            return null;
        }
        int index = (int) (y / mItemHeight) * 7 + (int) (x / mItemWidth);
        // Days of neighbouring months give null, so tapping them does nothing; the library's
        // default mode turns to that month instead.
        return index >= 0 && index < days.size() && days.get(index).isCurrentMonth() ? days.get(index) : null;
    }

    protected void onLoopStart(int x, int y) {
    }

    @Override
    boolean drawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        return onDrawSelected(canvas, calendar, x, y, hasScheme);
    }

    @Override
    void drawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        onDrawScheme(canvas, calendar, x, y);
    }

    @Override
    void drawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
    }

    /** Returns true when the scheme should still be drawn over the selection. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);
}
