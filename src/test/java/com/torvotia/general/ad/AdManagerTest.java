/*
 * Tests AdManager.shouldShowAd against AdConfig entries in the ConfigStore singleton. It also
 * tests how analytics events and ad revenue are routed. config() installs an entry that is
 * switched on with the given limits. Tests then put counters and timestamps into stateMap to land
 * just inside or just outside each rule. AdTestSupport.reset runs first, so static state from
 * other tests never carries over.
 */
package com.torvotia.general.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.google.android.gms.ads.AdValue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import analytics.ExtraAnalytics;
import app.util.AnalyticsLogger;
import app.util.AppContext;
import app.util.ConfigStore;
import config.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private final ConfigStore store = ConfigStore.Holder.INSTANCE;
    /**
     * This is the store's own map, so entries put here are exactly what shouldShowAd reads.
     */
    private final Map<String, Object> state = store.stateMap;

    @Before
    public void setUp() {
        AdTestSupport.reset();
    }

    /**
     * Replaces any shipped entry of that name. adSwitch is 1, so only the limits passed in decide
     * the outcome.
     */
    static AdConfig config(String name, int capacity, int startInterval, int impInterval, int startTime, int impTime) {
        AdConfig config = new AdConfig();
        config.name = name;
        config.adSwitch = 1;
        config.impCapacity = capacity;
        config.startInterval = startInterval;
        config.impInterval = impInterval;
        config.startTime = startTime;
        config.impTime = impTime;
        ConfigStore.Holder.INSTANCE.adConfigs.put(name, config);
        return config;
    }

    private static List<String> firebase() {
        return AdTestSupport.firebase();
    }

    @Test
    public void shippedSettingsCoverEveryAdType() {
        for (String type : new String[]{"splash", "normal", "time", "interval"}) {
            assertEquals(type, store.getAdConfig(type).name);
        }
    }

    @Test
    public void withoutSettingsSplashFollowsPrefAndOnlyInterstitialsPass() {
        // With all four configs gone, splash follows the "splash_swi" preference (refused until it
        // is 1). The three interstitial types pass, and an unknown type such as banner is refused.
        for (String type : new String[]{"splash", "normal", "time", "interval"}) store.adConfigs.remove(type);
        assertFalse(AdManager.shouldShowAd("splash"));
        PreferenceManager.getDefaultSharedPreferences(AppContext.context).edit().putInt("splash_swi", 1).commit();
        assertTrue(AdManager.shouldShowAd("splash"));
        assertTrue(AdManager.shouldShowAd("normal"));
        assertTrue(AdManager.shouldShowAd("time"));
        assertTrue(AdManager.shouldShowAd("interval"));
        assertFalse(AdManager.shouldShowAd("banner"));
    }

    @Test
    public void switchOffRefuses() {
        config("normal", 0, 0, 0, 0, 0).adSwitch = 0;
        assertFalse(AdManager.shouldShowAd("normal"));
    }

    @Test
    public void cooldownIsOneShotAndSkipsTheOtherRules() {
        config("time", 1, 0, 0, 0, 0);
        state.put("timeImpCapacity", 5);
        // Whole seconds, the same unit as interCloseTime.
        int now = (int) (System.currentTimeMillis() / 1000);
        // Closed 30 s ago with a 60 s cooldown: refused, and the cooldown is set to -1 so it
        // applies only once. At 70 s the ad passes even though the count of 5 is over the capacity
        // of 1. The following call, with no cooldown left, is refused by capacity.
        AdTiming.interCloseTime = now - 30;
        AdManager.interDefaultCdTime = 60;
        assertFalse(AdManager.shouldShowAd("time"));
        assertEquals(-1, AdManager.interDefaultCdTime);
        AdTiming.interCloseTime = now - 70;
        AdManager.interDefaultCdTime = 60;
        assertTrue(AdManager.shouldShowAd("time"));
        assertFalse(AdManager.shouldShowAd("time"));
    }

    @Test
    public void capacityOfNAllowsN() {
        config("time", 2, 0, 0, 0, 0);
        // A count of 1 under a capacity of 2 passes. A count of 2 reaches the cap and is refused.
        state.put("timeImpCapacity", 1);
        assertTrue(AdManager.shouldShowAd("time"));
        state.put("timeImpCapacity", 2);
        assertFalse(AdManager.shouldShowAd("time"));
    }

    @Test
    public void intervalCountsEveryCall() {
        // With startInterval 2 and impInterval 1, results alternate false, true, false, true.
        // Refused calls count toward the interval too.
        config("interval", 0, 2, 1, 0, 0);
        assertFalse(AdManager.shouldShowAd("interval"));
        assertTrue(AdManager.shouldShowAd("interval"));
        assertFalse(AdManager.shouldShowAd("interval"));
        assertTrue(AdManager.shouldShowAd("interval"));
    }

    @Test
    public void startAndImpressionTimesBlockUntilPassed() {
        // startTime 30 s: a launch just now is refused, and a launch 31 000 ms ago passes. Then
        // impTime 30 s with the last show just now is refused.
        config("time", 0, 0, 0, 30, 0);
        long now = System.currentTimeMillis();
        state.put("launchMillis", now);
        assertFalse(AdManager.shouldShowAd("time"));
        state.put("launchMillis", now - 31_000);
        assertTrue(AdManager.shouldShowAd("time"));
        config("time", 0, 0, 0, 0, 30);
        state.put("timeShowMillis", now);
        assertFalse(AdManager.shouldShowAd("time"));
    }

    @Test
    public void eventsReachTheirChannels() {
        Bundle params = new Bundle();
        params.putString("level", "3");
        AnalyticsLogger.logEvent("levelUp", params);
        // logEvent posts to the main looper, and idling delivers the event to both Firebase and
        // ExtraAnalytics.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("levelUp " + params, firebase().get(0));
        assertEquals("levelUp " + params, ExtraAnalytics.events.get(0));

        // The asserts show the routing by kind: kind 1 goes only to Firebase, kind 2 only to
        // ExtraAnalytics, and kind 0 to both. That leaves 4 entries in each channel.
        new AdTask("key", "v1", 1, "one").run();
        new AdTask("key", "v2", 2, "two").run();
        new AnalyticsEventTask(1, "three", params).run();
        new AnalyticsEventTask(2, "four", params).run();
        new AnalyticsEventTask(0, "five", params).run();
        Bundle one = new Bundle();
        one.putString("key", "v1");
        assertEquals("one " + one, firebase().get(1));
        assertEquals("three " + params, firebase().get(2));
        assertEquals("five " + params, firebase().get(3));
        assertEquals(4, firebase().size());
        assertEquals("two Bundle[{key=v2}]", ExtraAnalytics.events.get(1));
        assertEquals("four " + params, ExtraAnalytics.events.get(2));
        assertEquals("five " + params, ExtraAnalytics.events.get(3));
        assertEquals(4, ExtraAnalytics.events.size());
    }

    @Test
    public void revenueReachesAnalyticsAndAdjust() {
        // The amount is logged as a double (1500000.0). The third argument adds no adSource key.
        AdManager.logAdRevenue(1500000, "USD", "x", "Banner");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ExtraAnalytics.events.get(0).startsWith("adRevenue "));
        assertTrue(ExtraAnalytics.events.get(0).contains("revenue=1500000.0"));
        assertTrue(ExtraAnalytics.events.get(0).contains("adType=Banner"));
        assertFalse(ExtraAnalytics.events.get(0).contains("adSource"));

        // The AdValue amount of 1500000 reaches Adjust as 1.5, which is 1500000 / 1000000, under
        // the source "admob_sdk".
        AdManager.trackAdRevenue(new AdValue("EUR", 1500000));
        AdjustAdRevenue revenue = Adjust.adRevenues.get(0);
        assertEquals("admob_sdk", revenue.source);
        assertEquals(1.5, revenue.revenue, 1e-9);
        assertEquals("EUR", revenue.currency);
    }
}
