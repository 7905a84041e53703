/*
 * Builds a fixed answer-prompt notification: each view variant inflates its own layout, then
 * fillViews sets two string resources and a rounded copy of the push_answer drawable. The variants
 * differ only in layout and in the dp crop sizes, for example 99x62 with radius 10 for the large
 * view and 70x48 with radius 8 for heads-up. No extras are attached, so the Bundle is empty.
 */
package app.notify

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.widget.RemoteViews
import app.ui.metrics.DisplayUtils
import com.appsky.calendar.periodtracker.R
import com.health.luna.notify.item.BaseNotification
import util.BitmapTools

class AnswerNotification(context: Context) :
    BaseNotification(context) {
    val mContext: Context = context

    /**
     * Shares notify_answer_normal with createContentView, and only the corner value differs: 10
     * here, 12 there.
     */
    override fun createLargeContentView(): RemoteViews {
        val remoteViews = RemoteViews(mContext.packageName, R.layout.notify_answer_normal)
        fillViews(remoteViews, 99, 62, 10)
        return remoteViews
    }

    override fun createCollapsedView(): RemoteViews {
        val remoteViews = RemoteViews(mContext.packageName, R.layout.notify_answer_64)
        fillViews(remoteViews, 77, 54, 8)
        return remoteViews
    }

    override fun createExtras(): Bundle {
        return Bundle()
    }

    override fun createHeadsUpView(): RemoteViews {
        val remoteViews = RemoteViews(mContext.packageName, R.layout.notify_answer_head)
        fillViews(remoteViews, 70, 48, 8)
        return remoteViews
    }

    override fun createContentView(): RemoteViews {
        val remoteViews = RemoteViews(mContext.packageName, R.layout.notify_answer_normal)
        fillViews(remoteViews, 99, 62, 12)
        return remoteViews
    }


    /**
     * w, h and radius arrive in dp and are converted with DisplayUtils.contextDpToPx before
     * cropping, and radius is passed in both trailing arguments of cropRoundedBitmap.
     */
    fun fillViews(remoteViews: RemoteViews, w: Int, h: Int, radius: Int) {
        // 数据部分
        remoteViews.setTextViewText(com.tradplus.crosspro.R.id.tv_name, mContext.getString(R.string.App_Book1))

        remoteViews.setTextViewText(R.id.tv_title, mContext.getString(R.string.App_Push_15))
        remoteViews.setTextViewText(R.id.tv_content, mContext.getString(R.string.App_Push_16))

        val drawable = mContext.getDrawable(R.drawable.push_answer)
        // A BitmapDrawable already holds a bitmap. Any other drawable is rasterised onto a new
        // ARGB_8888 bitmap at its intrinsic size, with its bounds set first so draw fills the
        // whole canvas.
        val bitmap = drawable?.let {
            if (it is BitmapDrawable) {
                it.bitmap
            } else {
                val bitmap = Bitmap.createBitmap(
                    it.intrinsicWidth,
                    it.intrinsicHeight,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(bitmap)
                it.setBounds(0, 0, bitmap.width, bitmap.height)
                it.draw(canvas)
                bitmap
            }
        }
        val newBitmap = bitmap?.run {
            BitmapTools.cropRoundedBitmap(
                this, DisplayUtils.contextDpToPx(mContext, w),
                DisplayUtils.contextDpToPx(mContext, h),
                DisplayUtils.contextDpToPx(mContext, radius),
                DisplayUtils.contextDpToPx(mContext, radius)
            )
        }
        // When no drawable or no cropped bitmap results, iv_cover keeps its layout default.
        newBitmap?.also { remoteViews.setImageViewBitmap(R.id.iv_cover, it) }
    }
}
