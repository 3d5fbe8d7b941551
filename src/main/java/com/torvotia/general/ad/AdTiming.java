package com.torvotia.general.ad;

/**
 * Times the ad rules read.
 */
public class AdTiming {
    /** When the last interstitial closed, in seconds; 0 before the first. */
    public static int interCloseTime;
}
