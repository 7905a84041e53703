package util

import android.app.Activity

object BrightnessUtil {
    /** Sets the window's brightness from a 0..255 value, for this activity only. */
    fun setBrightness(brightness: Int, activity: Activity) {
        val window = activity.window
        val lp = window.attributes
        lp.screenBrightness = brightness / 255f
        window.attributes = lp
    }
}
