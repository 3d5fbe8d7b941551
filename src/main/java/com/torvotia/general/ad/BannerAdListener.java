/*
 * Translates MAX banner events for one BannerAdHolder into its loaded flag and its load and show
 * callbacks, skipping any callback that is not set.
 */
package com.torvotia.general.ad;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

import app.util.Logger;

public class BannerAdListener implements MaxAdViewAdListener {
    public final BannerAdHolder holder;

    public BannerAdListener(BannerAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        Logger.log("BannerAd.onBannerLoaded");
        // Set before the callback so readiness checks made from inside it already see the banner
        // as loaded.
        holder.loaded.set(true);
        if (holder.loadCallback != null) holder.loadCallback.onLoaded();
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        Logger.log("BannerAd.onAdDisplayed");
        String thirdParty = ad.getNetworkName();
        Logger.log("BannerAd.adSource=" + thirdParty);
        Logger.log("BannerAd.waterfall=" + ad.getWaterfall());
        double v = ad.getRevenue();
        // Revenue from the displayed ad is reported in USD together with the serving network name,
        // before onShown runs.
        AdManager.logAdRevenue(v, "USD", thirdParty, "Banner");
        if (holder.showCallback != null) holder.showCallback.onShown();
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        Logger.log("BannerAd.onAdHidden");
        // The holder is destroyed before onClose, so when BannerAdHelper's onClose calls hide, the
        // destroy there finds no view and the helper goes on to load a new banner.
        holder.destroy();
        if (holder.showCallback != null) holder.showCallback.onClose();
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        Logger.log("BannerAd.onAdClicked");
        if (holder.showCallback != null) holder.showCallback.onClicked();
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        Logger.error("BannerAd.onAdLoadFailed: " + error.getMessage());
        Logger.error("BannerAd.getWaterfall(): " + error.getWaterfall());
        // Only the message text reaches the load callback; the waterfall is just logged.
        if (holder.loadCallback != null) holder.loadCallback.onError(error.getMessage());
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        Logger.error("BannerAd.onAdDisplayFailed: " + error.getMessage());
        if (holder.showCallback != null) holder.showCallback.onError(error.getMessage());
    }

    @Override
    public void onAdExpanded(MaxAd ad) {
        Logger.log("BannerAd.onAdExpanded");
    }

    @Override
    public void onAdCollapsed(final MaxAd ad) {
        Logger.log("BannerAd.onAdCollapsed");
    }
}
