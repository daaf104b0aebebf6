// Stand-in for CalendarView by haibin (com.haibin.calendarview.WeekView): draws the week (Sunday
// first) that holds the CalendarView's selected day, through the hooks onDrawSelected, onDrawScheme
// and onDrawText. The stand-in CalendarView shows the month view; a week view is drawn only where
// an app places one itself.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

public abstract class WeekView extends BaseView {

    List<Calendar> days = new ArrayList<>();

    public WeekView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), mItemHeight);
    }

    /**
     * Rebuilds the week on every draw from the CalendarView's selected day, or from today when
     * there is none; in the library a WeekView's week comes from its page in the week pager
     * instead.
     */
    private void fillWeek() {
        days.clear();
        java.util.Calendar c = java.util.Calendar.getInstance();
        if (calendarView != null && calendarView.selected != null) {
            c.clear();
            c.set(calendarView.selected.getYear(), calendarView.selected.getMonth() - 1, calendarView.selected.getDay());
        }
        c.add(java.util.Calendar.DAY_OF_MONTH, 1 - c.get(java.util.Calendar.DAY_OF_WEEK));
        for (int i = 0; i < 7; i++) {
            Calendar day = new Calendar();
            day.setYear(c.get(java.util.Calendar.YEAR));
            day.setMonth(c.get(java.util.Calendar.MONTH) + 1);
            day.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
            day.setCurrentMonth(true);
            days.add(day);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        prepare();
        fillWeek();
        for (int i = 0; i < days.size(); i++) {
            drawCell(canvas, days.get(i), i * mItemWidth, 0);
        }
    }

    @Override
    Calendar dayAt(float x, float y) {
        int index = mItemWidth == 0 ? -1 : (int) (x / mItemWidth);
        return index >= 0 && index < days.size() ? days.get(index) : null;
    }

    @Override
    boolean drawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        return onDrawSelected(canvas, calendar, x, hasScheme);
    }

    @Override
    void drawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        onDrawScheme(canvas, calendar, x);
    }

    @Override
    void drawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        onDrawText(canvas, calendar, x, hasScheme, isSelected);
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);
}
