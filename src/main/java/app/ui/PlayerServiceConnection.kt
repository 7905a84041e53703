package app.ui

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder

/**
 * The connection the single music player binds its PlayerService with. The bind only keeps the
 * service running while music plays (PlayerService gives no binder), as the multiple players'
 * connection does for theirs.
 */
class PlayerServiceConnection : ServiceConnection {
    override fun onServiceConnected(name: ComponentName, service: IBinder) {
    }

    override fun onServiceDisconnected(name: ComponentName) {
    }
}
