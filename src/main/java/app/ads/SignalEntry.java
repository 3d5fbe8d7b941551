package app.ads;

import com.google.android.gms.ads.query.QueryInfo;

/**
 * The answer for one ad unit: its query when one was produced, else the error.
 */
public class SignalEntry {
    public final String adUnitId;
    public QueryInfo queryInfo;
    public String error;

    public SignalEntry(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
