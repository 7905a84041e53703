package navigator

import android.graphics.Rect

/** The indicator a CommonNavigator draws over its titles. */
interface HeaderView {
    /** Bounds of each title in the title container, in title order. */
    fun onPositionsChanged(positions: List<Rect>)

    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int)

    fun onPageSelected(position: Int)

    fun onPageScrollStateChanged(state: Int)
}
