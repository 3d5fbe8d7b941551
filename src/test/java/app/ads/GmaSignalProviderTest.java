/*
 * Tests GmaSignalProvider's signal collection under Robolectric. Each collect call builds a fresh
 * provider, idles the main looper so posted work finishes, and records every handler answer as
 * text. One test checks that the queries of all interstitial and rewarded units come back as one
 * JSON keyed by unit id. The other checks the failure when the SDK flag is off and the empty
 * answer when no unit is asked.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.ads.MobileAds;
import com.unity3d.services.ads.gmascar.handlers.SignalsHandler;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.query.SignalHolder;
import app.util.AppContext;

@RunWith(RobolectricTestRunner.class)
public class GmaSignalProviderTest {

    private final List<String> answers = new ArrayList<>();
    private final SignalsHandler handler = new SignalsHandler() {
        @Override
        public void onSignalsCollected(String signals) {
            answers.add("collected " + signals);
        }

        @Override
        public void onSignalsCollectionFailed(String error) {
            answers.add("failed " + error);
        }
    };

    @Before
    public void settleAppStart() {
        // Drains work the app start posted to the main looper, so it does not run inside a test's
        // first collect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void collect(String[] interstitialIds, String[] rewardedIds) {
        new GmaSignalProvider(new SignalHolder()).collectSignals(AppContext.context, interstitialIds, rewardedIds, handler);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void queriesOfAllUnitsAnsweredInOneJson() throws Exception {
        MobileAds.initialized = true;
        collect(new String[]{"i1", "i2"}, new String[]{"r1"});
        assertEquals(1, answers.size());
        JSONObject json = new JSONObject(answers.get(0).substring("collected ".length()));
        // Three keys, one per unit id asked, so no unit is dropped or repeated.
        assertEquals(3, json.length());
        assertTrue(json.getString("i1").startsWith("interstitial:"));
        assertTrue(json.getString("i2").startsWith("interstitial:"));
        assertTrue(json.getString("r1").startsWith("rewarded:"));
    }

    @Test
    public void allFailedReportsFailureAndNothingAskedReportsEmpty() {
        MobileAds.initialized = false;
        collect(new String[]{"i1"}, new String[]{"r1"});
        // With no units asked, the answer is a success with an empty signals string, even though
        // the SDK flag is still false.
        collect(new String[0], new String[0]);
        assertEquals(2, answers.size());
        assertEquals("failed MobileAds is not initialized", answers.get(0));
        assertEquals("collected ", answers.get(1));
    }
}
