/*
 * Builds the sleep report notification. Every view builder inflates its layout and calls
 * bindBackground. bindBackground writes the score and a preformatted duration string, then renders
 * ic_get_up into a bitmap cropped to the view's pixel size with rounded corners for iv_bg. The
 * views differ only in height (64, 140, 140 and 48 dp), width margin (16 or 60 dp) and corner dp
 * (10 or 16). Extras are empty.
 */
package app.notify

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.widget.RemoteViews

import com.appsky.calendar.periodtracker.R
import com.health.luna.notify.act.SleepReportPushActivity
import com.health.luna.notify.item.BaseNotification

import app.ui.metrics.DisplayUtils
import app.settings2.AppSettings
import util.BitmapTools

/**
 * 睡眠报告提示
 */
class SleepReportNotification(context: Context, private val sleepScore:Int,private val duration:String) : BaseNotification(context) {


    override fun getFullScreenActivity(): Class<out Activity>? {
        return if (!AppSettings.showSleepReportAct) {
            null
        } else SleepReportPushActivity::class.java
    }

    override fun createExtras(): Bundle {
        return Bundle()
    }

    override fun createCollapsedView(): RemoteViews {
        val remoteView = RemoteViews(context.packageName, R.layout.notify_sleep_report_64)
        bindBackground(
            remoteView, DisplayUtils.screenWidth(context) - DisplayUtils.contextDpToPx(context, 16),
            DisplayUtils.contextDpToPx(context, 64), 10
        )


        return remoteView
    }

    override fun createContentView(): RemoteViews {
        val remoteView = RemoteViews(context.packageName, R.layout.notify_sleep_report_normal)
        bindBackground(
            remoteView, DisplayUtils.screenWidth(context) - DisplayUtils.contextDpToPx(context, 16),
            DisplayUtils.contextDpToPx(context, 140), 16
        )
        return remoteView
    }

    override fun createLargeContentView(): RemoteViews {
        val view = RemoteViews(context.packageName, R.layout.notify_sleep_report_normal_31)
        bindBackground(
            view, DisplayUtils.screenWidth(context) - DisplayUtils.contextDpToPx(context, 60),
            DisplayUtils.contextDpToPx(context, 140), 16
        )
        return view
    }

    override fun createHeadsUpView(): RemoteViews {
        val view = RemoteViews(context.packageName, R.layout.notify_sleep_report_head)
        bindBackground(
            view, DisplayUtils.screenWidth(context) - DisplayUtils.contextDpToPx(context, 60),
            DisplayUtils.contextDpToPx(context, 48), 10
        )
        return view
    }


    /**
     * Unlike SleepRecordNotification, there is no zero-size early return here, so every view,
     * heads-up included, gets a background bitmap.
     */
    private fun bindBackground(
        view: RemoteViews,
        width: Int,
        height: Int,
        dp:Int
    ) {
        // The score is shown as plain integer text, so 85 becomes "85". duration is set unchanged,
        // so any formatting must be done by the caller.
        view.setTextViewText(R.id.tv_pro, sleepScore.toString())

        view.setTextViewText(R.id.tv_duration, duration)


        val background = context.getDrawable(R.drawable.ic_get_up)
        var bitmap: Bitmap? = null
        if (background != null) {
            // When the drawable is not a BitmapDrawable, it must have a positive intrinsic size,
            // because Bitmap.createBitmap rejects zero or negative dimensions.
            bitmap = if (background is BitmapDrawable) {
                background.bitmap
            } else {
                val bitmap = Bitmap.createBitmap(
                    background.intrinsicWidth,
                    background.intrinsicHeight,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(bitmap)
                background.setBounds(0, 0, canvas.width, canvas.height)
                background.draw(canvas)
                bitmap
            }
        }


        val newBitmap =
            if (bitmap != null) BitmapTools.cropRoundedBitmap(bitmap, width, height, DisplayUtils.contextDpToPx(context, dp), DisplayUtils.contextDpToPx(context, dp)) else null

        // If the crop yields null, iv_bg keeps its layout image.
        if (newBitmap != null) {
            view.setImageViewBitmap(R.id.iv_bg, newBitmap)
        }
    }


}
