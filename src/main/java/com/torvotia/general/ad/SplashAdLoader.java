/*
 * Loads an app-open ad for the splash screen and keeps it until it is released. load waits for the
 * ad SDK to initialize and rejects an empty placement id, then requests the ad in the activity's
 * current orientation. Results go to the optional AdLoadCallback, and a success also stores the ad
 * and sets loaded.
 */
package com.torvotia.general.ad;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import events.AdEventHandler;
import sdk.AdSdkInitializer;
import retry.AdLoadRetry;
import app.util.AppHandler;
import app.util.Logger;

import java.util.concurrent.atomic.AtomicBoolean;

public class SplashAdLoader {
    public AppOpenAd appOpenAd;
    public final AtomicBoolean loaded = new AtomicBoolean();

    /**
     * Called by SplashAdCallback on dismissal; it only drops the stored ad reference.
     */
    public void release() {
        if (appOpenAd != null) {
            appOpenAd = null;
        }
    }

    public void load(Activity activity, String placementId, AdLoadCallback loadCallback) {
        if (!AdSdkInitializer.isInitialized()) {
            // Until the SDK is ready, an AdLoadRetry holding the same arguments is posted one
            // second later and this call returns.
            AppHandler.handler.postDelayed(new AdLoadRetry(this, activity, placementId, loadCallback), 1000L);
            return;
        }

        // placementId must not be null; an empty one is reported to the callback and no request is
        // made.
        if (placementId.isEmpty()) {
            if (loadCallback != null) {
                loadCallback.onError("PlacementId is Empty!");
            }
            return;
        }

        AdRequest request = new AdRequest.Builder().build();

        AppOpenAd.load(
                activity,
                placementId,
                request,
                activity.getResources().getConfiguration().orientation,
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull AppOpenAd ad) {
                        Logger.log("SplashAd onAdLoaded");
                        appOpenAd = ad;
                        appOpenAd.setOnPaidEventListener(AdEventHandler.paidEventListener);
                        appOpenAd.setOnPaidEventListener(AdEventHandler.secondPaidEventListener);
                        // Set only after the ad has been stored and its listeners attached, and
                        // before the callback hears of the load.
                        loaded.set(true);
                        if (loadCallback != null) {
                            loadCallback.onLoaded();
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Logger.logError("SplashAd onAdFailedToLoad: " + loadAdError.getMessage());
                        if (loadCallback != null) {
                            loadCallback.onError(loadAdError.getMessage());
                        }
                    }
                }
        );
    }
}
