/*
 * Runs the same load-and-show gating as BannerAdHelper for a second banner built around a
 * MediationBannerAd, with its own container, flags and retry count. show waits for SDK init
 * through DelayedAdShowTask type 7 (2 s) and for readiness through type 8 (3 s), calling load on
 * the first miss. It then moves the container into the current activity, at the top or the bottom.
 */
package com.torvotia.general.ad;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import mediation.MediationBannerAd;
import sdk.AdSdkInitializer;
import tracker.ActivityTracker;
import app.util.AnalyticsLogger;
import app.util.AppContext;
import app.util.AppHandler;
import app.util.Logger;

import java.util.concurrent.atomic.AtomicBoolean;

public class BannerAdHelper2 {
    @SuppressLint("StaticFieldLeak")
    public static final FrameLayout container = new FrameLayout(AppContext.context);

    public static final AtomicBoolean secondLoading = new AtomicBoolean();
    public static final AtomicBoolean secondLoaded = new AtomicBoolean();
    @SuppressLint("StaticFieldLeak")
    public static MediationBannerAd secondBanner;
    /**
     * Counts readiness retries the same way as the first banner: calls at counts 0 through 10 each
     * post one more check, the call at 11 resets it to 0 and stops, and a ready show also resets
     * it.
     */
    public static int secondRetryCount = 0;

    /**
     * Unlike the first banner, readiness needs only an instance and the loaded flag.
     */
    public static boolean isAdReady() {
        return secondBanner != null &&
                secondLoaded.get();
    }


    public static void load(Activity activity) {
        if (isAdReady()) {
            Logger.log("BannerAdHelper2.is ad loaded,return");
            return;
        }
        // getAndSet claims the flag, so while a load is already marked in progress this call
        // returns early.
        if (secondLoading.getAndSet(true)) {
            Logger.log("BannerAdHelper2.is ad loading,return");
            return;
        }
        if (secondBanner != null) {
            Logger.log("BannerAd2.destroy ad");
            secondBanner = null;
        }
        AnalyticsLogger.logEvent("adSecondBannerLoad", Bundle.EMPTY);
        secondBanner = new MediationBannerAd(4);
        Logger.log("BannerAdHelper2.start load");
        Logger.log("BannerAd2.loadAd");
    }

    public static void show(String pos) {
        if (!AdSdkInitializer.isInitialized()) {
            Logger.log("BannerAdHelper2.Show ad,bannerAd Ad sdk not init,try again");
            AppHandler.handler.postDelayed(new DelayedAdShowTask(pos, 7), 2000L);
            return;
        }
        Activity activity = ActivityTracker.getCurrentActivity();
        if (activity == null) {
            Logger.log("BannerAdHelper2.currentActivity is null,return");
            return;
        }
        if (!isAdReady()) {
            // Only the first miss in a retry series logs noCache and requests a load.
            if (secondRetryCount == 0) {
                Logger.log("BannerAdHelper2.is ad not loaded,return");
                Bundle bundle = new Bundle();
                bundle.putString("failureReason", "noCache");
                AnalyticsLogger.logEvent("adSecondBannerShowFailed", bundle);
                load(activity);
            }
            if (secondRetryCount > 10) {
                secondRetryCount = 0;
                return;
            }
            Logger.log("BannerAdHelper2.check BannerAd is loaded." + secondRetryCount);
            secondRetryCount++;
            // Type 8 reaches the default branch of DelayedAdShowTask, which calls this method
            // again.
            AppHandler.handler.postDelayed(new DelayedAdShowTask(pos, 8), 3000L);
            return;
        }
        secondRetryCount = 0;
        Logger.log("BannerAdHelper2.Show ad");
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        if (pos.equals("up")) {
            lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        } else {
            lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        }
        // Detaching from a previous activity's layout is required before addContentView, as a view
        // can have only one parent.
        if (container.getParent() != null) {
            Logger.log("BannerAdHelper2.clean Container parent child");
            ((ViewGroup) container.getParent()).removeView(container);
        }
        activity.addContentView(container, lp);
        Logger.log("BannerAdHelper2.start show");
        Logger.log("BannerAd2.showAd");
    }
}
