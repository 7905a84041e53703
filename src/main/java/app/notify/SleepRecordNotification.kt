/*
 * Builds the monthly sleep record notification from an optional cover bitmap, a count and a list
 * of labels. Every view builder calls bindRecord. bindRecord sets the cover, a title formatted
 * with the count, and up to five label texts. Then, given a nonzero size, it renders
 * push_sleep_month_bg into a rounded bitmap for iv_bg. The heads-up view passes zero size and so
 * gets only the texts and cover.
 */
package app.notify

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews

import com.appsky.calendar.periodtracker.R
import com.health.luna.notify.act.SleepRecordPushActivity
import com.health.luna.notify.item.BaseNotification

import app.ui.metrics.DisplayUtils
import app.settings2.AppSettings
import util.BitmapTools

/**
 * 睡眠报告记录（月）
 */
class SleepRecordNotification(
    context: Context,
    private val cover: Bitmap?,
    private val count: Int,
    private val labels: ArrayList<String>
) : BaseNotification(context) {


    /**
     * Shares the showSleepReportAct flag with SleepReportNotification, so one setting controls the
     * full-screen activity for both.
     */
    override fun getFullScreenActivity(): Class<out Activity>? {
        return if (!AppSettings.showSleepReportAct) {
            null
        } else SleepRecordPushActivity::class.java
    }

    /**
     * Empty extras: no key_type is stored, unlike the alarm and news notifications.
     */
    override fun createExtras(): Bundle {
        return Bundle()
    }

    override fun createCollapsedView(): RemoteViews {
        val remoteView = RemoteViews(context.packageName, R.layout.notify_sleep_record_small)
        bindRecord(
            remoteView, DisplayUtils.screenWidth(context) - DisplayUtils.contextDpToPx(context, 16),
            DisplayUtils.contextDpToPx(context, 64), 10
        )


        return remoteView
    }

    override fun createContentView(): RemoteViews {
        val remoteView = RemoteViews(context.packageName, R.layout.notify_sleep_record_normal)
        bindRecord(
            remoteView, DisplayUtils.screenWidth(context) - DisplayUtils.contextDpToPx(context, 16),
            DisplayUtils.contextDpToPx(context, 132), 16
        )
        return remoteView
    }

    /**
     * Uses the same layout as the content view, but subtracts a 60 dp margin from the screen width
     * instead of 16 dp.
     */
    override fun createLargeContentView(): RemoteViews {
        val view = RemoteViews(context.packageName, R.layout.notify_sleep_record_normal)
        bindRecord(
            view, DisplayUtils.screenWidth(context) - DisplayUtils.contextDpToPx(context, 60),
            DisplayUtils.contextDpToPx(context, 132), 16
        )
        return view
    }

    override fun createHeadsUpView(): RemoteViews {
        val remoteView = RemoteViews(context.packageName, R.layout.notify_sleep_record_head)
        bindRecord(
            remoteView, 0, 0, 0
        )
        return remoteView
    }


    private fun bindRecord(
        view: RemoteViews,
        width: Int,
        height: Int,
        dp: Int
    ) {
        cover?.also {
            view.setImageViewBitmap(R.id.iv_cover, it)
        }
        // count is turned into a string before formatting, so App_Push_Record needs a placeholder
        // that accepts text; a %d placeholder would throw with a String argument.
        view.setTextViewText(R.id.tv_title, context.getString(R.string.App_Push_Record, count.toString()))
        var bitmap: Bitmap? = null

        // Labels map to tv1 through tv5 by position, and each one is made visible. A sixth or
        // later label is ignored, and slots without a label keep the layout's own visibility. For
        // labels ["a", "b"], only tv1 and tv2 are shown and filled.
        labels.forEachIndexed { index, s ->
            when (index) {
                0 -> {
                    view.setViewVisibility(R.id.tv1, View.VISIBLE)
                    view.setTextViewText(R.id.tv1, s)

                }
                1 -> {
                    view.setViewVisibility(R.id.tv2, View.VISIBLE)
                    view.setTextViewText(R.id.tv2, s)
                }
                2 -> {
                    view.setViewVisibility(R.id.tv3, View.VISIBLE)
                    view.setTextViewText(R.id.tv3, s)
                }
                3 -> {
                    view.setViewVisibility(R.id.tv4, View.VISIBLE)
                    view.setTextViewText(R.id.tv4, s)
                }
                4 -> {
                    view.setViewVisibility(R.id.tv5, View.VISIBLE)
                    view.setTextViewText(R.id.tv5, s)
                }
            }
        }


        // the heads-up view passes no size and gets no background
        if (width == 0 || height == 0) {
            // Everything above, including cover, title and labels, is already bound when the
            // heads-up view returns here.
            return
        }
        // A BitmapDrawable supplies its bitmap directly. Any other drawable is drawn at its
        // intrinsic size onto a new ARGB_8888 bitmap after its bounds are set to the whole canvas,
        // so that size must be positive.
        val background = context.getDrawable(R.drawable.push_sleep_month_bg)
        if (background != null) {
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


        // dp is converted to pixels and passed twice after width and height. A null result leaves
        // iv_bg as the layout defines it.
        val newBitmap =
            if (bitmap != null) BitmapTools.cropRoundedBitmap(
                bitmap,
                width,
                height,
                DisplayUtils.contextDpToPx(context, dp),
                DisplayUtils.contextDpToPx(context, dp)
            ) else null

        if (newBitmap != null) {
            view.setImageViewBitmap(R.id.iv_bg, newBitmap)
        }
    }


}
