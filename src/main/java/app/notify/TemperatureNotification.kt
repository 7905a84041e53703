/*
 * Shows a temperature measurement reminder whose four views are plain inflated layouts with no
 * data bound, and whose extras bundle is empty.
 */
package app.notify

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.widget.RemoteViews

import com.appsky.calendar.periodtracker.R
import com.health.luna.notify.item.BaseNotification

/**
 * 体温测量提醒
 */
class TemperatureNotification(context: Context) : BaseNotification(context) {


    override fun createExtras(): Bundle {
        return Bundle()
    }

    override fun createCollapsedView(): RemoteViews {
        return RemoteViews(context.packageName, R.layout.notify_temperature_64)
    }

    override fun createContentView(): RemoteViews {
        return RemoteViews(context.packageName, R.layout.notify_temperature_normal)
    }

    /**
     * The large view reuses the normal layout rather than a layout of its own.
     */
    override fun createLargeContentView(): RemoteViews {
        return RemoteViews(context.packageName, R.layout.notify_temperature_normal)
    }

    override fun createHeadsUpView(): RemoteViews {
        return RemoteViews(context.packageName, R.layout.notify_temperature_head)
    }

}
