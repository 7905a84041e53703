package download

import android.content.Context
import android.content.SharedPreferences
import com.health.luna.CustomApp

/** Bytes written so far per download key, so a broken download goes on where it stopped. */
object DownloadPrefs {
    val preferences: SharedPreferences by lazy {
        CustomApp.getContextWrapper().getSharedPreferences("download_progress", Context.MODE_PRIVATE)
    }
}
