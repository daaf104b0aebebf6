package app.core.common.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

/** White status bar with dark icons, for screens with a white title bar. */
public class StatusBarUtils {

    public static void setupStatusBar(Activity activity) {
        // Dark icons need Android 6 or later.
        activity.getWindow().setStatusBarColor(Color.WHITE);
        // This replaces all system UI flags, so any others set before are cleared.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
