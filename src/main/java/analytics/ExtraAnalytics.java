package analytics;

import android.os.Bundle;

import app.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's second analytics channel: keeps every event with its parameters.
 */
public class ExtraAnalytics {
    /** Logged events as "name params", oldest first. */
    public static final List<String> events = new ArrayList<>();

    public static void logEvent(String name, Bundle params) {
        Logger.log("ExtraAnalytics.logEvent: " + name + ", param: " + params);
        events.add(name + " " + params);
    }
}
