/*
 * Robolectric tests of rewarded video through AdSDK, RewardVideoAdHelper and
 * SecondRewardVideoHelper, whose static fields the tests read directly. Each test resets shared
 * state, builds a MainActivity and calls into the helpers. It then advances the main looper with
 * idle so posted work runs. Results come from AdTestSupport.count, GameEngine.scripts and the
 * helpers' own fields.
 */
package com.torvotia.general.ad;

import static com.torvotia.general.ad.AdTestSupport.count;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

import demo.MainActivity;
import events.AdEventHandler;
import layaair.game.Market.GameEngine;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoTest {
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        // Reset comes before the activity is built so every test starts from the same state, since
        // the helpers' static fields would otherwise carry over from one test to the next.
        AdTestSupport.reset();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
    }

    private static void idle(long seconds) {
        // idleFor runs each task that falls due within the span on the looper's fake clock, so
        // idle(0) runs only what is due now and idle(1) also runs tasks delayed by up to a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void rewardedVideoLoadsShowsAndRewardsTheGame() {
        AdSDK.showRewardedVideo("shop");
        assertTrue(RewardVideoAdHelper.loadingDialog.isShowing());
        idle(0);
        RewardAd first = RewardVideoAdHelper.rewardAd;
        idle(1);

        assertFalse(RewardVideoAdHelper.loadingDialog.isShowing());
        assertEquals(Collections.singletonList("onRewardResult(\"true\",0)"), GameEngine.scripts);
        // Two fills: the load before the show and the reload after it, which is also what replaced
        // rewardAd.
        assertEquals(2, count("adRVFill"));
        assertEquals(1, count("adRVShow"));
        assertNotSame(first, RewardVideoAdHelper.rewardAd);
        assertTrue(RewardVideoAdHelper.isReady());
    }

    @Test
    public void theGameGetsFalseWithoutActivityOrWhenRetriesRunOut() {
        RewardVideoAdHelper.showAdWithRetry(new AdEventHandler(), 0);
        idle(0);
        assertEquals("AD is preparing,Please Try again later!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, count("adRVShowFailed"));

        // Destroying the only activity gives the no-activity case, and both cases must send the
        // game the same false result.
        controller.pause().stop().destroy();
        RewardVideoAdHelper.showAd(new AdEventHandler());
        idle(0);
        assertEquals(2, count("adRVShowFailed"));
        assertEquals("onRewardResult(\"false\",0)", GameEngine.scripts.get(0));
        assertEquals(GameEngine.scripts.get(0), GameEngine.scripts.get(1));
    }

    @Test
    public void aRetryFromANewScreenShowsTheDialogThere() {
        RewardVideoAdHelper.showAdWithRetry(null, 0);
        controller.pause().stop().destroy();
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The retry runs after the first screen is gone, so the dialog must now belong to the new
        // activity.
        RewardVideoAdHelper.showAdWithRetry(null, 1);
        assertSame(next, RewardVideoAdHelper.loadingDialog.getOwnerActivity());
        assertTrue(RewardVideoAdHelper.loadingDialog.isShowing());
    }

    @Test
    public void secondSlotLogsItsLoadAndHoldsItsAd() {
        SecondRewardVideoHelper.loadAd(controller.get());
        assertEquals(4, SecondRewardVideoHelper.secondRewardAd.network);
        // The load is asked for twice before the looper runs, yet only one adSecondRVLoad is
        // expected, so the repeat logs nothing.
        SecondRewardVideoHelper.loadAd(controller.get());
        idle(0);
        assertEquals(1, count("adSecondRVLoad"));
    }
}
