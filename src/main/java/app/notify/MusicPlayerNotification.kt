/*
 * Builds the music player's notification with media controls. Each of the four view builders
 * inflates its own layout and passes it to bindViews, so every size shows the same cover, track
 * title and previous, play or pause, and next buttons. bindViews asks PlayerManager whether
 * playback is active, and that answer picks both the play-button icon and the broadcast its tap
 * sends. Every button fires an app-local broadcast whose action names the command. No extras are
 * attached and no full-screen activity is given.
 */
package app.notify

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import com.appsky.calendar.periodtracker.R
import com.health.luna.notify.item.BaseNotification
import com.health.luna.player.MusicAlbumItem
import com.health.luna.player.PlayerManager

/**
 * A class defines the style of notification.
 */
class MusicPlayerNotification(
    context: Context,
    private val music: MusicAlbumItem.Music?,
    private val cover: Bitmap?
) :
    BaseNotification(context) {

    private var sleepText: String? = null

    /**
     * The four builders differ only in the layout they inflate, so every view id bound in
     * bindViews must exist in each of these layouts.
     */
    override fun createLargeContentView(): RemoteViews {
        val contentView =
            RemoteViews(context.packageName, R.layout.notify_music_normal_31)
        bindViews(contentView)
        return contentView
    }

    override fun createCollapsedView(): RemoteViews {
        val contentView = RemoteViews(context.packageName, R.layout.notify_music_64)
        bindViews(contentView)
        return contentView
    }

    /**
     * Returns an empty Bundle rather than null when there are no extras to attach.
     */
    override fun createExtras(): Bundle {
        val bundle = Bundle()
        return bundle
    }

    override fun createHeadsUpView(): RemoteViews {
        val contentView = RemoteViews(context.packageName, R.layout.notify_music_head)
        bindViews(contentView)
        return contentView
    }


    override fun createContentView(): RemoteViews {
        val contentView = RemoteViews(
            context.packageName,
            R.layout.notify_music_normal
        )
        bindViews(contentView)
        return contentView
    }



    /**
     * No full-screen activity class is supplied for the player controls.
     */
    override fun getFullScreenActivity(): Class<out Activity>? {
        return null
    }

    /**
     * From Android 12 (API 31) each PendingIntent must declare FLAG_MUTABLE or FLAG_IMMUTABLE, so
     * the mutable flag is added there. FLAG_UPDATE_CURRENT keeps a matching existing PendingIntent
     * but replaces its extra data with the new intent's.
     */
    private var pendingIntentFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    } else {
        PendingIntent.FLAG_UPDATE_CURRENT
    }

    /**
     * 创建 [PendingIntent]
     */
    private fun createPendingIntent(requestCode: Int, action: String): PendingIntent {
        // The action string is the intent's only content. setPackage keeps the broadcast inside
        // this app's package, and the request code and action together tell the PendingIntents
        // apart.
        val intent = Intent(action)
        return PendingIntent.getBroadcast(
            context,
            requestCode,
            intent.setPackage(context.packageName),
            pendingIntentFlags
        )
    }

    /**
     * 初始化 updateView
     */
    private fun bindViews(updateView: RemoteViews) {
        updateView.setImageViewBitmap(R.id.iv_cover, cover)
        sleepText?.let {
            updateView.setTextViewText(R.id.tv_sleep, it)
        }
        updateView.setViewVisibility(R.id.tv_sleep, if (sleepText == null) View.GONE else View.VISIBLE)
        updateView.setTextViewText(R.id.tv_title, music?.name)

        // While the player is active, the button shows the suspend drawable and the branch below
        // wires it to pause. Otherwise it shows the play drawable and wires it to play, so the
        // icon and the tap action follow the same state.
        updateView.setImageViewResource(R.id.iv_play,
            if (PlayerManager.isPlayerActive()) R.drawable.svg_notify_suspend else R.drawable.svg_notify_icon_play)

        updateView.setOnClickPendingIntent(
            R.id.iv_previous,
            createPendingIntent(RequestCode.PREVIOUS, "pure_music.kunminx.previous")
        )
        if (PlayerManager.isPlayerActive()) {
            updateView.setOnClickPendingIntent(
                R.id.iv_play,
                createPendingIntent(RequestCode.PAUSE, "pure_music.kunminx.pause")
            )
        } else {
            updateView.setOnClickPendingIntent(
                R.id.iv_play,
                createPendingIntent(RequestCode.PLAY, "pure_music.kunminx.play")
            )
        }
        updateView.setOnClickPendingIntent(
            R.id.iv_next,
            createPendingIntent(RequestCode.NEXT, "pure_music.kunminx.next")
        )
    }

    /**  区分 intent 的常量 */
    object RequestCode {
        const val PREVIOUS = 0
        const val PLAY = 1
        const val PAUSE = 1
        const val NEXT = 2
    }
}
