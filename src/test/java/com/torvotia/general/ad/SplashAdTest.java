/*
 * Robolectric tests of the splash (app-open) ad shown through AdSDK.showSplash and SplashAdHelper.
 * Each test resets shared state, builds MainActivity, changes config or SDK state where needed and
 * idles the main looper. Outcomes are read from counted events, the ConfigStore state map, the
 * revenues recorded by the Adjust stub and the ExtraAnalytics events.
 */
package com.torvotia.general.ad;

import static com.torvotia.general.ad.AdTestSupport.count;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.adjust.sdk.Adjust;
import com.google.android.gms.ads.AdValue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Map;

import analytics.ExtraAnalytics;
import app.util.ConfigStore;
import demo.MainActivity;
import sdk.AdSdkInitializer;

@RunWith(RobolectricTestRunner.class)
public class SplashAdTest {
    private final Map<String, Object> state = ConfigStore.Holder.INSTANCE.stateMap;

    @Before
    public void setUp() {
        AdTestSupport.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    private static void idle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void splashLoadsRetriesShowsAndRecordsItsClose() {
        AdSDK.showSplash("launch");
        idle(0);
        // Nothing has loaded by the first idle, so the first show attempt fails. The paid value is
        // then set on the loaded ad before the retry within the next second shows it.
        assertEquals(1, count("adSplashShowFailed"));
        SplashAdHelper.currentSplashAd.appOpenAd.adValue = new AdValue("USD", 2000000);
        idle(1);

        assertEquals(1, count("adSplashShow"));
        assertEquals(1, state.get("splashImpCapacity"));
        assertNotNull(state.get("splashShowMillis"));
        // The 2,000,000 micros of USD set above must reach Adjust as 2.0, that is, micros divided
        // by one million.
        assertEquals(2.0, Adjust.adRevenues.get(0).revenue, 1e-9);
        assertEquals(1, count("adRevenue"));
        // Two loads: the one at start and the reload after the show.
        assertEquals(2, count("adSplashLoad"));
        idle(0);
        assertTrue(SplashAdHelper.isAdReady());

        // One impression is already recorded, so a capacity of 1 must make the next show fail with
        // the interval reason.
        ConfigStore.Holder.INSTANCE.getAdConfig("splash").impCapacity = 1;
        AdSDK.showSplash("launch");
        idle(0);
        assertTrue(ExtraAnalytics.events.get(ExtraAnalytics.events.size() - 1).contains("failureReason=interval"));
    }

    @Test
    public void modeOneRetriesAtMostThreeTimes() {
        AdSdkInitializer.initialized = false;
        AdSDK.showSplash("launch");
        // With the SDK not initialized, ten seconds use up every retry: the first attempt plus
        // three retries gives four failures, with only one load.
        idle(10);
        assertEquals(3, SplashAdHelper.splashRetryCount);
        assertEquals(4, count("adSplashShowFailed"));
        assertEquals(1, count("adSplashLoad"));
    }

    @Test
    public void switchedOffGivesNotMatch() {
        // With the switch off, the show is refused before anything else is logged, so notMatch is
        // the only event.
        ConfigStore.Holder.INSTANCE.getAdConfig("splash").adSwitch = 0;
        AdSDK.showSplash("launch");
        idle(0);
        assertTrue(ExtraAnalytics.events.get(0).contains("failureReason=notMatch"));
        assertEquals(1, ExtraAnalytics.events.size());
    }
}
