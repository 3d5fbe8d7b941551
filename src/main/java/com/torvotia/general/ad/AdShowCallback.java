package com.torvotia.general.ad;

/**
 * Events of an ad on screen.
 */
public interface AdShowCallback {
    void onShown();

    void onClicked();

    void onRewarded();

    void onClose();

    void onError(String e);
}
