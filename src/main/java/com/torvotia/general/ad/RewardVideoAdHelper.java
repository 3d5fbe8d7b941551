/*
 * Loads and shows one rewarded video ad at a time, keeping all state in static fields shared by
 * every caller. loadAd starts a load unless an ad is ready or a load is already running. showAd
 * plays the ready ad, tells the caller's callback whether the reward was earned, and starts the
 * next load when the ad closes. showAdWithRetry wraps showAd with a loading dialog and one-second
 * polling while an ad loads, and load and show outcomes are also logged as analytics events.
 */
package com.torvotia.general.ad;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import dialogs.LoadingDialog;
import events.AdEventHandler;
import tracker.ActivityTracker;
import app.util.AnalyticsLogger;
import app.util.AppHandler;
import app.util.Logger;

import java.util.concurrent.atomic.AtomicBoolean;

public class RewardVideoAdHelper {

    /**
     * Set while a load is running, so only one load can be in flight.
     */
    public static final AtomicBoolean loading = new AtomicBoolean();
    public static final AtomicBoolean showing = new AtomicBoolean();
    /**
     * True from a successful load until the ad is shown; isReady also requires the ad object
     * itself to report loaded.
     */
    public static final AtomicBoolean loaded  = new AtomicBoolean();
    /**
     * Records whether the current showing earned its reward; reset at the start of each show.
     */
    public static final AtomicBoolean rewarded  = new AtomicBoolean();
    public static LoadingDialog loadingDialog;
    public static RewardAd rewardAd;

    public static boolean isReady() {
        return rewardAd != null
                && rewardAd.isLoaded()
                && loaded.get();
    }

    public static void loadAd(Activity activity) {
        if (isReady()) {
            Logger.log("RewardVideoAdHelper.is loaded,return");
            return;
        }
        // getAndSet claims the loading flag atomically, so two overlapping calls cannot both start
        // a load.
        if (loading.getAndSet(true)) {
            Logger.log("RewardVideoAdHelper.is loading,return");
            return;
        }
        // The previous ad object is destroyed before it is replaced.
        if (rewardAd != null) {
            rewardAd.destroy();
            rewardAd = null;
        }
        Logger.log("RewardVideoAdHelper.load ad");
        long startTime = System.currentTimeMillis();
        AnalyticsLogger.logEvent("adRVLoad", Bundle.EMPTY);
        rewardAd = new RewardAd();
        rewardAd.load(activity, "YOUR_REWARD_AD_UNIT_ID", new AdLoadCallback() {
            @Override
            public void onLoaded() {
                Logger.log("RewardVideoAdHelper.load success");
                loading.set(false);
                loaded.set(true);
                Bundle bundle = new Bundle();
                // Load time in whole seconds, rounded up: 1200 ms → 2.
                bundle.putInt("loadTime", (int) Math.ceil((System.currentTimeMillis() - startTime) / 1000.0d));
                AnalyticsLogger.logEvent("adRVFill", bundle);
            }

            @Override
            public void onError(String e) {
                Logger.log("RewardVideoAdHelper.load error，e=" + e);
                // Only the loading flag is cleared, so a later call can try again.
                loading.set(false);
                Bundle bundle = new Bundle();
                bundle.putInt("loadTime", (int) Math.ceil((System.currentTimeMillis() - startTime) / 1000.0d));
                AnalyticsLogger.logEvent("adRVLoadFailed", bundle);
            }
        });
    }

    /**
     * The callback, when given, must be an AdEventHandler, since it is cast to one. It gets false
     * when there is no activity or no ready ad; otherwise it gets the reward flag when the ad
     * closes or fails to show.
     */
    public static void showAd(RewardCallback callback) {
        Logger.log("RewardVideoAdHelper.show");
        Activity currentActivity = ActivityTracker.getCurrentActivity();
        if (currentActivity == null) {
            Logger.log("RewardVideoAdHelper.currentActivity is null.return");
            if (callback != null) {
                ((AdEventHandler) callback).onRewardResult(false);
            }
            Bundle bundle = new Bundle();
            bundle.putString("failureReason", "currentActivity is null");
            AnalyticsLogger.logEvent("adRVShowFailed", bundle);
            return;
        }
        if (!isReady()) {
            Logger.log("RewardVideoAdHelper.ad not load,goto load.return");
            Bundle bundle = new Bundle();
            bundle.putString("failureReason", "noCache");
            AnalyticsLogger.logEvent("adRVShowFailed", bundle);
            // A missing ad triggers a load for next time, but this call still fails at once.
            loadAd(currentActivity);
            if (callback != null) {
                ((AdEventHandler) callback).onRewardResult(false);
            }
            return;
        }
        rewarded.set(false);
        Logger.log("RewardVideoAdHelper.start show ad");
        // The ad is captured now, so the show below uses this object even if rewardAd is replaced
        // later.
        RewardAd ad = rewardAd;
        AdShowCallback adShowCallback = new AdShowCallback() {
            @Override
            public void onShown() {
                Logger.log("RewardVideoAdHelper.show success");
                // Clearing loaded makes isReady false, so the same ad cannot be shown twice.
                loaded.set(false);
                AnalyticsLogger.logEvent("adRVShow", Bundle.EMPTY);
            }

            @Override
            public void onClicked() {
                Logger.log("RewardVideoAdHelper.show click");
                AppOpenManager.setAdClickTime();
            }

            @Override
            public void onRewarded() {
                Logger.log("RewardVideoAdHelper.show rewarded");
                rewarded.set(true);
            }

            @Override
            public void onClose() {
                Logger.log("RewardVideoAdHelper.show close");
                showing.set(false);
                if (callback != null) {
                    ((AdEventHandler) callback).onRewardResult(rewarded.get());
                }
                // The next ad is loaded with the activity captured when the show began.
                loadAd(currentActivity);
                AdUtils.onRewardVideoClosed();
            }

            @Override
            public void onError(String e) {
                Logger.log("RewardVideoAdHelper.show error，e=" + e);
                showing.set(false);
                if (callback != null) {
                    ((AdEventHandler) callback).onRewardResult(rewarded.get());
                }
                Bundle bundle = new Bundle();
                bundle.putString("failureReason", e);
                AnalyticsLogger.logEvent("adRVShowFailed", bundle);
            }
        };
        // Checks the captured ad again; if it is not loaded, nothing is shown and the callback is
        // not called on this path.
        if (!ad.isLoaded()) {
            Logger.log("RewardVideoAd.is not loaded,return");
        } else {
            Logger.log("RewardVideoAd.start show");
            ad.showCallback = adShowCallback;
            ad.rewardedAd.showAd();
        }
    }

    /**
     * count is the number of one-second waits allowed while an ad loads. Example: count 3 → up to
     * three waits, each starting a load, then the call with count 0 shows a toast and reports
     * false. With no current activity it returns without calling the callback.
     */
    public static void showAdWithRetry(RewardCallback callback, int count) {
        Activity activity = ActivityTracker.getCurrentActivity();
        if(activity == null){
            return;
        }
        // The dialog is made again whenever the current activity is not the one it belongs to.
        if(loadingDialog == null || loadingDialog.getOwnerActivity() != activity){
            loadingDialog = new LoadingDialog(activity);
        }
        if (isReady()) {
            if(loadingDialog.isShowing()){
                loadingDialog.dismiss();
            }
            showAd(callback);
        } else if (count > 0) {
            if(!loadingDialog.isShowing()){
                loadingDialog.show();
            }
            loadAd(activity);
            // Each retry reads the current activity again, so the dialog and the load follow the
            // activity in front.
            AppHandler.handler.postDelayed(() -> RewardVideoAdHelper.showAdWithRetry(callback, count - 1), 1000L);
        } else {
            if(loadingDialog.isShowing()){
                loadingDialog.dismiss();
            }
            if (callback != null) {
                ((AdEventHandler) callback).onRewardResult(false);
            }
            Bundle bundle = new Bundle();
            bundle.putString("failureReason", "noCache");
            AnalyticsLogger.logEvent("adRVShowFailed", bundle);
            Toast.makeText(activity,"AD is preparing,Please Try again later!",Toast.LENGTH_SHORT).show();
        }
    }
}
