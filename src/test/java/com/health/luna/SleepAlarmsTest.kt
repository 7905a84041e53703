/*
 * Drives SleepAlarms.rescheduleAlarms through Robolectric's alarm manager shadow. Between calls it
 * changes AppSettings, the package's first install time and the exact-alarm grant, then reads back
 * the scheduled alarms by their PendingIntent request code.
 */
package com.health.luna

import android.app.AlarmManager
import android.content.Context
import app.settings2.AppSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import util.DateUtils
import java.util.Calendar
import java.util.concurrent.TimeUnit

/** When SleepAlarms.rescheduleAlarms sets the wake-up (request 200) and bedtime (100) alarms. */
@RunWith(RobolectricTestRunner::class)
class SleepAlarmsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val alarms get() = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)

    /**
     * Matches alarms by their PendingIntent's request code; an alarm without an operation never
     * matches.
     */
    private fun scheduled(code: Int) = alarms.scheduledAlarms.filter { it.operation?.let { op -> shadowOf(op).requestCode } == code }

    private fun installed(time: Long) {
        // Writes firstInstallTime into Robolectric's package info so the test controls it; 0
        // stands for an unknown install time.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).firstInstallTime = time
    }

    @Test
    fun wakeUpAlarmIsSetForItsNextTime() {
        // Seconds and milliseconds are zeroed so the expected time is a whole minute, comparable
        // to the trigger after dividing by 60 000.
        val inAnHour = Calendar.getInstance().apply { add(Calendar.HOUR_OF_DAY, 1); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }
        AppSettings.wakeupAlarm = DateUtils.getTimeFromHourMinute(inAnHour[Calendar.HOUR_OF_DAY], inAnHour[Calendar.MINUTE])
        AppSettings.wakeAlarmOn = true
        AppSettings.sleepAlarmOn = false
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        // Not before the install time is known,
        installed(0L)
        SleepAlarms.rescheduleAlarms()
        assertTrue(alarms.scheduledAlarms.isEmpty())
        // nor without the exact-alarm grant.
        installed(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1))
        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        SleepAlarms.rescheduleAlarms()
        assertTrue(alarms.scheduledAlarms.isEmpty())
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        SleepAlarms.rescheduleAlarms()
        // Both sides are compared in whole minutes, so seconds lost or added in scheduling do not
        // matter.
        assertEquals(inAnHour.timeInMillis / 60_000, scheduled(200).single().triggerAtTime / 60_000)
        assertTrue(scheduled(100).isEmpty())
        // A time already past today rings tomorrow.
        val anHourAgo = Calendar.getInstance().apply { add(Calendar.HOUR_OF_DAY, -1) }
        AppSettings.wakeupAlarm = DateUtils.getTimeFromHourMinute(anHourAgo[Calendar.HOUR_OF_DAY], anHourAgo[Calendar.MINUTE])
        SleepAlarms.rescheduleAlarms()
        val next = scheduled(200).single().triggerAtTime - System.currentTimeMillis()
        // A time an hour ago today becomes tomorrow at that minute: 24 h minus 1 h minus the
        // dropped seconds gives just under 23 h, inside the 22 to 23 h range.
        assertTrue(next in TimeUnit.HOURS.toMillis(22)..TimeUnit.HOURS.toMillis(23))
    }
}
