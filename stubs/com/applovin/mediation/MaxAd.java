// Stand-in for AppLovin MAX's ad: the ad's own figures, set by whoever serves it.
package com.applovin.mediation;

public class MaxAd {
    public final String adUnitId;
    public String networkName = "AppLovin";
    public String waterfall;
    public double revenue;

    public MaxAd(String adUnitId) {
        this.adUnitId = adUnitId;
        this.waterfall = adUnitId + " > " + networkName;
    }

    public String getNetworkName() {
        return networkName;
    }

    public String getWaterfall() {
        return waterfall;
    }

    public double getRevenue() {
        return revenue;
    }
}
