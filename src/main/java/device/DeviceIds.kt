package device

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.tencent.mmkv.MMKV
import java.util.UUID

/**
 * The ids this install reports: a device id and a guid made once and kept, and the advertising id
 * once one was fetched (empty until then; a device without an advertising-id provider keeps it
 * empty).
 */
object DeviceIds {

    class Ids(val gaid: String, val duid: String)

    interface Callback {
        fun onIdsReceived(ids: Ids)
    }

    private fun kept(key: String): String {
        val mmkv = MMKV.defaultMMKV()
        return mmkv.decodeString(key) ?: UUID.randomUUID().toString().also { mmkv.encode(key, it) }
    }

    @JvmStatic
    fun getDeviceId(context: Context): String = kept("key_device_id")

    @JvmStatic
    fun getGuid(context: Context): String = kept("key_device_guid")

    /** The device id; made on first use, so never null. */
    @JvmStatic
    fun getDUID_MaybeNullFirst(context: Context): String = getDeviceId(context)

    @JvmStatic
    fun getAdvertisingId(context: Context): String? = MMKV.defaultMMKV().decodeString("key_advertising_id")

    /** Calls back on the main thread with the advertising id known now and the device id. */
    @JvmStatic
    fun fetchAdvertisingId(context: Context, callback: Callback) {
        val ids = Ids(getAdvertisingId(context) ?: "", getDUID_MaybeNullFirst(context))
        Handler(Looper.getMainLooper()).post { callback.onIdsReceived(ids) }
    }
}
