/*
 * Builds the heart-rate measurement reminder views, showing a fixed title, a heart icon and the
 * reminder time. All four layouts are filled by bindHeartRateViews. Only the content and large
 * content layouts also get a tv_later button, which starts NotifyService with the CANCEL_RATE
 * action. That button is hidden when laterHidden is true.
 */
package app.notify

import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import com.appsky.calendar.periodtracker.R
import com.health.luna.notify.NotifyService
import com.health.luna.notify.item.BaseNotification
import util.DateUtils

class HeartRateNotification(
    context: Context,
    private val timeMillis: Long,
    private val laterHidden: Boolean
) : BaseNotification(context) {


    override fun createLargeContentView(): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.notify_measure_normal_31)
        bindHeartRateViews(views)
        bindCancelAction(views)
        // GONE removes the later button from the row rather than leaving an empty gap. The click
        // intent is still attached by the line above.
        views.setViewVisibility(R.id.tv_later, if (laterHidden) View.GONE else View.VISIBLE)
        return views
    }

    override fun createCollapsedView(): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.notify_measure_small)
        bindHeartRateViews(views)
        return views
    }

    override fun createExtras(): Bundle {
        return Bundle()
    }

    override fun createHeadsUpView(): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.notify_measure_head)
        bindHeartRateViews(views)
        return views
    }

    override fun createContentView(): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.notify_measure_normal)
        bindHeartRateViews(views)
        bindCancelAction(views)
        views.setViewVisibility(R.id.tv_later, if (laterHidden) View.GONE else View.VISIBLE)
        return views
    }

    /**
     * The request code is the current time in whole seconds, so views built in different seconds
     * get distinct PendingIntents. Views built within the same second share one. NotifyService
     * reads the action as the ordinal of CANCEL_RATE under the key_action extra.
     */
    fun bindCancelAction(views: RemoteViews) {
        val timeInt = (System.currentTimeMillis() / 1000).toInt()
        val intent = Intent(context, NotifyService::class.java)
        intent.putExtra("key_action", NotifyService.Companion.Action.CANCEL_RATE.ordinal)

        // From Android S on, only FLAG_IMMUTABLE is passed. Older versions use
        // FLAG_UPDATE_CURRENT, which replaces the extras of a matching pending intent.
        val pendingIntentFlag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }

        val pendingIntent = PendingIntent.getService(
            context,
            timeInt,
            intent,
            pendingIntentFlag
        )
        views.setOnClickPendingIntent(R.id.tv_later, pendingIntent)
    }

    /**
     * Formats timeMillis with the HH:mm pattern, so a time of 2:05 PM is shown as 14:05.
     */
    fun bindHeartRateViews(views: RemoteViews) {
        views.setTextViewText(R.id.tv_title, context.getString(R.string.App_HeartMeasure))
        views.setImageViewResource(R.id.iv_icon, R.drawable.svg_heart_rate)
        views.setTextViewText(
            R.id.tv_time,
            DateUtils.formatMillis(timeMillis, "HH:mm")
        )
    }
}
