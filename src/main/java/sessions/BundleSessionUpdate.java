package sessions;

import android.os.Bundle;

import java.io.File;
import java.util.concurrent.Callable;

import packs.SessionStore;

/**
 * Takes a session-state bundle into the store (run under its lock). It answers true when the
 * bundle brings the finished download of a session the store does not hold yet; a bundle without
 * a download path tells of a download still under way.
 */
public final class BundleSessionUpdate implements Callable<Boolean> {
    public static final String SESSION_ID = "session_id";
    public static final String PACK_NAME = "pack_name";
    public static final String VERSION = "version";
    public static final String SLICE_ID = "slice_id";
    public static final String DOWNLOAD_PATH = "download_path";

    private final SessionStore store;
    private final Bundle bundle;

    public BundleSessionUpdate(SessionStore store, Bundle bundle) {
        this.store = store;
        this.bundle = bundle;
    }

    @Override
    public Boolean call() {
        int id = bundle.getInt(SESSION_ID, -1);
        String download = bundle.getString(DOWNLOAD_PATH);
        if (id < 0 || download == null || store.sessions.containsKey(id)) {
            return false;
        }
        store.sessions.put(id, new SessionStore.Session(id, bundle.getString(PACK_NAME), bundle.getLong(VERSION),
                bundle.getString(SLICE_ID), new File(download)));
        return true;
    }
}
