package app.tracking

import android.net.Uri
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread

/** Fires a VAST tracking URL (a GET, answer ignored); [ASSETURI] in it becomes the ad's media URL. */
object TrackerReporter {
    fun report(url: String?, mediaUrl: String?) {
        if (url.isNullOrEmpty()) return
        val target = url.replace("[ASSETURI]", Uri.encode(mediaUrl ?: ""))
        thread {
            try {
                val connection = URL(target).openConnection() as HttpURLConnection
                try {
                    connection.responseCode
                } finally {
                    connection.disconnect()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
