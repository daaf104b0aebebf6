package app.api;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date (and time) picker: showPicker prepares it, show opens it. The six flags say which fields
 * are picked (year, month, day, hours, minutes, seconds); the date dialog always asks for the
 * date, a time dialog follows when hours or minutes are asked for. The answer is formatted with
 * the given pattern, e.g. "yyyy-MM" or "yyyy-MM-dd HH:mm".
 */
public class DateTimePicker {

    /**
     * Holds only the last prepared dialog: show() opens that one, and does nothing before any
     * showPicker.
     */
    private static Dialog pending;

    public static void showPicker(Context context, DateSelectedListener listener, String format,
                                  boolean year, boolean month, boolean day,
                                  boolean hours, boolean minutes, boolean seconds) {
        Calendar now = Calendar.getInstance();
        // Locale.CHINA fixes digits and month names whatever the device language.
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.CHINA);
        pending = new DatePickerDialog(context, (view, y, m, d) -> {
            Calendar picked = Calendar.getInstance();
            // Clearing zeroes every field, so seconds and milliseconds are 0 and a date-only
            // answer has time 00:00.
            picked.clear();
            // The dialog's month is 0-based like Calendar's, so it is passed on as is; without day
            // the 1st is used.
            picked.set(y, m, day ? d : 1);
            if (hours || minutes) {
                // The time dialog is 24-hour and starts at the current time.
                new TimePickerDialog(context, (timeView, h, min) -> {
                    picked.set(Calendar.HOUR_OF_DAY, h);
                    picked.set(Calendar.MINUTE, min);
                    listener.onSelected(dateFormat.format(picked.getTime()));
                }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true).show();
            } else {
                listener.onSelected(dateFormat.format(picked.getTime()));
            }
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
    }

    public static void show() {
        if (pending != null) {
            pending.show();
        }
    }
}
