/*
 * Listens for connectivity broadcasts and writes a NetworkState into the shared singleton LiveData
 * only when connectivity changes. The first matching broadcast after construction is skipped as
 * the sticky initial one. Each later broadcast asks VastTrackingHelper for availability, then
 * writes if the stored value is null or its isConnected differs.
 */
package com.health.luna.network.manager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import app.vast.VastTrackingHelper
import com.health.luna.utils.LogUtil
import state.NetworkState

class NetworkStateReceiver : BroadcastReceiver() {

    /**
     * True until the first connectivity broadcast has been handled by this receiver instance.
     */
    private var firstReceive = true

    override fun onReceive(context: Context, intent: Intent) {

        if(intent.action == ConnectivityManager.CONNECTIVITY_ACTION) {
            LogUtil.debug("NetworkStateReceive == ${intent.action}")
            if(firstReceive) {
                // 跳过初始 粘性广播
            }else {
                val isNetWorkAvailable = VastTrackingHelper.isNetworkAvailable(context)
                if (isNetWorkAvailable) { // 有网络
                    // The inner if yields Unit, so the elvis branch runs only when nothing has
                    // been set yet.
                    NetworkStateManager.instance.networkState.value?.let {
                        if (!it.isConnected) {
                            NetworkStateManager.instance.networkState.setValue(NetworkState(true))
                        }
                    } ?: NetworkStateManager.instance.networkState.setValue(NetworkState(true))
                } else { // 无网络
                    NetworkStateManager.instance.networkState.value?.let {
                        if (it.isConnected) {
                            NetworkStateManager.instance.networkState.setValue(NetworkState(false))
                        }
                    } ?: NetworkStateManager.instance.networkState.setValue(NetworkState(false))
                }
            }
            // Cleared after the check so that only the first broadcast is ignored.
            firstReceive = false
        }
    }
}
