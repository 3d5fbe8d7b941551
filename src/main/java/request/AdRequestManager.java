package request;

import android.content.Context;

import com.google.android.gms.ads.AdEventService;
import com.torvotia.general.ad.AdTask;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.util.AppHandler;
import app.util.Logger;
import net.RequestException;
import requestinfo.AdRequestInfo;

/**
 * Uploads the ad events queued for each ad request to the ad service. AdTask kind 2 runs one
 * upload; the scheduler runs it again later when it was deferred or failed.
 */
public class AdRequestManager {

    /** Events older than this are stale and dropped before an upload. */
    public static final long MAX_EVENT_AGE_MS = 24 * 60 * 60 * 1000L;
    /** Delay before a rescheduled request, multiplied by attempt + 1. */
    public static final long RETRY_DELAY_MS = 30 * 1000L;

    public final Context context;
    public final AdEventService backend;
    /** The queued events of every request; read and changed only under the guard. */
    public final List<Event> eventStore = new ArrayList<>();
    public final Guard guard = new Guard();
    public final Scheduler scheduler = new Scheduler();

    public AdRequestManager(Context context, AdEventService backend) {
        this.context = context;
        this.backend = backend;
    }

    /**
     * Hands the request's pending events to the ad service and drops them from the store once
     * accepted.
     */
    public void send(AdRequestInfo info, int attempt) throws RequestException {
        List<Event> pending = new ArrayList<>();
        guard.runCriticalSection(() -> {
            for (Event event : eventStore) {
                if (event.adUnitId.equals(info.adUnitId)) pending.add(event);
            }
        });
        List<String> names = new ArrayList<>();
        for (Event event : pending) names.add(event.name);
        try {
            backend.upload(info.adUnitId, attempt, names);
        } catch (IOException e) {
            throw new RequestException("AdRequest " + info.adUnitId + " upload failed", e);
        }
        guard.runCriticalSection(() -> eventStore.removeAll(pending));
        Logger.log("AdRequest " + info.adUnitId + " sent " + names.size() + " events, attempt " + attempt);
    }

    /** One ad event queued for the request of adUnitId. */
    public static class Event {
        public final String adUnitId;
        public final String name;
        public final long timeMillis;

        public Event(String adUnitId, String name, long timeMillis) {
            this.adUnitId = adUnitId;
            this.name = name;
            this.timeMillis = timeMillis;
        }
    }

    /** Runs sections on the event store one at a time; a section that fails is a RequestException. */
    public static class Guard {
        public synchronized void runCriticalSection(Runnable section) throws RequestException {
            try {
                section.run();
            } catch (RuntimeException e) {
                throw new RequestException("AdRequest store section failed", e);
            }
        }
    }

    /** Runs a request again later through a new AdTask posted to the main looper. */
    public class Scheduler {
        public void schedule(AdRequestInfo info, int attempt) {
            long delay = RETRY_DELAY_MS * (attempt + 1);
            Logger.log("AdRequest " + info.adUnitId + " scheduled, attempt " + attempt + " in " + delay + " ms");
            AppHandler.handler.postDelayed(new AdTask(AdRequestManager.this, info, attempt,
                    () -> Logger.log("AdRequest " + info.adUnitId + " attempt " + attempt + " done")), delay);
        }
    }
}
