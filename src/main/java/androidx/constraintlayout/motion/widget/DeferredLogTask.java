package androidx.constraintlayout.motion.widget;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import analytics.ExtraAnalytics;
import app.util.AppContext;
import app.util.ConfigStore;
import app.util.Logger;
import config.AdConfig;

/**
 * Posted work selected by the constructor: logs an analytics event on both channels, or looks again
 * at an ad type's settings some time after they were found missing.
 */
public final class DeferredLogTask implements Runnable {
    public final String name;
    public final Bundle params;
    public final AdConfig config;

    public DeferredLogTask(String event, Bundle params) {
        this.name = event;
        this.params = params;
        this.config = null;
    }

    public DeferredLogTask(String type, AdConfig config) {
        this.name = type;
        this.params = null;
        this.config = config;
    }

    @Override
    public void run() {
        if (params != null) {
            FirebaseAnalytics.getInstance(AppContext.context).a.zzx(name, params);
            ExtraAnalytics.logEvent(name, params);
        } else {
            Logger.log("AdManager.adConfig of " + name + " was " + config + ", now "
                    + ConfigStore.Holder.INSTANCE.getAdConfig(name));
        }
    }
}
