package app.api;

public class StringUtils {

    /** True for null, "" and text of blanks only. */
    public static boolean isEmpty(String s) {
        // trim drops all chars up to U+0020, so tabs and newlines count as blank.
        return s == null || s.trim().length() == 0;
    }
}
