/*
 * Polls the keyguard once a second and finishes the page once the device is unlocked.
 */
package com.health.luna.notify.act

import android.app.KeyguardManager
import android.content.Context

class UnlockCheckRunnable(private val activity: BasePushLockActivity) : Runnable {
    override fun run() {
        // Drops any other queued copy so at most one poll stays pending.
        activity.handler.removeCallbacks(this)
        val keyguardManager =
            activity.getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager
        if (keyguardManager != null && keyguardManager.isKeyguardLocked.not()) {
            if (!activity.isDestroyed && !activity.isFinishing) {
                activity.finish()
            }
        } else {
            // reloop
            activity.handler.postDelayed(this, 1000)
        }
    }
}
