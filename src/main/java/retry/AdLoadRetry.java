/*
 * Runs one ad load again with the same activity, ad unit and callback, for either a banner holder
 * or a splash loader; each constructor sets its own target and leaves the other null.
 */
package retry;

import android.app.Activity;

import com.torvotia.general.ad.AdLoadCallback;
import com.torvotia.general.ad.BannerAdHolder;
import com.torvotia.general.ad.SplashAdLoader;

/**
 * Runs the same load again for a banner holder or a splash loader.
 */
public final class AdLoadRetry implements Runnable {
    public final BannerAdHolder holder;
    public final SplashAdLoader loader;
    public final Activity activity;
    public final String adUnitId;
    public final AdLoadCallback callback;

    public AdLoadRetry(BannerAdHolder holder, Activity activity, String adUnitId, AdLoadCallback callback) {
        this.holder = holder;
        this.loader = null;
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.callback = callback;
    }

    public AdLoadRetry(SplashAdLoader loader, Activity activity, String adUnitId, AdLoadCallback callback) {
        this.holder = null;
        this.loader = loader;
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Only the holder constructor sets holder, so a null holder means this retry was built
        // with the splash constructor and loader is the target.
        if (holder != null) {
            holder.load(activity, adUnitId, callback);
        } else {
            loader.load(activity, adUnitId, callback);
        }
    }
}
