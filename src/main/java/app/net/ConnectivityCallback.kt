/*
 * Receives ConnectivityManager network callbacks and, for each available or lost event, posts a
 * runnable built around the monitor to a handler on the main looper.
 */
package app.net

import android.net.ConnectivityManager
import android.net.Network
import android.os.Handler
import android.os.Looper
import androidx.biometric.d_2
import app.observer.ViewTaskRunnable

class ConnectivityCallback(val monitor: NetworkMonitor) : ConnectivityManager.NetworkCallback() {
    val handler: Handler = Handler(Looper.getMainLooper())

    // Connectivity changes are forwarded to the main thread.
    override fun onAvailable(network: Network) {
        // The Network argument is not passed on; only the monitor and the constant 26 go into the
        // runnable.
        handler.post(d_2(monitor, 26))
    }

    override fun onLost(network: Network) {
        handler.post(ViewTaskRunnable(monitor, 2))
    }

    companion object {
        const val DEFAULT_FLAG: Int = 0
    }
}
