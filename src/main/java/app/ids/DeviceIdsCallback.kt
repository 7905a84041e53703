/*
 * Passes the gaid and duid from DeviceIds to an optional AdIdListener, and does nothing when the
 * listener is null.
 */
package app.ids

import device.DeviceIds

class DeviceIdsCallback(private val listener: AdIdListener?) : DeviceIds.Callback {

    override fun onIdsReceived(ids: DeviceIds.Ids) {
        listener?.onIdsReceived(ids.gaid, ids.duid)
    }
}
