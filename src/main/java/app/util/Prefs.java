/*
 * Reads an int from the default SharedPreferences of AppContext.context, returning def when the
 * key is absent.
 */
package app.util;

import android.preference.PreferenceManager;

/**
 * Reads the app's default SharedPreferences.
 */
public class Prefs {

    public static int getInt(String key, int def) {
        return PreferenceManager.getDefaultSharedPreferences(AppContext.context).getInt(key, def);
    }
}
