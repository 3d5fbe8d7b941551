// Stand-in for the ad network's event-upload service: records every batch it accepts and refuses
// all while it is unreachable.
package com.google.android.gms.ads;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AdEventService {

    public boolean reachable = true;
    public final List<Batch> received = new ArrayList<>();

    public void upload(String adUnitId, int attempt, List<String> events) throws IOException {
        if (!reachable) {
            throw new IOException("ad service unreachable");
        }
        received.add(new Batch(adUnitId, attempt, new ArrayList<>(events)));
    }

    /** One accepted upload. */
    public static class Batch {
        public final String adUnitId;
        public final int attempt;
        public final List<String> events;

        Batch(String adUnitId, int attempt, List<String> events) {
            this.adUnitId = adUnitId;
            this.attempt = attempt;
            this.events = events;
        }
    }
}
