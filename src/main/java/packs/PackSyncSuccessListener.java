package packs;

import com.google.android.play.core.assetpacks.b_2;

import java.io.File;
import java.util.List;

import tasks.SuccessListener;

/**
 * On a finished pack sync, removes from the storage the packs the store no longer serves.
 */
public final class PackSyncSuccessListener implements SuccessListener {
    public final b_2 storage;

    public PackSyncSuccessListener(b_2 storage) {
        this.storage = storage;
    }

    @Override
    public void onSuccess(Object result) {
        for (String name : (List<String>) result) {
            b_2.delete(new File(storage.root, name));
        }
    }
}
