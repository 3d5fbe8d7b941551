package com.torvotia.general.ad;

/**
 * The outcome of an ad load.
 */
public interface AdLoadCallback {
    void onLoaded();

    void onError(String e);
}
