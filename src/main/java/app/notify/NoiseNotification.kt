/*
 * Builds the playback notification views for the noise player, using MultiplePlayersManager for
 * the playing names and the play state. Every layout is filled by bindNoiseViews, which sets the
 * title lines, a play or pause icon and a broadcast on the iv_play button. The icon and the
 * broadcast reflect the player state at build time, so the views must be rebuilt after the state
 * changes. No full-screen activity or extras are supplied.
 */
package app.notify

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.app.Activity
import android.text.TextUtils
import android.widget.RemoteViews
import com.appsky.calendar.periodtracker.R
import com.health.luna.notify.item.BaseNotification
import com.health.luna.player.multiple.MultiplePlayersManager

class NoiseNotification(
    context: Context,
    private val title: String?
) : BaseNotification(context) {


    /**
     * On Android S and later, FLAG_MUTABLE is given explicitly together with FLAG_UPDATE_CURRENT.
     * Earlier versions get FLAG_UPDATE_CURRENT alone.
     */
    private val pendingIntentFlag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    } else {
        PendingIntent.FLAG_UPDATE_CURRENT
    }

    override fun createLargeContentView(): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.notify_noise_normal_31)
        bindNoiseViews(views)
        return views
    }

    override fun createCollapsedView(): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.notify_noise_64)
        bindNoiseViews(views)
        return views
    }

    override fun createExtras(): Bundle {
        return Bundle()
    }

    override fun getFullScreenActivity(): Class<out Activity>? {
        return null
    }

    override fun createHeadsUpView(): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.notify_noise_head)
        bindNoiseViews(views)
        return views
    }

    override fun createContentView(): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.notify_noise_normal)
        bindNoiseViews(views)
        return views
    }

    /**
     * When title is null or empty, the playing name moves into tv_title and the names from
     * getPlayingNames fill tv_type. Otherwise the title goes first and the single playing name is
     * the subtitle.
     */
    fun bindNoiseViews(views: RemoteViews) {
        if (!TextUtils.isEmpty(title)) {
            views.setTextViewText(R.id.tv_title, title)
            views.setTextViewText(R.id.tv_type, MultiplePlayersManager.getPlayingName())
        } else {
            views.setTextViewText(R.id.tv_title, MultiplePlayersManager.getPlayingName())
            views.setTextViewText(R.id.tv_type, MultiplePlayersManager.getPlayingNames())
        }
        views.setImageViewResource(
            R.id.iv_play,
            if (MultiplePlayersManager.isActive()) R.drawable.svg_pause_c6_8 else R.drawable.svg_play_c6_8
        )

        // Both branches use request code 1, but the two intents differ in action, so they remain
        // separate PendingIntents. setPackage keeps each broadcast inside this app. Tapping while
        // the player is active sends the pause action; tapping otherwise sends the play action.
        val pendingIntent = if (MultiplePlayersManager.isActive()) {
            PendingIntent.getBroadcast(
                context,
                1,
                Intent("pure_noise.multiple.pause").setPackage(context.packageName),
                pendingIntentFlag
            )
        } else {
            PendingIntent.getBroadcast(
                context,
                1,
                Intent("pure_noise.multiple.play").setPackage(context.packageName),
                pendingIntentFlag
            )
        }
        views.setOnClickPendingIntent(R.id.iv_play, pendingIntent)
    }
}
