package app.util;

import android.os.Handler;
import android.os.Looper;

/**
 * The main-looper handler that ads and analytics post to.
 */
public class AppHandler {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    public static void post(Runnable runnable) {
        handler.post(runnable);
    }
}
