// Stand-in for the Play Billing library's client: the parts the app's billing runnables read.
package com.android.billingclient.api;

import android.content.Context;

import com.android.vending.billing.BillingService;

import billing.BillingBroadcastManager;

public class b_2 {
    /** The store's billing service. */
    public BillingService f;
    /** The app's context; its package name goes with each service call. */
    public Context e_4;
    /** Whether the service takes bundle calls for consume. */
    public boolean k;
    /** The library version sent in the extra params. */
    public String b;
    /** The broadcast manager holding the purchase-update receiver. */
    public BillingBroadcastManager d;
}
