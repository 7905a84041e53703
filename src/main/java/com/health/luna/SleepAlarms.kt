/*
 * Schedules the app's alarms through AlarmManager and holds the PendingIntents they fire.
 * rescheduleAlarms first replaces a half-hourly repeating alarm anchored at 06:00. Then, for each
 * of the wake-up and sleep alarms switched on in AppSettings, it cancels the old activity intent
 * and sets one exact alarm at the next occurrence of the stored time. The four PendingIntents are
 * built once on first access and pair up by request code: 200 for wake-up and 100 for sleep.
 */
package com.health.luna

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import com.health.luna.business.sleep.SleepMonitorActivity
import com.health.luna.business.sleep.alarm.FullClockAlarmNoNewsActivity
import com.health.luna.model.OpenFrom
import com.health.luna.notify.AlarmReceiver
import com.health.luna.notify.PushControl
import com.health.luna.ui.main.MainActivity
import com.hjq.permissions.XXPermissions
import app.settings2.AppSettings
import util.DateUtils
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

object SleepAlarms {

    /**
     * Wake-up alarm target on Android 10 and later. FLAG_UPDATE_CURRENT reuses the existing
     * PendingIntent for code 200 rather than making a new one.
     */
    val wakeUpBroadcast: PendingIntent = run {
        val intent = Intent(CustomApp.getContextWrapper(), AlarmReceiver::class.java)
        PendingIntent.getBroadcast(
            CustomApp.getContextWrapper(),
            200,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * Wake-up target below Android 10, and the intent cancelled before each wake-up reschedule. It
     * shares code 200 with wakeUpBroadcast without clashing, because activity and broadcast
     * PendingIntents are kept apart.
     */
    val wakeUpActivity: PendingIntent = run {
        val activityIntent = Intent(
            CustomApp.getContextWrapper(),
            FullClockAlarmNoNewsActivity::class.java
        )
        activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activityIntent.putExtra("key_type", 0)
        PendingIntent.getActivity(
            CustomApp.getContextWrapper(),
            200,
            activityIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * Same activity with key_type 1 and request code 100, used for the sleep alarm.
     */
    val sleepActivity: PendingIntent = run {
        val activityIntent = Intent(
            CustomApp.getContextWrapper(),
            FullClockAlarmNoNewsActivity::class.java
        )
        activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activityIntent.putExtra("key_type", 1)
        PendingIntent.getActivity(
            CustomApp.getContextWrapper(),
            100,
            activityIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * Request code 100 keeps this distinct from wakeUpBroadcast, even though both target
     * AlarmReceiver with no extras, so setting one alarm does not replace the other.
     */
    val sleepBroadcast: PendingIntent = run {
        val intent = Intent(CustomApp.getContextWrapper(), AlarmReceiver::class.java)
        PendingIntent.getBroadcast(
            CustomApp.getContextWrapper(),
            100,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * Ordinals 5–9 and 12 each get their own prefix, and any other page gets the Music list, so
     * reordering PageLocation changes which list a page receives.
     */
    fun getAidTypes(location: MainActivity.PageLocation): ArrayList<*> {
        // Pages are matched by their position in PageLocation
        when (location.ordinal) {
            5 -> return arrayListOf<Any>("Aids_Meditation_", true, 6)

            6 -> return arrayListOf<Any>("Aids_WhiteNoise_", true, 6)

            7 -> return arrayListOf<Any>("Aids_Music_", true, 6)

            8 -> return arrayListOf<Any>("Aids_Story_", true, 6)

            9 -> return arrayListOf<Any>("Aids_DreamAnalysis_", true, 6)

            12 -> return arrayListOf<Any>("Aids_Book_", true, 6)

            else -> return arrayListOf<Any>("Aids_Music_", true, 6)
        }
    }

    fun rescheduleAlarms() {
        // Nothing is scheduled while the first install time is still 0.
        if (CustomApp.getFirstInstallTime() == 0L)
            return

        // Below Android 12 no permission is needed. From 12 on, SCHEDULE_EXACT_ALARM must be
        // granted, and the same guard repeats for each alarm below.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S
            || XXPermissions.isGranted(
                CustomApp.getContextWrapper(),
                "android.permission.SCHEDULE_EXACT_ALARM"
            )
        ) {
            val alarmManager =
                CustomApp.getContextWrapper().getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val alarmIntent = PushControl.alarmIntent
            alarmManager.cancel(alarmIntent)
            // Today at 06:00:00. If that time has already passed, AlarmManager fires the first
            // trigger at once and then every 30 minutes.
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.HOUR_OF_DAY, 6)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            alarmManager.setRepeating(
                AlarmManager.RTC_WAKEUP,
                calendar.timeInMillis,
                AlarmManager.INTERVAL_HALF_HOUR,
                alarmIntent
            )
        }

        val am =
            CustomApp.getContextWrapper().getSystemService(Context.ALARM_SERVICE) as AlarmManager?
        if (AppSettings.wakeAlarmOn) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S
                || XXPermissions.isGranted(
                    CustomApp.getContextWrapper(),
                    "android.permission.SCHEDULE_EXACT_ALARM"
                )
            ) {
                am?.cancel(wakeUpActivity)
                // Only the hour and minute of the stored millis are used. For example, with 07:30
                // stored and the time now 08:00, today's 07:30 is past, so one day is added and
                // the alarm lands tomorrow at 07:30.
                val calendar = Calendar.getInstance().apply {
                    timeInMillis = System.currentTimeMillis()
                    DateUtils.dateTimeFormat.run {
                        val date = Date(AppSettings.wakeupAlarm)
                        set(Calendar.HOUR_OF_DAY, DateUtils.getHourOfDate(date))
                        set(Calendar.MINUTE, DateUtils.getMinuteOfDate(date))
                    }
                    set(Calendar.SECOND, 0)
                    if (Calendar.getInstance().after(this)) {
                        add(Calendar.DATE, 1)
                    }
                }
                // Android 10+ goes through the receiver, older versions open the activity directly
                val legacyIntent =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) wakeUpBroadcast else wakeUpActivity
                // Fires once, even in Doze, so the next day's alarm needs another call to this
                // method.
                am!!.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    calendar.timeInMillis,
                    legacyIntent
                )
            }
        }
        if (AppSettings.sleepAlarmOn) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S
                || XXPermissions.isGranted(
                    CustomApp.getContextWrapper(),
                    "android.permission.SCHEDULE_EXACT_ALARM"
                )
            ) {
                am?.cancel(sleepActivity)
                // Same rule with sleepAlarm: a stored 23:00 stays today when it is 22:00, but
                // moves to tomorrow when it is 23:30.
                val calendar = Calendar.getInstance().apply {
                    timeInMillis = System.currentTimeMillis()
                    DateUtils.dateTimeFormat.run {
                        val date = Date(AppSettings.sleepAlarm)
                        set(Calendar.HOUR_OF_DAY, DateUtils.getHourOfDate(date))
                        set(Calendar.MINUTE, DateUtils.getMinuteOfDate(date))
                    }
                    set(Calendar.SECOND, 0)
                    if (Calendar.getInstance().after(this)) {
                        add(Calendar.DATE, 1)
                    }
                }
                // Android 10+ goes through the receiver, older versions open the activity directly
                val legacyIntent =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) sleepBroadcast else sleepActivity
                am!!.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    calendar.timeInMillis,
                    legacyIntent
                )
            }
        }
    }

    /**
     * Forwards the caller's activity and entry point to SleepMonitorActivity.start.
     */
    fun openSleepMonitor(activity: AppCompatActivity, openFrom: OpenFrom) {
        SleepMonitorActivity.start(activity, openFrom)
    }

}
