package com.health.luna.notify

import android.Manifest
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import com.appsky.calendar.periodtracker.R
import com.health.luna.business.reminder.ui.ReminderActivity
import com.health.luna.db.SQLDatabase
import com.health.luna.SleepAlarms
import com.health.luna.repository.ReminderRepository
import com.health.luna.repository.SysarioRepository
import com.health.luna.ui.main.MainActivity
import com.health.luna.ui.splash.SplashActivity
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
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
import org.robolectric.shadows.ShadowAlarmManager
import server.LocalBackend
import java.time.LocalDate
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PeriodReminderTest {
    companion object {
        private lateinit var server: LocalBackend

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = LocalBackend.start(0)
            System.setProperty("luna.api.url", server.url())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()

        /** Runs the main looper until the app posts a notification (IO work posts back), 10 s at most. */
        fun awaitNotification(): Notification? {
            val nm = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
            repeat(200) {
                nm.allNotifications.firstOrNull()?.let { return it }
                shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
                Thread.sleep(50)
            }
            return null
        }

        /** The text a notification's expanded view shows in the view with the given id. */
        fun shownText(n: Notification, id: Int): String {
            val app = RuntimeEnvironment.getApplication()
            val view = n.bigContentView.apply(app, FrameLayout(app))
            return view.findViewById<TextView>(id)!!.text.toString()
        }
    }

    @Before
    fun clear() = runBlocking(Dispatchers.IO) { SQLDatabase.getInstance().clearAllTables() }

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
        reminder.get().binding.switchBeSysario.performClick()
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

        // tapping it opens the splash with its key_type, which goes on to the main screen with it
        val tap = shadowOf(n.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, tap.component?.className)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, tap).setup().get()
        var next: android.content.Intent? = null
        repeat(120) {
            if (next == null) {
                next = shadowOf(splash).nextStartedActivity
                shadowOf(Looper.getMainLooper()).idleFor(250, TimeUnit.MILLISECONDS)
                Thread.sleep(20)
            }
        }
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        assertEquals(tap.getStringExtra("key_type"), next?.getStringExtra("key_type"))
    }
}
