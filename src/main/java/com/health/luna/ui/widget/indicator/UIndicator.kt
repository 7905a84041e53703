/*
 * Draws a row or column of page markers (dots, bars, or one pill with dots) and paints one item in
 * the selected color. Attributes read once at construction fix the shape, orientation, sizes and
 * both paints. onMeasure sizes the view from count and stores the result in viewWidth and
 * viewHeight. onDraw then reads those two values to center items across the other axis. count and
 * currentIndex are public and are read again on every measure and draw, and type values other than
 * 0, 1 and 2 keep the previous size and draw nothing.
 */
package com.health.luna.ui.widget.indicator

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.appsky.calendar.periodtracker.R
import kotlin.math.max

/**
 * 封装一个通用的指示器控件，ViewPager2滑动到对应页面时更新指示器
 */
class UIndicator @JvmOverloads constructor(private val mContext: Context, attrs: AttributeSet?) :
    View(mContext, attrs, 0) {
    /**
     * Written by onMeasure and read by onDraw for centering; both stay 0 until the first measure
     * pass.
     */
    var viewWidth: Int = 0
    var viewHeight: Int = 0
    /**
     * Number of items drawn; nothing here requests a new layout when it changes, so a new value
     * shows only after the next measure and draw.
     */
    var count = 0
    /**
     * Only defaultColor is taken from these lists, so state-specific colors never apply.
     */
    private var selectedColors: ColorStateList? = null
    private var unselectedColors: ColorStateList? = null

    // 指示器间距
    private var spacing = 0

    // 指示器方向
    private var orientation = 0

    // 指示器形状
    private var indicatorType = 0

    // 圆形指示器半径
    private var circleRadius = 0

    // 条形指示器圆角半径
    private var barRadius = 0

    // 条形指示器高度
    private var barHeight = 0

    // 条形指示器宽度
    private var barWidth = 0

    // 矩形指示器圆角半径
    private var rectRadius = 0

    // 矩形模式下未选中圆点的半径
    private var rectGap = 0

    // 选中时矩形指示器高度
    private var rectHeight = 0

    // 选中时矩形指示器宽度
    private var rectWidth = 0

    // 未选中的画笔
    private val unselectedPaint = Paint()

    // 选中的画笔
    private val selectedPaint = Paint()

    // 指示器的绘制区域
    private val rect = RectF()

    // 当前选中的位置
    var currentIndex = 0

    /**
     * Each attribute falls back to the default given with it when absent, e.g. spacing 6dp and
     * circle radius 3dp.
     */
    init {
        val typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.Indicator)
        selectedColors = typedArray.getColorStateList(R.styleable.Indicator_selected_color)
        unselectedColors = typedArray.getColorStateList(R.styleable.Indicator_unselected_color)
        spacing = typedArray.getDimensionPixelSize(
            R.styleable.Indicator_spacing, dpToPx(6f)
        )
        orientation = typedArray.getInt(R.styleable.Indicator_orientation, 0)
        indicatorType = typedArray.getInt(R.styleable.Indicator_type, 0)
        circleRadius = typedArray.getDimensionPixelSize(R.styleable.Indicator_radius, dpToPx(3f))
        barRadius = typedArray.getDimensionPixelSize(R.styleable.Indicator_bar_radius, 0)
        barHeight = typedArray.getDimensionPixelSize(R.styleable.Indicator_bar_height, dpToPx(3f))
        barWidth = typedArray.getDimensionPixelSize(R.styleable.Indicator_bar_width, dpToPx(15f))
        rectRadius = typedArray.getDimensionPixelSize(R.styleable.Indicator_rect_radius, 0)
        rectGap = typedArray.getDimensionPixelSize(R.styleable.Indicator_rect_gap, dpToPx(3f))
        rectHeight = typedArray.getDimensionPixelSize(R.styleable.Indicator_rect_height, dpToPx(3f))
        rectWidth = typedArray.getDimensionPixelSize(R.styleable.Indicator_rect_width, dpToPx(15f))
        typedArray.recycle()
        unselectedPaint.style = Paint.Style.FILL
        unselectedPaint.isAntiAlias = true
        // An unset color falls back to gray for unselected items and red for the selected one.
        unselectedPaint.color = if (unselectedColors != null) unselectedColors!!.defaultColor else Color.GRAY
        selectedPaint.style = Paint.Style.FILL
        selectedPaint.isAntiAlias = true
        selectedPaint.color = if (selectedColors != null) selectedColors!!.defaultColor else Color.RED
        // count is still 0 here, so this sets currentIndex to -1 and the next statement makes the
        // view GONE; nothing else in this class sets visibility.
        if (currentIndex >= count) {
            currentIndex = count - 1
        }
        visibility = if (count <= 1) GONE else VISIBLE
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating, e.g. 6dp at density 2.75 gives
     * 16.5 + 0.5 = 17px.
     */
    fun dpToPx(dp: Float): Int {
        val density = context.resources.displayMetrics.density
        return (dp * density + 0.5f).toInt()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // orientation 0 lays items along x; any other value is treated as vertical.
        if (orientation == 0) { // 水平方向
            if (indicatorType == 0) { // 圆形指示器
                val cy = (viewHeight / 2).toFloat()
                for (i in 0 until count) {
                    // Each dot takes 2r plus spacing, so centers step by that amount starting at
                    // r, e.g. r=3 and spacing=6 give 3, 15, 27.
                    val cx = (circleRadius * 2 * i + circleRadius + spacing * i).toFloat()
                    val paint = if (i == currentIndex) selectedPaint else unselectedPaint
                    canvas.drawCircle(cx, cy, circleRadius.toFloat(), paint)
                }
            } else if (indicatorType == 1) { // 条形指示器
                for (i in 0 until count) {
                    val left = barWidth * i + spacing * i
                    val right = left + barWidth
                    // Bars are anchored at y=0 rather than centered, so a taller view leaves empty
                    // space below them.
                    rect[left.toFloat(), 0f, right.toFloat()] = barHeight.toFloat()
                    val paint = if (i == currentIndex) selectedPaint else unselectedPaint
                    canvas.drawRoundRect(
                        rect,
                        barRadius.toFloat(),
                        barRadius.toFloat(),
                        paint
                    )
                }
            } else if (indicatorType == 2) { // 矩形指示器
                for (i in 0 until count) {
                    // The pill starts where currentIndex dots would end, since each earlier dot
                    // takes 2*rectGap plus spacing, e.g. rectGap=3, spacing=6, currentIndex=1 and
                    // rectWidth=15 put it at x=12 to 27.
                    val left = (spacing + rectGap * 2) * currentIndex
                    if (currentIndex == i) {
                        val top = (viewHeight - rectHeight) / 2
                        val right = left + rectWidth
                        val bottom = top + rectHeight
                        rect[left.toFloat(), top.toFloat(), right.toFloat()] = bottom.toFloat()
                        canvas.drawRoundRect(
                            rect,
                            rectRadius.toFloat(),
                            rectRadius.toFloat(),
                            selectedPaint
                        )
                    } else {
                        // Centers the dot on the view height; integer division drops an odd
                        // remainder.
                        val y = (rectGap + (viewHeight - rectGap * 2) / 2).toFloat()
                        var x: Float
                        // Dots after the pill move over by rectWidth instead of one dot width,
                        // because the pill takes the place of dot currentIndex; in the example,
                        // dot 2 is centered at x=36, so its left edge at 33 leaves the 6px spacing
                        // after the pill ends at 27.
                        if (currentIndex < i) {
                            x = (rectGap + spacing * i + rectGap * 2 * (i - 1) + rectWidth).toFloat()
                        } else {
                            x = (rectGap + spacing * i + rectGap * 2 * i).toFloat()
                        }
                        canvas.drawCircle(x, y, rectGap.toFloat(), unselectedPaint)
                    }
                }
            }
        } else { // 垂直方向
            // Vertical layouts mirror the horizontal ones with x and y swapped, centering each
            // item across viewWidth.
            if (indicatorType == 0) { // 圆形指示器
                val cx = (viewWidth / 2).toFloat()
                for (i in 0 until count) {
                    val cy = (spacing * i + circleRadius * 2 * i + circleRadius).toFloat()
                    val paint = if (i == currentIndex) selectedPaint else unselectedPaint
                    canvas.drawCircle(cx, cy, circleRadius.toFloat(), paint)
                }
            } else if (indicatorType == 1) { // 条形指示器
                for (i in 0 until count) {
                    val top = barHeight * i + spacing * i
                    val bottom = top + barHeight
                    // Unlike horizontal bars, vertical bars are centered across the cross axis.
                    val marginLeft = (viewWidth - barWidth) / 2
                    rect[marginLeft.toFloat(), top.toFloat(), (marginLeft + barWidth).toFloat()] =
                        bottom.toFloat()
                    val paint = if (i == currentIndex) selectedPaint else unselectedPaint
                    canvas.drawRoundRect(
                        rect,
                        barRadius.toFloat(),
                        barRadius.toFloat(),
                        paint
                    )
                }
            } else if (indicatorType == 2) { // 矩形指示器
                for (i in 0 until count) {
                    if (currentIndex == i) {
                        val marginLeft = (viewWidth - rectWidth) / 2
                        val top = (spacing + rectGap * 2) * currentIndex
                        rect[marginLeft.toFloat(), top.toFloat(), (marginLeft + rectWidth).toFloat()] =
                            (top + rectHeight).toFloat()
                        canvas.drawRoundRect(
                            rect,
                            rectRadius.toFloat(),
                            rectRadius.toFloat(),
                            selectedPaint
                        )
                    } else {
                        val x = (rectGap + (viewWidth - rectGap * 2) / 2).toFloat()
                        val y: Float
                        if (currentIndex < i) {
                            y = (rectGap + spacing * i + rectGap * 2 * (i - 1) + rectHeight).toFloat()
                        } else {
                            y = (rectGap + spacing * i + rectGap * 2 * i).toFloat()
                        }
                        canvas.drawCircle(x, y, rectGap.toFloat(), unselectedPaint)
                    }
                }
            }
        }
    }

    /**
     * The main-axis size comes only from count and the item sizes and ignores the parent's spec;
     * the cross axis takes the larger of the spec size and the item thickness.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        if (indicatorType == 0) { // 圆形指示器
            if (orientation == 0) {
                // count items plus count-1 gaps, e.g. 4 dots with r=3 and spacing 6 give 24 + 18 =
                // 42.
                viewWidth = circleRadius * 2 * count + spacing * (count - 1)
                viewHeight = max(heightSize, circleRadius * 2)
            } else {
                viewHeight = circleRadius * 2 * count + spacing * (count - 1)
                viewWidth = max(widthSize, circleRadius * 2)
            }
        } else if (indicatorType == 1) { // 条形指示器
            if (orientation == 0) {
                viewWidth = barWidth * count + spacing * (count - 1)
                viewHeight = max(heightSize, barHeight)
            } else {
                viewHeight = barHeight * count + spacing * (count - 1)
                viewWidth = max(widthSize, barWidth)
            }
        } else if (indicatorType == 2) { // 矩形指示器
            if (orientation == 0) {
                // One pill plus count-1 dots and count-1 gaps, e.g. rectWidth 15, rectGap 3,
                // spacing 6 and count 4 give 15 + 18 + 18 = 51, which matches the last dot's right
                // edge in onDraw.
                viewWidth = rectWidth + rectGap * 2 * (count - 1) + spacing * (count - 1)
                viewHeight = max(
                    heightSize,
                    max(rectHeight, rectGap * 2)
                )
            } else {
                viewHeight = rectHeight + rectGap * 2 * (count - 1) + spacing * (count - 1)
                viewWidth = max(
                    widthSize,
                    max(rectWidth, rectGap * 2)
                )
            }
        }
        // If indicatorType matched no branch, the previous viewWidth and viewHeight are reported
        // unchanged.
        setMeasuredDimension(viewWidth, viewHeight)
    }
}
