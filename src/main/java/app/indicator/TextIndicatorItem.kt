/*
 * Pager tab cell with a text label over a colour background that cross-fades between a selected
 * and a normal look. The fade callbacks blend both the ivBg background colour and the text colour
 * between the stored select and normal values through blendColor, and they flip the root's
 * selected state at progress 1. The apply callbacks set text size, colour and typeface at once,
 * without blending. The colour setters only store values for the next callback to use.
 */
package app.indicator

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat

import com.appsky.calendar.periodtracker.R
import com.health.luna.databinding.LayoutTextIndicatorItemBinding

import el.IPagerIndicator

class TextIndicatorItem : LinearLayout, IPagerIndicator {

    /**
     * Declared before the typeface fields, whose initialisers read it; property initialisers run
     * in order, so moving it below them would leave it uninitialised when they run.
     */
    private var context: Context = super.getContext()
    val binding = LayoutTextIndicatorItemBinding.inflate(
        LayoutInflater.from(super.getContext()), this, true
    )

    /**
     * Text sizes in dp, used only by the apply methods; the fade methods leave size and typeface
     * unchanged.
     */
    var selectTextSize = 16f
    var normalTextSize = 16f

    /**
     * Loaded once at construction from the initial context, so a later setContent call does not
     * reload them.
     */
    var selectTextTypeface: Typeface? = ResourcesCompat.getFont(context, R.font.rubik_semibold)
    var normalTextTypeFace: Typeface? = ResourcesCompat.getFont(context, R.font.rubik_regular)

    private var selectColorValue: Int = Color.WHITE

    private var normalColorValue: Int = Color.BLACK

    private var selectBgColorValue: Int = Color.RED

    private var normalBgColorValue: Int = Color.GRAY

    fun getSelectColor(): Int = selectColorValue

    fun getNormalColor(): Int = normalColorValue

    fun getSelectBgColor(): Int = selectBgColorValue

    fun getNormalBgColor(): Int = normalBgColorValue

    constructor(content: Context) : super(content)


    fun setText(text: String){
        binding.tvText.text = text
    }

    fun setText(@StringRes text: Int){
        binding.tvText.setText(text)
    }


    /**
     * Progress 0 shows the select colours and 1 the normal ones, for both text and ivBg. For
     * example, red to gray at 0.5 gives red 255 + 0.5 * (136 - 255) = 195.5, stored as 195, with
     * green and blue at 68.
     */
    override fun fadeToSelect(value:Float) {
        binding.ivBg.setBackgroundColor(blendColor(value, selectBgColorValue, normalBgColorValue))
        val mColor = blendColor(value, selectColorValue, normalColorValue)
        binding.tvText.setTextColor(mColor)
        // Only a finished fade clears the selected state; partial progress keeps it.
        if(value >= 1f)
            binding.root.isSelected = false
    }

    override fun fadeToNormal(value:Float){
        // Mirror of fadeToSelect: progress 0 shows the normal colours and 1 the select ones, after
        // which the root is marked selected.
        binding.ivBg.setBackgroundColor(blendColor(value, normalBgColorValue, selectBgColorValue))
        val mColor = blendColor(value, normalColorValue, selectColorValue)

        binding.tvText.setTextColor(mColor)
        if(value >= 1f)
            binding.root.isSelected = true
    }

    override fun applySelectStyle() {
        binding.tvText.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            selectTextSize
        )
        binding.tvText.setTextColor(
            selectColorValue
        )
        binding.tvText.typeface = selectTextTypeface
    }

    override fun applyNormalStyle() {
        binding.tvText.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            normalTextSize
        )
        binding.tvText.setTextColor(
            normalColorValue
        )
        binding.tvText.typeface = normalTextTypeFace
    }

    /**
     * Same per-channel linear interpolation as in SleepIndicatorItem, with each channel truncated
     * toward zero. Fraction is expected in 0..1, so each channel stays between its two endpoints.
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

        val currentA: Int = (startA + fraction * (endA - startA)).toInt()
        val currentR: Int = (startR + fraction * (endR - startR)).toInt()
        val currentG: Int = (startG + fraction * (endG - startG)).toInt()
        val currentB: Int = (startB + fraction * (endB - startB)).toInt()

        return Color.argb(currentA, currentR,currentG,currentB)
    }

    fun getContent():Context{
        return this.context
    }
    fun setContent(content:Context){
        this.context = content
    }
    override fun requestLayout() {
        super.requestLayout()
    }
    fun setBackground(@DrawableRes drawableId: Int?) {
        drawableId?.let { binding.root.setBackgroundResource(it) }
    }
    fun setMarginLeft(sizeInPx: Int) {
        val root = binding.root
        val lp = root.layoutParams as MarginLayoutParams
        // Uses the absolute left margin, unlike the layout-direction-aware margins in
        // SleepIndicatorItem.
        lp.leftMargin = sizeInPx
        root.layoutParams = lp
    }

    fun setMarginRight(sizeInPx: Int) {
        val root = binding.root
        val lp = root.layoutParams as MarginLayoutParams
        lp.rightMargin = sizeInPx
        root.layoutParams = lp
    }

    fun setMinWidth(size: Int) {
        val root = binding.root
        root.minimumWidth = size
    }

    fun setNormalBgColor(@ColorRes colorId: Int) {
        // Only stores the colour; ivBg changes on the next fade call.
        normalBgColorValue = resources.getColor(colorId)
    }

    fun setNormalColor(@ColorRes colorId: Int) {
        normalColorValue = resources.getColor(colorId)
    }

    fun setSelectBgColor(@ColorRes colorId: Int) {
        selectBgColorValue = resources.getColor(colorId)
    }

    fun setSelectColor(@ColorRes colorId: Int) {
        selectColorValue = resources.getColor(colorId)
    }

    fun setTextColor(@ColorRes textColorId: Int) {
        // Stays until the next fade or apply call sets a single colour again.
        binding.tvText.setTextColor(resources.getColorStateList(textColorId, null))
    }

    fun setTextSize(dp: Float) {
        // Size is in dp; the next apply call overrides it with selectTextSize or normalTextSize.
        binding.tvText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, dp)
    }
}
