// Stand-in for Firebase Analytics: the event logger behind field a records each event it is given.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    public final EventLogger a = new EventLogger();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public static class EventLogger {
        /** Logged events as "name params", oldest first. */
        public final List<String> events = new ArrayList<>();

        public void zzx(String name, Bundle params) {
            Log.d("FirebaseAnalytics", "logEvent " + name + " " + params);
            events.add(name + " " + params);
        }
    }
}
