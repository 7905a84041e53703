/*
 * Builds the music or white-noise prompt views with a fixed cover image, a line of text and a
 * button label. All four layouts are filled by bindMusicViews. No extras are attached, and no
 * full-screen activity is offered.
 */
package app.notify

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.widget.RemoteViews
import com.appsky.calendar.periodtracker.R
import com.health.luna.notify.item.BaseNotification

class MusicNotification(
    context: Context,
    private val content: String,
    private val btnText: String
) : BaseNotification(context) {


    /**
     * The cover and button background are fixed resources, so every instance looks the same apart
     * from its two strings.
     */
    private val coverRes: Int = R.drawable.home_white_noise
    private val backgroundRes: Int = R.drawable.bg_radius30_c6_8

    override fun createLargeContentView(): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.notify_music_common1_normal_31)
        bindMusicViews(views)
        return views
    }

    override fun createCollapsedView(): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.notify_music_common1_64)
        bindMusicViews(views)
        return views
    }

    override fun createExtras(): Bundle {
        return Bundle()
    }

    override fun createHeadsUpView(): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.notify_music_common1_head)
        bindMusicViews(views)
        return views
    }

    override fun createContentView(): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.notify_music_common1_normal)
        bindMusicViews(views)
        return views
    }

    /**
     * Returning null means this notification supplies no activity to open in full screen.
     */
    override fun getFullScreenActivity(): Class<out Activity>? {
        return null
    }

    /**
     * Unlike the Common notifications, btnText is already a string and is set as it is, without a
     * resource lookup.
     */
    fun bindMusicViews(views: RemoteViews) {
        views.setImageViewResource(R.id.iv_cover, coverRes)
        views.setTextViewText(com.tradplus.crosspro.R.id.tv_name, content)
        views.setTextViewText(R.id.tv_ok, btnText)
        views.setInt(R.id.tv_ok, "setBackgroundResource", backgroundRes)
    }
}
