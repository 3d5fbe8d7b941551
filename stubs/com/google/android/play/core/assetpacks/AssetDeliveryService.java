// Stand-in for the Play Store's asset-delivery service: serves no pack unless recordPack names it; answers on the main looper.
package com.google.android.play.core.assetpacks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import packs.PackService;
import tasks.ListenableTask;

public class AssetDeliveryService implements PackService {
    private final Set<String> served = new HashSet<>();
    /** Sessions the app reported failed. */
    public final List<Integer> failedSessions = new ArrayList<>();
    /** Completions the app reported, as pack/version/slice. */
    public final List<String> completed = new ArrayList<>();

    public void recordPack(String name) {
        served.add(name);
    }

    /** Answers with the installed packs the store does not serve. */
    @Override
    public ListenableTask syncPacks(Map<String, Long> installed) {
        ArrayList<String> notServed = new ArrayList<>();
        for (String name : installed.keySet()) {
            if (!served.contains(name)) {
                notServed.add(name);
            }
        }
        ListenableTask task = new ListenableTask();
        new Handler(Looper.getMainLooper()).post(() -> task.setResult(notServed));
        return task;
    }

    @Override
    public void notifySessionFailed(int sessionId) {
        failedSessions.add(sessionId);
    }

    @Override
    public void notifyCompleted(String packName, long version, String sliceId) {
        completed.add(packName + "/" + version + "/" + sliceId);
    }
}
