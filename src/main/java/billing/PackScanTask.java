/*
 * Packs several small actions into one Runnable, chosen by the constructor used. The billing kinds
 * only deliver fixed OK results: finishing setup, or answering a result, purchases or SKU-details
 * listener. Kind 4 walks the folders listed by b_2.h() and drops a stale.tmp marker where the
 * version found differs from the current one. Kind 5 collects the names of packs that have a valid
 * assets directory and passes them to syncPacks. It then attaches success and failure listeners to
 * the task that call returns.
 */
package billing;

import com.google.android.gms.internal.play_billing.zzu;
import com.google.android.play.core.assetpacks.b_2;

import packs.PackFetchJob;
import packs.PackLocation;
import packs.PackService;
import packs.PackSyncFailureListener;
import packs.PackSyncSuccessListener;
import tasks.FailureListenerEntry;
import tasks.ListenableTask;
import tasks.SuccessListenerEntry;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.Executor;

public final class PackScanTask implements Runnable {
    // Selects which action run() performs; set by the constructor used.
    public final int kind;
    /**
     * run() casts this back according to kind, so the two always come from the same constructor.
     */
    public final Object target;

    public PackScanTask(ResultListener response) {
        this.kind=1;
        this.target=response;
    }

    public PackScanTask(PurchasesResponseListener l) {
        this.kind=2;
        this.target=l;
    }

    public PackScanTask(SkuDetailsResponseListener l) {
        this.kind=3;
        this.target=l;
    }

    public PackScanTask(BillingSetup setup) {
        this.kind=0;
        this.target=setup;
    }

    public PackScanTask(b_2 packStorage) {
        this.kind=4;
        this.target=packStorage;
    }

    public PackScanTask(PackFetchJob fetchPacksTask) {
        this.kind=5;
        this.target=fetchPacksTask;
    }


    @Override
    public final void run() {
        switch (this.kind){
            case 0:
                BillingSetup setup = (BillingSetup) this.target;
                // The attempt count and pending task on the shared state are cleared before
                // finish(OK), so whatever finish() triggers sees no leftover task.
                setup.state.attempts = 0;
                setup.state.pendingTask = null;
                setup.finish(BillingResults.OK);
                break;
            case 1:
                ResultListener response = (ResultListener) this.target;
                response.onResult(BillingResults.OK);
                break;
            case 2:
                ((PurchasesResponseListener) this.target).onQueryPurchasesResponse(BillingResults.OK, zzu.zzh());
                break;
            case 3:
                ((SkuDetailsResponseListener) this.target).onSkuDetailsResponse(BillingResults.OK, null);
                break;
            case 4: {
                b_2 packStorage = (b_2)this.target;
                Iterator iterator = ((ArrayList<File>) packStorage.h()).iterator();

                while(iterator.hasNext()) {
                    File file = (File)iterator.next();
                    // listFiles() returns null when the path is not a readable directory; such
                    // entries are skipped before any b_2 call or marker write.
                    File[] assetDirs = file.listFiles();
                    if (assetDirs != null) {
                        b_2.i(file);
                        // The marker goes in the subfolder named after the version b_2.d returns.
                        // For example, a returned 3 against a current version of 5 gives
                        // file/3/stale.tmp.
                        long anyAssetPackVersion = b_2.d(file, false);
                        File staleMarker;
                        if (packStorage.b.getVersion() != anyAssetPackVersion) {
                            staleMarker = new File(new File(file, String.valueOf(anyAssetPackVersion)), "stale.tmp");

                            try {
                                // createNewFile returns false without error if the marker already
                                // exists, so repeated runs leave one marker. Only an IOException
                                // is logged, and the scan goes on.
                                staleMarker.createNewFile();
                            } catch (IOException e) {
                                b_2.c.error("Could not write staleness marker.");
                            }
                        }

                        // The folder is listed again rather than reusing assetDirs, so the
                        // children passed to b_2.i reflect the state after the marker step.
                        File[] files = file.listFiles();
                        int count = files.length;

                        for(int index = 0; index < count; ++index) {
                            staleMarker = files[index];
                            b_2.i(staleMarker);
                        }
                    }
                }
                break;
            }
            default: {
                PackFetchJob fetchPacksTask = (PackFetchJob) this.target;
                PackService packService = fetchPacksTask.serviceProvider.get();
                b_2 packStorage = fetchPacksTask.packStorage;
                Objects.requireNonNull(packStorage);
                HashMap assetPacks = new HashMap();
                HashMap packNameToDirectoryCanonicalPath = new HashMap();

                try {
                    for (File folder : (ArrayList<File>) packStorage.h()) {
                        // A pack is kept only when u() gives a non-null path that has an assets
                        // subdirectory; its canonical path is recorded with it.
                        String packPath = packStorage.u(folder.getName());
                        PackLocation validatedFolder;
                        if (packPath != null) {
                            File indexFolder = new File(packPath, "assets");
                            if (indexFolder.isDirectory()) {
                                String canonicalPath = indexFolder.getCanonicalPath();
                                validatedFolder = new PackLocation(0, packPath, canonicalPath);
                            } else {
                                b_2.c.error("Failed to find assets directory: %s", indexFolder);
                                validatedFolder = null;
                            }
                        } else {
                            validatedFolder = null;
                        }

                        if (validatedFolder != null) {
                            packNameToDirectoryCanonicalPath.put(folder.getName(), validatedFolder);
                        }
                    }
                } catch (IOException e) {
                    b_2.c.error("Could not process directory while scanning installed packs: %s", e);
                }

                // The PackLocation values only decide which names are kept; assetPacks maps each
                // kept name to packStorage.l(name).
                Iterator packNames = packNameToDirectoryCanonicalPath.keySet().iterator();

                while (packNames.hasNext()) {
                    String pack = (String) packNames.next();
                    assetPacks.put(pack, packStorage.l(pack));
                }

                ListenableTask task = packService.syncPacks(assetPacks);
                Executor executor = fetchPacksTask.executorProvider.get();
                b_2 packStorage2 = fetchPacksTask.packStorage;
                Objects.requireNonNull(packStorage2);
                PackSyncSuccessListener successListener = new PackSyncSuccessListener(packStorage2);
                // flushListeners() is called after each add. Success and failure listeners each
                // run on their own executor, fetched separately from executorProvider.
                task.listeners.add(new SuccessListenerEntry(executor, successListener));

                task.flushListeners();
                Executor executor2 = fetchPacksTask.executorProvider.get();
                PackSyncFailureListener logger = PackSyncFailureListener.INSTANCE;
                task.listeners.add(new FailureListenerEntry(executor2, logger));

                task.flushListeners();
                break;
            }

        }
    }
}
