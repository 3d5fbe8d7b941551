// Stand-in for AppLovin MAX's interstitial: "loads" after a post to the main looper for a unit id;
// shown, it displays, pays its revenue and hides when closed. No network.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;

public class MaxInterstitialAd {
    public final MaxAd ad;
    public final Activity activity;
    public MaxAdListener listener;
    public MaxAdRevenueListener revenueListener;
    public boolean ready;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.ad = new MaxAd(adUnitId);
        this.activity = activity;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public boolean isReady() {
        return ready;
    }

    public void loadAd() {
        handler.post(() -> {
            if (ad.adUnitId == null || ad.adUnitId.isEmpty()) {
                listener.onAdLoadFailed(ad.adUnitId, new MaxError(-1, "No ad unit id"));
                return;
            }
            ready = true;
            listener.onAdLoaded(ad);
        });
    }

    public void showAd() {
        if (!ready || activity.isFinishing()) {
            listener.onAdDisplayFailed(ad, new MaxError(-23, "Ad not ready"));
            return;
        }
        ready = false;
        handler.post(() -> {
            listener.onAdDisplayed(ad);
            if (revenueListener != null) revenueListener.onAdRevenuePaid(ad);
            onShowing();
        });
        // Hiding is queued right behind the display, so one idle of the main looper runs the whole
        // show, whereas MAX's own ad hides only when the user closes it.
        handler.post(() -> listener.onAdHidden(ad));
    }

    /** Runs while the ad is on screen. */
    protected void onShowing() {
    }

    public void destroy() {
        ready = false;
    }
}
