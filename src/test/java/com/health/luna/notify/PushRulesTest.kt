/*
 * Drives the push engine's alarm pass directly under Robolectric, each test from the same state.
 * That state is: empty tables, the engine's last push time and busy flag cleared, no screens open,
 * a launch count marking a returning user, and a 5-day period saved on a 28-day cycle. From there
 * one pass posts a period notification whose text carries the days left. A second pass soon after
 * posts no period notification. Blocked notifications post nothing. The sync adapter's sync runs
 * the same pass.
 */
package com.health.luna.notify

import com.health.luna.Backend
import android.Manifest
import android.app.NotificationManager
import android.accounts.Account
import android.content.Intent
import android.content.SyncResult
import android.os.Bundle
import com.health.luna.account.AccountProvider
import com.health.luna.account.SyncService
import org.robolectric.Robolectric
import app.activity.ActivityStackManager
import com.appsky.calendar.periodtracker.R
import com.health.luna.db.SQLDatabase
import com.health.luna.notify.model.PushType
import com.health.luna.repository.ReminderRepository
import com.health.luna.repository.SysarioRepository
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

/** The rules of the push engine on the 30-minute alarm, for a returning user whose next period is 3 days away. */
@RunWith(RobolectricTestRunner::class)
class PushRulesTest {
    companion object {
        /** The local backend that all test classes share (the API client keeps its first base URL). */
        @BeforeClass @JvmStatic
        fun startServer() {
            Backend.url
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        runBlocking(Dispatchers.IO) { SQLDatabase.getInstance().clearAllTables() }
        // The last push time and busy flag live in a singleton that outlives each test. Resetting
        // them keeps an earlier test's push from counting against this one.
        PushControl.lastPushTime = 0
        PushControl.isNotifying = false
        ActivityStackManager.startedActivities.clear()
        ActivityStackManager.resumedActivities.clear()
        // A launch count of 1 marks the user as returning.
        MMKV.defaultMMKV().encode("key_launcher_app_count3", 1L)
        runBlocking {
            SysarioRepository.sysarioDays = 5
            SysarioRepository.cycleDays = 28
            SysarioRepository.lutealLength = 14
            // Day 0 of the saved period is 25 days ago, so on a 28-day cycle the next start is 28
            // − 25 = 3 days ahead: the "3" the texts below expect.
            SysarioRepository.saveSysarioDates((0L until 5L).map { LocalDate.now().plusDays(it - 25).toString() })
        }
    }

    /**
     * Calls the receiver straight away with an empty intent, with no alarm scheduled. The tests
     * then wait on the main looper for whatever the pass posts back.
     */
    private fun fireAlarm() = AlarmReceiver().onReceive(app, Intent())

    @Test
    fun periodComingReminderOffTellsOnlyTheDaysLeft() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // With the period-coming reminder off, the expected text is App_Push_13. The sync test,
        // which leaves this setting alone, expects App_Push_10.
        ReminderRepository.setSysarioBeComing(false)
        fireAlarm()
        val n = PeriodReminderTest.awaitNotification()!!
        assertEquals(app.getString(R.string.App_Push_13, "3"), PeriodReminderTest.shownText(n, R.id.tv_content))
    }

    @Test
    fun aSecondAlarmWithinTheIntervalPostsNothing() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        fireAlarm()
        PeriodReminderTest.awaitNotification()!!
        app.getSystemService(NotificationManager::class.java)!!.cancelAll()
        // Waits up to about two seconds, in 20 ms steps, for the first pass to clear its busy
        // flag. That way the second alarm is judged by the interval, not turned away as a pass
        // still running.
        repeat(100) { if (PushControl.isNotifying) Thread.sleep(20) } // the first pass has ended
        fireAlarm() // half an hour is the ploy's other_show_expire: too soon
        // (a reminder the user set for this hour, such as a glass of water, keeps to its own clock and may come)
        assertNull(PeriodReminderTest.awaitNotification(40) { it.channelId.startsWith(PushType.Period.name) })
    }

    @Test
    fun blockedNotificationsPostNothing() {
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Both the runtime permission and the app-level switch are off.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false) // the user turned them off
        fireAlarm()
        // Forty tries of about 100 ms each: roughly four seconds in which no notification of any
        // channel may appear.
        assertNull(PeriodReminderTest.awaitNotification(40))
    }

    @Test
    fun theSyncAdapterRunsThePushPassToo() {
        // The service is created before SyncService.syncAdapter is read, and that field is
        // expected to be non-null by then.
        val service = Robolectric.buildService(SyncService::class.java).create().get()
        Robolectric.setupContentProvider(AccountProvider::class.java, "com.appsky.calendar.periodtracker.account")
        val provider = app.contentResolver.acquireContentProviderClient("com.appsky.calendar.periodtracker.account")!!
        // Calls onPerformSync directly with a made-up account and empty extras, so no sync
        // framework is involved.
        SyncService.syncAdapter!!.onPerformSync(Account("luna", app.packageName), Bundle(), "com.appsky.calendar.periodtracker.account", provider, SyncResult())
        val n = PeriodReminderTest.awaitNotification()!!
        assertEquals(app.getString(R.string.App_Push_10, "3"), PeriodReminderTest.shownText(n, R.id.tv_content))
        // The created service is destroyed before the test ends.
        service.onDestroy()
    }
}
