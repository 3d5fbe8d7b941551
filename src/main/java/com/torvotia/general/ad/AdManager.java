/*
 * Decides whether an ad of a given type may be shown, and reports ad revenue to the app's
 * analytics and to Adjust. shouldShowAd checks its gates in a fixed order. A missing config falls
 * back to fixed answers, and an armed interstitial cooldown then decides the result on its own.
 * Otherwise the ad switch, impression cap, call-count interval and launch/last-show time limits
 * are checked in turn. The cooldown reads AdTiming.interCloseTime, and the later gates read and
 * write counters kept in ConfigStore's shared stateMap.
 */
package com.torvotia.general.ad;

import android.os.Bundle;

import androidx.constraintlayout.motion.widget.DeferredLogTask;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.google.android.gms.ads.AdValue;

import config.AdConfig;
import app.util.AnalyticsLogger;
import app.util.AppHandler;
import app.util.ConfigStore;
import app.util.Logger;
import app.util.Prefs;

import java.util.Map;

/**
 * 广告的全局控制管理类
 */
public class AdManager {

    /**
     * Seconds since the last interstitial closed, as worked out by the latest cooldown check; 0 on
     * the first check, when no close time has been recorded.
     */
    public static int interTime;
    /**
     * Cooldown length in seconds for the next interstitial check; -1 means no cooldown is armed.
     * Each check that uses it resets it to -1, so a value set here applies to one call only.
     */
    public static int interDefaultCdTime = -1;

    /**
     * 判断广告是否允许显示
     *
     * @param type   广告类型
     */
    public static boolean shouldShowAd(String type) {
        ConfigStore configStore = ConfigStore.Holder.INSTANCE;
        AdConfig adConfig = configStore.getAdConfig(type);
        Logger.log("AdManager.adConfig: " + adConfig);
        // With no config, splash follows the locally saved "splash_swi" flag (1 allows), the three
        // interstitial types are always allowed, and every other type is refused.
        if (adConfig == null) {
            Logger.log("AdManager.adConfig is null");
            // 配置为空时开屏广告读取本地开关
            if ("splash".equals(type)) {
                // Posted 5 seconds later on the app handler; the answer below is returned straight
                // away without waiting for it.
                DeferredLogTask task = new DeferredLogTask(type, adConfig);
                AppHandler.handler.postDelayed(task, 5000L);
                int splashSwi = Prefs.getInt("splash_swi", 0);
                Logger.log("AdManager.splashSwi is "+splashSwi);
                return splashSwi == 1;
            } else if ("normal".equals(type) || "time".equals(type) || "interval".equals(type)) {
                return true;
            }
            return false;
        }

        boolean cooldownOver = false;
        boolean inCooldown = false;
        boolean refused = false;
        // 插屏冷却时间判断
        if (("normal".equals(type) || "time".equals(type) || "interval".equals(type))
                && interDefaultCdTime != -1) {
            Logger.log("AdManager.specialCanShowAd");
            int nowSeconds = (int)(System.currentTimeMillis () / 1000);
            if (AdTiming.interCloseTime == 0) {
                //首次
                interTime = 0;
            } else {
                interTime = nowSeconds - AdTiming.interCloseTime;
            }
            Logger.log("AdManager.interDefaultCdTime is " + interDefaultCdTime+",interTime is "+interTime+",interCloseTime="+AdTiming.interCloseTime);
            // Example: closed at 1000 s, now 1030 s, cooldown 60 → interTime 30, 30 − 60 ≤ 0, so
            // the ad is still cooling down. interTime 0 (no close time yet, or closed this very
            // second) always counts as over.
            if (interTime - interDefaultCdTime <= 0 && interTime != 0) {
                inCooldown = true;
            } else {
                cooldownOver = true;
            }
            interDefaultCdTime = -1;
        }
        // Once the cooldown check has run, exactly one of the two flags is set, so the result is
        // returned here and the later gates are skipped; they apply only when no cooldown was
        // armed.
        if (cooldownOver) {
            Logger.log("AdManager.specialCanShowAd return true");
            refused = false;
        } else if (inCooldown) {
            Logger.log("AdManager.specialCanShowAd return false");
            refused = true;
        }

        if (refused) {
            Logger.log("AdManager.specialCanShowAd return false," + type);
            return false;
        } else if (cooldownOver) {
            Logger.log("AdManager.specialCanShowAd return true," + type);
            return true;
        }
        Map<String, Object> stateMap = configStore.stateMap;
        // 广告开关
        Logger.log("AdManager.switch: " + adConfig.adSwitch);
        // A switch value of 0 turns this ad type off.
        if (adConfig.adSwitch == 0) {
            Logger.log("AdManager.canShowAd.switch return false");
            return false;
        }

        Logger.log("AdManager.type: " + type);

        // "normal" passes on the switch alone, without the capacity, interval or time gates.
        if ("normal".equals(type)) {
            return true;
        }

        // 展示容量
        int impCapacity = 0;
        if (stateMap.get(adConfig.name + "ImpCapacity") != null) {
            impCapacity = (Integer) stateMap.get(adConfig.name + "ImpCapacity");
        }
        Logger.log("AdManager.impCapacity: " + adConfig.impCapacity + ", currentImpCapacity: " + impCapacity);
        // A capacity of 0 means unlimited. Otherwise it blocks once the count has reached the cap;
        // the count is not incremented here.
        if (adConfig.impCapacity != 0 && impCapacity >= adConfig.impCapacity) {
            Logger.log("AdManager.canShowAd.impCapacity return false");
            return false;
        }

        // 展示间隔
        int interval = 0;
        if (stateMap.get(adConfig.name + "Interval") != null) {
            interval = (Integer) stateMap.get(adConfig.name + "Interval");
        }
        // The counter rises on every call that gets past the capacity gate, whether or not the ad
        // ends up shown. Example: startInterval 2, impInterval 1 → calls 1 and 3 are refused, 2
        // and 4 allowed, since the count must reach 2 and be a multiple of 2.
        interval += 1;
        stateMap.put(adConfig.name + "Interval", interval);
        Logger.log("AdManager.startInterval: " + adConfig.startInterval + ", impInterval: " + adConfig.impInterval +
                ", currentInterval: " + interval);
        if (interval < adConfig.startInterval || interval % (adConfig.impInterval + 1) != 0) {
            Logger.log("AdManager.canShowAd.impInterval return false");
            return false;
        }

        // 启动时间
        long currentTime =  System.currentTimeMillis();
        long showMillis = 0L;
        if (stateMap.get(adConfig.name + "ShowMillis") != null) {
            showMillis = (Long) stateMap.get(adConfig.name + "ShowMillis");
        }
        // Missing start or last-show times stay 0, so the elapsed times are huge and those limits
        // pass. Example: startTime 30 with the app launched 10 s ago → refused.
        long launchTime = 0L;
        if (stateMap.get("launchMillis") != null) {
            launchTime = (Long) stateMap.get("launchMillis");
        }
        Logger.log("AdManager.startTime: " + adConfig.startTime + ", impTime: " + adConfig.impTime + ", StartTimeInterval: " + (currentTime / 1000 - launchTime / 1000) + ", impTimeInterval: " + (currentTime / 1000 - showMillis / 1000));
        if (currentTime - launchTime < adConfig.startTime * 1000L || currentTime - showMillis < adConfig.impTime * 1000L) {
            Logger.log("AdManager.canShowAd.TimeInterval return false");
            return false;
        }

        return true;
    }

    /**
     * Logs an "adRevenue" event with valueMicros stored under "revenue" without conversion.
     * adSource and adType are added only when longer than one character, and adType must not be
     * null.
     */
    public static void logAdRevenue(double valueMicros, String currencyCode, String adSource, String adType) {
        Bundle bundle = new Bundle();
        bundle.putDouble("revenue", valueMicros);
        bundle.putString("currency", currencyCode);
        if (adSource != null && adSource.length() > 1) {
            bundle.putString("adSource", adSource);
        }
        if (adType.length() > 1) {
            bundle.putString("adType", adType);
        }
        AnalyticsLogger.logEvent("adRevenue", bundle);
    }

    /**
     * Reports revenue to Adjust as an AdMob-sourced entry, converting micros to currency units:
     * 1,500,000 micros → 1.5.
     */
    public static void trackAdRevenue(AdValue adValue) {
        AdjustAdRevenue adjustAdRevenue = new AdjustAdRevenue("admob_sdk");
        adjustAdRevenue.setRevenue(adValue.getValueMicros() / 1E6, adValue.getCurrencyCode());
        Adjust.trackAdRevenue(adjustAdRevenue);
    }
}
