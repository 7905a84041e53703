/*
 * Displays a caller-supplied cover, title and description in the common2 layouts. Extras return
 * entityId under key_push_content, and no full-screen activity is given. The expanded variants
 * crop the cover to 65x65 dp with radius 12, while the collapsed and heads-up variants crop it to
 * 38x38 dp with radius 8.
 */
package app.notify

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.widget.RemoteViews
import app.ui.metrics.DisplayUtils
import com.appsky.calendar.periodtracker.R
import com.health.luna.notify.item.BaseNotification
import util.BitmapTools

class CommonNotification(context: Context, val cover: Bitmap, val title: String, val desc: String, val entityId: String) :
    BaseNotification(context) {
    val mContext: Context = context

    override fun createLargeContentView(): RemoteViews {
        val remoteViews = RemoteViews(mContext.packageName, R.layout.notify_common2_normal_31)
        fillViews(remoteViews, 65, 65, 12)
        return remoteViews
    }

    override fun createCollapsedView(): RemoteViews {
        val remoteViews = RemoteViews(mContext.packageName, R.layout.notify_common2_64)
        fillViews(remoteViews, 38, 38, 8)
        return remoteViews
    }

    override fun createExtras(): Bundle {
        return Bundle().apply {
            putString("key_push_content", entityId)
        }
    }

    override fun getFullScreenActivity(): Class<out Activity>? {
        return null
    }

    override fun createHeadsUpView(): RemoteViews {
        val remoteViews = RemoteViews(mContext.packageName, R.layout.notify_common2_head)
        fillViews(remoteViews, 38, 38, 8)
        return remoteViews
    }

    override fun createContentView(): RemoteViews {
        val remoteViews = RemoteViews(mContext.packageName, R.layout.notify_common2_normal)
        fillViews(remoteViews, 65, 65, 12)
        return remoteViews
    }

    /**
     * The raw cover is set first so that the uncropped image still shows if cropRoundedBitmap
     * yields null. A non-null crop then replaces it in the same iv_cover slot. Sizes arrive in dp
     * and are converted with DisplayUtils.contextDpToPx.
     */
    fun fillViews(remoteViews: RemoteViews, w: Int, h: Int, radius: Int) {
        // 数据部分
        remoteViews.setImageViewBitmap(R.id.iv_cover, cover)
        remoteViews.setTextViewText(com.tradplus.crosspro.R.id.tv_name, title)
        remoteViews.setTextViewText(R.id.tv_desc, desc)
        // 图片部分
        val newBitmap = cover.run {
            BitmapTools.cropRoundedBitmap(this, DisplayUtils.contextDpToPx(mContext,w), DisplayUtils.contextDpToPx(mContext,h),
                DisplayUtils.contextDpToPx(mContext,radius), DisplayUtils.contextDpToPx(mContext,radius))
        }
        newBitmap?.also { remoteViews.setImageViewBitmap(R.id.iv_cover, it) }
    }
}
