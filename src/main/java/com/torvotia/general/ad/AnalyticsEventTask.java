package com.torvotia.general.ad;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import analytics.ExtraAnalytics;
import app.util.AppContext;

/**
 * kind 0 forwards a result string to AdSDK.notifyResult; kind 1 logs a Bundle event. payload is
 * cast in run(), so its type must match the constructor that was used.
 */
public final class AnalyticsEventTask implements Runnable {
    public final String eventName;
    public final int level;
    public final int kind;
    public final Object payload;

    public AnalyticsEventTask(String reason, String value, int priority) {
        this.eventName = reason;
        this.payload = value;
        this.level = priority;
        this.kind = 0;
    }

    public AnalyticsEventTask(int logLevel, String name, Bundle params) {
        this.level = logLevel;
        this.eventName = name;
        this.payload = params;
        this.kind = 1;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                AdSDK.notifyResult(this.eventName, (String) this.payload, this.level);
                return;
            default:
                forceLogEvent();
        }
    }

    private void forceLogEvent() {
        // Level 1 logs to Firebase only and level 2 to ExtraAnalytics only. Any other level logs
        // to both.
        if (level == 1) {
            FirebaseAnalytics.getInstance(AppContext.context).a.zzx(this.eventName, (Bundle) this.payload);
        } else if (level == 2) {
            ExtraAnalytics.logEvent(this.eventName, (Bundle) this.payload);
        } else {
            FirebaseAnalytics.getInstance(AppContext.context).a.zzx(this.eventName, (Bundle) this.payload);
            ExtraAnalytics.logEvent(this.eventName, (Bundle) this.payload);
        }
    }
}
