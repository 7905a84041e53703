package com.health.luna

import server.LocalBackend

/**
 * One local backend for the whole test JVM, started on first use and never stopped: the API client keeps
 * the base URL it is first built with, so test classes that need the server share this one.
 */
object Backend {
    /** The server itself: while a test holds its lock it answers nothing, as a slow network would. */
    val server: LocalBackend by lazy { LocalBackend.start(0) }
    val url: String by lazy {
        server.url().also {
            System.setProperty("luna.api.url", it)
            System.setProperty("luna.weather.url", it)
        }
    }
}
