/*
 * Writes an event name and its parameters to the log, then posts a DeferredLogTask carrying both
 * to AppHandler.
 */
package app.util;

import android.os.Bundle;

public class AnalyticsLogger {

    public static void logEvent(String eventName, Bundle params) {
        Logger.log("LogEvent: " + eventName + ", param: " + params.toString());

        AppHandler.post(new androidx.constraintlayout.motion.widget.DeferredLogTask(eventName, params));
    }
}
