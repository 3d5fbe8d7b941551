/*
 * Loads and shows an app-open ad through SplashAdLoader, sharing a static container, flags,
 * current loader and retry count across calls. load works like the banner helper, except that a
 * failure also logs its time and error. show passes several gates, each logging adSplashShowFailed
 * with its reason: the splash switch from remote config or prefs, a current activity, a cached ad
 * and AdManager's interval check. When the ad closes, the loader is released, a new load starts,
 * and the impression count and last show time are stored in the shared state map.
 */
package com.torvotia.general.ad;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;

import config.AdConfig;
import task.RetryShowTask;
import tracker.ActivityTracker;
import app.util.AnalyticsLogger;
import app.util.AppContext;
import app.util.AppHandler;
import app.util.ConfigStore;
import app.util.Logger;
import app.util.Prefs;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class SplashAdHelper {
    @SuppressLint("StaticFieldLeak")
    public static final FrameLayout splashContainer = new FrameLayout(AppContext.context);

    public static final AtomicBoolean splashLoading = new AtomicBoolean();
    public static final AtomicBoolean splashLoaded = new AtomicBoolean();
    @SuppressLint("StaticFieldLeak")
    public static SplashAdLoader currentSplashAd;
    /**
     * Counts retries only in mode 1: misses at counts 0, 1 and 2 each post RetryShowTask after 1
     * s, at 3 no more are posted, and the count returns to 0 only when a show finds the ad ready.
     */
    public static int splashRetryCount = 0;

    /**
     * splashLoaded is cleared in onShown, so a displayed ad reports not ready until a new one
     * loads.
     */
    public static boolean isAdReady() {
        return currentSplashAd != null &&
                currentSplashAd.appOpenAd != null &&
                currentSplashAd.loaded.get() &&
                splashLoaded.get();
    }

    public static void load(Activity activity) {
        Logger.log("SplashAdHelper,load");
        if (isAdReady()) {
            Logger.log("SplashAdHelper, is loaded,return");
            return;
        }
        // Claims the loading flag; both load callbacks release it.
        if (splashLoading.getAndSet(true)) {
            Logger.log("SplashAdHelper, is loading,return");
            return;
        }
        if (currentSplashAd != null) {
            currentSplashAd.release();
            currentSplashAd = null;
        }
        long startTime = System.currentTimeMillis();
        AnalyticsLogger.logEvent("adSplashLoad", Bundle.EMPTY);
        currentSplashAd = new SplashAdLoader();
        Logger.log("SplashAdHelper, start load");
        currentSplashAd.load(activity, "YOUR_SPLASH_AD_UNIT_ID", new AdLoadCallback() {
            @Override
            public void onLoaded() {
                Logger.log("SplashAdHelper, load success");
                splashLoading.set(false);
                splashLoaded.set(true);
                Bundle bundle = new Bundle();
                // Whole seconds rounded up, e.g. 3001 ms gives 4.
                int loadTime = (int) Math.ceil((System.currentTimeMillis() - startTime) / 1000.0);
                bundle.putInt("loadTime", loadTime);
                AnalyticsLogger.logEvent("adSplashFill", bundle);
            }

            @Override
            public void onError(String e) {
                Logger.log("SplashAdHelper, load error");
                splashLoading.set(false);
                Bundle bundle = new Bundle();
                int loadTime = (int) Math.ceil((System.currentTimeMillis() - startTime) / 1000.0);
                bundle.putInt("loadTime", loadTime);
                // Unlike the banner helper, a failed load is logged with the elapsed time and the
                // error text.
                bundle.putString("loadError", e);
                AnalyticsLogger.logEvent("adSplashLoadFailed", bundle);
            }
        });
    }

    public static void show() {
        AdConfig adConfig = ConfigStore.Holder.INSTANCE.getAdConfig("splash");
        Logger.log("adConfig: " + adConfig);
        // A remote config entry wins; without one the stored splash_swi is used, and its default
        // of 0 turns the splash off.
        int splashSwi = adConfig == null ? Prefs.getInt("splash_swi", 0) : adConfig.adSwitch;
        if (adConfig == null) {
            Logger.log("SplashAdHelper.splashSwi is " + splashSwi);
        }
        Logger.log("switch: " + splashSwi);
        if (splashSwi == 0) {
            Logger.log("SplashAdHelper.Not open splash.return");
            Bundle bundle = new Bundle();
            bundle.putString("failureReason", "notMatch");
            AnalyticsLogger.logEvent("adSplashShowFailed", bundle);
            return;
        }

        Activity currentActivity = ActivityTracker.getCurrentActivity();
        if (currentActivity == null) {
            Logger.log("SplashAdHelper.currentActivity is null");
            Bundle bundle = new Bundle();
            bundle.putString("failureReason", "currentActivity is null");
            AnalyticsLogger.logEvent("adSplashShowFailed", bundle);
            return;
        }
        if (!isAdReady()) {
            Logger.log("SplashAdHelper.Show Splash Ad,not loaded." + splashRetryCount);
            Bundle bundle = new Bundle();
            bundle.putString("failureReason", "noCache");
            AnalyticsLogger.logEvent("adSplashShowFailed", bundle);
            // Requests a new load on every miss; load itself returns early while one is already
            // running.
            load(currentActivity);
            AdConfig adConfig1 = ConfigStore.Holder.INSTANCE.getAdConfig("splash");
            Logger.log("adConfig: " + adConfig1);
            // The mode is read the same way, and any value other than 1 means no retry is
            // scheduled.
            int splashMode = adConfig1 == null ? Prefs.getInt("splash_mode", 0) : adConfig1.mode;
            if (adConfig1 == null) {
                Logger.log("SplashAdHelper.splashMode is " + splashMode);
            }
            Logger.log("mode: " + splashMode);
            if (splashMode == 1) {
                if (splashRetryCount < 3) {
                    splashRetryCount++;
                    AppHandler.handler.postDelayed(RetryShowTask.INSTANCE, 1000);
                }
            }
            return;
        }

        // Reset as soon as an ad is ready, before the interval check, so an interval rejection
        // also starts a fresh retry series.
        splashRetryCount = 0;
        if (!AdManager.shouldShowAd("splash")) {
            Logger.log("SplashAdHelper.Not open splash.return");
            Bundle bundle = new Bundle();
            bundle.putString("failureReason", "interval");
            AnalyticsLogger.logEvent("adSplashShowFailed", bundle);
            return;
        }

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        // Added only when it has no parent, since a view can be attached in only one place at a
        // time.
        if (splashContainer.getParent() == null) {
            currentActivity.addContentView(splashContainer, lp);
        }
        Logger.log("Show Splash Ad");
        // Kept locally because onClose clears currentSplashAd.
        SplashAdLoader splashAd = currentSplashAd;
        AdShowCallback showCallback = new AdShowCallback() {
            @Override
            public void onShown() {
                Logger.log("Show Splash Ad,onShown");
                splashLoaded.set(false);
                AnalyticsLogger.logEvent("adSplashShow", Bundle.EMPTY);
            }

            @Override
            public void onClicked() {
            }

            @Override
            public void onRewarded() {
                Logger.log("Show Splash Ad,onRewarded");
            }

            @Override
            public void onClose() {
                Logger.log("Show Splash Ad,onClose");
                // Releasing and reloading here keeps a fresh ad cached for the next show.
                if (null != currentSplashAd) {
                    currentSplashAd.release();
                    currentSplashAd = null;
                }
                Activity activity = ActivityTracker.getCurrentActivity();
                if (activity != null) load(activity);
                Map<String, Object> impData = ConfigStore.Holder.INSTANCE.stateMap;
                // A missing counter counts as 0, so the first close stores 1; the value is put
                // back boxed as an Integer, which the cast on the next read relies on.
                int splashImpCapacity = impData.get("splashImpCapacity") != null ? (Integer) impData.get("splashImpCapacity") : 0;
                splashImpCapacity += 1;
                impData.put("splashImpCapacity", splashImpCapacity);
                impData.put("splashShowMillis", System.currentTimeMillis());
            }

            @Override
            public void onError(String e) {
                Logger.log("Show Splash Ad,onError,e=" + e);
                Bundle bundle = new Bundle();
                bundle.putString("failureReason", e);
                AnalyticsLogger.logEvent("adSplashShowFailed", bundle);
            }
        };
        // If the loader lost its ad or its loaded flag after the readiness check, nothing is shown
        // and no failure event is logged.
        if (splashAd.appOpenAd != null && splashAd.loaded.get()) {
            splashAd.appOpenAd.setFullScreenContentCallback(new SplashAdCallback(splashAd, showCallback));
            splashAd.appOpenAd.show(currentActivity);
        }
    }
}
