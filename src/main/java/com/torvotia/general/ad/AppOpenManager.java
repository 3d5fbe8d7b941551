package com.torvotia.general.ad;

/**
 * Remembers when an ad was last clicked.
 */
public class AppOpenManager {
    public static long adClickTime;

    public static void setAdClickTime() {
        adClickTime = System.currentTimeMillis();
    }
}
