/*
 * Starts and stops the shared ScreenShotMonitor from an activity, each in its own ApplicationScope
 * coroutine, so both calls return before the monitor changes. Starting also installs a
 * ScreenShotHelper.sharedCache callback that posts an ImagePathEvent for each non-null path, and
 * stopping removes it.
 */
package com.health.luna.screenshot

import android.app.Activity
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import app.event.ImagePathEvent
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import app.permission.PermissionHelper
import scope.ApplicationScope

object ScreenShotOperation {
    /**
     * Start to detection action
     */
    fun startDetectAction(activity: Activity) {
        // Without media permission, nothing starts and no callback is installed.
        if (PermissionHelper.hasMediaPermission(1, activity)) {
            ApplicationScope.launch {
                ScreenShotMonitor.monitor.startListen(WeakReference(activity))
                // Set only after startListen returns, so it stays unset if startListen throws.
                ScreenShotHelper.sharedCache = { p: String? ->
                    if (p != null) {
                        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().postEvent(
                            ImagePathEvent(p),
                            ImagePathEvent::class.java.name
                        )
                    }
                }
            }
        }
    }

    /**
     * Stop to detection action
     */
    fun stopDetectAction(activity: Activity) {
        ApplicationScope.launch {
            ScreenShotMonitor.monitor.stopListen(WeakReference(activity))
            ScreenShotHelper.sharedCache = null
        }
    }
}
