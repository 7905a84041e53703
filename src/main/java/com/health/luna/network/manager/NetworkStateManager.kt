/*
 * Holds one lazily created, synchronized singleton whose LiveData carries the current connectivity
 * state.
 */
package com.health.luna.network.manager

import androidx.lifecycle.MutableLiveData
import state.NetworkState

class NetworkStateManager {

    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { NetworkStateManager() }
    }

    val networkState = MutableLiveData<NetworkState>()
}
