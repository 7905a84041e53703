package app.adsdk

import android.content.Context
import app.adenv.AdEnv

/** Readies the ad SDK's stores before a paid event is counted. */
object AdSdkHelper {
    @JvmStatic
    fun prepare(context: Context) {
        if (AdEnv.keyPrefix.isEmpty()) {
            AdEnv.keyPrefix = context.packageName
        }
    }
}
