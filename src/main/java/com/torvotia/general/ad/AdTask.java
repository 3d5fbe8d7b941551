/*
 * Runnable that carries one of three deferred jobs, chosen by the constructor used and recorded in
 * kind. It can forward an event to AdSDK.handleEvent, log a single-parameter analytics event, or
 * send an ad request. The three generic fields hold each job's arguments, so their meaning depends
 * on kind, and run casts them back to match.
 */
package com.torvotia.general.ad;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import analytics.ExtraAnalytics;
import net.RequestException;
import request.AdRequestManager;
import request.DeferredRequestTask;
import requestinfo.AdRequestInfo;
import app.util.AppContext;

public final class AdTask implements Runnable {

    /**
     * 0 = AdSDK event, 1 = analytics event, any other value (2) = ad request.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Holds the option passed to handleEvent, the analytics target, or the request attempt number,
     * depending on kind.
     */
    public final int option;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                AdSDK.handleEvent((String)first, (String)second, (String)third,option);
                break;
            case 1:
                Bundle bundle = new Bundle();
                String key = (String)first;
                String value = (String)second;
                int type = option;
                String name = (String)third;
                bundle.putString(key, value);
                // Type 1 logs to Firebase only, 2 to ExtraAnalytics only, and any other value to
                // both.
                if (type == 1) {
                    FirebaseAnalytics.getInstance(AppContext.context).a.zzx(name, bundle);
                } else if (type == 2) {
                    ExtraAnalytics.logEvent(name, bundle);
                } else {
                    FirebaseAnalytics.getInstance(AppContext.context).a.zzx(name, bundle);
                    ExtraAnalytics.logEvent(name, bundle);
                }
                break;

            default:
                AdRequestManager manager = (AdRequestManager) first;
                AdRequestInfo requestInfo = (AdRequestInfo) second;
                int attempt = option;
                Runnable callback = (Runnable) third;

                try {
                    // Stale stored events are cleared under the manager's guard before the network
                    // is checked.
                    manager.guard.runCriticalSection(new androidx.core.view.StaleEventCleanup(manager.eventStore));
                    NetworkInfo activeNetworkInfo = ((ConnectivityManager) manager.context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                    boolean connected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
                    // 判断当前是否有网络
                    if (!connected) {
                        // When offline, the request is handed to a DeferredRequestTask under the
                        // guard instead of being sent; the break still runs the finally block, so
                        // the callback fires on this path too.
                        manager.guard.runCriticalSection(new DeferredRequestTask(manager, requestInfo, attempt));
                        break;
                    } else {
                        manager.send(requestInfo, attempt);
                    }
                } catch (RequestException e) {
                    // 网络请求异常后执行重试
                    manager.scheduler.schedule(requestInfo, attempt + 1);

                } finally {
                    // 执行完成回调
                    callback.run();
                }
        }

    }

    /**
     * 状态统计
     */
    public AdTask(String key, String value, int type, String name) {
        // Arguments are stored as first=key, second=value, third=name, option=type.
        kind = 1;
        this.first = key;
        this.second = value;
        this.option = type;
        this.third = name;
    }

    /**
     * Its parameter order (String, String, String, int) is what tells it apart from the analytics
     * constructor, whose int comes third.
     */
    public AdTask(final String first, String second, String third, int option) {
        kind = 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.option = option;
    }

    /**
     * The manager goes into first, the request into second, the callback into third and the
     * attempt into option.
     */
    public AdTask(final AdRequestManager manager, AdRequestInfo requestInfo, int attempt, final Runnable execCallback ) {
        kind = 2;
        this.first = manager;
        this.second = requestInfo;
        this.option = attempt;
        this.third = execCallback;
    }
}
