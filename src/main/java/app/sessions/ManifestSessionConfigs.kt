/*
 * Reads session settings from the application's manifest meta-data. Each getter returns null for
 * an absent key, so callers can tell an unset value apart from a configured one.
 */
package app.sessions

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class ManifestSessionConfigs(context: Context) : SessionConfigSource {
    /**
     * The bundle is read once at construction. A missing meta-data bundle becomes an empty one, so
     * every getter then returns null.
     */
    val metaData: Bundle =
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData
            ?: Bundle.EMPTY

    override suspend fun refresh() {
        // no-op
    }

    override fun isSessionEnabled(): Boolean? {
        if (metaData.containsKey("firebase_sessions_enabled")) {
            val optedIn = metaData.getBoolean("firebase_sessions_enabled")
            return optedIn
        }
        return null
    }

    override fun getSamplingRate(): Double? {
        if (metaData.containsKey("firebase_sessions_sampling_rate")) {
            val optedIn = metaData.getDouble("firebase_sessions_sampling_rate")
            return optedIn
        }
        return null
    }

    override fun getSessionRestartTimeout(): Duration? {
        if (metaData.containsKey("firebase_sessions_sessions_restart_timeout")) {
            // The value is taken as whole seconds, so 1800 becomes a 30-minute Duration.
            val restartTimeoutSeconds = metaData.getInt("firebase_sessions_sessions_restart_timeout")
            return restartTimeoutSeconds.toDuration(DurationUnit.SECONDS)
        }
        return null
    }
}
