// Stand-in for AppLovin MAX's banner view: a plain View that, given a unit id, "loads" after a post
// to the main looper and reports to its listener; it displays once it is shown in a window and
// reports a click when tapped. No network.
package com.applovin.mediation.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

public class MaxAdView extends View {
    public final MaxAd ad;
    public MaxAdViewAdListener listener;
    public MaxAdRevenueListener revenueListener;
    public boolean loaded;
    public boolean displayed;
    public boolean autoRefresh = true;
    public boolean destroyed;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        ad = new MaxAd(adUnitId);
        setBackgroundColor(Color.rgb(255, 193, 7));
        setOnClickListener(v -> listener.onAdClicked(ad));
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public void loadAd() {
        handler.post(() -> {
            if (destroyed) return;
            if (ad.adUnitId == null || ad.adUnitId.isEmpty()) {
                listener.onAdLoadFailed(ad.adUnitId, new MaxError(-1, "No ad unit id"));
                return;
            }
            loaded = true;
            listener.onAdLoaded(ad);
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        handler.post(() -> {
            if (destroyed || displayed || getVisibility() != VISIBLE) return;
            if (!loaded) {
                listener.onAdDisplayFailed(ad, new MaxError(-23, "Ad not loaded"));
                return;
            }
            displayed = true;
            listener.onAdDisplayed(ad);
            if (revenueListener != null) revenueListener.onAdRevenuePaid(ad);
        });
    }

    /**
     * Only sets a flag: this stub never refreshes, whereas MAX's own banner reloads on a timer
     * while auto-refresh is on.
     */
    public void startAutoRefresh() {
        autoRefresh = true;
    }

    public void stopAutoRefresh() {
        autoRefresh = false;
    }

    /**
     * Only sets the flag the posted load and display checks return on, whereas MAX's own destroy
     * also releases the banner.
     */
    public void destroy() {
        destroyed = true;
    }
}
