/*
 * Pager tab cell that shows one text label over a background and animates between a selected and a
 * normal look. The pager drives it through the IPagerIndicator callbacks. The fade methods take a
 * progress value, set the root background's alpha, blend the text colour between the two stored
 * colours with blendColor, and flip the root's selected state once progress reaches 1. The apply
 * methods swap the viewBg drawable, and the setters only store values, which take effect on the
 * next callback.
 */
package app.indicator

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat

import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.Utils
import com.health.luna.databinding.LayoutTextIndicatorItemSleepBinding

import el.IPagerIndicator

class SleepIndicatorItem : LinearLayout, IPagerIndicator {
    /**
     * Context used to load the fonts in the fade methods; it starts as the view's own context and
     * can be replaced through setContent.
     */
    private var context: Context = super.getContext()
    val binding = LayoutTextIndicatorItemSleepBinding.inflate(
        LayoutInflater.from(super.getContext()), this, true
    )

    private var selectColorValue: Int = Color.WHITE

    private var normalColorValue: Int = Color.BLACK

    fun getSelectColor(): Int = selectColorValue

    fun getNormalColor(): Int = normalColorValue

    /**
     * Drawable ids for viewBg; while one is null, the matching apply method does nothing.
     */
    var selectBackgroundRes: Int? = null
    var normalBackgroundRes: Int? = null

    public fun getContent():Context{
        return this.context
    }
    public fun setContent(content:Context){
        this.context = content
    }
    /**
     * Pixel margin put on both sides of viewBg by the apply methods, so set it before they run.
     */
    var edgeMargin = 0

    constructor(content: Context) : super(content)


    fun setText(text: String) {
        binding.tvText.text = text
    }

    fun setText(@StringRes text: Int) {
        binding.tvText.setText(text)
    }

    /**
     * Progress 0 gives the select colour over a transparent background, and 1 gives the normal
     * colour over an opaque one; for example, 0.5 gives alpha 127. The root must already have a
     * background, or the alpha write fails.
     */
    override fun fadeToSelect(value: Float) {
        binding.root.background.alpha = (255 * value).toInt()
        val mColor = blendColor(value, selectColorValue, normalColorValue)
        val mTextView = binding.tvText
        mTextView.setTextColor(mColor)
        if (value >= 1f) {
            binding.root.isSelected = false
        }
        mTextView.typeface = ResourcesCompat.getFont(context, R.font.rubik_regular)
    }

    override fun fadeToNormal(value: Float) {
        // The background fades 1.5 times faster than the value grows and is clamped at zero: 0.5
        // gives 1 - 0.75 = 0.25, which is alpha 63, and any value from about 0.67 up gives alpha
        // 0.
        var morePower = 1.0 - value * 1.5
        if (morePower < 0.0) {
            morePower = 0.0
        }
        binding.root.background.alpha = (255 * morePower).toInt()

        val mColor = blendColor(value, normalColorValue, selectColorValue)
        val mTextView = binding.tvText
        mTextView.setTextColor(mColor)
        if (value >= 1f) {
            binding.root.isSelected = true
        }
        mTextView.typeface = ResourcesCompat.getFont(context, R.font.rubik_semibold)
    }

    override fun applySelectStyle() {
        selectBackgroundRes?.let {
            val viewBg = binding.viewBg
            // viewBg must sit in a RelativeLayout, or this cast throws.
            val params = viewBg.layoutParams as RelativeLayout.LayoutParams
            params.rightMargin = edgeMargin
            params.leftMargin = edgeMargin
            viewBg.layoutParams = params
            // The drawable comes from the application context held by Utils, not from this view's
            // context.
            viewBg.background = Utils.getApp().getDrawable(it)
        }
    }

    override fun applyNormalStyle() {
        normalBackgroundRes?.let {
            val viewBg = binding.viewBg
            val params = viewBg.layoutParams as RelativeLayout.LayoutParams
            params.rightMargin = edgeMargin
            params.leftMargin = edgeMargin
            viewBg.layoutParams = params

            viewBg.background = Utils.getApp().getDrawable(it)
        }
    }

    /**
     * Linear interpolation per channel, where fraction 0 returns startValue and 1 returns
     * endValue. Each channel is truncated, so white to black at 0.5 gives 255 + 0.5 * -255 =
     * 127.5, stored as 127, while alpha stays 255.
     */
    fun blendColor(fraction: Float, startValue: Int, endValue: Int): Int {
        val startA = Color.alpha(startValue)
        val startR = Color.red(startValue)
        val startG = Color.green(startValue)
        val startB = Color.blue(startValue)

        val endA = Color.alpha(endValue)
        val endR = Color.red(endValue)
        val endG = Color.green(endValue)
        val endB = Color.blue(endValue)

        val currentA = (startA + fraction * (endA - startA)).toInt()
        val currentR = (startR + fraction * (endR - startR)).toInt()
        val currentG = (startG + fraction * (endG - startG)).toInt()
        val currentB = (startB + fraction * (endB - startB)).toInt()

        return Color.argb(currentA, currentR, currentG, currentB)
    }

    fun setBackground(@DrawableRes drawableId: Int?) {
        // A null id leaves the current background unchanged.
        drawableId?.let { binding.root.setBackgroundResource(it) }
    }

    fun setMarginLeft(sizeInPx: Int) {
        val root = binding.root
        val lp = root.layoutParams as MarginLayoutParams
        // marginStart follows layout direction, so in right-to-left layouts this is the right-hand
        // margin.
        lp.marginStart = sizeInPx
        root.layoutParams = lp
    }

    fun setMarginRight(sizeInPx: Int) {
        val root = binding.root
        val lp = root.layoutParams as MarginLayoutParams
        lp.marginEnd = sizeInPx
        root.layoutParams = lp
    }

    fun setMinWidth(size: Int) {
        val root = binding.root
        root.minimumWidth = size
    }

    fun setNormalColor(@ColorRes colorId: Int) {
        // Only stores the resolved colour; the label changes on the next fade call.
        normalColorValue = resources.getColor(colorId)
    }

    fun setSelectColor(@ColorRes colorId: Int) {
        selectColorValue = resources.getColor(colorId)
    }

    fun setTextColor(@ColorRes textColorId: Int) {
        // The next fade call replaces this colour with a blended one.
        binding.tvText.setTextColor(resources.getColorStateList(textColorId, null))
    }

    fun setTextSize(dp: Float) {
        binding.tvText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, dp)
    }

    fun setHorizontalPadding(sizeInPx: Int) {
        binding.tvText.setPaddingRelative(sizeInPx, 0, sizeInPx, 0)
    }
}
