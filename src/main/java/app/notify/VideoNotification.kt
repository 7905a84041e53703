/*
 * Builds the video recommendation views with the video's text and an optional rounded thumbnail.
 * Each create method passes its own pixel sizes to bindVideoViews. The extras carry videoId under
 * key_push_content, and no full-screen activity is offered.
 */
package app.notify

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.widget.RemoteViews
import ui.pager.DensityUtils
import com.appsky.calendar.periodtracker.R
import com.health.luna.business.video.model.VideoInfo
import com.health.luna.notify.item.BaseNotification
import util.BitmapTools

class VideoNotification(
    context: Context,
    private val videoInfo: VideoInfo,
) : BaseNotification(context) {


    /**
     * The large layout uses a 68x94 dp image with 12 and 12 as the last two crop values. The
     * content layout uses the same numbers, while the collapsed and heads-up layouts use smaller
     * ones.
     */
    override fun createLargeContentView(): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.notify_youtube_normal_31)
        bindVideoViews(
            views,
            DensityUtils.dpToPx(12f),
            DensityUtils.dpToPx(12f),
            DensityUtils.dpToPx(68f),
            DensityUtils.dpToPx(94f)
        )
        return views
    }

    override fun createCollapsedView(): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.notify_youtube_small)
        bindVideoViews(
            views,
            DensityUtils.dpToPx(8f),
            DensityUtils.dpToPx(8f),
            DensityUtils.dpToPx(54f),
            DensityUtils.dpToPx(64f)
        )
        return views
    }

    override fun createExtras(): Bundle {
        return Bundle().apply {
            putString("key_push_content", videoInfo.videoId)
        }
    }

    override fun createHeadsUpView(): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.notify_youtube_head)
        bindVideoViews(
            views,
            DensityUtils.dpToPx(6f),
            DensityUtils.dpToPx(6f),
            DensityUtils.dpToPx(42f),
            DensityUtils.dpToPx(48f)
        )
        return views
    }

    override fun createContentView(): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.notify_youtube_normal)
        bindVideoViews(
            views,
            DensityUtils.dpToPx(12f),
            DensityUtils.dpToPx(12f),
            DensityUtils.dpToPx(68f),
            DensityUtils.dpToPx(94f)
        )
        return views
    }

    override fun getFullScreenActivity(): Class<out Activity>? {
        return null
    }

    /**
     * Unlike MeditationNotification, the values arrive already converted to pixels. l and t go
     * into the last two arguments of cropRoundedBitmap, the positions where MeditationNotification
     * passes its corner radius.
     */
    fun bindVideoViews(views: RemoteViews, l: Int, t: Int, w: Int, h: Int) {
        val videoInfo = videoInfo
        views.setTextViewText(
            R.id.tv_title,
            if (TextUtils.isEmpty(videoInfo.content)) videoInfo.title else videoInfo.content
        )
        val softReference = videoInfo.imageBmp
        val bitmap = softReference?.get()
        // A thumbnail that has been cleared from its reference or already recycled is skipped, so
        // iv_image keeps its layout default.
        if (bitmap != null && !bitmap.isRecycled) {
            val bitmap1 = BitmapTools.cropRoundedBitmap(bitmap, w, h, l, t)
            views.setImageViewBitmap(R.id.iv_image, bitmap1)
        }
    }
}
