/*
 * Loads a rewarded ad through MAX on each load call and passes its events on. Load results go to
 * the callback given to load, and show events go to showCallback; each is skipped when that
 * callback is null. Revenue is reported twice: once through the revenue listener set at load, and
 * once through AdManager.logAdRevenue when the ad is shown.
 */
package com.torvotia.general.ad;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;

import events.AdEventHandler;
import app.util.Logger;

/**
 * Owns one MaxRewardedAd and forwards its events to loadCallback and showCallback; showCallback is
 * assigned by RewardVideoAdHelper at show time.
 */
public class RewardAd implements MaxRewardedAdListener {
    public MaxRewardedAd rewardedAd;
    public AdLoadCallback loadCallback;
    public AdShowCallback showCallback;

    public void load(Activity activity, String adUnitId, AdLoadCallback callback) {
        // Kept before the empty check; with an empty id no ad is created and the error is reported
        // at once.
        loadCallback = callback;
        if (adUnitId.isEmpty()) {
            if (callback != null) callback.onError("PlacementId is Empty!");
            return;
        }
        Logger.log("RewardAd.start load");
        rewardedAd = new MaxRewardedAd(adUnitId, activity);
        // This object is the listener, so every ad event below arrives through it.
        rewardedAd.setListener(this);
        rewardedAd.setRevenueListener(AdEventHandler.REVENUE_LISTENER);
        rewardedAd.loadAd();
    }

    public boolean isLoaded() {
        // False before any load, after destroy, and while a load is still running.
        return rewardedAd != null && rewardedAd.isReady();
    }

    public void destroy() {
        Logger.log("RewardAd.destroy ad");
        if (rewardedAd != null) {
            rewardedAd.destroy();
            // Cleared so that isLoaded reports false and a second destroy does nothing.
            rewardedAd = null;
        }
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        Logger.log("RewardAd.onAdLoaded");
        if (loadCallback != null) loadCallback.onLoaded();
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        Logger.error("RewardAd.onAdLoadFailed: " + error.getMessage());
        if (loadCallback != null) loadCallback.onError(error.getMessage());
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        Logger.log("RewardAd.onAdDisplayed");
        // Revenue is logged on display, before the show callback runs.
        AdManager.logAdRevenue(ad.getRevenue(), "USD", ad.getNetworkName(), "RewardedVideo");
        if (showCallback != null) showCallback.onShown();
    }

    @Override
    public void onUserRewarded(MaxAd ad) {
        Logger.log("RewardAd.onUserRewarded");
        if (showCallback != null) showCallback.onRewarded();
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        Logger.log("RewardAd.onAdClicked");
        if (showCallback != null) showCallback.onClicked();
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        Logger.log("RewardAd.onAdHidden");
        // onClose is sent whether or not onRewarded came first; showCallback stays set afterwards.
        if (showCallback != null) showCallback.onClose();
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        Logger.error("RewardAd.onAdDisplayFailed: " + error.getMessage());
        if (showCallback != null) showCallback.onError(error.getMessage());
    }
}
