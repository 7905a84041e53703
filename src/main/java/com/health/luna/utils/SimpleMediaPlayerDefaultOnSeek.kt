/*
 * Matches (Int) -> Unit; the Int argument is ignored entirely.
 */
package com.health.luna.utils

/**
 * No-op callback.
 */
internal object SimpleMediaPlayerDefaultOnSeek: (Int) -> Unit {
    override fun invoke(p1: Int) {
    }
}
