/*
 * Shows the first article of a list as a notification. Each view variant picks a layout and passes
 * pixel sizes to fillViews, which sets the title and, when a usable bitmap exists, a cropped copy
 * of the article image. Extras carry that article's id plus the Article push type id, and
 * ArticleLockPushActivity is the full-screen activity. The list must be non-empty, because first()
 * throws on an empty list.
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
import com.health.luna.notify.item.ArticleLockPushActivity
import com.health.luna.notify.item.BaseNotification
import com.health.luna.notify.model.PushType
import ui.pager.DensityUtils
import util.BitmapTools

class ArticleListNotification(context: Context, val articles: List<ArticlesDetailResp>) : BaseNotification(context) {
    val mContext: Context = context

    /**
     * The width is the screen width less 60 dp. For example, on a 1080-px screen where dpToPx(60f)
     * gives 180, this is 900 px. The content view uses the full width instead.
     */
    override fun createLargeContentView(): RemoteViews {
        val remoteViews = RemoteViews(mContext.packageName, R.layout.notify_info_normal_31)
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
            putString("key_push_content", articles.first().id.toString())
            putString("key_child_push_content", PushType.Article.notifyId.toString())
        }
    }

    override fun getFullScreenActivity(): Class<out Activity>? {
        return ArticleLockPushActivity::class.java
    }

    override fun createHeadsUpView(): RemoteViews {
        val remoteViews = RemoteViews(mContext.packageName, R.layout.notify_info_head)
        fillViews(remoteViews, DensityUtils.dpToPx(6.0f), DensityUtils.dpToPx(6.0f), DensityUtils.dpToPx(76.0f), DensityUtils.dpToPx(48.0f))
        return remoteViews
    }

    override fun createContentView(): RemoteViews {
        val remoteViews = RemoteViews(mContext.packageName, R.layout.notify_info_normal)
        fillViews(remoteViews, DensityUtils.dpToPx(12.0f), 0, DisplayUtils.screenWidth(mContext), DensityUtils.dpToPx(180.0f))
        return remoteViews
    }

    /**
     * Sizes are already in pixels. value1 and value2 fill the two trailing crop slots that the
     * other notifications fill with a corner radius, so the collapsed view passes 0 and 0.
     */
    fun fillViews(remoteViews: RemoteViews, value1: Int, value2: Int, wd: Int, hi: Int) {
        // 数据部分
        val article = articles.first()
        remoteViews.setTextViewText(R.id.tv_title, article.title)
        // 图片部分
        val bitmap = article.imageBmp?.get()
        // imageBmp and its get() may both yield null, and a recycled bitmap cannot be drawn, so in
        // any of these cases iv_image keeps its layout default.
        if (null !== bitmap && !bitmap.isRecycled) {
            val newBitmap = BitmapTools.cropRoundedBitmap(bitmap, wd, hi, value1, value2)
            remoteViews.setImageViewBitmap(R.id.iv_image, newBitmap)
        }
    }


    companion object {
        @JvmField
        var cachedArticles: List<ArticlesDetailResp>? = null
    }
}
