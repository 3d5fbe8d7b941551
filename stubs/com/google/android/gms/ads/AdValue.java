// Stand-in for the Google Mobile Ads paid value: micros of a currency.
package com.google.android.gms.ads;

public class AdValue {
    public final String currencyCode;
    public final long valueMicros;

    public AdValue(String currencyCode, long valueMicros) {
        this.currencyCode = currencyCode;
        this.valueMicros = valueMicros;
    }

    public long getValueMicros() {
        return valueMicros;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }
}
