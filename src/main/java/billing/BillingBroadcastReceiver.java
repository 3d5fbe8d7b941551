/*
 * Turns each received broadcast Intent into a purchases-updated callback. The zzb helpers build a
 * BillingResult and a purchase list from the Intent and its extras, and both go to the
 * PurchaseUpdateHandler given at construction.
 */
package billing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.internal.play_billing.zzb;

import java.util.List;

public final class BillingBroadcastReceiver extends BroadcastReceiver {
    public final PurchaseUpdateHandler listener;
    public final BillingBroadcastManager manager;
    public boolean registered;
    public BillingBroadcastReceiver(BillingBroadcastManager manager, PurchaseUpdateHandler listener) {
        this.manager= manager;
        this.listener=listener;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        BillingResult billingResult = zzb.zzh(intent, "BillingBroadcastManager");
        List purchases = zzb.zzl(intent.getExtras());
        this.listener.onPurchasesUpdated(billingResult, purchases);
    }
}
