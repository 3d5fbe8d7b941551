package demo;

import android.app.Application;

import app.util.AppContext;
import app.util.ConfigStore;
import sdk.AdSdkInitializer;
import tracker.ActivityTracker;

/**
 * The app's start: sets the context the ad classes use, tracks the front activity, records the
 * launch time for the ad rules and starts the ad SDK.
 */
public class GameApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.context = this;
        registerActivityLifecycleCallbacks(new ActivityTracker());
        ConfigStore.Holder.INSTANCE.stateMap.put("launchMillis", System.currentTimeMillis());
        AdSdkInitializer.init(this);
    }
}
