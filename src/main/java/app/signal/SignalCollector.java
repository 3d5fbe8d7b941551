package app.signal;

import android.content.Context;

import com.unity3d.services.ads.gmascar.handlers.SignalsHandler;

/**
 * Collects ad-query signals for interstitial and rewarded ad units and answers the handler once.
 */
public interface SignalCollector {
    void collectSignals(Context context, String[] interstitialIds, String[] rewardedIds, SignalsHandler listener);
}
