package com.health.luna.business

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import server.LocalBackend
import java.io.IOException
import java.net.URI
import java.util.concurrent.TimeUnit

/**
 * The local backend for the content tests, and a looper pump. The API client keeps the first base
 * URL it was given for the whole JVM, so the backend is started on the port luna.api.url already
 * names when another test set it (and stopped its own backend since).
 */
object ContentBackend {
    private var server: LocalBackend? = null

    fun start() {
        if (server != null) return
        val port = System.getProperty("luna.api.url")?.let { URI(it).port }?.coerceAtLeast(0) ?: 0
        val s = try { LocalBackend.start(port) } catch (e: IOException) { return } // a backend still answers there
        server = s
        System.setProperty("luna.api.url", s.url())
        System.setProperty("luna.weather.url", s.url())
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
