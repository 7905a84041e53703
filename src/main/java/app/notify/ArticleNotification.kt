/*
 * Renders one article as a notification, using the same layouts and crop sizes as the list variant
 * but with no full-screen activity. Each view variant passes pixel sizes to fillViews, which sets
 * the title and, when one is available, a cropped copy of the article image. Extras carry only the
 * article id under key_push_content.
 */
package app.notify

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.widget.RemoteViews
import app.ui.metrics.DisplayUtils
import com.appsky.calendar.periodtracker.R
import com.health.luna.network.entity.resp.ArticlesDetailResp
import com.health.luna.notify.item.BaseNotification
import ui.pager.DensityUtils
import util.BitmapTools

class ArticleNotification(context: Context, val article: ArticlesDetailResp) : BaseNotification(context) {
    val mContext: Context = context

    override fun createLargeContentView(): RemoteViews {
        val remoteViews = RemoteViews(mContext.packageName, R.layout.notify_info_normal_31)
        // The width is the screen width minus 60 dp in pixels, while createContentView passes the
        // full screen width.
        fillViews(remoteViews, DensityUtils.dpToPx(12.0f), 0, DisplayUtils.screenWidth(mContext) - DensityUtils.dpToPx(60.0f), DensityUtils.dpToPx(180.0f))
        return remoteViews
    }

    override fun createCollapsedView(): RemoteViews {
        val remoteViews = RemoteViews(mContext.packageName, R.layout.notify_info_small)
        fillViews(remoteViews, 0, 0, DensityUtils.dpToPx(94.0f), DensityUtils.dpToPx(64.0f))
        return remoteViews
    }

    override fun createExtras(): Bundle {
        return Bundle().apply {
            putString("key_push_content", article.id.toString())
        }
    }

    override fun getFullScreenActivity(): Class<out Activity>? {
        return null
    }

    override fun createHeadsUpView(): RemoteViews {
        val remoteViews = RemoteViews(mContext.packageName, R.layout.notify_info_head)
        // Heads-up uses a 76x48 dp crop with 6 dp in both trailing crop slots, whereas the
        // collapsed view uses 94x64 dp with zeros.
        fillViews(remoteViews, DensityUtils.dpToPx(6.0f), DensityUtils.dpToPx(6.0f), DensityUtils.dpToPx(76.0f), DensityUtils.dpToPx(48.0f))
        return remoteViews
    }

    override fun createContentView(): RemoteViews {
        val remoteViews = RemoteViews(mContext.packageName, R.layout.notify_info_normal)
        fillViews(remoteViews, DensityUtils.dpToPx(12.0f), 0, DisplayUtils.screenWidth(mContext), DensityUtils.dpToPx(180.0f))
        return remoteViews
    }

    fun fillViews(remoteViews: RemoteViews, value1: Int, value2: Int, wd: Int, hi: Int) {
        // 数据部分
        remoteViews.setTextViewText(R.id.tv_title, article.title)
        // 图片部分
        val bitmap = article.imageBmp?.get()
        // The image is skipped when imageBmp is null, when its get() returns null or when the
        // bitmap is recycled, so iv_image then keeps its layout default.
        if (null !== bitmap && !bitmap.isRecycled) {
            val newBitmap = BitmapTools.cropRoundedBitmap(bitmap, wd, hi, value1, value2)
            remoteViews.setImageViewBitmap(R.id.iv_image, newBitmap)
        }
    }
}
