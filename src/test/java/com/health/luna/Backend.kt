package com.health.luna

import server.LocalBackend

/**
 * One local backend for the whole test JVM, started on first use and never stopped: the API client keeps
 * the base URL it is first built with, so test classes that need the server share this one.
 */
object Backend {
    val url: String by lazy {
        LocalBackend.start(0).url().also {
            System.setProperty("luna.api.url", it)
            System.setProperty("luna.weather.url", it)
        }
    }
}
