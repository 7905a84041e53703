/*
 * Hands the screenshot path to the optional sharedCache callback; uri is unused.
 */
package com.health.luna.screenshot

import android.net.Uri

suspend fun handleScreenShot(path: String, uri: Uri?) {
    ScreenShotHelper.sharedCache?.invoke(path)
}
