// Stand-in for the Play Core asset-pack library's receiver of the store's session-state broadcasts.
package com.google.android.play.core.assetpacks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.Executor;

import billing.ResultNotifier;
import packs.PackManager;

public class h_2 extends BroadcastReceiver {
    /** The manager the intents go to. */
    public final PackManager b;
    /** The executor the manager runs session updates on. */
    public final Executor c;

    public h_2(PackManager b, Executor c) {
        this.b = b;
        this.c = c;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        new ResultNotifier(this, intent).run();
    }
}
