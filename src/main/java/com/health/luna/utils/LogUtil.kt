/*
 * Wraps android.util.Log. The info, debug and error helpers all route through log with a level and
 * tag, and fall back to the shared default tag when none is given.
 */
package com.health.luna.utils

object LogUtil {

    /**
     * This is a process-wide switch: while it is false, log returns early for every level.
     */
    var enabled = true

    fun info(message: String) {
        log(LEVEL.I, DEFAULT_TAG, message)
    }

    fun debug(message: String) {
        debugWithTag(message, DEFAULT_TAG)
    }

    fun error(message: String) {
        errorWithTag(message, DEFAULT_TAG)
    }

    fun debugWithTag(message: String, tag: String) {
        log(LEVEL.D, tag, message)
    }

    fun errorWithTag(message: String, tag: String) {
        log(LEVEL.E, tag, message)
    }

    /**
     * Each LEVEL maps one-to-one onto the matching android.util.Log method.
     */
    fun log(level: LEVEL, tag: String, message: String) {
        if (!enabled) {
            return
        }
        when (level) {
            LEVEL.V -> {
                android.util.Log.v(tag, message)
            }
            LEVEL.D -> {
                android.util.Log.d(tag, message)
            }
            LEVEL.I -> {
                android.util.Log.i(tag, message)
            }
            LEVEL.W -> {
                android.util.Log.w(tag, message)
            }
            LEVEL.E -> {
                android.util.Log.e(tag, message)
            }
        }
    }

    private const val DEFAULT_TAG = "FloLog"

    enum class LEVEL { V, D, I, W, E }
}
