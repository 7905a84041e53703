/*
 * Implements ServiceConnection with both callbacks left empty, so a bind made with it ignores
 * connect and disconnect notices.
 */
package com.health.luna.business.sleep.record

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder

class EmptyServiceConnection: ServiceConnection {
    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
    }

    override fun onServiceDisconnected(name: ComponentName?) {
    }
}
