package com.health.luna.business

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import server.LocalBackend
import java.util.concurrent.TimeUnit

/** The local backend for the content tests, started once per JVM, and a looper pump. */
object ContentBackend {
    val server: LocalBackend by lazy {
        LocalBackend.start(0).also {
            System.setProperty("luna.api.url", it.url())
            System.setProperty("luna.weather.url", it.url())
        }
    }

    fun start() = server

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
