package events;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.applovin.mediation.MaxAdRevenueListener;
import com.google.android.gms.ads.OnPaidEventListener;
import com.torvotia.general.ad.AdManager;
import com.torvotia.general.ad.AnalyticsEventTask;
import com.torvotia.general.ad.RewardCallback;

import app.util.AppHandler;

/**
 * Hands a rewarded video's result to the game, and holds the listeners that turn paid ad events
 * into revenue.
 */
public class AdEventHandler implements RewardCallback {

    /** AdMob paid events go to Adjust. */
    public static final OnPaidEventListener paidEventListener = AdManager::trackAdRevenue;

    /** AdMob paid events go to Adjust and to analytics. */
    public static final OnPaidEventListener secondPaidEventListener = adValue -> {
        paidEventListener.onPaidEvent(adValue);
        AdManager.logAdRevenue(adValue.getValueMicros(), adValue.getCurrencyCode(), "admob", "Splash");
    };

    /** MAX paid events go to Adjust, in currency units. */
    public static final MaxAdRevenueListener REVENUE_LISTENER = ad -> {
        AdjustAdRevenue adjustAdRevenue = new AdjustAdRevenue("applovin_max_sdk");
        adjustAdRevenue.setRevenue(ad.getRevenue(), "USD");
        Adjust.trackAdRevenue(adjustAdRevenue);
    };

    public void onRewardResult(boolean rewarded) {
        AppHandler.post(new AnalyticsEventTask("onRewardResult", String.valueOf(rewarded), 0));
    }
}
