/*
 * Network callback that, when a network becomes available and network type 1 reports connected,
 * queues a type 1 InitReportTask on the reporter's executor, which resets the retry count and may
 * send stored events.
 */
package stats;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;

import app.util.SystemUtils;

import java.util.Random;

/**
 * Network reconnect callback.
 */
public final class NetworkReconnectCallback extends ConnectivityManager.NetworkCallback {
    public final EventReporter owner;
    public final Context context;

    public NetworkReconnectCallback(EventReporter owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onAvailable(Network network) {
        Random random = SystemUtils.random;
        boolean connected = false;
        if (context != null) {
            // Any error while querying, including a missing service, leaves connected false, so no
            // task is queued.
            try {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService("connectivity");
                NetworkInfo info = cm.getNetworkInfo(1);
                if (info != null && info.isConnected()) {
                    connected = true;
                }
            } catch (Throwable ignored) {
            }
        }
        if (connected) {
            EventReporter owner1 = owner;
            owner1.getClass();
            Context ctx = context;
            InitReportTask task = new InitReportTask(owner1, ctx, 1);
            // Queuing on the executor moves this work off the callback's thread and serializes it
            // with scheduled reports.
            owner1.executor.execute(task);
        }
    }
}
