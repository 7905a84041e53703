package app.ids

/** Told the advertising id and the device id once they are known. */
interface AdIdListener {
    fun onIdsReceived(advertisingId: String, deviceId: String)
}
