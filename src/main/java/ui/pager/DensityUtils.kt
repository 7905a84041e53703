package ui.pager

import android.app.Activity
import android.content.res.Resources

/**
 * dp and sp to px at the device's density; like DisplayUtils, the Int results round to the
 * nearest pixel (10 dp at density 2.75 gives 28).
 */
object DensityUtils {

    @JvmStatic
    fun dpToPx(dp: Number): Int =
        (dp.toFloat() * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun spToPx(sp: Number): Int =
        (sp.toFloat() * Resources.getSystem().displayMetrics.scaledDensity + 0.5f).toInt()

    @JvmStatic
    fun setStatusBarColor(activity: Activity, color: Int) {
        activity.window.statusBarColor = color
    }
}

/** This many dp in px, unrounded. */
val Number.dp: Float
    get() = toFloat() * Resources.getSystem().displayMetrics.density

fun Number.dpToPx(): Int = DensityUtils.dpToPx(this)
