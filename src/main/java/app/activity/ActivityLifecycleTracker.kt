/*
 * Mirrors Android activity lifecycle callbacks into ActivityStackManager's shared lists. Start and
 * resume both push the activity to the top through addActivity, stop drops it only from the
 * started list, and destroy drops it from both lists. Creation and start also stamp
 * lastActiveTime, and exceptions from adding or destroying are swallowed so bookkeeping cannot
 * crash the callback.
 */
package app.activity

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.health.luna.utils.LogUtil

class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        LogUtil.debug("onActivityCreated : ${activity.localClassName}")
        ActivityStackManager.startedActivities.apply {

        }
        ActivityStackManager.lastActiveTime = System.currentTimeMillis()
    }

    override fun onActivityDestroyed(activity: Activity) {
        LogUtil.debug("onActivityDestroyed : ${activity.localClassName}")
        try {
            // Passing true also removes it from resumedActivities, since a destroyed activity
            // cannot come back.
            ActivityStackManager.removeActivity(activity, true)
        } catch (_: Exception) {
        }
    }

    override fun onActivityPaused(activity: Activity) {
        LogUtil.debug("onActivityPaused : ${activity.localClassName}")
    }

    override fun onActivityResumed(activity: Activity) {
        LogUtil.debug("onActivityResumed : ${activity.localClassName}")
        try {
            // Calling addActivity again here keeps the resumed activity at the end of both lists,
            // even if another activity was added after its start.
            ActivityStackManager.addActivity(activity)
        } catch (_: Exception) {

        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
        LogUtil.debug("onActivityStarted : ${activity.localClassName}")
        ActivityStackManager.startedActivities.apply {

        }
        ActivityStackManager.lastActiveTime = System.currentTimeMillis()

        try {
            ActivityStackManager.addActivity(activity)
        } catch (_: Exception) {
        }
    }

    override fun onActivityStopped(activity: Activity) {
        LogUtil.debug("onActivityStopped : ${activity.localClassName}")
        // Passing false keeps the activity in resumedActivities, so a stopped activity stays there
        // until it is destroyed.
        ActivityStackManager.removeActivity(activity, false)

    }
}
