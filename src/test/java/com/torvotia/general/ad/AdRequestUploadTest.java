/*
 * Tests how AdTask uploads queued ad events through AdRequestManager to an AdEventService fake
 * that records each batch. Each test queues two fresh events and one just past MAX_EVENT_AGE_MS.
 * It then runs AdTask with an attempt number and a completion counter, and idles the main looper
 * to let deferred or retried uploads fire.
 */
package com.torvotia.general.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.ads.AdEventService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.util.AppContext;
import request.AdRequestManager;
import requestinfo.AdRequestInfo;

@RunWith(RobolectricTestRunner.class)
public class AdRequestUploadTest {

    private final AdEventService backend = new AdEventService();
    private final AdRequestManager manager = new AdRequestManager(AppContext.context, backend);
    private final AdRequestInfo info = new AdRequestInfo("unit-1");
    private final AtomicInteger callbacks = new AtomicInteger();

    @Before
    public void queueEvents() {
        long now = System.currentTimeMillis();
        manager.eventStore.add(new AdRequestManager.Event("unit-1", "impression", now));
        manager.eventStore.add(new AdRequestManager.Event("unit-1", "click", now));
        // One millisecond past the age limit, so the event is dropped and never sent.
        manager.eventStore.add(new AdRequestManager.Event("unit-1", "old", now - AdRequestManager.MAX_EVENT_AGE_MS - 1));
    }

    private void run(int attempt) {
        // The callback counts completions. Every path here fires it exactly once per run, whether
        // the upload succeeds, is deferred or fails.
        new AdTask(manager, info, attempt, callbacks::incrementAndGet).run();
    }

    private static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    @Test
    public void onlineRunDeliversFreshEventsAndEmptiesStore() {
        // The two fresh events go out in one batch in insertion order. The store ends empty, so
        // the stale event is discarded as well.
        run(0);
        assertEquals(1, backend.received.size());
        assertEquals("unit-1", backend.received.get(0).adUnitId);
        assertEquals(Arrays.asList("impression", "click"), backend.received.get(0).events);
        assertTrue(manager.eventStore.isEmpty());
        assertEquals(1, callbacks.get());
    }

    @Test
    public void offlineRunDefersWithSameAttempt() {
        ConnectivityManager cm = (ConnectivityManager) AppContext.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network nothing is sent, but the stale event is already pruned, which
        // leaves 2 in the store.
        shadowOf(cm).setActiveNetworkInfo(null);
        run(2);
        assertTrue(backend.received.isEmpty());
        assertEquals(2, manager.eventStore.size());
        assertEquals(1, callbacks.get());

        shadowOf(cm).setActiveNetworkInfo(online);
        // Idling three retry delays after the network returns lets the deferred upload run. It
        // keeps the attempt number 2 it was given.
        idle(AdRequestManager.RETRY_DELAY_MS * 3);
        assertEquals(1, backend.received.size());
        assertEquals(2, backend.received.get(0).attempt);
        assertTrue(manager.eventStore.isEmpty());
    }

    @Test
    public void failingSendReschedulesWithNextAttempt() {
        // With the backend unreachable the events stay queued. The retry after two delays carries
        // attempt 1, one more than the failed run.
        backend.reachable = false;
        run(0);
        assertTrue(backend.received.isEmpty());
        assertEquals(2, manager.eventStore.size());
        assertEquals(1, callbacks.get());

        backend.reachable = true;
        idle(AdRequestManager.RETRY_DELAY_MS * 2);
        assertEquals(1, backend.received.get(0).attempt);
        assertTrue(manager.eventStore.isEmpty());
    }
}
