// Stand-in for the Google Mobile Ads app-open ad: loads after a post to the main looper for a
// non-empty unit id; shown, it reports impression, shown, its paid value and, closed, dismissed.
// No network.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;

public class AppOpenAd {
    public final String adUnitId;
    public AdValue adValue = new AdValue("USD", 0);
    public FullScreenContentCallback callback;
    public OnPaidEventListener paidListener;
    public boolean shown;
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public AppOpenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public abstract static class AppOpenAdLoadCallback {
        public abstract void onAdLoaded(AppOpenAd ad);

        public abstract void onAdFailedToLoad(LoadAdError loadAdError);
    }

    public static void load(Context context, String adUnitId, AdRequest request, int orientation,
                            AppOpenAdLoadCallback loadCallback) {
        handler.post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                loadCallback.onAdFailedToLoad(new LoadAdError(1, "Invalid ad unit id"));
            } else {
                // Any non-empty unit id loads here with no request sent, while the real SDK
                // fetches an ad over the network and can fail to fill.
                loadCallback.onAdLoaded(new AppOpenAd(adUnitId));
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.paidListener = listener;
    }

    public void show(Activity activity) {
        if (shown) {
            callback.onAdFailedToShowFullScreenContent(new AdError(3, "The ad has already been shown"));
            return;
        }
        shown = true;
        handler.post(() -> {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
            if (paidListener != null) paidListener.onPaidEvent(adValue);
        });
        // Dismissal is posted right after showing, with no user action, while the real SDK reports
        // it only when the user closes the ad.
        handler.post(() -> callback.onAdDismissedFullScreenContent());
    }
}
