// Stand-in for the Play Core asset-pack library's pack storage on disk: <files>/assetpacks/<pack>/<version>/.
package com.google.android.play.core.assetpacks;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import logging.Logger;

public class b_2 {
    /** The storage's log. */
    public static final Logger c = new Logger("AssetPackStorage");

    /** The app's version. */
    public final AppVersion b;
    /** The folder holding one folder per pack. */
    public final File root;

    public b_2(Context context) {
        this.root = new File(context.getFilesDir(), "assetpacks");
        this.b = new AppVersion(context);
    }

    /** Everything in the storage folder: the pack folders. */
    public ArrayList<File> h() {
        File[] files = root.listFiles();
        return files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files));
    }

    /**
     * The newest version (a numbered folder) in a pack folder, or -1 when it has none; with
     * skipStale, versions holding a stale.tmp marker do not count.
     */
    public static long d(File folder, boolean skipStale) {
        long newest = -1;
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory() && file.getName().matches("\\d+")
                        && !(skipStale && new File(file, "stale.tmp").exists())) {
                    newest = Math.max(newest, Long.parseLong(file.getName()));
                }
            }
        }
        return newest;
    }

    /** Touches a file: its last-modified time becomes now. */
    public static boolean i(File file) {
        return file.setLastModified(System.currentTimeMillis());
    }

    /** The folder of the pack's version (see l), or null when the pack has none. */
    public String u(String name) {
        long version = l(name);
        return version < 0 ? null : new File(new File(root, name), String.valueOf(version)).getPath();
    }

    /** The pack's newest version that is not stale, or -1. */
    public long l(String name) {
        return d(new File(root, name), true);
    }

    /** Deletes a file, or a folder with all it holds. */
    public static void delete(File file) {
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                delete(child);
            }
        }
        file.delete();
    }

    /** The app's version code, from its package info. */
    public static final class AppVersion {
        private final Context context;

        AppVersion(Context context) {
            this.context = context;
        }

        public long getVersion() {
            try {
                return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
            } catch (PackageManager.NameNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
