package packs;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.play.core.assetpacks.b_2;

import java.util.concurrent.Executor;

import billing.ResultNotifier;
import listeners.ListenerRegistry;

/**
 * The asset-pack manager: the state listeners, the download sessions and the loop that extracts
 * them.
 */
public final class PackManager extends ListenerRegistry {
    /** The intent extra holding a session-state bundle. */
    public static final String EXTRA_SESSION_STATE = "session_state";

    public final SessionStore sessionStore;
    public final ExtractorLoop extractorLoop;

    public PackManager(b_2 storage, Provider<PackService> serviceProvider) {
        this.sessionStore = new SessionStore();
        this.extractorLoop = new ExtractorLoop(sessionStore, serviceProvider, storage);
    }

    /** Takes a session-state intent: its bundle goes to ResultNotifier kind 2 on the executor. */
    public void dispatch(Executor executor, Intent intent) {
        Bundle bundle = intent.getBundleExtra(EXTRA_SESSION_STATE);
        if (bundle != null) {
            executor.execute(new ResultNotifier(this, bundle));
        }
    }
}
