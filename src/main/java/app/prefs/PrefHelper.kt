/*
 * Reads and writes strings and ints in one private preferences file. Writes use apply, so they are
 * saved in the background, while a read right after still sees the new value.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences

/** The ad SDK's own preferences (revenue total and level). */
object PrefHelper {
    private fun preferences(context: Context): SharedPreferences =
        context.getSharedPreferences("opt_ad_prefs", Context.MODE_PRIVATE)

    @JvmStatic
    fun getString(context: Context, key: String): String? = preferences(context).getString(key, null)

    @JvmStatic
    fun putString(context: Context, key: String, value: String) {
        preferences(context).edit().putString(key, value).apply()
    }

    /** Null when nothing is stored under [key]. */
    @JvmStatic
    fun getInt(context: Context, key: String): Int? =
        preferences(context).let { if (it.contains(key)) it.getInt(key, 0) else null }

    @JvmStatic
    fun putInt(context: Context, value: Int, key: String) {
        preferences(context).edit().putInt(key, value).apply()
    }
}
