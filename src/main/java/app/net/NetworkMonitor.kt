/*
 * Holds the context, the registered listeners and the current connectivity callback, which stays
 * null until one is assigned.
 */
package app.net

import android.content.Context

class NetworkMonitor(val context: Context) {
    val listeners: ArrayList<Listener> = ArrayList()
    var networkCallback: ConnectivityCallback? = null

    interface Listener {
        fun onNetworkAvailable()

        fun onNetworkLost()
    }
}
