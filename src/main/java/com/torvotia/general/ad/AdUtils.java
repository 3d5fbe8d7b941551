package com.torvotia.general.ad;

import app.util.Logger;

/**
 * Ad notifications shared across helpers.
 */
public class AdUtils {

    public static void onRewardVideoClosed() {
        Logger.log("AdUtils.onRewardVideoClosed");
    }
}
