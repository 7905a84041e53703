/*
 * Tests the wake-up alarm, from setting it to the full-screen ringing screen. A shadow
 * NotificationManager answers canUseFullScreenIntent from a shared flag, so tests can deny
 * full-screen alarms. Setup grants notification permission, allows exact alarms and makes the app
 * look installed yesterday and launched before; teardown resets the flag and the launch count. The
 * first test drives the screens by taps, with next() building each queued activity and idle()
 * stepping the paused main looper. The other three build the ringing screen directly from intent
 * extras to check when it rings, the permission flow of the preview, and recreation of the screen.
 */
package com.health.luna.business.sleep.alarm

import com.health.luna.Backend
import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.settings2.AppSettings
import com.health.luna.business.sleep.HomeSleepActivity
import com.health.luna.business.sleep.dialog.PermissionFullscreenDialog
import com.health.luna.business.sleep.dialog.STNoticeGuideDialog
import com.health.luna.notify.model.PushType
import json.GsonProvider
import notify.NotificationSettingsHelper
import com.library.picker.number.NumberPicker
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowNotificationManager
import java.util.Calendar
import java.util.concurrent.TimeUnit
import com.health.luna.tap

/** A wake-up alarm set on the clock screen from the sleep screen rings the full-screen alarm when it fires. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [WakeUpAlarmTest.FullScreenAllowed::class])
class WakeUpAlarmTest {
    /** The user has allowed full-screen alarms (API 34+ setting, which Robolectric doesn't keep), unless a test says not yet. */
    @Implements(NotificationManager::class)
    class FullScreenAllowed : ShadowNotificationManager() {
        /**
         * Robolectric runs this in place of the platform method, so the answer is whatever allowed
         * holds.
         */
        @Implementation
        protected fun canUseFullScreenIntent() = allowed

        companion object {
            /**
             * Lives in the companion object so tests can set it without a shadow instance.
             * Teardown sets it back to true.
             */
            var allowed = true
        }
    }

    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Backend.url
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        // Installed yesterday and opened before.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).firstInstallTime =
            System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1)
        // A launch count of 1 goes with the install date of yesterday; teardown writes 0 back.
        MMKV.defaultMMKV().encode("key_launcher_app_count3", 1L)
    }

    @After
    fun tearDown() {
        FullScreenAllowed.allowed = true
        MMKV.defaultMMKV().encode("key_launcher_app_count3", 0L)
    }

    @Test
    fun wakeUpAlarmRingsFullScreen() {
        val home = Robolectric.buildActivity(HomeSleepActivity::class.java).setup().get()
        idle(500)
        tap(home.findViewById<View>(id("rl_wakeup_time_setting"))!!)
        val setting = next(home)
        val now = Calendar.getInstance()
        // The alarm is set to the current hour and minute, so its next ring is at most a day away.
        setting.findViewById<NumberPicker>(id("np_1"))!!.value = now[Calendar.HOUR_OF_DAY]
        setting.findViewById<NumberPicker>(id("np_2"))!!.value = now[Calendar.MINUTE]
        val close = setting.findViewById<androidx.appcompat.widget.SwitchCompat>(id("switch_close"))!!
        // Tapping toggles, so the switch is only tapped when it is off.
        if (!close.isChecked) tap(close)
        val week = setting.findViewById<RecyclerView>(id("view_week"))!!
        // Every shown weekday is selected, so today is included whatever the date.
        for (i in 0 until week.childCount) {
            val day = week.getChildAt(i).findViewById<TextView>(id("tv_week"))!!
            if (!day.isSelected) tap(day)
        }
        tap(setting.findViewById<View>(id("tv_save"))!!)
        idle(500)
        assertTrue(setting.isFinishing && AppSettings.wakeAlarmOn)
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        // The alarm is found by its PendingIntent request code, 200. first() fails the test if
        // none is scheduled.
        val alarm = alarms.scheduledAlarms.first { it.operation?.let { op -> shadowOf(op).requestCode } == 200 }
        // The next ring of this minute: tomorrow, or now when the save fell in its first second; the test fires it now.
        assertTrue(alarm.triggerAtTime - System.currentTimeMillis() in -TimeUnit.SECONDS.toMillis(2)..TimeUnit.DAYS.toMillis(1))
        // fireAlarm sends the alarm's PendingIntent at once, whatever its trigger time.
        alarms.fireAlarm(alarm)
        idle(3000)
        // The ringing screen is queued on the home activity.
        val ring = next(home) // the app is in front: it opens the full-screen alarm itself
        idle(500)
        assertTrue(ring is FullClockAlarmNoNewsActivity && !ring.isFinishing)
        assertEquals(View.VISIBLE, ring.findViewById<View>(id("tvGoodMorning"))!!.visibility)
    }

    @Test
    fun ringsOnlyWhenOnAndOnItsDay() {
        // DAY_OF_WEEK runs 1..7, starting with Sunday = 1.
        val today = Calendar.getInstance()[Calendar.DAY_OF_WEEK]
        // As the alarm's handler starts it (key_type: the PushType, as JSON).
        val ring = Intent(app, FullClockAlarmNoNewsActivity::class.java)
            .putExtra("key_type", GsonProvider.getGson().toJson(PushType.WakeupAlarmClock))
        // Ringing here means the screen stays open; a screen that doesn't ring is finishing right
        // after setup.
        fun rings() = !Robolectric.buildActivity(FullClockAlarmNoNewsActivity::class.java, ring).setup().get().isFinishing
        AppSettings.wakeAlarmOn = true
        // Every day but today. For example, on a Wednesday (4) the list is 1, 2, 3, 5, 6, 7, so
        // there is no ring.
        AppSettings.wakeupAlarmWeek.apply { clear(); addAll((1..7).filter { it != today }) }
        assertFalse(rings())
        AppSettings.wakeupAlarmWeek.add(today)
        assertTrue(rings())
        // With the alarm off there is no ring, even though today is listed.
        AppSettings.wakeAlarmOn = false
        assertFalse(rings())
    }

    @Test
    fun previewClosesOnceFullScreenIsAllowed() {
        // Full-screen alarms are denied, so tvOk on the preview opens the permission dialog.
        FullScreenAllowed.allowed = false
        val preview = Intent(app, FullClockAlarmNoNewsActivity::class.java).putExtra("key_preview", true)
            .putExtra("key_type", GsonProvider.getGson().toJson(PushType.WakeupAlarmClock))
        val controller = Robolectric.buildActivity(FullClockAlarmNoNewsActivity::class.java, preview).setup()
        val ring = controller.get()
        tap(ring.findViewById<View>(id("tvOk"))!!)
        idle(500)
        assertTrue(ring.supportFragmentManager.fragments.any { it is PermissionFullscreenDialog })
        // The user allows full-screen alarms in the settings the dialog opened, and comes back.
        FullScreenAllowed.allowed = true
        // The lifecycle is walked back through restart to resume, as on a return from the settings
        // screen. The now-allowed permission then closes the preview.
        controller.pause().stop().restart().start().resume()
        idle(500)
        assertTrue(ring.isFinishing)
    }

    @Test
    fun theNoticeGuideOfThePreviewComesBackWhenTheScreenIsRecreated() {
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        notifications.setNotificationsEnabled(false)
        NotificationSettingsHelper.setNeverAskAgain(true) // denied before: the guide shows instead of the prompt
        try {
            val preview = Intent(app, FullClockAlarmNoNewsActivity::class.java).putExtra("key_preview", true)
                .putExtra("key_type", GsonProvider.getGson().toJson(PushType.WakeupAlarmClock))
            val controller = Robolectric.buildActivity(FullClockAlarmNoNewsActivity::class.java, preview).setup()
            tap(controller.get().findViewById<View>(id("tvOk"))!!)
            idle(500)
            assertTrue(controller.get().supportFragmentManager.fragments.any { it is STNoticeGuideDialog })
            // the user goes to the notification settings, and the screen is recreated meanwhile
            val again = controller.recreate().get()
            idle(500)
            assertTrue(again.supportFragmentManager.fragments.any { it is STNoticeGuideDialog })
        } finally {
            // Restores notifications and the never-ask flag even when an assert fails.
            notifications.setNotificationsEnabled(true)
            NotificationSettingsHelper.setNeverAskAgain(false)
        }
    }

    /**
     * View ids are looked up by name at run time.
     */
    private fun id(name: String) = app.resources.getIdentifier(name, "id", app.packageName)

    private fun next(a: Activity): Activity {
        val intent = shadowOf(a).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }

    /**
     * Runs the looper in 100 ms steps, each followed by a 20 ms real sleep so background threads
     * can post. For example, 500 gives 5 steps and 100 ms of real time. Any ms not a multiple of
     * 100 rounds up to the next step. A final idle() runs whatever is due at the end.
     */
    private fun idle(ms: Long) {
        var left = ms
        while (left > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
            left -= 100
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
