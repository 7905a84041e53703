/*
 * Helpers for a context's application context and for the app's own version code.
 */
package app.context

import android.content.Context
import android.os.Build

object ContextUtils {
    @JvmStatic
    fun toApplicationContext(context: Context?): Context? = context?.applicationContext ?: context

    @JvmStatic
    fun getVersionCode(context: Context): Int {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        // From API 28, the long version code is cut down to an int.
        return if (Build.VERSION.SDK_INT >= 28) info.longVersionCode.toInt() else @Suppress("DEPRECATION") info.versionCode
    }
}
