/*
 * Builds the meditation recommendation views with the meditation's name, introduction and an
 * optional rounded cover image. Each create method passes its own cover size and corner radius in
 * dp to bindMeditationViews. The extras carry the meditation id as text under key_push_content.
 */
package app.notify

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.widget.RemoteViews
import com.appsky.calendar.periodtracker.R
import com.health.luna.network.entity.resp.MeditationEntity
import com.health.luna.notify.item.BaseNotification
import app.ui.metrics.DisplayUtils
import util.BitmapTools

class MeditationNotification(
    context: Context,
    private val meditation: MeditationEntity
) : BaseNotification(context) {


    override fun createLargeContentView(): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.notify_meditation_normal_31)
        // The large layout uses a 48x48 dp cover with a 10 dp corner radius. The collapsed and
        // heads-up layouts use 38x38 dp with 8 dp, and the normal content layout uses 65x65 dp
        // with 12 dp.
        bindMeditationViews(views, 48, 48, 10)
        return views
    }

    override fun createCollapsedView(): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.notify_meditation_64)
        bindMeditationViews(views, 38, 38, 8)
        return views
    }

    override fun createExtras(): Bundle {
        return Bundle().apply {
            // The id is stored with toString, so a numeric id of 42 is put into the extras as the
            // string 42.
            putString("key_push_content", meditation.id.toString())
        }
    }

    override fun createHeadsUpView(): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.notify_meditation_head)
        bindMeditationViews(views, 38, 38, 8)
        return views
    }

    override fun createContentView(): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.notify_meditation_normal)
        bindMeditationViews(views, 65, 65, 12)
        return views
    }

    /**
     * w, h and r are in dp and are converted to pixels with this context's density before
     * cropping. r is passed twice, once for each corner radius argument.
     */
    fun bindMeditationViews(views: RemoteViews, w: Int, h: Int, r: Int) {
        val meditation = meditation
        views.setTextViewText(com.tradplus.crosspro.R.id.tv_name, meditation.name)
        views.setTextViewText(R.id.tv_desc, meditation.introduction)

        val coverBmp = meditation.coverBmp
        // The cover is held behind a reference whose get may return null. In that case, or when
        // cropping returns null, no image is set and iv_cover keeps whatever its layout defines.
        val bitmap = coverBmp?.get()
        if (bitmap != null) {
            val b = BitmapTools.cropRoundedBitmap(
                bitmap,
                DisplayUtils.contextDpToPx(context, w),
                DisplayUtils.contextDpToPx(context, h),
                DisplayUtils.contextDpToPx(context, r),
                DisplayUtils.contextDpToPx(context, r)
            )
            if (b != null) {
                views.setImageViewBitmap(R.id.iv_cover, b)
            }
        }
    }
}
