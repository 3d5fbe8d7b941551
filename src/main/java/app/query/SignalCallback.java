package app.query;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

import app.ads.SignalEntry;
import app.concurrent.CompletionBarrier;

/**
 * Records the query or the error of one ad unit on its entry and leaves the barrier.
 */
public class SignalCallback extends QueryInfoGenerationCallback {
    public final SignalEntry entry;
    public final CompletionBarrier barrier;

    public SignalCallback(SignalEntry entry, CompletionBarrier barrier) {
        this.entry = entry;
        this.barrier = barrier;
    }

    @Override
    public void onSuccess(QueryInfo queryInfo) {
        entry.queryInfo = queryInfo;
        barrier.leave();
    }

    @Override
    public void onFailure(String error) {
        entry.error = error;
        barrier.leave();
    }
}
