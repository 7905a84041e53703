/*
 * Builds a rounded-rect outline provider from ShadowParams, clips the view to it and sets the
 * elevation, so the shadow follows that outline.
 */
package util

import android.graphics.Outline
import android.os.Build
import android.view.View
import android.view.ViewOutlineProvider

/** Gives a view a soft shadow around its rounded outline. */
object ShadowUtils {

    class ShadowParams {
        var cornerRadius = 0
        var startShadowColor = 0
        var endShadowColor = 0
        var elevation = 8f
    }

    fun apply(view: View, params: ShadowParams) {
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(v: View, outline: Outline) {
                // Reads v's size each time the outline is asked for, so the shape follows later
                // layouts.
                outline.setRoundRect(0, 0, v.width, v.height, params.cornerRadius.toFloat())
            }
        }
        view.clipToOutline = true
        // Shadow colours exist only from API 28; older devices keep the default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            view.outlineAmbientShadowColor = params.startShadowColor
            view.outlineSpotShadowColor = params.endShadowColor
        }
        view.elevation = params.elevation
    }
}
