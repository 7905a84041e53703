/*
 * Binds or unbinds a player service when the notifier callback fires, choosing the service by
 * callbackId. The callback a passes its flag to updateServiceBinding. Id 19 treats target as a
 * Context and manages PlayerService through a connection kept by this instance. Any other id
 * treats target as an Application and uses the connection held by MultiplePlayersManager.
 * Exceptions from binding, stopping or unbinding are caught and dropped, so the callback always
 * returns normally.
 */
package androidx.camera.camera2.interop

import android.app.Application
import android.content.Context
import android.content.Intent
import app.ui.PlayerServiceConnection
import com.health.luna.player.PlayerService
import com.health.luna.player.multiple.MultiplePlayerService
import com.health.luna.player.multiple.MultiplePlayersManager
import com.kunminx.player.contract.IServiceNotifier

/**
 * Shared callback object; [callbackId] selects which target and branch handle a callback. The tree
 * makes ids 19 (the single player's service) and 20 (the multiple players' service).
 */
class d_2(val target: Any, val callbackId: Int) : IServiceNotifier {
    /**
     * Set only after bindService returns in the 19 branch, so later bind calls do nothing while it
     * is non-null.
     */
    private var playerConnection: PlayerServiceConnection? = null

    override fun a(startOrStop: Boolean) = updateServiceBinding(startOrStop)

    fun updateServiceBinding(bind: Boolean) {
        when (callbackId) {
            19 -> {
                val context = target as Context
                val intent = Intent(context, PlayerService::class.java)
                try {
                    if (bind) {
                        // The PlayerServiceConnection is kept so the false branch can unbind it
                        // as well as stop the service.
                        if (playerConnection == null) {
                            val connection = PlayerServiceConnection()
                            context.bindService(intent, connection, Context.BIND_AUTO_CREATE)
                            playerConnection = connection
                        }
                    } else {
                        val connection = playerConnection
                        // Cleared before the service is stopped, so a later stop call will not
                        // unbind the same connection again.
                        playerConnection = null
                        context.stopService(intent)
                        if (connection != null) {
                            context.unbindService(connection)
                        }
                    }
                } catch (e: Exception) {
                }
                return
            }

            else -> {
                // Every id other than 19 lands here, including 20. A target that is not an
                // Application throws ClassCastException, because this cast sits outside the try.
                val context = target as Application
                val intent = Intent(context, MultiplePlayerService::class.java)
                val serviceConnection = MultiplePlayersManager.serviceConnection
                try {
                    if (bind) {
                        context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
                    } else {
                        // There is no check that a bind happened first. The
                        // IllegalArgumentException that unbindService throws for an unregistered
                        // connection is swallowed by the catch.
                        context.unbindService(serviceConnection)
                    }
                } catch (e: Exception) {
                }
                return
            }
        }
    }
}
