/*
 * Loads and shows one MAX banner at a time, using static state that every method shares: the
 * reusable container, the loading and loaded flags, the current BannerAdHolder and the retry
 * count. load creates a holder and lets its callback update the flags. show waits for SDK init, a
 * current activity and a ready banner, posting DelayedAdShowTask retries when any is missing, then
 * moves the container into the activity and puts the holder's view in it. When the ad closes, hide
 * destroys the holder and starts loading the next one.
 */
package com.torvotia.general.ad;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import sdk.AdSdkInitializer;
import tracker.ActivityTracker;
import app.util.AnalyticsLogger;
import app.util.AppContext;
import app.util.AppHandler;
import app.util.Logger;

import java.util.concurrent.atomic.AtomicBoolean;

public class BannerAdHelper {
    @SuppressLint("StaticFieldLeak")
    public static final FrameLayout container = new FrameLayout(AppContext.context);

    /**
     * Claimed with getAndSet in load so only one load runs at a time; both load callbacks clear
     * it.
     */
    public static final AtomicBoolean bannerLoading = new AtomicBoolean();
    /**
     * Set on load success and cleared on display: it marks a banner that is loaded but not yet
     * shown.
     */
    public static final AtomicBoolean bannerLoaded = new AtomicBoolean();
    @SuppressLint("StaticFieldLeak")
    public static BannerAdHolder currentBanner;
    /**
     * On a miss, the first call logs noCache and loads; 11 retries are then posted 3 s apart. The
     * count resets when show() finds the banner ready or gives up, so a later show starts again.
     */
    public static int bannerRetryCount = 0;

    /**
     * Destroys the current banner and, when an activity is in front, starts preloading a
     * replacement.
     */
    public static void hide() {
        Logger.log("BannerAdHelper.hide ad");
        if (currentBanner != null) {
            currentBanner.destroy();
            currentBanner = null;
        }
        Activity activity = ActivityTracker.getCurrentActivity();
        if (activity == null) {
            return;
        }
        load(activity);
    }

    /**
     * All four checks must hold. Because bannerLoaded is cleared when a banner is displayed, a
     * banner already on screen reports not ready, and the next load replaces it.
     */
    public static boolean isBannerReady() {
        return currentBanner != null &&
                currentBanner.adView != null &&
                currentBanner.loaded.get() &&
                bannerLoaded.get();
    }

    public static void load(Activity activity) {
        if (isBannerReady()) {
            Logger.log("BannerAdHelper.is ad loaded,return");
            return;
        }
        if (bannerLoading.getAndSet(true)) {
            Logger.log("BannerAdHelper.is ad loading,return");
            return;
        }
        // Destroying the old holder removes its view from the container before a new holder takes
        // its place.
        if (currentBanner != null) {
            currentBanner.destroy();
            currentBanner = null;
        }
        long startTime = System.currentTimeMillis();
        AnalyticsLogger.logEvent("adBannerLoad", Bundle.EMPTY);
        currentBanner = new BannerAdHolder();
        Logger.log("BannerAdHelper.start load");
        currentBanner.load(activity, "YOUR_BANNER_AD_UNIT_ID", new AdLoadCallback() {
            @Override
            public void onLoaded() {
                Logger.log("BannerAdHelper.load success");
                bannerLoading.set(false);
                bannerLoaded.set(true);
                Bundle bundle = new Bundle();
                // Rounded up to whole seconds, e.g. 1200 ms gives ceil(1.2) = 2.
                int loadTime = (int) Math.ceil((System.currentTimeMillis() - startTime) / 1000.0);
                bundle.putInt("loadTime", loadTime);
                AnalyticsLogger.logEvent("adBannerFill", bundle);
            }

            @Override
            public void onError(String e) {
                Logger.log("BannerAdHelper.load error,e=" + e);
                // Only the loading flag is cleared, so a later load or show retry can start again;
                // no analytics event is logged for a load failure here.
                bannerLoading.set(false);
            }
        });
    }

    public static void show(String pos) {
        if (!AdSdkInitializer.isInitialized()) {
            Logger.log("BannerAdHelper.Show ad,bannerAd Ad sdk not init,try again");
            // Type 5 makes DelayedAdShowTask call this method again after 2 s; these waits do not
            // touch bannerRetryCount.
            AppHandler.handler.postDelayed(new DelayedAdShowTask(pos, 5), 2000L);
            return;
        }
        Activity activity = ActivityTracker.getCurrentActivity();
        if (activity == null) {
            Logger.log("BannerAdHelper.currentActivity is null,return");
            return;
        }
        if (!isBannerReady()) {
            if (bannerRetryCount == 0) {
                Logger.log("BannerAdHelper.is ad not loaded,return");
                Bundle bundle = new Bundle();
                bundle.putString("failureReason", "noCache");
                AnalyticsLogger.logEvent("adBannerShowFailed", bundle);
                load(activity);
            }
            if (bannerRetryCount > 10) {
                bannerRetryCount = 0;
                return;
            }
            Logger.log("BannerAdHelper.check BannerAd is loaded." + bannerRetryCount);
            bannerRetryCount++;
            // Type 6 routes back to this method after 3 s to check again.
            AppHandler.handler.postDelayed(new DelayedAdShowTask(pos, 6), 3000L);
            return;
        }
        bannerRetryCount = 0;
        Logger.log("BannerAdHelper.Show ad");
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        // Any value other than "up" places the banner at the bottom.
        if (pos.equals("up")) {
            lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        } else {
            lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        }
        if (container.getParent() != null) {
            Logger.log("BannerAdHelper.clean Container parent child");
            ((ViewGroup) container.getParent()).removeView(container);
        }
        activity.addContentView(container, lp);
        Logger.log("BannerAdHelper.start show");
        BannerAdHolder banner = currentBanner;
        AdShowCallback showCallback = new AdShowCallback() {
            @Override
            public void onShown() {
                Logger.log("BannerAdHelper.show success");
                bannerLoaded.set(false);
                AnalyticsLogger.logEvent("adBannerShow", Bundle.EMPTY);
            }

            @Override
            public void onClicked() {
                Logger.log("BannerAdHelper.show click");
            }

            @Override
            public void onRewarded() {
                Logger.log("BannerAdHelper.show rewarded");
            }

            @Override
            public void onClose() {
                Logger.log("BannerAdHelper.show close");
                // hide destroys this banner and loads the next one.
                BannerAdHelper.hide();
            }

            @Override
            public void onError(String e) {
                Logger.log("BannerAdHelper.error,e=" + e);
                Bundle bundle = new Bundle();
                bundle.putString("failureReason", e);
                AnalyticsLogger.logEvent("adBannerShowFailed", bundle);
            }
        };
        // The container is already attached at this point; it is filled only when the activity is
        // still alive, and otherwise it stays empty.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            banner.container = container;
            Logger.log("BannerAd.parent is " + container);
            banner.showCallback = showCallback;
            banner.adView.setVisibility(View.VISIBLE);
            // The holder loaded the view hidden with auto-refresh stopped, so both are turned on
            // only now that it is shown.
            banner.adView.startAutoRefresh();
            // Clearing first leaves only this banner's view in the shared container.
            container.removeAllViews();
            Logger.log("BannerAd.add view to show ad");
            container.addView(banner.adView);
        } else {
            Logger.log("BannerAd.activity is finishing or destroyed,return");
        }
    }
}
