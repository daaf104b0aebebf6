// Stand-in for CalendarView by haibin (com.haibin.calendarview.CalendarView): shows one month with
// the MonthView subclass named by the layout attribute month_view (app:month_view="pkg.Class"), row
// height from calendar_height (attributes declared in stubs/android/res). Starts on today's month
// with today selected; a tap on a day of the month selects it (onCalendarSelect(day, true));
// scrollToNext()/scrollToPre() or a horizontal fling change the month (onMonthChange, then the
// month's first day, or today, is selected with isClick false). setSchemeDate() marks days.
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends FrameLayout {

    public interface OnCalendarSelectListener {
        /**
         * This stub has no date range and never calls onCalendarOutOfRange; the library calls it
         * when a day outside the set minimum and maximum range is picked.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    Map<String, Calendar> schemeDates = new HashMap<>();
    Calendar selected;
    private final MonthView monthView;
    private int year, month;
    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthChangeListener;
    private final GestureDetector gestures;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        String monthViewClass = attrs == null ? null : stringAttr(context, attrs, "month_view");
        MonthView view;
        try {
            view = monthViewClass == null || monthViewClass.isEmpty() ? new PlainMonthView(context)
                    : (MonthView) Class.forName(monthViewClass).getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("month_view " + monthViewClass, e);
        }
        monthView = view;
        monthView.calendarView = this;
        int height = attrs == null ? 0 : dimensionAttr(context, attrs, "calendar_height");
        if (height > 0) {
            monthView.mItemHeight = height;
        }
        // Only the month grid is added, with no row of weekday names above it, unlike the library,
        // which shows a week bar by default.
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        selected = today();
        year = selected.getYear();
        month = selected.getMonth();
        monthView.setMonth(year, month);
        // A fling swaps the month at once; the library pages months in a ViewPager that follows
        // the finger and animates the turn.
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                if (e1 == null || Math.abs(vx) < Math.abs(vy) * 2) {
                    return false;
                }
                if (e2.getX() < e1.getX()) {
                    scrollToNext();
                } else {
                    scrollToPre();
                }
                return true;
            }
        });
    }

    private static String stringAttr(Context context, AttributeSet attrs, String name) {
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        if (id == 0) {
            return null;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
        String value = a.getString(0);
        a.recycle();
        return value;
    }

    private static int dimensionAttr(Context context, AttributeSet attrs, String name) {
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        if (id == 0) {
            return 0;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
        int value = a.getDimensionPixelSize(0, 0);
        a.recycle();
        return value;
    }

    private static Calendar today() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        Calendar c = new Calendar();
        c.setYear(now.get(java.util.Calendar.YEAR));
        c.setMonth(now.get(java.util.Calendar.MONTH) + 1);
        c.setDay(now.get(java.util.Calendar.DAY_OF_MONTH));
        c.setCurrentDay(true);
        c.setCurrentMonth(true);
        return c;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        gestures.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    public int getCurYear() {
        return today().getYear();
    }

    public int getCurMonth() {
        return today().getMonth();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
        if (listener != null && selected != null) {
            listener.onCalendarSelect(selected, false);
        }
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        this.schemeDates = schemeDates == null ? new HashMap<>() : schemeDates;
        monthView.invalidate();
    }

    public void scrollToNext() {
        changeMonth(1);
    }

    public void scrollToPre() {
        changeMonth(-1);
    }

    private void changeMonth(int delta) {
        int index = year * 12 + (month - 1) + delta;
        year = index / 12;
        month = index % 12 + 1;
        monthView.setMonth(year, month);
        if (monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
        Calendar today = today();
        Calendar first = today;
        if (today.getYear() != year || today.getMonth() != month) {
            first = new Calendar();
            first.setYear(year);
            first.setMonth(month);
            first.setDay(1);
            first.setCurrentMonth(true);
        }
        select(first, false);
    }

    void select(Calendar day, boolean isClick) {
        selected = day;
        monthView.invalidate();
        if (selectListener != null) {
            selectListener.onCalendarSelect(day, isClick);
        }
    }

    /** Month view used when the layout names none: plain day numbers, a dot under marked days. */
    static class PlainMonthView extends MonthView {
        PlainMonthView(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) / 3f, mSelectedPaint);
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight - mItemHeight / 6f, mItemHeight / 16f, mSchemePaint);
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine,
                    isSelected ? mSelectTextPaint : calendar.isCurrentDay() ? mCurDayTextPaint
                            : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }
}
