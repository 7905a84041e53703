package androidx.biometric

import app.net.NetworkMonitor

/**
 * Runnable shared by several places; kind picks the task run on target. The tree makes kinds 23
 * (the snore detector's callback, which it never runs) and 26 (a network became available); the
 * notification's cycle chart runs its own fling frames.
 */
class d_2(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            26 -> {
                val monitor = target as NetworkMonitor
                for (listener in monitor.listeners) {
                    listener.onNetworkAvailable()
                }
            }
        }
    }
}
