package listeners;

import com.google.android.play.core.assetpacks.AssetPackState;

/**
 * Told the new state of an asset pack.
 */
public interface StateUpdateListener {
    void onStateUpdate(AssetPackState state);
}
