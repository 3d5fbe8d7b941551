// Stand-in for AppLovin MAX's rewarded ad: an interstitial stand-in that grants its reward while it
// shows.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxRewardedAdListener;

public class MaxRewardedAd extends MaxInterstitialAd {

    public MaxRewardedAd(String adUnitId, Activity activity) {
        super(adUnitId, activity);
    }

    @Override
    protected void onShowing() {
        ((MaxRewardedAdListener) listener).onUserRewarded(ad);
    }
}
