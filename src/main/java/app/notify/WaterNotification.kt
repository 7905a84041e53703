/*
 * Shows a water reminder whose only data is the content string, which is set as tv_title in each
 * of the four water layouts. Extras are empty, and no full-screen activity is overridden.
 */
package app.notify

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.widget.RemoteViews
import com.appsky.calendar.periodtracker.R
import com.health.luna.notify.item.BaseNotification

class WaterNotification(context: Context, val content: String) :
    BaseNotification(context) {
    val mContext: Context = context

    /**
     * Each create method inflates a fresh RemoteViews, so setting the title in one leaves the
     * others unaffected.
     */
    override fun createLargeContentView(): RemoteViews {
        val remoteViews = RemoteViews(mContext.packageName, R.layout.notify_water_normal_31)
        remoteViews.setTextViewText(R.id.tv_title, content)
        return remoteViews
    }

    override fun createCollapsedView(): RemoteViews {
        val remoteViews = RemoteViews(mContext.packageName, R.layout.notify_water_64)
        remoteViews.setTextViewText(R.id.tv_title, content)
        return remoteViews
    }

    /**
     * Returns an empty Bundle rather than null, so no push content key is attached.
     */
    override fun createExtras(): Bundle {
        return Bundle()
    }

    override fun createHeadsUpView(): RemoteViews {
        val remoteViews = RemoteViews(mContext.packageName, R.layout.notify_water_head)
        remoteViews.setTextViewText(R.id.tv_title, content)
        return remoteViews
    }

    override fun createContentView(): RemoteViews {
        val remoteViews = RemoteViews(mContext.packageName, R.layout.notify_water_normal)
        remoteViews.setTextViewText(R.id.tv_title, content)
        return remoteViews
    }
}
