/*
 * Tests the banner helpers inside a live MainActivity: loading, placement at the top or bottom,
 * hiding then reloading, waiting for SDK initialization, and what happens after retries stop.
 * idle(seconds) advances the main looper clock so that scheduled loads, polls and retries run.
 */
package com.torvotia.general.ad;

import static com.torvotia.general.ad.AdTestSupport.count;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.adjust.sdk.Adjust;
import com.applovin.mediation.ads.MaxAdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import demo.MainActivity;
import sdk.AdSdkInitializer;

@RunWith(RobolectricTestRunner.class)
public class BannerAdTest {
    private Activity activity;

    @Before
    public void setUp() {
        AdTestSupport.reset();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Flushes work posted during activity setup so that event counts start from a settled
        // state.
        idle(0);
    }

    private static void idle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static int gravity() {
        // The container's gravity records where the banner was placed.
        return ((FrameLayout.LayoutParams) BannerAdHelper.container.getLayoutParams()).gravity;
    }

    @Test
    public void showBannerLoadsThenShowsAtTheTop() {
        // The first show finds nothing loaded, so it logs one adBannerShowFailed and starts a
        // load. Revenue is set before idling, so the paid event reports 0.25.
        AdSDK.showBanner("up");
        idle(0);
        assertEquals(1, count("adBannerShowFailed"));
        BannerAdHelper.currentBanner.adView.ad.revenue = 0.25;
        idle(3);

        // After 3 s the banner is in the content view at the top centre, and its view is the first
        // child with auto-refresh on. The retry count is back to 0.
        assertSame(activity.findViewById(android.R.id.content), BannerAdHelper.container.getParent());
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, gravity());
        MaxAdView adView = BannerAdHelper.currentBanner.adView;
        assertSame(adView, BannerAdHelper.container.getChildAt(0));
        assertTrue(adView.autoRefresh);
        assertEquals(1, count("adBannerLoad"));
        assertEquals(1, count("adBannerFill"));
        assertEquals(1, count("adBannerShow"));
        assertEquals(1, count("adRevenue"));
        assertEquals(0.25, Adjust.adRevenues.get(0).revenue, 1e-9);
        assertEquals(0, BannerAdHelper.bannerRetryCount);
    }

    @Test
    public void hideDestroysAndLoadsTheNextWhichShowsAtTheBottom() {
        AdSDK.showBanner("up");
        idle(3);
        MaxAdView first = BannerAdHelper.currentBanner.adView;
        // hide destroys the shown view and creates a new one at once. idle(0) finishes its load,
        // and a show at the bottom reuses it.
        BannerAdHelper.hide();
        assertTrue(first.destroyed);
        assertNotSame(first, BannerAdHelper.currentBanner.adView);
        idle(0);
        assertTrue(BannerAdHelper.isBannerReady());
        AdSDK.showBanner("bottom");
        idle(0);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, gravity());
        assertEquals(2, count("adBannerShow"));
    }

    @Test
    public void showPollsUntilTheSdkIsReady() {
        AdSdkInitializer.initialized = false;
        AdSDK.showBanner("up");
        // While the SDK is uninitialized, the show keeps polling for 10 s without loading. Within
        // 2 s of initialization it loads once.
        idle(10);
        assertEquals(0, count("adBannerLoad"));
        AdSdkInitializer.initialized = true;
        idle(2);
        assertEquals(1, count("adBannerLoad"));
    }

    @Test
    public void aShowAfterTheRetriesRanOutLoadsAgain() {
        // A load marked in flight blocks new loads. After 60 s nothing has loaded, and only a new
        // show made after the flag is cleared loads and displays.
        BannerAdHelper.bannerLoading.set(true);
        AdSDK.showBanner("up");
        idle(60);
        assertEquals(0, count("adBannerLoad"));
        BannerAdHelper.bannerLoading.set(false);
        AdSDK.showBanner("up");
        idle(3);
        assertEquals(1, count("adBannerShow"));
    }

    @Test
    public void secondBannerLogsItsLoadAndStopsAfterElevenRetries() {
        // The second banner logs one load and one show failure. After 60 s its network is 4, and a
        // new show logs another failure.
        AdSDK.showSecondBanner("up");
        idle(60);
        assertEquals(1, count("adSecondBannerLoad"));
        assertEquals(1, count("adSecondBannerShowFailed"));
        assertEquals(4, BannerAdHelper2.secondBanner.network);
        // A zero next scheduled time means the looper has nothing queued, so the retries have
        // stopped.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
        AdSDK.showSecondBanner("up");
        idle(0);
        assertEquals(2, count("adSecondBannerShowFailed"));
    }
}
