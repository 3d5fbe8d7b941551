/*
 * Passes a splash ad's full-screen events on to the app's AdShowCallback. An impression becomes
 * onShown, a failure to show becomes onError with the SDK message, and dismissal releases the
 * loader's ad before calling onClose. Clicks and the showed event are only logged, and a null
 * callback leaves only the logging and the release.
 */
package com.torvotia.general.ad;

import androidx.annotation.NonNull;

import app.util.Logger;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class SplashAdCallback extends FullScreenContentCallback {
    public final SplashAdLoader loader;
    public final AdShowCallback callback;

    public SplashAdCallback(SplashAdLoader loader, AdShowCallback callback) {
        super();
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        Logger.log("SplashAd onAdClicked");
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        Logger.log("SplashAd onAdDismissedFullScreenContent");
        // Releasing first means the loader no longer holds the finished ad when onClose runs.
        loader.release();
        if (callback != null) {
            callback.onClose();
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        Logger.logError("SplashAd onAdFailedToShowFullScreenContent: " + adError.getMessage());
        if (callback != null) {
            callback.onError(adError.getMessage());
        }
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        Logger.log("SplashAd onAdImpression");
        if (callback != null) {
            callback.onShown();
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        Logger.log("SplashAd onAdShowedFullScreenContent");
    }
}
