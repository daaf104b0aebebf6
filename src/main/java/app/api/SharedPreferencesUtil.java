package app.api;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one SharedPreferences file: the login token, the cached "userInfo" JSON, the
 * first-launch flag, search history and the order lists' reload flags all live here.
 */
public class SharedPreferencesUtil {

    /**
     * Private to this app; renaming it loses the saved token and with it the login.
     */
    public static final String FILE_NAME = "agoldenkey";

    private final SharedPreferences preferences;

    private SharedPreferencesUtil(Context context) {
        // The application context keeps no activity alive.
        preferences = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A new wrapper each call; the platform caches the SharedPreferences behind it per name.
     */
    public static SharedPreferencesUtil getInstance(Context context) {
        return new SharedPreferencesUtil(context);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        // apply changes memory at once and writes to disk in the background.
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
