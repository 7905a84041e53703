/*
 * Holds process-wide scroll and ad-check state shared by the home fragment. screenHeight is read
 * once from the application context on first access.
 */
package com.health.luna.ui.main.home

import app.ui.metrics.DisplayUtils
import com.blankj.utilcode.util.Utils
import app.event.CalendarEvent

object HomeScrollCheckHelper {
    var lastScrollY = 0
    var scrollStepY = 0
    var scrollDeltaY = 0
    var nativeShown = false
    var lastPageEvent: CalendarEvent? = null
    val screenHeight by lazy { DisplayUtils.screenHeight(Utils.getApp()) }
    var checkEnabled = true
}
