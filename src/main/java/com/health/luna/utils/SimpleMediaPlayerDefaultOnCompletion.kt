/*
 * Fits any () -> Unit parameter; calling it returns immediately.
 */
package com.health.luna.utils

/**
 * No-op callback.
 */
internal object SimpleMediaPlayerDefaultOnCompletion: () -> Unit {
    override fun invoke() {
    }
}
