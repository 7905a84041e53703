/*
 * Runs the given callback each time a SharedPreferences change names the IABTCF_TCString key,
 * logging a warning first; other keys and a null key are ignored.
 */
package app.adconfig

import android.content.SharedPreferences
import android.util.Log

class ConsentChangeListener(
    private val onConsentUpdated: () -> Unit
) : SharedPreferences.OnSharedPreferenceChangeListener {

    override fun onSharedPreferenceChanged(
        sharedPreferences: SharedPreferences?,
        key: String?
    ) {
        if (key == "IABTCF_TCString") {
            Log.w("UMP-Report", "IABTCF_TCString changed")
            onConsentUpdated.invoke()
        }
    }
}
