/*
 * Writes messages to logcat under the tag GameApp: log at debug level, error and logError both at
 * error level.
 */
package app.util;

import android.util.Log;

/**
 * The app's log, under one tag.
 */
public class Logger {
    public static final String TAG = "GameApp";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }

    public static void logError(String msg) {
        Log.e(TAG, msg);
    }
}
