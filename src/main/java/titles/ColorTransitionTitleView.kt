package titles

import android.content.Context
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.ColorUtils
import el.IPagerIndicator

/** A centred text title whose colour moves between normalColor and selectedColor with the pager. */
class ColorTransitionTitleView(context: Context) : AppCompatTextView(context), IPagerIndicator {
    var normalColor = 0
    var selectedColor = 0

    init {
        gravity = Gravity.CENTER
        setSingleLine()
    }

    override fun fadeToSelect(value: Float) {
        setTextColor(ColorUtils.blendARGB(selectedColor, normalColor, value))
    }

    override fun fadeToNormal(value: Float) {
        setTextColor(ColorUtils.blendARGB(normalColor, selectedColor, value))
    }

    override fun applySelectStyle() {
        setTextColor(selectedColor)
    }

    override fun applyNormalStyle() {
        setTextColor(normalColor)
    }
}
