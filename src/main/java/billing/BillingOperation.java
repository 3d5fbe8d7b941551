/*
 * Wraps one of three billing service calls as a Callable, so the caller decides where it runs. The
 * calls are acknowledging a purchase, consuming a purchase, or fetching a Bundle for a product
 * type and continuation token. The constructor used fixes kind and what the untyped input and
 * callback fields hold, and call() casts them back by kind. The acknowledge and consume paths
 * report only through their listener and return null. The third path returns the service's Bundle
 * to whoever runs the Callable.
 */
package billing;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.play_billing.zzb;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class BillingOperation implements Callable {
    // Selects which operation call() performs; set by the constructor used.
    public final int kind;
    /**
     * Every path calls the f object of this client and passes the package name from its e_4 field.
     */
    public final com.android.billingclient.api.b_2 billingClient;
    /**
     * Holds AcknowledgeParams, ConsumeParams or a product type String, matching kind.
     */
    public final Object input;
    /**
     * Holds a ResultListener, a ConsumeResponseListener or, for kind 2, the continuation token
     * String rather than a listener.
     */
    public final Object callback;

    public BillingOperation(com.android.billingclient.api.b_2 billingClient, AcknowledgeParams params, ResultListener response) {
        this.kind=0;
        this.billingClient=billingClient;
        this.input=params;
        this.callback=response;
    }
    public BillingOperation(com.android.billingclient.api.b_2 billingClient, ConsumeParams params, ConsumeResponseListener listener) {
        this.kind=1;
        this.billingClient=billingClient;
        this.input=params;
        this.callback=listener;
    }
    public BillingOperation(com.android.billingclient.api.b_2 billingClient, String productType, String continuationToken) {
        this.kind=2;
        this.billingClient=billingClient;
        this.input=productType;
        this.callback=continuationToken;
    }
    @Override
    public final Object call() throws RemoteException {
        switch (this.kind){
            case 0: {
                com.android.billingclient.api.b_2 client = this.billingClient;
                AcknowledgeParams param = (AcknowledgeParams) this.input;
                ResultListener onAcknowledgeListener = (ResultListener) this.callback;
                // This check sits outside the try, so a null client escapes call() as
                // NullPointerException and the listener is never told.
                Objects.requireNonNull(client);

                Bundle bundle;
                try {
                    bundle = client.f.zzd(9, client.e_4.getPackageName(), param.purchaseToken, zzb.zzc(param, client.b));
                } catch (Exception e) {
                    zzb.zzo("BillingClient", "Error acknowledge purchase!", e);
                    onAcknowledgeListener.onResult(BillingResults.ERROR);
                    return null;
                }

                // On success the listener gets the code and message read from the returned bundle,
                // so a non-zero service code reaches it as its own result rather than as ERROR.
                int responseCode = zzb.zzb(bundle, "BillingClient");
                String debugMessage = zzb.zzj(bundle, "BillingClient");
                BillingResult billingResult = new BillingResult();
                billingResult.responseCode=responseCode;
                billingResult.debugMessage=debugMessage;
                onAcknowledgeListener.onResult(billingResult);
                return null;
            }
            case 1: {
                com.android.billingclient.api.b_2 client = this.billingClient;
                ConsumeParams param = (ConsumeParams) this.input;
                ConsumeResponseListener onConsumeListener = (ConsumeResponseListener) this.callback;
                Objects.requireNonNull(client);
                // The token is read before the try, so every outcome, including an exception, is
                // reported with the same token.
                String purchaseToken = param.purchaseToken;

                try {
                    zzb.zzm("BillingClient", "Consuming purchase with token: " + purchaseToken);
                    String debugMessage = "";
                    int result;
                    // client.k selects the bundle call, which also yields a debug message. The plain
                    // call returns only a code and leaves the message empty.
                    if (client.k) {
                        Bundle extraData = client.f.zze(9, client.e_4.getPackageName(), purchaseToken, zzb.zzd(param, client.k, client.b));
                        result = extraData.getInt("RESPONSE_CODE");
                        debugMessage = zzb.zzj(extraData, "BillingClient");
                    } else {
                        result = client.f.zza(3, client.e_4.getPackageName(), purchaseToken);
                    }

                    BillingResult billingResult = new BillingResult();
                    billingResult.responseCode=result;
                    billingResult.debugMessage=debugMessage;

                    // Both branches pass the same BillingResult and token to the listener; only
                    // the log line differs, so a non-zero code reaches the listener unchanged.
                    if (result == 0) {
                        zzb.zzm("BillingClient", "Successfully consumed purchase.");
                        onConsumeListener.onConsumeResponse(billingResult, purchaseToken);
                    } else {
                        zzb.zzn("BillingClient", "Error consuming purchase with token. Response code: " + result);
                        onConsumeListener.onConsumeResponse(billingResult, purchaseToken);
                    }
                } catch (Exception e) {
                    zzb.zzo("BillingClient", "Error consuming purchase!", e);
                    onConsumeListener.onConsumeResponse(BillingResults.ERROR, purchaseToken);
                }
                return null;
            }
            default:{
                com.android.billingclient.api.b_2 client = this.billingClient;
                String productType = (String) this.input;
                String continuationToken = (String) this.callback;
                // This path has no try, so a RemoteException or other failure leaves call() and
                // reaches whoever runs the Callable.
                Bundle skuDetails = client.f.zzf(3, client.e_4.getPackageName(), productType, continuationToken, null);
                return skuDetails;
            }
        }

    }
}
