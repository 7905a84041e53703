/*
 * Clears the scroll state after at most one 10 ms pause. The pause happens only while the
 * coroutine is active and scrollRetryCount is at most 10.
 */
package com.health.luna.ui.main.home.delegate

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun ScrollBusiness.resetScroll() {
    if (currentCoroutineContext().isActive && this.scrollRetryCount <= 10) {
        delay(10)
        this.scrollRetryCount++
    }
    this.scrollRetryCount = 0
    this.isScrolling = false
}
