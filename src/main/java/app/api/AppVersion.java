/*
 * Reads the installed package's version code as a long through the package manager, using the
 * context kept by Application, so callers need no context of their own.
 */
package app.api;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.pm.PackageInfoCompat;

import com.example.agoldenkey.Application;

/** The installed app's version code, compared with the server's latest (common.android_vcode). */
public class AppVersion {

    public static long getVersionCode() {
        Context context = Application.getAppContext();
        try {
            return PackageInfoCompat.getLongVersionCode(
                    context.getPackageManager().getPackageInfo(context.getPackageName(), 0));
        } catch (PackageManager.NameNotFoundException e) {
            // Falls back to 0 when the app's own package can't be looked up.
            return 0;
        }
    }
}
