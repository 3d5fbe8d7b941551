/*
 * Forwards the game's ad calls to the banner, splash, rewarded and interstitial paths, and runs
 * the interstitial itself on one shared MaxInterstitialAd. showInterstitial checks AdManager's
 * rules and records the requested type in interType; the ad's listener shows the ad once it loads
 * while a type is waiting, and on close counts the impression in ConfigStore's state map and
 * preloads the next one. Game events go through AdTask, and results return to the game as
 * JavaScript calls.
 */
package com.torvotia.general.ad;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import org.json.JSONObject;

import events.AdEventHandler;
import layaair.game.Market.GameEngine;
import tracker.ActivityTracker;
import app.util.ConfigStore;
import app.util.Logger;

import java.util.Map;

/**
 * The game's entry to the ads: shows each kind of ad, logs the game's events and hands results back
 * to the game.
 */
public class AdSDK {
    public static MaxInterstitialAd interstitialAd;
    /** The type of the interstitial waiting to show or on screen; null when none is. */
    public static String interType;

    public static void showBanner(String pos) {
        BannerAdHelper.show(pos);
    }

    public static void showSecondBanner(String pos) {
        BannerAdHelper2.show(pos);
    }

    public static void showSplash(String pos) {
        SplashAdHelper.show();
    }

    public static void showRewardedVideo(String pos) {
        RewardVideoAdHelper.showAdWithRetry(new AdEventHandler(), 3);
    }

    public static void showInterstitial(String type) {
        if (!AdManager.shouldShowAd(type)) {
            Logger.log("AdSDK.showInterstitial not allowed," + type);
            return;
        }
        Activity activity = ActivityTracker.getCurrentActivity();
        if (activity == null) {
            Logger.log("AdSDK.showInterstitial currentActivity is null");
            return;
        }
        // Set before loading so that onAdLoaded, firing later, knows a show is wanted; an ad that
        // exists but is still loading is left to show itself from there.
        interType = type;
        if (interstitialAd != null && interstitialAd.isReady()) {
            interstitialAd.showAd();
        } else if (interstitialAd == null) {
            // Only reached before the first load, or after a failed load has cleared the field.
            loadInterstitial(activity);
        }
    }

    public static void loadInterstitial(Activity activity) {
        interstitialAd = new MaxInterstitialAd("YOUR_INTER_AD_UNIT_ID", activity);
        interstitialAd.setRevenueListener(AdEventHandler.REVENUE_LISTENER);
        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                Logger.log("AdSDK.interstitial loaded");
                // A preload started after a close finds interType null and stays ready for the
                // next request.
                if (interType != null) interstitialAd.showAd();
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                Logger.log("AdSDK.interstitial displayed");
                AdManager.logAdRevenue(ad.getRevenue(), "USD", ad.getNetworkName(), "Interstitial");
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                Logger.log("AdSDK.interstitial closed");
                long now = System.currentTimeMillis();
                // Seconds since the epoch, truncated to int.
                AdTiming.interCloseTime = (int) (now / 1000);
                Map<String, Object> impData = ConfigStore.Holder.INSTANCE.stateMap;
                // Counts shows per type under type + "ImpCapacity": for type "inter", the key
                // interImpCapacity goes from absent (read as 0) to 1.
                int impCapacity = impData.get(interType + "ImpCapacity") != null ? (Integer) impData.get(interType + "ImpCapacity") : 0;
                impData.put(interType + "ImpCapacity", impCapacity + 1);
                impData.put(interType + "ShowMillis", now);
                // Cleared before the reload so that the preloaded ad does not show at once.
                interType = null;
                interstitialAd.loadAd();
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                AppOpenManager.setAdClickTime();
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                Logger.error("AdSDK.interstitial load failed: " + error.getMessage());
                interType = null;
                // Dropped so that the next showInterstitial builds and loads a fresh ad.
                interstitialAd = null;
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                Logger.error("AdSDK.interstitial display failed: " + error.getMessage());
                interType = null;
            }
        });
        interstitialAd.loadAd();
    }

    /**
     * The game's event: logs event name with {key: value} on the given channel.
     */
    public static void handleEvent(String name, String key, String value, int channel) {
        // Runs on the caller's thread, not posted.
        new AdTask(key, value, channel, name).run();
    }

    /**
     * Hands a result to the game as a call of name with the value and channel.
     */
    public static void notifyResult(String name, String value, int channel) {
        // JSONObject.quote turns the value into a JavaScript string literal: name onReward, value
        // ok and channel 1 give onReward("ok",1).
        GameEngine.runJS(name + "(" + JSONObject.quote(value) + "," + channel + ")");
    }
}
