package app.util;

import android.content.Context;

/**
 * The application context, set by the app's start before any ad class loads.
 */
public class AppContext {
    public static Context context;
}
