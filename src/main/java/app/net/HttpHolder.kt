/*
 * Keeps one shared, settable HTTP client and answers whether a network is connected.
 */
package app.net

import android.content.Context
import android.net.ConnectivityManager
import okhttp3.OkHttpClient

/**
 * Holds the shared HTTP client of the analytics requests.
 */
object HttpHolder {
    @JvmField
    var client: OkHttpClient? = null

    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean {
        // A null context or a missing connectivity service gives false rather than throwing.
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        @Suppress("DEPRECATION")
        return cm.activeNetworkInfo?.isConnected == true
    }
}
