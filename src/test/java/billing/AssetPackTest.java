/*
 * Robolectric tests of the asset-pack code over real folders under a b_2 storage root: the
 * stale-version scan, the installed-pack sync and its listeners, a session-state intent driving
 * the extractor loop through every step, a failing session versus a stopped loop, state updates to
 * listeners, and the success, failure and completion entries of ListenableTask. Helpers build pack
 * folders, text files, zip downloads and session bundles. Tests idle the main looper because slice
 * and pack reports are posted there.
 */
package billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.play.core.assetpacks.AssetDeliveryService;
import com.google.android.play.core.assetpacks.AssetPackState;
import com.google.android.play.core.assetpacks.b_2;
import com.google.android.play.core.assetpacks.h_2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import listeners.StateUpdateListener;
import packs.PackFetchJob;
import packs.PackManager;
import sessions.BundleSessionUpdate;
import tasks.CompleteListenerEntry;
import tasks.FailureListenerEntry;
import tasks.ListenableTask;
import tasks.SuccessListenerEntry;

/**
 * Asset packs: PackScanTask kinds 4-5, ResultNotifier kinds 2-5, StateTask kinds 1-4.
 */
@RunWith(RobolectricTestRunner.class)
public class AssetPackTest {
    /**
     * Runs each posted listener or task at once on the calling thread, so its effects are visible
     * right after the call that triggers it.
     */
    private final Executor direct = Runnable::run;
    private Context context;
    private b_2 storage;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        storage = new b_2(context);
    }

    /**
     * Creates the folder and any parents under the storage root; the mkdirs result is ignored, so
     * an existing folder is fine.
     */
    private File dir(String path) {
        File folder = new File(storage.root, path);
        folder.mkdirs();
        return folder;
    }

    private static void write(File file, String text) throws IOException {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /**
     * Entries come as name and content pairs: zip("a.zip", "x.txt", "1") holds one entry x.txt
     * with content 1, and an odd count fails at entries[i + 1].
     */
    private File zip(String name, String... entries) throws IOException {
        File file = new File(context.getCacheDir(), name);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            for (int i = 0; i < entries.length; i += 2) {
                out.putNextEntry(new ZipEntry(entries[i]));
                out.write(entries[i + 1].getBytes(StandardCharsets.UTF_8));
            }
        }
        return file;
    }

    /**
     * Builds a finished-download bundle for slice main; removing DOWNLOAD_PATH turns it into a
     * progress update that BundleSessionUpdate ignores.
     */
    private static Bundle session(int id, String pack, long version, File download) {
        Bundle bundle = new Bundle();
        bundle.putInt(BundleSessionUpdate.SESSION_ID, id);
        bundle.putString(BundleSessionUpdate.PACK_NAME, pack);
        bundle.putLong(BundleSessionUpdate.VERSION, version);
        bundle.putString(BundleSessionUpdate.SLICE_ID, "main");
        bundle.putString(BundleSessionUpdate.DOWNLOAD_PATH, download.getPath());
        return bundle;
    }

    private static Intent intent(Bundle bundle) {
        return new Intent().putExtra(PackManager.EXTRA_SESSION_STATE, bundle);
    }

    @Test
    public void staleScanMarksOnlyTheNewestVersionThatIsNotTheAppsOne() throws IOException {
        // Versions are set relative to the one from storage.b: current holds exactly it, old holds
        // app + 1 and app + 2, so only app + 2 is the newest version that differs.
        long app = storage.b.getVersion();
        dir("current/" + app);
        dir("old/" + (app + 1));
        dir("old/" + (app + 2));
        dir("empty");
        // A plain file at the root must be passed over, not treated as a pack.
        write(new File(storage.root, "stray.txt"), "not a pack");

        new PackScanTask(storage).run();

        assertFalse(new File(storage.root, "current/" + app + "/stale.tmp").exists());
        assertTrue(new File(storage.root, "old/" + (app + 2) + "/stale.tmp").exists());
        // app + 1 is older than app + 2 in the same pack, so it gets no marker.
        assertFalse(new File(storage.root, "old/" + (app + 1) + "/stale.tmp").exists());
        // A pack without versions has no folder for the marker: logged, and the scan goes on.
        assertEquals(0, new File(storage.root, "empty").list().length);
        assertTrue(ShadowLog.getLogsForTag("AssetPackStorage").stream()
                .anyMatch(log -> log.msg.equals("Could not write staleness marker.")));
    }

    @Test
    public void packSyncReportsPacksWithAssetsAndItsListenersRun() throws IOException {
        write(new File(dir("kept/3/assets"), "a.txt"), "a");
        write(new File(dir("dropped/2/assets"), "b.txt"), "b");
        // bare has a version folder but no assets, and the expected map below leaves it out of
        // what the service is sent.
        dir("bare/1");
        Map<String, Long> synced = new HashMap<>();
        AssetDeliveryService service = new AssetDeliveryService() {
            @Override
            public ListenableTask syncPacks(Map<String, Long> installed) {
                synced.putAll(installed);
                return super.syncPacks(installed);
            }
        };
        // Only kept is recorded with the service, and the checks below show dropped is the pack
        // removed as no longer served.
        service.recordPack("kept");

        new PackScanTask(new PackFetchJob(() -> service, () -> direct, storage)).run();
        // Idling lets any work posted to the main looper finish before the folders are checked.
        shadowOf(Looper.getMainLooper()).idle();

        Map<String, Long> expected = new HashMap<>();
        expected.put("kept", 3L);
        expected.put("dropped", 2L);
        assertEquals(expected, synced);
        // The success listener removes the pack the store does not serve.
        assertTrue(new File(storage.root, "kept/3/assets/a.txt").exists());
        assertFalse(new File(storage.root, "dropped").exists());

        // A failed sync leaves the storage alone and is logged.
        AssetDeliveryService down = new AssetDeliveryService() {
            @Override
            public ListenableTask syncPacks(Map<String, Long> installed) {
                ListenableTask task = new ListenableTask();
                // This task has already failed when it is returned, and the checks below follow
                // without idling the looper.
                task.setException(new IllegalStateException("store down"));
                return task;
            }
        };
        new PackScanTask(new PackFetchJob(() -> down, () -> direct, storage)).run();
        assertTrue(new File(storage.root, "kept/3/assets/a.txt").exists());
        assertTrue(ShadowLog.getLogsForTag("AssetPackStorage").stream()
                .anyMatch(log -> log.msg.contains("store down")));
    }

    @Test
    public void sessionUpdateIntentRunsTheLoopToNotifyCompleted() throws IOException {
        // Version 1 holds old.txt, which the download lacks, and map.txt, which the download
        // replaces, so the checks show the patch step copying old.txt while the slice keeps its
        // own map.txt.
        write(new File(dir("level/1/assets"), "old.txt"), "kept from 1");
        write(new File(dir("level/1/assets"), "map.txt"), "map 1");
        AssetDeliveryService service = new AssetDeliveryService();
        PackManager manager = new PackManager(storage, () -> service);
        File download = zip("level2.zip", "map.txt", "map 2", "tiles/t.txt", "tile");

        // One finished-download intent adds session 7 and runs the loop through all six steps:
        // extract, patch, merge, verify slice, verify pack and update.
        new h_2(manager, direct).onReceive(context, intent(session(7, "level", 2, download)));
        shadowOf(Looper.getMainLooper()).idle();

        File assets = new File(storage.root, "level/2/assets");
        assertEquals("map 2", read(new File(assets, "map.txt")));
        assertEquals("tile", read(new File(assets, "tiles/t.txt")));
        assertEquals("kept from 1", read(new File(assets, "old.txt")));
        // The update step removed version folder 1, leaving 2 as the only numeric folder.
        assertEquals(Arrays.asList("2"), Arrays.asList(new File(storage.root, "level").list()));
        // Two equal entries, matching the StateTask posts of VerifySliceHandler and
        // UpdatePackHandler for the same slice.
        assertEquals(Arrays.asList("level/2/main", "level/2/main"), service.completed);
        assertTrue(manager.sessionStore.sessions.isEmpty());
        // The loop has stopped once the store is empty, so a later intent can start it again.
        assertFalse(manager.extractorLoop.looping.get());
        // A progress update without a finished download does not run the loop.
        Bundle progress = session(8, "level", 3, download);
        // Without DOWNLOAD_PATH, BundleSessionUpdate answers false and stores nothing, so session
        // 8 never enters the store.
        progress.remove(BundleSessionUpdate.DOWNLOAD_PATH);
        new h_2(manager, direct).onReceive(context, intent(progress));
        assertTrue(manager.sessionStore.sessions.isEmpty());
    }

    @Test
    public void failingTaskFailsItsSessionWhileAnExtractionExceptionStopsTheLoop() throws IOException {
        AssetDeliveryService service = new AssetDeliveryService();
        PackManager manager = new PackManager(storage, () -> service);
        h_2 receiver = new h_2(manager, direct);
        File notZip = new File(context.getCacheDir(), "not.zip");
        write(notZip, "not a zip");
        // Session 2 enters the store without an intent, so it waits until the next intent starts
        // the loop; the TreeMap puts it before 3, and its download is text, not a zip.
        manager.sessionStore.callLocked(new BundleSessionUpdate(manager.sessionStore, session(2, "bad", 1, notZip)));

        receiver.onReceive(context, intent(session(3, "good", 1, zip("good.zip", "g.txt", "g"))));
        shadowOf(Looper.getMainLooper()).idle();

        // The bad zip fails only its own session: 2 is reported failed and the loop goes on to
        // complete 3.
        assertEquals(Arrays.asList(2), service.failedSessions);
        assertEquals(Arrays.asList("good/1/main", "good/1/main"), service.completed);
        assertFalse(new File(storage.root, "bad/1/assets").exists());
        assertTrue(manager.sessionStore.sessions.isEmpty());

        // A session whose download is gone fails before its first step, and the loop stops there.
        manager.sessionStore.callLocked(new BundleSessionUpdate(manager.sessionStore,
                session(4, "lost", 1, new File(context.getCacheDir(), "lost.zip"))));
        // Session 4 sorts before 5 and its download was never written, so nextTask throws at its
        // first step; 4 is reported failed, the loop stops, and 5 stays waiting with nothing
        // extracted.
        receiver.onReceive(context, intent(session(5, "later", 1, zip("later.zip", "l.txt", "l"))));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList(2, 4), service.failedSessions);
        assertEquals(Arrays.asList(5), new ArrayList<>(manager.sessionStore.sessions.keySet()));
        assertFalse(new File(storage.root, "later/1/assets").exists());
        assertFalse(manager.extractorLoop.looping.get());
    }

    @Test
    public void stateUpdateReachesEachListenerOnce() {
        PackManager manager = new PackManager(storage, AssetDeliveryService::new);
        AssetPackState state = new AssetPackState();
        List<String> calls = new ArrayList<>();
        StateUpdateListener first = s -> calls.add(s == state ? "first" : "?");
        // first is added twice, yet the sorted calls below show it runs once for the state.
        manager.listeners.add(first);
        manager.listeners.add(first);
        manager.listeners.add(s -> calls.add(s == state ? "second" : "?"));

        new StateTask(manager, state).run();

        // Sorting makes the check independent of the order in which listeners are called.
        calls.sort(null);
        assertEquals(Arrays.asList("first", "second"), calls);
    }

    @Test
    public void taskEntriesDeliverResultExceptionAndCompletion() {
        List<Object> got = new ArrayList<>();
        ListenableTask ok = new ListenableTask();
        ok.listeners.add(new SuccessListenerEntry(direct, got::add));
        ok.listeners.add(new FailureListenerEntry(direct, got::add));
        ok.listeners.add(new CompleteListenerEntry(direct, got::add));
        // Flushing before the task ends hands nothing out and leaves all three entries queued.
        ok.flushListeners();
        assertTrue("nothing before the task ends", got.isEmpty());

        ok.setResult("done");
        // The failure entry is dropped without a call because there is no exception; success gets
        // the result and completion gets the task itself.
        assertEquals(Arrays.asList("done", ok), got);
        ok.flushListeners();
        // Each entry was polled off the queue by the first flush, so a second flush finds none.
        assertEquals("entries already handed the end are not called again", 2, got.size());

        got.clear();
        ListenableTask failed = new ListenableTask();
        Exception error = new IOException("lost");
        failed.setException(error);
        failed.listeners.add(new SuccessListenerEntry(direct, got::add));
        failed.listeners.add(new FailureListenerEntry(direct, got::add));
        // Entries added after the task ended wait for the next flushListeners; adding them calls
        // nothing.
        assertTrue(got.isEmpty());
        failed.flushListeners();
        failed.listeners.add(new CompleteListenerEntry(direct, got::add));
        failed.flushListeners();
        // Success stayed silent on the failed task, failure got the exception and completion got
        // the task.
        assertEquals(Arrays.asList(error, failed), got);
    }
}
