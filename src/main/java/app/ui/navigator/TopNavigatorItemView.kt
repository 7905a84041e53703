/*
 * A single tab of a top navigator: a LinearLayout built from LayoutTopNavigatorItemBinding, whose
 * text, red badge and spacing are set from code. Selection is shown only through the isSelected
 * flag on the root and the label, so selector resources decide the look. The fade callbacks do
 * nothing, so the style switches only between the two discrete states.
 */
package app.ui.navigator

import android.content.Context
import android.util.TypedValue.COMPLEX_UNIT_PX
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import el.IPagerIndicator
import app.ui.widget.ViewBindingDelegate
import com.health.luna.databinding.LayoutTopNavigatorItemBinding

class TopNavigatorItemView(var content: Context) : LinearLayout(content), IPagerIndicator {

    private val itemBindingDelegate: ViewBindingDelegate<LayoutTopNavigatorItemBinding> =
        ViewBindingDelegate(LayoutTopNavigatorItemBinding::class.java, this)
    private val itemBinding: LayoutTopNavigatorItemBinding by itemBindingDelegate

    fun setRedText(redNum: Int) {
        itemBinding.tvRed.text = redNum.toString()
    }

    fun setText(text: String) {
        itemBinding.tvText.text = text
    }

    fun setRedText(redNum: String) {
        itemBinding.tvRed.text = redNum.toString()
    }

    fun setText(@StringRes text: Int) {
        itemBinding.tvText.setText(text)
    }


    override fun fadeToSelect(leavePercent: Float) {
    }

    override fun fadeToNormal(enterPercent: Float) {
    }

    override fun applySelectStyle() {
        itemBinding.root.isSelected = true
        itemBinding.tvText.isSelected = true
    }

    override fun applyNormalStyle() {
        itemBinding.root.isSelected = false
        itemBinding.tvText.isSelected = false
    }

    fun setMarginLeft(pix: Int) {
        itemBinding.root.apply {
            // Assumes the root already has margin-capable layout params, or the cast throws;
            // reassigning them requests a new layout.
            val lm = layoutParams as MarginLayoutParams
            lm.marginStart = pix
            layoutParams = lm
        }
    }

    fun setMarginRight(pix: Int) {
        itemBinding.root.apply {
            val lm = layoutParams as MarginLayoutParams
            lm.marginEnd = pix
            layoutParams = lm
        }
    }

    fun setMinWidth(pix: Int) {
        itemBinding.root.minimumWidth = pix
    }

    fun setRedVisible(visiable: Boolean) {
        // GONE removes the badge from the layout instead of leaving empty space.
        itemBinding.tvRed.visibility = if (visiable) VISIBLE else GONE
    }

    fun setTextColor(@ColorRes color: Int) {
        // Uses a color state list so a selector resource can recolor the label when it becomes
        // selected.
        itemBinding.tvText.setTextColor(resources.getColorStateList(color, null))
    }

    fun setTextSize(pix: Float) {
        itemBinding.tvText.setTextSize(COMPLEX_UNIT_PX, pix)
    }

    fun setTextStyle(style: Int) {
        // A null typeface keeps the default font family with the given style.
        itemBinding.tvText.setTypeface(null, style)
    }
}
