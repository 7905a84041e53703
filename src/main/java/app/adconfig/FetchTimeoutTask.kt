package app.adconfig

import com.health.luna.utils.LogUtil
import kotlin.jvm.internal.Ref

// Marks a pending Remote Config fetch as returned when it has not finished in time.
class FetchTimeoutTask(private val isReturned: Ref.BooleanRef) : Runnable {
    override fun run() {
        // Whichever of this and FetchCompleteListener runs first marks the fetch as returned. If
        // the fetch already finished, the flag is left alone.
        if (!isReturned.element) {
            LogUtil.debugWithTag("fetchAndActivate time", "FloLog")
            isReturned.element = true
        }
    }
}
