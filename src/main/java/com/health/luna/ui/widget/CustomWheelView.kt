/*
 * Adapts the wheel library's four-callback change listener to the app's single-callback
 * PickerListener, so callers only hear of the selected position.
 */
package com.health.luna.ui.widget

import android.content.Context
import android.util.AttributeSet
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener
import com.github.gzuliyujiang.wheelview.widget.WheelView
import picker.PickerListener

/** The app's wheel of choices (units, list items); it also reports a new choice to a [PickerListener]. */
class CustomWheelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WheelView(context, attrs) {

    /**
     * This overload is chosen by its parameter type; scroll offsets, scroll-state changes and loop
     * ends are dropped, and only onWheelSelected reaches the PickerListener.
     */
    fun setOnWheelChangedListener(listener: PickerListener) {
        setOnWheelChangedListener(object : OnWheelChangedListener {
            override fun onWheelScrolled(view: WheelView, offset: Int) {}

            override fun onWheelSelected(view: WheelView, position: Int) = listener.onSelected(position)

            override fun onWheelScrollStateChanged(view: WheelView, state: Int) {}

            override fun onWheelLoopFinished(view: WheelView) {}
        })
    }
}
