/*
 * Keeps app-wide ordered lists of live activities and reports foreground and background
 * transitions. addActivity moves an activity to the end of both lists, so the last entry is always
 * the most recent one. removeActivity drops it from startedActivities and, if asked, from
 * resumedActivities. Both methods compare isForeground(true) before and after the change and
 * notify the registered listeners only when that state flips.
 */
package app.activity

import android.annotation.SuppressLint
import android.app.Activity
import com.health.luna.utils.LogUtil
import java.util.LinkedList

@SuppressLint("StaticFieldLeak")
object ActivityStackManager {

    /**
     * Ordered from oldest to newest, and the last element is treated as the top activity.
     */
    val startedActivities: LinkedList<Activity> = LinkedList()
    val resumedActivities: LinkedList<Activity> = LinkedList()

    private val callbacks: ArrayList<ActivityVisibilityListener> = arrayListOf()
    var ignoredActivityNames: Array<String>? = null

    @JvmField
    var currentActivity: Activity? = null

    fun addCallback(activityCallback: ActivityVisibilityListener) {
        callbacks.add(activityCallback)
    }

    @JvmStatic
    fun getCurrentActivity(): Activity? {
        // An explicitly set currentActivity wins; otherwise this returns the top started activity,
        // or null when the list is empty.
        return currentActivity ?: if (startedActivities.isEmpty()) {
            currentActivity
        } else {
            startedActivities.last
        }
    }

    /**
     * 获取上一个Activity
     */
    var lastActivity: Activity? = null
        /**
         * addActivity sets this to the top entry before reordering, so after onActivityStarted and
         * then onActivityResumed for A it holds A itself.
         */
        private set

    /**
     * 获取最后一个活跃的时间
     */
    var lastActiveTime: Long = 0L

    fun finishActivity(clazz: Class<*>) {
        for (activity in resumedActivities) {
            if (activity::class.java == clazz) {
                resumedActivities.remove(activity)
                activity.finish()
                // Leaving the loop right after the removal avoids a
                // ConcurrentModificationException from the list iterator, and it means only the
                // first match is finished.
                break
            }
        }
    }

    fun hasActivityNamed(act: String): Boolean {
        // Iterates over a copy and compares fully qualified class names.
        LinkedList(resumedActivities).forEach { activity ->
            if (activity::class.java.name == act) {
                return true
            }
        }
        return false
    }

    /**
     * 是否在前台
     */
    fun isForeground(isRemoveIgnored: Boolean): Boolean {
        val size = startedActivities.size
        LogUtil.debug("isForeground $size")
        if (startedActivities.isEmpty()) {
            return false
        }
        // When ignored names are set and isRemoveIgnored is true, the app counts as foreground
        // only if the top activity's class is not listed; for example, ignored ["a.Splash"] with
        // a.Splash on top gives false. Without that flag, any started activity counts.
        if (ignoredActivityNames?.isNotEmpty() == true) {
            if (isRemoveIgnored) {
                // An ignored activity on top does not count as foreground
                val lastActivity: Activity? =
                    LinkedList(startedActivities).lastOrNull()
                val index = ignoredActivityNames!!.indexOf(
                    lastActivity?.javaClass?.name
                )
                return index == -1
            }
            return true
        }
        return startedActivities.isNotEmpty()
    }

    fun removeActivity(activity: Activity, isRemoveResumed: Boolean) {
        val previousForeground = isForeground(true)

        startedActivities.remove(activity)
        if (isRemoveResumed) {
            resumedActivities.remove(activity)
        }


        // lastActiveTime resets to 0 only when the app goes from foreground to background.
        if (previousForeground && !isForeground(true)) {
            lastActiveTime = 0
            for (callback in callbacks) {
                callback.onActivityVisibilityChanged(activity, false)
            }
        }

    }

    fun addActivity(activity: Activity) {

        lastActivity = startedActivities.lastOrNull()
        lastActiveTime = System.currentTimeMillis()

        val previousForeground = isForeground(true)

        // An existing entry is moved to the end rather than added a second time.
        if (startedActivities.contains(activity)) {
            if (startedActivities.last != activity) {
                startedActivities.removeAt(startedActivities.indexOf(activity))
                startedActivities.add(activity)
            }
        } else {
            startedActivities.add(activity)
        }

        if (resumedActivities.contains(activity)) {
            if (resumedActivities.last != activity) {
                resumedActivities.removeAt(resumedActivities.indexOf(activity))
                resumedActivities.add(activity)
            }
        } else {
            resumedActivities.add(activity)
        }

        val currentForeground = isForeground(true)

        // Listeners hear true only when the app goes from background to foreground, not on every
        // add.
        if (!previousForeground && currentForeground) {
            for (callback in callbacks) {
                callback.onActivityVisibilityChanged(activity, true)
            }
        }

        LogUtil.debug("isForeground== " + startedActivities.size)

    }

}
