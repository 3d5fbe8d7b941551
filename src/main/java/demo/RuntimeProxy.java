package demo;

import android.app.Activity;

import layaair.game.IMarket.IPluginRuntimeProxy;

/**
 * The runtime side the engine plugin is given: the activity it runs in.
 */
public class RuntimeProxy implements IPluginRuntimeProxy {
    public final Activity mActivity;

    public RuntimeProxy(Activity activity) {
        this.mActivity = activity;
    }
}
