/*
 * Runs a delayed show request, with type picking the target. Types 0 to 4 call AdSDK show methods
 * and 5 or 6 call BannerAdHelper.show, while 7 and every other value call BannerAdHelper2.show.
 */
package com.torvotia.general.ad;

public final class DelayedAdShowTask implements Runnable {
    public final String placementId;
    public final int type;

    /**
     * The banner helpers store their position string in placementId and get it back unchanged.
     */
    public DelayedAdShowTask(String placementId, int type) {
        this.placementId = placementId;
        this.type = type;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                AdSDK.showInterstitial(this.placementId);
                return;
            case 1:
                AdSDK.showRewardedVideo(this.placementId);
                return;
            case 2:
                AdSDK.showBanner(this.placementId);
                return;
            case 3:
                AdSDK.showSecondBanner(this.placementId);
                return;
            case 4:
                AdSDK.showSplash(this.placementId);
                return;
            case 5:
                BannerAdHelper.show(this.placementId);
                return;
            case 6:
                BannerAdHelper.show(this.placementId);
                return;
            case 7:
                BannerAdHelper2.show(this.placementId);
                return;
            // Type 8, posted by BannerAdHelper2's retry, lands here.
            default:
                BannerAdHelper2.show(this.placementId);
                return;
        }
    }
}
