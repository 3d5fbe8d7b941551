/*
 * Before each ad test, puts static ad, config and analytics state back to cold-start values.
 * Configs are copied from a new ConfigStore, and the SDK is marked initialized. Loading flags,
 * retry counters and ad references are cleared, shared containers are detached from any earlier
 * activity, and the fake event sinks are emptied.
 */
package com.torvotia.general.ad;

import android.view.ViewGroup;

import com.adjust.sdk.Adjust;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

import analytics.ExtraAnalytics;
import app.util.AppContext;
import app.util.ConfigStore;
import layaair.game.Market.GameEngine;
import sdk.AdSdkInitializer;

/**
 * Puts the ads' static state back as a fresh start has it, since tests share one class loader.
 */
final class AdTestSupport {

    static void reset() {
        ConfigStore store = ConfigStore.Holder.INSTANCE;
        store.adConfigs.clear();
        // A new ConfigStore holds the shipped defaults. Copying them into the singleton's existing
        // map undoes edits made by config() while keeping references to the map valid.
        store.adConfigs.putAll(new ConfigStore().adConfigs);
        store.stateMap.clear();
        // Set to true so that shows load at once. Tests about waiting for the SDK set it to false
        // themselves.
        AdSdkInitializer.initialized = true;
        AdManager.interDefaultCdTime = -1;
        AdTiming.interCloseTime = 0;
        BannerAdHelper.currentBanner = null;
        BannerAdHelper.bannerLoading.set(false);
        BannerAdHelper.bannerLoaded.set(false);
        BannerAdHelper.bannerRetryCount = 0;
        // The container is static and outlives activities. A view can have only one parent, so it
        // must be detached before a new activity's content view can take it.
        detach(BannerAdHelper.container);
        BannerAdHelper2.secondBanner = null;
        BannerAdHelper2.secondLoading.set(false);
        BannerAdHelper2.secondRetryCount = 0;
        RewardVideoAdHelper.rewardAd = null;
        RewardVideoAdHelper.loadingDialog = null;
        RewardVideoAdHelper.loading.set(false);
        RewardVideoAdHelper.loaded.set(false);
        SecondRewardVideoHelper.secondRewardAd = null;
        SecondRewardVideoHelper.loading.set(false);
        SplashAdHelper.currentSplashAd = null;
        SplashAdHelper.splashLoading.set(false);
        SplashAdHelper.splashLoaded.set(false);
        SplashAdHelper.splashRetryCount = 0;
        detach(SplashAdHelper.splashContainer);
        AdSDK.interstitialAd = null;
        AdSDK.interType = null;
        ExtraAnalytics.events.clear();
        firebase().clear();
        Adjust.adRevenues.clear();
        GameEngine.scripts.clear();
    }

    static List<String> firebase() {
        return FirebaseAnalytics.getInstance(AppContext.context).a.events;
    }

    /** How many logged events have this name. */
    static long count(String name) {
        // The trailing space keeps "adBannerShow" from also counting "adBannerShowFailed".
        return ExtraAnalytics.events.stream().filter(e -> e.startsWith(name + " ")).count();
    }

    private static void detach(ViewGroup view) {
        // Does nothing when the view isn't attached.
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
    }
}
