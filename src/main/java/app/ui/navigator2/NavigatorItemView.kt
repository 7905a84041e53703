package app.ui.navigator2

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.widget.ImageViewCompat
import com.appsky.calendar.periodtracker.R
import com.health.luna.databinding.LayoutMainNavigatorItemBinding
import el.IPagerIndicator

/**
 * A bottom-bar tab: an icon (or a text in its place), a label and a red dot (iv_red, hidden until
 * a caller shows it). The selected tab has the selected state, so state drawables follow the page.
 */
class NavigatorItemView(context: Context) : LinearLayout(context), IPagerIndicator {
    private val binding = LayoutMainNavigatorItemBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        findViewById<View>(R.id.iv_red)?.visibility = View.GONE
    }

    fun setText(@StringRes text: Int) {
        binding.tvText.setText(text)
    }

    fun setTextColor(color: Int) {
        binding.tvText.setTextColor(color)
    }

    fun setIconText(text: String) {
        binding.tvIconTxt.text = text
    }

    fun setIconColor(color: Int) {
        ImageViewCompat.setImageTintList(binding.ivIcon, ColorStateList.valueOf(color))
        binding.tvIconTxt.setTextColor(color)
    }

    /** Width and height of the icon in pixels; 0 keeps the icon's own size. */
    fun setIconSize(size: Int) {
        if (size == 0) return
        val params = binding.ivIcon.layoutParams
        params.width = size
        params.height = size
        binding.ivIcon.layoutParams = params
    }

    /** 0 shows no icon. */
    fun setIcon(@DrawableRes icon: Int) {
        binding.ivIcon.setImageResource(icon)
    }

    /** 0 shows no background. */
    fun setBackground(@DrawableRes background: Int) {
        setBackgroundResource(background)
    }

    override fun fadeToSelect(value: Float) {}

    override fun fadeToNormal(value: Float) {}

    override fun applySelectStyle() {
        isSelected = true
    }

    override fun applyNormalStyle() {
        isSelected = false
    }
}
