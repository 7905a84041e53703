/*
 * When SplashActivity becomes visible, sets the three splash-ad flags in AdPlatformSettings to
 * false; hiding it, or any other activity's visibility change, leaves them untouched.
 */
package com.health.luna.business.sleep.report

import android.app.Activity
import app.activity.ActivityVisibilityListener
import app.debug.AdPlatformSettings
import com.health.luna.ui.splash.SplashActivity

class SplashFlagResetListener : ActivityVisibilityListener {
    override fun onActivityVisibilityChanged(activity: Activity, visible: Boolean) {
        if (activity is SplashActivity && visible) {
            AdPlatformSettings.splashAdShown = false
            AdPlatformSettings.splashAdLoaded = false
            AdPlatformSettings.splashAdRequested = false
        }
    }
}
