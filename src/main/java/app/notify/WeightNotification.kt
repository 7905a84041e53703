/*
 * Supplies static weight reminder layouts with no text or images set, so everything shown comes
 * from the layout files. The extras Bundle is empty.
 */
package app.notify

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.widget.RemoteViews
import com.appsky.calendar.periodtracker.R
import com.health.luna.notify.item.BaseNotification

class WeightNotification(context: Context) : BaseNotification(context) {
    val mContext: Context = context

    /**
     * The large and content views both inflate notify_weight_normal, so they look the same.
     */
    override fun createLargeContentView(): RemoteViews {
        val remoteViews = RemoteViews(mContext.packageName, R.layout.notify_weight_normal)
        return remoteViews
    }

    /**
     * The collapsed and heads-up views use their own layouts, notify_weight_64 and
     * notify_weight_head.
     */
    override fun createCollapsedView(): RemoteViews {
        val remoteViews = RemoteViews(mContext.packageName, R.layout.notify_weight_64)
        return remoteViews
    }

    override fun createExtras(): Bundle {
        return Bundle()
    }

    override fun createHeadsUpView(): RemoteViews {
        val remoteViews = RemoteViews(mContext.packageName, R.layout.notify_weight_head)
        return remoteViews
    }

    override fun createContentView(): RemoteViews {
        val remoteViews = RemoteViews(mContext.packageName, R.layout.notify_weight_normal)
        return remoteViews
    }
}
