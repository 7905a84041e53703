/*
 * Runnable for two reporter jobs picked by taskType: type 0 sets up the event store, registers a
 * reconnect callback and then sends any stored events; any other type resets the retry count and
 * sends only when no report is scheduled or running.
 */
package stats;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;

import app.context.ContextUtils;
import app.debug.EventStore;
import app.debug.StatisticsDbHelper;
import app.util.SystemUtils;

import java.util.Random;

/**
 * Initialization and reporting lifecycle task.
 */
public final class InitReportTask implements Runnable {
    public final int taskType;
    public final EventReporter owner;
    public final Context context;

    public InitReportTask(EventReporter owner, Context context, int taskType) {
        this.taskType = taskType;
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void run() {
        EventReporter owner1 = owner;
        Context ctx = context;
        switch (taskType) {
            case 0:
                EventStore eventStore = owner1.reporter;
                eventStore.getClass();
                eventStore.dbHelper = new StatisticsDbHelper(ctx);
                Random random = SystemUtils.random;
                eventStore.version = ContextUtils.getVersionCode(ctx);
                try {
                    // The callback is registered at most once per reporter; a failure is printed
                    // and setup still goes on to report.
                    if (owner1.networkCallback == null) {
                        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService("connectivity");
                        if (cm != null) {
                            owner1.networkCallback = new NetworkReconnectCallback(owner1, ctx);
                            cm.registerNetworkCallback(new NetworkRequest.Builder().build(), owner1.networkCallback);
                        }
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }
                // -10 is at most -1, so any non-empty batch is sent.
                owner1.reportEvents(-10, ctx);
                break;
            default:
                owner1.retryCount = 0;
                // -3 sends any non-empty batch, but only while no delayed report is pending and no
                // send is in flight.
                if (owner1.scheduledTask == null && !owner1.reporting.get()) {
                    owner1.reportEvents(-3, ctx);
                    break;
                }
                break;
        }
    }
}
