/*
 * Wraps one deferred call as a Runnable. The String-payload constructor sets kind 0, so run
 * forwards the name, value and channel to AdSDK.notifyResult. The Bundle constructor sets kind 1,
 * so run logs the event through forceLogEvent. The kind that each constructor sets is what keeps
 * the payload casts in run and forceLogEvent valid.
 */
package com.torvotia.general.ad;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import analytics.ExtraAnalytics;
import app.util.AppContext;

public final class AnalyticsEventTask implements Runnable {
    public final String eventName;
    public final int channel;
    public final int kind;
    /**
     * Holds a String for kind 0 and a Bundle for kind 1; the constructors build no other
     * combination.
     */
    public final Object payload;

    public AnalyticsEventTask(String name, String value, int channel) {
        this.eventName = name;
        this.payload = value;
        this.channel = channel;
        this.kind = 0;
    }

    public AnalyticsEventTask(int channel, String name, Bundle params) {
        this.channel = channel;
        this.eventName = name;
        this.payload = params;
        this.kind = 1;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                AdSDK.notifyResult(this.eventName, (String) this.payload, this.channel);
                return;
            default:
                forceLogEvent();
        }
    }

    private void forceLogEvent() {
        // Channel 1 logs to Firebase only and channel 2 to ExtraAnalytics only. Any other channel
        // logs to both.
        if (channel == 1) {
            FirebaseAnalytics.getInstance(AppContext.context).a.zzx(this.eventName, (Bundle) this.payload);
        } else if (channel == 2) {
            ExtraAnalytics.logEvent(this.eventName, (Bundle) this.payload);
        } else {
            FirebaseAnalytics.getInstance(AppContext.context).a.zzx(this.eventName, (Bundle) this.payload);
            ExtraAnalytics.logEvent(this.eventName, (Bundle) this.payload);
        }
    }
}
