/*
 * Writes string values into a private preferences file that is opened lazily on first use. A
 * companion-held instance is reused across calls.
 */
package com.report

import android.content.Context
import android.content.SharedPreferences

class SharedPref(private val context: Context) {
    companion object {
        @JvmField
        var instance: SharedPref? = null

        /**
         * Only the first call's context is kept, and later calls get the cached instance whatever
         * context they pass.
         */
        fun getInstance(context: Context) = instance ?: SharedPref(context).also { instance = it }
    }

    val sharedPreferences: Lazy<SharedPreferences> =
        lazy {
            context.getSharedPreferences(
                "REPORT_SHARED_PREF",
                Context.MODE_PRIVATE
            )
        }

    fun saveString(key: SharedPrefKey, value: String) {
        // The key's name is the stored key. apply commits in memory at once and writes to disk in
        // the background.
        sharedPreferences.value.edit().putString(key.name, value).apply()
    }
}
