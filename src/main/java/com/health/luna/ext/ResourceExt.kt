package com.health.luna.ext

import app.activity.ActivityStackManager
import com.blankj.utilcode.util.ToastUtils
import com.health.luna.CustomApp

/**
 * If the coroutine is cancelled during the delay, the call throws and no toast is shown.
 */
suspend fun toToastShortDelay(delay: Long, resId: Int) {
    kotlinx.coroutines.delay(delay)
    // Falls back to the application context when no current context is available
    val context = ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()
    ToastUtils.showShort(context.getString(resId))
}
