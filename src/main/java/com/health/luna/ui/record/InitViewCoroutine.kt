package com.health.luna.ui.record

import kotlinx.coroutines.CoroutineScope

// Launched from initView; the coroutine body does no work.
internal suspend fun CoroutineScope.initViewCoroutine() {
}
