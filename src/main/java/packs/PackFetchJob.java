package packs;

import com.google.android.play.core.assetpacks.b_2;

import java.util.concurrent.Executor;

/**
 * What a sync of the installed packs (PackScanTask kind 5) needs: the delivery service, the
 * executor for its listeners and the pack storage.
 */
public final class PackFetchJob {
    public final Provider<PackService> serviceProvider;
    public final Provider<Executor> executorProvider;
    public final b_2 packStorage;

    public PackFetchJob(Provider<PackService> serviceProvider, Provider<Executor> executorProvider, b_2 packStorage) {
        this.serviceProvider = serviceProvider;
        this.executorProvider = executorProvider;
        this.packStorage = packStorage;
    }
}
