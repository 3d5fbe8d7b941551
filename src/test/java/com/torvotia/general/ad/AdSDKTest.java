/*
 * Drives AdSDK inside a live MainActivity. It covers the DelayedAdShowTask kinds that start
 * interstitial, rewarded, banner, second-banner and splash ads, interstitial gating with its
 * cooldown, and the bridge that takes game events to analytics and results to GameEngine scripts.
 * idle() runs only work already due on the main looper.
 */
package com.torvotia.general.ad;

import static com.torvotia.general.ad.AdTestSupport.count;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Collections;

import analytics.ExtraAnalytics;
import app.util.ConfigStore;
import demo.MainActivity;
import layaair.game.Market.GameEngine;

@RunWith(RobolectricTestRunner.class)
public class AdSDKTest {

    @Before
    public void setUp() {
        AdTestSupport.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    private static void idle() {
        // A zero duration runs queued tasks without moving the clock, so delayed retries stay
        // pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ZERO);
    }

    @Test
    public void delayedShowTypesReachTheirAds() {
        // Kind 0 sets interType, and kind 1 shows the loading dialog. The counts below show one
        // load event each for the rewarded, banner, second-banner and splash ads.
        new DelayedAdShowTask("normal", 0).run();
        assertEquals("normal", AdSDK.interType);
        new DelayedAdShowTask("shop", 1).run();
        assertTrue(RewardVideoAdHelper.loadingDialog.isShowing());
        new DelayedAdShowTask("up", 2).run();
        new DelayedAdShowTask("up", 3).run();
        new DelayedAdShowTask("launch", 4).run();
        idle();
        assertEquals(1, count("adRVLoad"));
        assertEquals(1, count("adBannerLoad"));
        assertEquals(1, count("adSecondBannerLoad"));
        assertEquals(1, count("adSplashLoad"));
    }

    @Test
    public void interstitialShowsWhenAllowedAndItsCloseStartsTheCooldown() {
        AdSDK.showInterstitial("normal");
        idle();
        // After show and close: interCloseTime is set, the normal impression counter is 1,
        // interType is cleared, revenue is logged once and a new interstitial is loaded and ready.
        int closeTime = AdTiming.interCloseTime;
        assertTrue(closeTime > 0);
        assertEquals(1, ConfigStore.Holder.INSTANCE.stateMap.get("normalImpCapacity"));
        assertNull(AdSDK.interType);
        assertEquals(1, count("adRevenue"));
        assertTrue(AdSDK.interstitialAd.isReady());

        // The close is moved 10 s into the past, which is still inside a 60 s cooldown, so the
        // show is refused and the ad stays ready.
        AdTiming.interCloseTime = closeTime - 10;
        AdManager.interDefaultCdTime = 60;
        AdSDK.showInterstitial("normal");
        assertNull(AdSDK.interType);
        assertTrue(AdSDK.interstitialAd.isReady());

        // A switched-off config also refuses without using up the loaded ad.
        ConfigStore.Holder.INSTANCE.getAdConfig("normal").adSwitch = 0;
        AdSDK.showInterstitial("normal");
        assertTrue(AdSDK.interstitialAd.isReady());

        ConfigStore.Holder.INSTANCE.getAdConfig("normal").adSwitch = 1;
        // The refused call above reset the cooldown to -1, so this show goes through: the ad is
        // used, and after idling the counter reaches 2.
        AdSDK.showInterstitial("normal");
        assertFalse(AdSDK.interstitialAd.isReady());
        idle();
        assertEquals(2, ConfigStore.Holder.INSTANCE.stateMap.get("normalImpCapacity"));
    }

    @Test
    public void gameEventsAndResultsCrossTheBridge() {
        // Kind 2 sends the event only to ExtraAnalytics, with the key and value packed into a
        // Bundle, and Firebase stays empty.
        new AdTask("level_up", "level", "7", 2).run();
        Bundle expected = new Bundle();
        expected.putString("level", "7");
        assertEquals(Collections.singletonList("level_up " + expected), ExtraAnalytics.events);
        assertTrue(AdTestSupport.firebase().isEmpty());

        // The result becomes a script call: the string argument quoted, the number bare.
        new AnalyticsEventTask("onShare", "done", 1).run();
        assertEquals(Collections.singletonList("onShare(\"done\",1)"), GameEngine.scripts);
    }
}
