package app.api;

/** Answer of DateTimePicker: the picked date/time in the format the caller gave. */
public interface DateSelectedListener {
    /**
     * Called from the dialog callbacks, so always on the main thread.
     */
    void onSelected(String date);
}
