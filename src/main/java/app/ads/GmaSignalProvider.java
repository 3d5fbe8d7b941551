/*
 * Gathers ad query signals for interstitial and rewarded ad unit ids and reports them as one
 * result to a SignalsHandler. collectSignals calls enter on a CompletionBarrier for each id and
 * starts a query through requestSignal, which records a SignalEntry per id in the shared holder
 * and hands it with the barrier to a SignalCallback. After all ids are started, a
 * SignalCollectorTask is set as the barrier's completion task and the barrier is committed; when
 * run, the task turns the recorded entries into JSON, an empty string or an error.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.services.ads.gmascar.handlers.SignalsHandler;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import app.concurrent.CompletionBarrier;
import app.signal.SignalCollector;

import org.json.JSONObject;

import app.query.SignalCallback;
import app.query.SignalHolder;

public class GmaSignalProvider implements SignalCollector {

    /**
     * Static, so one map is shared by all instances, and each run of SignalCollectorTask replaces
     * it with a new one.
     */
    public static Map<String, String> signalMap;
    public static SignalHolder holder;

    /**
     * The constructor writes a static field, so the holder of the most recently built provider is
     * the one every provider and task reads.
     */
    public GmaSignalProvider(SignalHolder holder) {
        this.holder = holder;
    }

    @Override
    public void collectSignals(Context context, String[] interstitialIds, String[] rewardedIds, SignalsHandler listener) {
        CompletionBarrier barrier = new CompletionBarrier(3, null);
        for (String adId : interstitialIds) {
            barrier.enter();
            requestSignal(context, adId, AdFormat.INTERSTITIAL, barrier);
        }
        for (String adId : rewardedIds) {
            barrier.enter();
            requestSignal(context, adId, AdFormat.REWARDED, barrier);
        }
        barrier.onComplete = new SignalCollectorTask(listener);
        // With both arrays empty no enter call or query happens, but the task is still set and the
        // barrier still committed.
        barrier.commit();
    }

    public final void requestSignal(
            Context context,
            String adId,
            AdFormat format,
            CompletionBarrier barrier) {
        AdRequest adRequest = new AdRequest.Builder().build();
        SignalEntry entry = new SignalEntry(adId);
        SignalCallback callback = new SignalCallback(entry, barrier);
        // The entry is put into the holder under its ad id before the query is started.
        holder.entries.put(adId, entry);
        QueryInfo.generate(context, format, adRequest, callback);
    }

    public class SignalCollectorTask implements Runnable {
        public SignalsHandler listener;

        public SignalCollectorTask(SignalsHandler listener) {
            this.listener = listener;
        }

        @Override
        public void run() {
            signalMap = new HashMap<String, String>();
            String failureMessage = null;
            Set<Map.Entry<String, SignalEntry>> entries = holder.getEntries().entrySet();
            for (Map.Entry<String, SignalEntry> entry : entries) {
                SignalEntry signal = entry.getValue();
                // A key is added only for an entry that produced a query.
                if (signal.queryInfo != null) signalMap.put(signal.adUnitId, signal.queryInfo.getQuery());
                if (signal.error != null) {
                    // Only the last error met in iteration order is kept.
                    failureMessage = signal.error;
                }
            }
            // Any collected query wins over errors: with entry a holding query q1 and entry b
            // holding error e, the handler receives {"a":"q1"} and e is dropped.
            if (signalMap.size() > 0) {
                // At least one signal was collected
                JSONObject signalJson = new JSONObject(signalMap);
                listener.onSignalsCollected(signalJson.toString());
            } else {
                if (failureMessage == null) {
                    // No signals and no errors: report an empty result
                    listener.onSignalsCollected("");
                } else {
                    // Some errors were seen and no signals were collected
                    listener.onSignalsCollectionFailed(failureMessage);
                }
            }
        }
    }
}
