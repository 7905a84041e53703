/*
 * Renders a retention push: caller-supplied text over an image background, with a fixed logo and
 * button label. Each view builder inflates its own layout, binds the text, and calls
 * drawBackground with a target width, height and corner radius for that layout. The background is
 * the retention_bg drawable made into a bitmap, cropped and set on iv_bg. The caller's extras
 * Bundle is returned as it was given.
 */
package app.notify

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.widget.RemoteViews
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.appsky.calendar.periodtracker.R
import com.health.luna.notify.item.BaseNotification
import app.ui.metrics.DisplayUtils
import util.BitmapTools

class RetentionNotification(
    context: Context,
    private val content: String,
    private val extras: Bundle,
) : BaseNotification(context) {

    @DrawableRes
    private val iconRes = R.drawable.logo_icon

    @StringRes
    private val textRes = R.string.App_Push_2

    /**
     * Unlike the other builders, this one does not call bindViews, so iv_icon is never set here;
     * only the title and button text are bound.
     */
    override fun createHeadsUpView(): RemoteViews {
        val normalView = RemoteViews(
            context.packageName,
            R.layout.notify_retention_head
        )

        normalView.setTextViewText(
            R.id.tv_title,
            content
        )
        normalView.setTextViewText(R.id.tv_btn, context.getText(textRes))

        // The width is the screen width minus 100 dp. For example, if contextDpToPx turns 100 dp
        // into 300 px on a 1080 px wide screen, the crop is 780 px wide.
        drawBackground(
            normalView,
            DisplayUtils.screenWidth(context) - DisplayUtils.contextDpToPx(context, 100),
            DisplayUtils.contextDpToPx(context, 48),
            DisplayUtils.contextDpToPx(context, 10)
        )
        return normalView
    }

    override fun createLargeContentView(): RemoteViews {
        val largeView =
            RemoteViews(
                context.packageName,
                R.layout.notify_retention_normal_31)
        bindViews(largeView)
        drawBackground(
            largeView,
            DisplayUtils.screenWidth(context) - DisplayUtils.contextDpToPx(context, 100),
            DisplayUtils.contextDpToPx(context, 130),
            DisplayUtils.contextDpToPx(context,16)
        )
        return largeView
    }

    override fun createCollapsedView(): RemoteViews {
        val smallView =
            RemoteViews(
                context.packageName,
                R.layout.notify_retention_small
            )
        bindViews(smallView)
        // Collapsed and normal views use the full screen width, while the heads-up and large views
        // take 100 dp off it.
        drawBackground(
            smallView,
            DisplayUtils.screenWidth(context),
            DisplayUtils.contextDpToPx(context, 64),
            DisplayUtils.contextDpToPx(context,10)
        )
        return smallView
    }

    override fun createContentView(): RemoteViews {
        val normalView = RemoteViews(
            context.packageName,
            R.layout.notify_retention_normal
        )
        bindViews(normalView)
        drawBackground(
            normalView,
            DisplayUtils.screenWidth(context),
            DisplayUtils.contextDpToPx(context, 130),
            DisplayUtils.contextDpToPx(context,16)
        )
        return normalView
    }

    /**
     * Returns the same Bundle instance the caller passed in, so changes made to it later show up
     * here.
     */
    override fun createExtras(): Bundle = extras

    /**
     * Turns retention_bg into a bitmap, crops it to width by height with horizontalRadius given
     * for both radii, and sets the result on iv_bg. If the crop returns null, iv_bg is left
     * untouched.
     */
    private fun drawBackground(
        remoteViews: RemoteViews,
        width: Int,
        height: Int,
        horizontalRadius: Int,
    ) {
        val bg = context.getDrawable(R.drawable.retention_bg)!!
        var bitmap: Bitmap? = null
        bg.let {
            // A BitmapDrawable's own bitmap is used directly. Any other drawable is drawn at its
            // intrinsic size onto a new ARGB_8888 bitmap. That requires a positive intrinsic width
            // and height, because createBitmap rejects sizes below 1.
            bitmap = if (it is BitmapDrawable) {
                it.bitmap
            } else {
                val b = Bitmap.createBitmap(it.intrinsicWidth,
                    it.intrinsicHeight,
                    Bitmap.Config.ARGB_8888)
                val c = Canvas(b)
                it.setBounds(0, 0, c.width, c.height)
                it.draw(c)
                b
            }
        }

        bitmap?.let {
            BitmapTools.cropRoundedBitmap(
                it, width, height, horizontalRadius, horizontalRadius
            )?.let { newBitmap ->
                remoteViews.setImageViewBitmap(R.id.iv_bg, newBitmap)
            }
        }
    }

    /**
     * Binds only the title, the button label and the logo. The background is drawn separately by
     * drawBackground.
     */
    private fun bindViews(remoteViews: RemoteViews) {
        remoteViews.setTextViewText(R.id.tv_title, content)
        remoteViews.setTextViewText(R.id.tv_btn, context.getText(textRes))
        remoteViews.setImageViewResource(R.id.iv_icon, iconRes)
    }
}
