package sdk;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

import app.util.Logger;

/**
 * Starts the ad SDK; isInitialized() turns true once it reports ready.
 */
public class AdSdkInitializer {
    public static volatile boolean initialized;

    public static void init(Context context) {
        MobileAds.initialize(context, status -> {
            Logger.log("AdSdkInitializer.ad sdk ready");
            initialized = true;
        });
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
