// Stand-in for the Play Core asset-pack library's state of a pack, as handed to state-update listeners.
package com.google.android.play.core.assetpacks;

public class AssetPackState {
}
