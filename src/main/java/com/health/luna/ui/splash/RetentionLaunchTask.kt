/*
 * Runnable that invokes a new SplashActionRunner for the splash activity with null.
 */
package com.health.luna.ui.splash

import kotlin.jvm.internal.Ref

class RetentionLaunchTask(
    val activity: SplashActivity,
    val fromRetention: Ref.BooleanRef
) : Runnable {

    override fun run() {
        SplashActionRunner(activity, fromRetention)(null)
    }
}
