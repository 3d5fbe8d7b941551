// Stand-in for the Play Billing library's helper: reads results and purchases from bundles and intents,
// builds extra params, logs.
package com.google.android.gms.internal.play_billing;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import billing.AcknowledgeParams;
import billing.BillingResult;
import billing.ConsumeParams;

import java.util.List;

public class zzb {
    private static final int ERROR = 6;

    /** Response code of a service answer; a missing answer or code is an error. */
    public static int zzb(Bundle bundle, String tag) {
        if (bundle == null) {
            zzn(tag, "No answer from the billing service");
            return ERROR;
        }
        return bundle.getInt("RESPONSE_CODE", ERROR);
    }

    /** Debug message of a service answer, "" when there is none. */
    public static String zzj(Bundle bundle, String tag) {
        return bundle == null ? "" : bundle.getString("MESSAGE", "");
    }

    /** The result carried by a purchase-update intent. */
    public static BillingResult zzh(Intent intent, String tag) {
        BillingResult result = new BillingResult();
        result.responseCode = zzb(intent.getExtras(), tag);
        result.debugMessage = zzj(intent.getExtras(), tag);
        return result;
    }

    /** The purchases carried by a bundle, null when there are none. */
    public static List zzl(Bundle bundle) {
        return bundle == null ? null : bundle.getStringArrayList("PURCHASES");
    }

    /** Extra params of an acknowledge. */
    public static Bundle zzc(AcknowledgeParams params, String libraryVersion) {
        Bundle bundle = new Bundle();
        bundle.putString("libraryVersion", libraryVersion);
        return bundle;
    }

    /** Extra params of a bundle consume. */
    public static Bundle zzd(ConsumeParams params, boolean bundleCall, String libraryVersion) {
        Bundle bundle = new Bundle();
        bundle.putString("libraryVersion", libraryVersion);
        return bundle;
    }

    public static void zzm(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void zzn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void zzo(String tag, String msg, Throwable e) {
        Log.w(tag, msg, e);
    }
}
