/*
 * Builds the notification about sound volume during sleep monitoring. All four builders inflate
 * their layout and call bindSleepVolume. bindSleepVolume writes the time in bed measured from
 * AppSettings.sleepMonitorStartTime, and a volume line whose value part is coloured. There is no
 * full-screen activity and the extras bundle is empty.
 */
package app.notify

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.RemoteViews

import androidx.core.content.ContextCompat

import com.appsky.calendar.periodtracker.R
import com.health.luna.CustomApp
import com.health.luna.notify.item.BaseNotification

import app.activity.ActivityStackManager
import app.settings2.AppSettings
import app.time.TimeUtils
import util.DateUtils

/**
 * 睡眠期间音量报警提示
 */
class SleepVolumeNotification(context: Context, val volume:String?) : BaseNotification(context) {


    override fun getFullScreenActivity(): Class<out Activity>? {
        return null
    }

    override fun createExtras(): Bundle {
        return Bundle()
    }

    override fun createCollapsedView(): RemoteViews {
        val remoteView = RemoteViews(context.packageName, R.layout.notify_record_64)
        bindSleepVolume(remoteView)
        return remoteView
    }

    override fun createContentView(): RemoteViews {
        val remoteView = RemoteViews(context.packageName, R.layout.notify_record_normal)
        bindSleepVolume(remoteView)
        return remoteView
    }

    override fun createLargeContentView(): RemoteViews {
        val remoteView = RemoteViews(context.packageName, R.layout.notify_record_normal_31)
        bindSleepVolume(remoteView)
        return remoteView
    }

    override fun createHeadsUpView(): RemoteViews {
        val remoteView = RemoteViews(context.packageName, R.layout.notify_record_head)
        bindSleepVolume(remoteView)
        return remoteView
    }


    private fun bindSleepVolume(
        view: RemoteViews,
    ) {
        val curTime = TimeUtils.currentTimeMillis()
        val startTime = AppSettings.sleepMonitorStartTime

        // 睡眠时长
        val minutes: Long = curTime - startTime

        // The elapsed value is the current time minus the stored start time. getHourMinute returns
        // a pair whose first and second parts become the hour and minute arguments of App_Time2.
        val sleepTimes = DateUtils.getHourMinute(minutes)
        val hour = sleepTimes.first.toString()
        val minute = sleepTimes.second.toString()

        // Strings are taken from the current activity when there is one, else from CustomApp.getContextWrapper().
        // The App_Time2 part comes from CustomApp.instance instead.
        val ctx = (ActivityStackManager.getCurrentActivity()) ?: CustomApp.getContextWrapper()

        // The title is the in-bed label followed directly by the formatted time, with no separator
        // added here.
        val prefix: String = ctx.getString(R.string.App_Time_In_Bed) +
                CustomApp.instance.getString(R.string.App_Time2, hour, minute)


        view.setTextViewText(R.id.tv_title, prefix)


        // Spannable str
        val span = ForegroundColorSpan(ContextCompat.getColor(context, R.color.c5))
        // The colour above comes from this notification's own context. The label uses the same
        // activity-or-wrapper fallback as ctx.
        val label = ((ActivityStackManager.getCurrentActivity()) ?: CustomApp.getContextWrapper()).getString(R.string.App_Sleep20)
        // The text is the label, a colon, the volume and "db". A null volume appears as the word
        // null, since Kotlin string concatenation prints null that way.
        val sp = SpannableString(
            label + ":" + volume + "db"
        )
        // The span starts at label.length, so the colon, value and "db" are coloured but the label
        // is not. A 6-character label with volume "45" gives 11 characters, coloured from 6 to 11.
        sp.setSpan(
            span,
            label.length, sp.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        view.setTextViewText(R.id.tv_volume, sp)

    }


}
