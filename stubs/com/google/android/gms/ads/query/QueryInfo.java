// Stand-in for the Google Mobile Ads query info: a query string made for an ad format and request,
// answered after a post to the main looper; refused while the ad SDK is not initialized.
package com.google.android.gms.ads.query;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

public class QueryInfo {
    private final String query;

    private QueryInfo(String query) {
        this.query = query;
    }

    public String getQuery() {
        return query;
    }

    public static void generate(Context context, AdFormat format, AdRequest request, QueryInfoGenerationCallback callback) {
        boolean initialized = MobileAds.initialized;
        String query = format.name().toLowerCase() + ":" + Integer.toHexString(System.identityHashCode(request));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (initialized) {
                callback.onSuccess(new QueryInfo(query));
            } else {
                callback.onFailure("MobileAds is not initialized");
            }
        });
    }
}
