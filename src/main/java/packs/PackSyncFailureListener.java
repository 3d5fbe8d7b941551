/*
 * Logs the exception of any pack sync that failed through b_2.c; the single enum instance keeps no
 * state.
 */
package packs;

import com.google.android.play.core.assetpacks.b_2;

import tasks.FailureListener;

/**
 * Logs a pack sync that failed.
 */
public enum PackSyncFailureListener implements FailureListener {
    INSTANCE;

    @Override
    public void onFailure(Exception exception) {
        b_2.c.error("Could not sync installed asset packs: %s", exception);
    }
}
