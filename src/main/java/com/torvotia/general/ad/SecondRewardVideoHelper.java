/*
 * Keeps a second rewarded video slot with its own static flags and the same ready and loading
 * gates as RewardVideoAdHelper. loadAd creates a new RewardVideoAd and logs an "adSecondRVLoad"
 * event, and isReady needs both the ad object and the loaded flag.
 */
package com.torvotia.general.ad;

import android.app.Activity;
import android.os.Bundle;

import rewards.RewardVideoAd;
import app.util.AnalyticsLogger;
import app.util.Logger;

import java.util.concurrent.atomic.AtomicBoolean;

public class SecondRewardVideoHelper {

    public static final AtomicBoolean loading = new AtomicBoolean();
    public static final AtomicBoolean showing = new AtomicBoolean();
    public static final AtomicBoolean loaded  = new AtomicBoolean();
    public static final AtomicBoolean rewarded  = new AtomicBoolean();
    public static RewardVideoAd secondRewardAd;

    public static boolean isReady() {
        return secondRewardAd != null
                && loaded.get();
    }

    public static void loadAd(Activity activity) {
        if (isReady()) {
            Logger.log("RewardVideoAdHelper2.is loaded,return");
            return;
        }
        // As in the first helper, getAndSet lets only one caller start a load.
        if (loading.getAndSet(true)) {
            Logger.log("RewardVideoAdHelper2.is loading,return");
            return;
        }
        if (secondRewardAd != null) {
            Logger.log("RewardVideoAd2.destroy");
            // The old ad is dropped by clearing the reference, with no destroy call.
            secondRewardAd = null;
        }
        Logger.log("RewardVideoAdHelper2.load ad");
        AnalyticsLogger.logEvent("adSecondRVLoad", Bundle.EMPTY);
        secondRewardAd = new RewardVideoAd(4);
        Logger.log("RewardVideoAd2.loadAd");
    }
}
