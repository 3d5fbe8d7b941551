// Stand-in for the Play Store's in-app billing service: answers unpaid; only recordPurchase makes a purchase owned.
package com.android.vending.billing;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class BillingService {
    public static final int OK = 0;
    public static final int ITEM_NOT_OWNED = 8;
    public static final String NOT_OWNED_MESSAGE = "Item is not owned by the user.";

    // Owned purchases: token -> product type.
    private final Map<String, String> owned = new LinkedHashMap<>();

    public void recordPurchase(String productType, String purchaseToken) {
        owned.put(purchaseToken, productType);
    }

    /** Consume; answers only a code. */
    public int zza(int apiVersion, String packageName, String purchaseToken) throws RemoteException {
        return owned.remove(purchaseToken) != null ? OK : ITEM_NOT_OWNED;
    }

    /** Acknowledge. */
    public Bundle zzd(int apiVersion, String packageName, String purchaseToken, Bundle extraParams) throws RemoteException {
        return answer(owned.containsKey(purchaseToken) ? OK : ITEM_NOT_OWNED);
    }

    /** Consume; answers a code and a message. */
    public Bundle zze(int apiVersion, String packageName, String purchaseToken, Bundle extraParams) throws RemoteException {
        return answer(zza(apiVersion, packageName, purchaseToken));
    }

    /** Owned purchases of a product type, as purchase data. */
    public Bundle zzf(int apiVersion, String packageName, String productType, String continuationToken, Bundle extraParams) throws RemoteException {
        ArrayList<String> data = new ArrayList<>();
        for (Map.Entry<String, String> purchase : owned.entrySet()) {
            if (purchase.getValue().equals(productType)) {
                data.add("{\"productType\":\"" + productType + "\",\"purchaseToken\":\"" + purchase.getKey() + "\"}");
            }
        }
        Bundle bundle = answer(OK);
        bundle.putStringArrayList("PURCHASES", data);
        return bundle;
    }

    private static Bundle answer(int code) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", code);
        bundle.putString("MESSAGE", code == OK ? "" : NOT_OWNED_MESSAGE);
        return bundle;
    }
}
