package session

import app.time.TimeUtils
import java.util.UUID

/**
 * One run of the app: an id and the time it began; [current] is made once per process.
 */
data class SessionInfo(val id: String, val startTime: Long) {
    companion object {
        private val session by lazy { SessionInfo(UUID.randomUUID().toString(), TimeUtils.currentTimeMillis()) }

        @JvmStatic
        fun current(): SessionInfo = session
    }
}
