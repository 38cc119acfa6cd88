/*
 * Reads and writes strings in one app-private preferences file used across the SDK; putString
 * applies, so getString sees the value at once while the disk write follows later.
 */
package sdk.main;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsUtil {
    private static final String PREFS_NAME = "gsdk_shared_prefs";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value, Context context) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getString(String key, Context context, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }
}
