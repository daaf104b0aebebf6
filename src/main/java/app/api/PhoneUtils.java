package app.api;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the dialler with a number filled in (the user places the call).
 */
public class PhoneUtils {

    public static void dial(Context context, String phone) {
        // ACTION_DIAL needs no call permission; the user still presses call.
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }
}
