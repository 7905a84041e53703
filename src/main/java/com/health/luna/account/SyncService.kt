package com.health.luna.account

import android.accounts.Account
import android.app.Service
import android.content.AbstractThreadedSyncAdapter
import android.content.ContentProviderClient
import android.content.Context
import android.content.Intent
import android.content.SyncResult
import android.os.Bundle
import android.os.IBinder
import com.health.luna.notify.PushControl
import com.health.luna.notify.model.PushSource
import com.health.luna.utils.LogUtil

/**
 * Bound service that hands the system one sync adapter, and every sync run of that adapter
 * triggers push sending with the ActionAlarm source. The adapter is held in the companion object,
 * so a single instance outlives and is shared by every instance of the service. onCreate builds it
 * under a lock, and onBind depends on onCreate having run first because it dereferences the
 * adapter with !!.
 */
class SyncService : Service() {

    companion object {
        var syncAdapter: SyncAdapter? = null
        val lock = Any()
    }

    override fun onBind(intent: Intent): IBinder? {
        // Throws NullPointerException if onCreate has not yet set the shared adapter.
        return syncAdapter!!.syncAdapterBinder
    }

    override fun onCreate() {
        synchronized(lock) {
            if (syncAdapter == null) {
                // The application context is used so the long-lived shared adapter does not keep
                // this service instance alive.
                syncAdapter = SyncAdapter(
                    applicationContext,
                )
            }
        }
    }

    /**
     * The second superclass argument, true, asks the framework to auto-initialize the adapter.
     */
    class SyncAdapter(
        context: Context?,
    ) : AbstractThreadedSyncAdapter(context, true) {

        override fun onPerformSync(
            account: Account,
            extras: Bundle,
            authority: String,
            provider: ContentProviderClient,
            syncResult: SyncResult
        ) {
            LogUtil.debugWithTag("SyncAdapter onPerformSync", "AccountSync")
            PushControl.sendPushes(PushSource.ActionAlarm)
        }
    }
}
