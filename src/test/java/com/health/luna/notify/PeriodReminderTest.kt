package com.health.luna.notify

import android.Manifest
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import app.activity.ActivityStackManager
import com.appsky.calendar.periodtracker.R
import com.health.luna.business.reminder.ui.ReminderActivity
import com.health.luna.db.SQLDatabase
import com.health.luna.SleepAlarms
import com.health.luna.repository.ReminderRepository
import com.health.luna.repository.SysarioRepository
import com.tencent.mmkv.MMKV
import com.health.luna.Backend
import com.health.luna.ad.Ads
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlarmManager
import java.time.LocalDate
import java.util.concurrent.TimeUnit
import com.health.luna.tap

@RunWith(RobolectricTestRunner::class)
class PeriodReminderTest {
    companion object {
        /** The local backend that all test classes share (the API client keeps its first base URL). */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            Backend.url
        }

        /** Runs the main looper until the app posts a notification (IO work posts back), 10 s at most. */
        fun awaitNotification(tries: Int = 200, which: (Notification) -> Boolean = { true }): Notification? {
            val nm = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
            repeat(tries) {
                nm.allNotifications.firstOrNull(which)?.let { return it }
                shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
                Thread.sleep(50)
            }
            return null
        }

        /** Taps the notification and follows the screens the app starts from it; their names. */
        fun openTapped(n: Notification): List<String> {
            Ads.none() // the splash goes on without an open ad
            val tap = shadowOf(n.contentIntent).savedIntent
            val seen = arrayListOf<String>()
            val opened = arrayListOf<ActivityController<Activity>>()
            var intent: Intent? = tap
            while (intent != null && seen.size < 4) {
                @Suppress("UNCHECKED_CAST")
                val cls = Class.forName(intent.component!!.className) as Class<Activity>
                val activity = Robolectric.buildActivity(cls, intent).setup().also { opened += it }.get()
                seen += cls.simpleName
                if (seen.size <= 2) assertEquals(tap.getStringExtra("key_type"), activity.intent.getStringExtra("key_type"))
                intent = null
                repeat(60) {
                    if (intent == null) {
                        shadowOf(Looper.getMainLooper()).idleFor(250, TimeUnit.MILLISECONDS)
                        Thread.sleep(20)
                        intent = shadowOf(activity).nextStartedActivity
                    }
                }
            }
            opened.forEach { it.pause().stop().destroy() } // leaves the app in the background for later tests
            Ads.settle() // the splash's ad loads end on this test's looper
            return seen
        }

        /** The text a notification's expanded view shows in the view with the given id. */
        fun shownText(n: Notification, id: Int): String {
            val app = RuntimeEnvironment.getApplication()
            val view = n.bigContentView.apply(app, FrameLayout(app))
            return view.findViewById<TextView>(id)!!.text.toString()
        }
    }

    @Before
    fun clear() {
        runBlocking(Dispatchers.IO) { SQLDatabase.getInstance().clearAllTables() }
        // the engine's memory of an earlier test's push (and of a pass still waiting on its server)
        PushControl.lastPushTime = 0
        PushControl.isNotifying = false
        ActivityStackManager.startedActivities.clear() // screens earlier tests left open: the app starts in the background
        ActivityStackManager.resumedActivities.clear()
    }

    @Test
    fun periodReminderAlarmPostsNotificationThatOpensSplash() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        MMKV.defaultMMKV().encode("key_launcher_app_count3", 1L) // a returning user
        MMKV.defaultMMKV().encode("key_new_user_guide", false)
        // a 5-day period saved that began 25 days ago, 28-day cycle: the next one is 3 days away
        runBlocking {
            SysarioRepository.sysarioDays = 5
            SysarioRepository.cycleDays = 28
            SysarioRepository.lutealLength = 14
            SysarioRepository.saveSysarioDates((0L until 5L).map { LocalDate.now().plusDays(it - 25).toString() })
        }
        ReminderRepository.setSysarioBeComing(false)

        // ME -> reminders: the user turns the period reminder on, then leaves the app
        val reminder = Robolectric.buildActivity(ReminderActivity::class.java).setup()
        tap(reminder.get().binding.switchBeSysario)
        assertTrue(ReminderRepository.isPeriodComingEnable())
        reminder.pause().stop().destroy()

        // the 30-minute alarm that the app schedules at start (CustomApp, once installed) fires
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).firstInstallTime =
            System.currentTimeMillis() - TimeUnit.DAYS.toMillis(30)
        ShadowAlarmManager.setCanScheduleExactAlarms(true) // the user allowed exact alarms
        SleepAlarms.rescheduleAlarms()
        val am = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        val alarm = am.scheduledAlarms.first { shadowOf(it.operation).savedIntent.component?.className == AlarmReceiver::class.java.name }
        alarm.operation!!.send()
        shadowOf(Looper.getMainLooper()).idle()

        val n = awaitNotification()!!
        assertEquals(app.getString(R.string.App_Push_10, "3"), shownText(n, R.id.tv_content))

        // tapping it opens the splash with its key_type; the splash hands it to the main screen, which
        // stays on its home page (the period push has no page of its own)
        assertEquals(listOf("SplashActivity", "MainActivity"), openTapped(n))
    }
}
