/*
 * Builds the wake-up alarm notification. Each view variant computes a pixel width and height from
 * the screen width and dp margins, then passes them with a dp corner radius to fillViews.
 * fillViews sets the get-up label and uses a rounded copy of the ic_get_up drawable as the
 * background image. Extras carry the ordinal of ClockType.WakeUp under key_type.
 * FullClockAlarmNoNewsActivity is offered as the full-screen activity only while
 * AppSettings.wakeAlarmOn is true.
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
import app.settings2.AppSettings
import app.ui.metrics.DisplayUtils
import com.appsky.calendar.periodtracker.R
import com.health.luna.business.sleep.alarm.FullClockAlarmNoNewsActivity
import com.health.luna.business.sleep.alarm.SleepClockSettingActivity
import com.health.luna.notify.item.BaseNotification
import util.BitmapTools

class WakeUpNotification(context: Context) : BaseNotification(context) {
    val mContext: Context = context

    override fun createLargeContentView(): RemoteViews {
        val remoteViews = RemoteViews(mContext.packageName, R.layout.notify_wakeup_normal_31)
        // The large view is the screen width minus 60 dp by 128 dp, with radius 16, while the
        // content view subtracts only 16 dp.
        fillViews(
            remoteViews, DisplayUtils.screenWidth(mContext) - DisplayUtils.contextDpToPx(mContext, 60),
            DisplayUtils.contextDpToPx(mContext, 128), 16
        )
        return remoteViews
    }

    override fun createCollapsedView(): RemoteViews {
        val remoteViews = RemoteViews(mContext.packageName, R.layout.notify_wakeup_64)
        fillViews(
            remoteViews, DisplayUtils.screenWidth(mContext) - DisplayUtils.contextDpToPx(mContext, 16),
            DisplayUtils.contextDpToPx(mContext, 64), 10
        )
        return remoteViews
    }

    override fun createExtras(): Bundle {
        return Bundle().apply {
            // An ordinal depends on declaration order, so reordering ClockType changes the Int
            // stored here.
            putInt("key_type", SleepClockSettingActivity.ClockType.WakeUp.ordinal)
        }
    }

    /**
     * The setting is read on every call rather than once at construction.
     */
    override fun getFullScreenActivity(): Class<out Activity>? {
        return if(AppSettings.wakeAlarmOn) FullClockAlarmNoNewsActivity::class.java else null //起床闹钟不开，不弹出
    }

    override fun createHeadsUpView(): RemoteViews {
        val remoteViews = RemoteViews(mContext.packageName, R.layout.notify_wakeup_head)
        fillViews(
            remoteViews, DisplayUtils.screenWidth(mContext) - DisplayUtils.contextDpToPx(mContext, 60),
            DisplayUtils.contextDpToPx(mContext, 48), 10
        )
        return remoteViews
    }

    override fun createContentView(): RemoteViews {
        val remoteViews = RemoteViews(mContext.packageName, R.layout.notify_wakeup_normal)
        fillViews(
            remoteViews, DisplayUtils.screenWidth(mContext) - DisplayUtils.contextDpToPx(mContext, 16),
            DisplayUtils.contextDpToPx(mContext, 128), 16
        )
        return remoteViews
    }

    /**
     * w and h are already pixels, but radius is in dp and is converted here, so callers must not
     * convert it themselves. For example, on a 1080-px screen where 16 dp is 48 px, the collapsed
     * view passes w = 1032.
     */
    fun fillViews(remoteViews: RemoteViews, w: Int, h: Int, radius: Int) {
        remoteViews.setTextViewText(R.id.tv_type_name, mContext.getString(R.string.App_GetUp))

        val drawable = mContext.getDrawable(R.drawable.ic_get_up)
        // A BitmapDrawable is used directly, while any other drawable is drawn onto a fresh
        // ARGB_8888 bitmap at its intrinsic size.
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
                this, w, h,
                DisplayUtils.contextDpToPx(mContext, radius),
                DisplayUtils.contextDpToPx(mContext, radius)
            )
        }
        newBitmap?.also { remoteViews.setImageViewBitmap(R.id.iv_bg, it) }
    }
}
