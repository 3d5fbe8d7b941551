package app.query;

import java.util.HashMap;
import java.util.Map;

import app.ads.SignalEntry;

/**
 * The signal entries of a collection, by ad unit id.
 */
public class SignalHolder {
    public final Map<String, SignalEntry> entries = new HashMap<>();

    public Map<String, SignalEntry> getEntries() {
        return entries;
    }
}
