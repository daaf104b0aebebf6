package app.api;

import android.content.Context;

/**
 * dp to px for layout sizes set in code.
 */
public class DensityUtil {

    /**
     * Rounded to nearest: 10dp at density 2.75 is 27.5, which gives 28px.
     */
    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
