package android.support.v4.media

import android.view.View

/** Lays out a view that is not attached, for drawing it into a bitmap. */
object ViewHelper {
    /** Measures [view] at exactly [width] px wide and its own height, then lays it out at the origin. */
    fun measureView(width: Int, view: View) {
        view.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }
}
