package com.torvotia.general.ad;

/**
 * Receives a rewarded video's result; events.AdEventHandler is the one the app uses.
 */
public interface RewardCallback {
}
