/*
 * Owns one MAX banner view. load builds it at 50 dp high and hooks up a BannerAdListener that
 * reports back through the stored callbacks. The view stays hidden with auto-refresh stopped until
 * a caller shows it, and destroy detaches and releases it.
 */
package com.torvotia.general.ad;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.ads.MaxAdView;

import retry.AdLoadRetry;
import events.AdEventHandler;
import sdk.AdSdkInitializer;
import app.util.AppHandler;
import app.util.Logger;

import java.util.concurrent.atomic.AtomicBoolean;

public class BannerAdHolder {
    public MaxAdView adView;
    public ViewGroup container;
    public AdLoadCallback loadCallback;
    public AdShowCallback showCallback;
    public final AtomicBoolean loaded = new AtomicBoolean();

    public BannerAdHolder() {
    }

    public void load(Activity activity, String adUnitId, AdLoadCallback callback) {
        if (!AdSdkInitializer.isInitialized()) {
            Logger.log("BannerAd.Ad sdk not init");
            // Posts an AdLoadRetry holding the same arguments after 1 s instead of loading now.
            AppHandler.handler.postDelayed(new AdLoadRetry(this, activity, adUnitId, callback), 1000);
            return;
        }
        if (adUnitId.isEmpty()) {
            if (callback != null) callback.onError("PlacementId is Empty!");
            return;
        }
        Logger.log("BannerAd.start load");
        adView = new MaxAdView(adUnitId, activity);
        adView.setRevenueListener(AdEventHandler.REVENUE_LISTENER);
        // Converts 50 dp to pixels, rounded to nearest: at density 2.75, 137.5 + 0.5 gives 138.
        int height = (int) (50 * Resources.getSystem().getDisplayMetrics().density + 0.5f);
        adView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height));
        Logger.log("BannerAd.bind listener");
        adView.setListener(new BannerAdListener(this));
        // Set before loadAd so the listener finds it when the load result arrives.
        loadCallback = callback;
        adView.stopAutoRefresh();
        adView.setVisibility(View.GONE);
        adView.loadAd();
    }

    public void destroy() {
        Logger.log("BannerAd.destroy ad");
        if (adView != null) {
            if (container != null) container.removeView(adView);
            adView.destroy();
            // Nulling the view makes BannerAdHelper.isBannerReady false for this holder even
            // though loaded stays set.
            adView = null;
        }
    }
}
