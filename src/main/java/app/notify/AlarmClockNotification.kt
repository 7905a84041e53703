/*
 * Builds the sleep alarm notification. Each of the four view builders inflates its own layout and
 * passes it to bindBackground with a target width and height in pixels and a corner size in dp.
 * bindBackground sets a text chosen by today's day of the month and a fixed type name. It then
 * turns the not_entered drawable into a bitmap cropped to that size with rounded corners and sets
 * it on iv_bg. The only state is the read-only clockTexts array.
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
import com.health.luna.business.sleep.alarm.FullClockAlarmNoNewsActivity
import com.health.luna.notify.item.BaseNotification

import app.ui.metrics.DisplayUtils
import app.settings2.AppSettings
import app.time.TimeUtils
import util.BitmapTools
import util.DateUtils

import java.util.Calendar
import java.util.Date

/**
 * 闹钟提示
 */
class AlarmClockNotification(context: Context) : BaseNotification(context) {


    /**
     * Returns null whenever the sleep alarm setting is off, so the full-screen activity is offered
     * only while that flag is true when this is called.
     */
    override fun getFullScreenActivity(): Class<out Activity>? {
        return if (!AppSettings.sleepAlarmOn) {
            null
        } else FullClockAlarmNoNewsActivity::class.java
    }

    /**
     * SleepNewsNotification stores a JSON String under the same "key_type" key, so whatever reads this
     * key has to accept either an Int or a String.
     */
    override fun createExtras(): Bundle {
        val bundle = Bundle()
        // wake-up clock type
        bundle.putInt("key_type", 1)
        return bundle
    }

    /**
     * The collapsed view is 64 dp tall with a 10 dp corner, and its width is the screen width less
     * a 16 dp margin, both converted through DisplayUtils.contextDpToPx.
     */
    override fun createCollapsedView(): RemoteViews {
        val remoteView = RemoteViews(context.packageName, R.layout.notify_goingtobed_64)
        bindBackground(
            remoteView, DisplayUtils.screenWidth(context) - DisplayUtils.contextDpToPx(context, 16),
            DisplayUtils.contextDpToPx(context, 64), 10
        )


        return remoteView
    }

    override fun createContentView(): RemoteViews {
        val remoteView = RemoteViews(context.packageName, R.layout.notify_goingtobed_normal)
        bindBackground(
            remoteView, DisplayUtils.screenWidth(context) - DisplayUtils.contextDpToPx(context, 16),
            DisplayUtils.contextDpToPx(context, 128), 16
        )
        return remoteView
    }

    /**
     * The large and heads-up views subtract a 60 dp margin instead of 16 dp, so they are narrower
     * than the collapsed and content views on the same screen.
     */
    override fun createLargeContentView(): RemoteViews {
        val view = RemoteViews(context.packageName, R.layout.notify_goingtobed_normal_31)
        bindBackground(
            view, DisplayUtils.screenWidth(context) - DisplayUtils.contextDpToPx(context, 60),
            DisplayUtils.contextDpToPx(context, 128), 16
        )
        return view
    }

    override fun createHeadsUpView(): RemoteViews {
        val view = RemoteViews(context.packageName, R.layout.notify_goingtobed_head)
        bindBackground(
            view, DisplayUtils.screenWidth(context) - DisplayUtils.contextDpToPx(context, 60),
            DisplayUtils.contextDpToPx(context, 48), 10
        )
        return view
    }


    /**
     * Width and height are already pixels, while dp is converted here and passed twice after them
     * to cropRoundedBitmap. If contextDpToPx(context, 16) gave 48 on a 1080-pixel-wide screen, the
     * collapsed view would ask for a 1032-pixel-wide bitmap.
     */
    private fun bindBackground(
        view: RemoteViews,
        width: Int,
        height: Int,
        dp:Int
    ) {
        val date = Date(TimeUtils.currentTimeMillis())
        val calendar = DateUtils.getCalendar()
        calendar.time = date
        val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)

        // There are seven texts and days run from 1 to 31, so day % 7 is always 0 to 6. Day 15
        // gives 1 (App_Alarm_Clock2), and day 7 or 28 gives 0 (App_Alarm_Clock1). The getOrElse
        // fallback to the first text only applies to an index outside the array.
        val clockIdRes = clockTexts.getOrElse(dayOfMonth % clockTexts.size) { clockTexts[0] }

        view.setTextViewText(R.id.tv_desc, context.getString(clockIdRes))
        view.setTextViewText(R.id.tv_type_name, context.getString(R.string.App_Sleep_Content81))

        val background = context.getDrawable(R.drawable.not_entered)
        var bitmap: Bitmap? = null
        if (background != null) {
            // A BitmapDrawable's own bitmap is used as is. Any other drawable is rasterized at its
            // intrinsic size, which must be positive, because Bitmap.createBitmap rejects zero or
            // negative dimensions.
            bitmap = if (background is BitmapDrawable) {
                background.bitmap
            } else {
                val bitmap = Bitmap.createBitmap(
                    background.intrinsicWidth,
                    background.intrinsicHeight,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(bitmap)
                // A drawable's bounds start empty, so setting them to the whole canvas is what
                // makes draw fill the new bitmap.
                background.setBounds(0, 0, canvas.width, canvas.height)
                background.draw(canvas)
                bitmap
            }
        }


        val newBitmap =
            if (bitmap != null) BitmapTools.cropRoundedBitmap(bitmap, width, height, DisplayUtils.contextDpToPx(context, dp), DisplayUtils.contextDpToPx(context, dp)) else null

        if (newBitmap != null) {
            view.setImageViewBitmap(R.id.iv_bg, newBitmap)
        }
    }

    private val clockTexts = arrayOf(
        R.string.App_Alarm_Clock1,
        R.string.App_Alarm_Clock2,
        R.string.App_Alarm_Clock3,
        R.string.App_Alarm_Clock4,
        R.string.App_Alarm_Clock5,
        R.string.App_Alarm_Clock6,
        R.string.App_Alarm_Clock7,
    )
}
