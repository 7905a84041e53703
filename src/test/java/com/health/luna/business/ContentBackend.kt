package com.health.luna.business

import android.os.Looper
import com.health.luna.Backend
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** The local backend for the content tests (the one all test classes share), and a looper pump. */
object ContentBackend {
    fun start() {
        Backend.url
    }

    /** Runs the main looper until [done] holds (IO work posts back), 10 s at most. */
    fun idleUntil(done: () -> Boolean = { false }): Boolean {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            if (done()) return true
            Thread.sleep(30)
        }
        return done()
    }
}
