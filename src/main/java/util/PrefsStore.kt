package util

import android.content.Context
import android.content.SharedPreferences
import com.health.luna.CustomApp

/** The app's plain SharedPreferences file, for values read before MMKV is up (the chosen locale). */
class PrefsStore private constructor(val prefs: SharedPreferences) {
    companion object {
        @Volatile
        private var store: PrefsStore? = null

        fun getInstance(): PrefsStore = store ?: synchronized(this) {
            store ?: PrefsStore(CustomApp.instance.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)).also { store = it }
        }
    }
}
