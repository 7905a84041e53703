/*
 * Lays out in onSizeChanged, draws in onDraw and handles slide and tap in onTouchEvent. A subclass
 * fills mPoints, yAxisList and the value range, draws through pointXToCanvas and pointYToCanvas in
 * drawChart, and may adjust paints in initPaints. onDraw draws grid lines and y labels unclipped,
 * then clips for the subclass's points, the x labels and the left shadow, and draws the tip last,
 * on top. Dragging moves slideX within minSlideX..maxSlideX, and a short tap toggles
 * selectedIndex.
 */
package com.health.luna.business.sleep.report.chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.OverScroller
import androidx.core.content.ContextCompat
import app.observer.ViewTaskRunnable
import com.appsky.calendar.periodtracker.R
import com.health.luna.business.sleep.report.chart.model.AxisInfo
import com.health.luna.business.sleep.report.chart.model.ReportCharPoint
import ui.pager.DensityUtils
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Base of the sleep report charts: y axis labels on the left, x labels under the chart, the points
 * drawn by the subclass (drawChart), a tip over the tapped point and a horizontal slide when the
 * points are wider than the view. The layers in app.chart place the points.
 */
abstract class ChartView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    View(context, attrs, defStyleAttr) {

    var normalColor = ContextCompat.getColor(context, R.color.sleep_c3)
    var maxValueColor = ContextCompat.getColor(context, R.color.sleep_c5)
    var minValueColor = ContextCompat.getColor(context, R.color.sleep_c6)
    /**
     * Controls only whether a rounded background is drawn behind the tip text.
     */
    private var needDrawTipBg = false
    /**
     * When set, drawing is clipped at charX, so points slid left do not cover the y labels.
     */
    private var needClearCharLeft = false

    var mPoints: MutableList<ReportCharPoint> = mutableListOf()
    var yAxisList: MutableList<AxisInfo> = mutableListOf()
    /**
     * -1 means nothing is selected, and tapping the selected point again returns it to -1.
     */
    var selectedIndex = -1
    var yMin = 0f
    var yMax = 0f
    var xMin = 0f
    var xMax = 0f

    // Geometry, set in onSizeChanged: the chart sits between charX and viewWidth - pointXEnd,
    // its baseline is charY, charHeight above the x labels.
    var viewWidth = 0f
    /**
     * The view's height, so it is the bottom edge of the canvas.
     */
    var originY = 0f
    var bottomPadding = DensityUtils.dpToPx(4).toFloat()
    var xTextHeight = 0f
    var yTextHeight = 0f
    /**
     * Read in onSizeChanged and onDraw to place charX. The subclass sets it to the widest y label.
     */
    var yTextWidth = 0
    var charMarginStart2Y = DensityUtils.dpToPx(8).toFloat()
    var charX = 0f
    var charStartX = 0f
    var charY = 0f
    var charHeight = 0f
    var pointXEnd = DensityUtils.dpToPx(8).toFloat()
    var drawWidth = 0f
    /**
     * Spacing between point columns; a tap within half of it from a point selects that point.
     */
    var pointSpace = 0f
    val textRect = Rect()

    // Horizontal slide: slideX runs from minSlideX (scrolled to the end) up to maxSlideX.
    var slideX = 0f
    /**
     * The clamp in onTouchEvent needs minSlideX <= maxSlideX. Both default to 0, which allows no
     * slide.
     */
    var minSlideX = 0f
    var maxSlideX = 0f
    var xScrollMax = true
    var useStartFaker = false
    var fakerWidth = DensityUtils.dpToPx(20).toFloat()
    var touchMode = 0
    var offsetX = 0
    val scroller = OverScroller(context)
    val flingRunnable = ViewTaskRunnable(this, ViewTaskRunnable.CHART_SCROLLER_START)

    var useShadow = false
    val shadowPath = Path()
    val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    var useBottomShadow = false
    var buttomShadowWidth = DensityUtils.dpToPx(16).toFloat()
    val bottomShadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }

    val yTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.sleep_t1)
        textSize = DensityUtils.dpToPx(10).toFloat()
    }
    /**
     * Copies yTextPaint as it is before initPaints runs, so later changes to yTextPaint do not
     * reach the x labels or the tip.
     */
    private val xTextPaint = Paint(yTextPaint).apply { textAlign = Paint.Align.CENTER }
    private val gridPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.argb(0x1A, 0xFF, 0xFF, 0xFF)
        strokeWidth = DensityUtils.dpToPx(1).toFloat()
    }
    private val tipPaint = Paint(yTextPaint).apply { color = Color.WHITE; textAlign = Paint.Align.CENTER }
    private val tipBgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ContextCompat.getColor(context, R.color.sleep_c5) }
    val pointPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    val selectPointPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL; color = Color.WHITE }
    private var lastX = 0f

    /**
     * yTextHeight is measured before initPaints, so a text size changed there leaves the layout
     * heights unchanged. Subclass property initializers have not run yet when initPaints is called
     * from here.
     */
    init {
        yTextHeight = yTextPaint.fontMetrics.run { descent - ascent }
        xTextHeight = yTextHeight
        initPaints()
    }

    abstract fun drawChart(canvas: Canvas)

    open fun initPaints() {}

    fun setNeedClearCharLeft(need: Boolean) {
        needClearCharLeft = need
    }

    fun setNeedDrawTipBg(need: Boolean) {
        needDrawTipBg = need
    }

    fun pointXToCanvas(x: Float) = x + charX + slideX

    /** Value y to canvas y: yMin on the baseline charY, yMax charHeight above it. */
    fun pointYToCanvas(y: Float): Float {
        // With a flat range every value sits on the baseline, which avoids dividing by zero.
        if (yMax == yMin) return charY
        // With yMin 0, yMax 10, charHeight 200 and charY 300, the value 5 maps to 300 − 0.5 × 200
        // = 200.
        return charY - (y - yMin) / (yMax - yMin) * charHeight
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w.toFloat()
        originY = h.toFloat()
        // Three text lines of space are kept above the plot for the tip.
        val tipHeight = yTextHeight * 3
        charY = originY - bottomPadding - xTextHeight - DensityUtils.dpToPx(6)
        charHeight = charY - tipHeight
        charX = yTextWidth + charMarginStart2Y
        charStartX = charX
        // The width available for points, between charStartX and the right margin pointXEnd.
        drawWidth = viewWidth - charStartX - pointXEnd
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (mPoints.isEmpty()) return
        // Recomputed on every draw so a yTextWidth set after sizing still moves the chart, while
        // drawWidth keeps its onSizeChanged value.
        charX = yTextWidth + charMarginStart2Y
        // Grid lines and y labels.
        yAxisList.forEach { axis ->
            val y = pointYToCanvas(axis.value)
            canvas.drawLine(charX, y, viewWidth - pointXEnd, y, gridPaint)
            // The label's baseline comes from axis.valueInChar, not from the computed grid y, and
            // it is drawn at the left edge.
            if (axis.isShow) canvas.drawText(axis.showText, 0f, axis.valueInChar, yTextPaint)
        }
        canvas.save()
        // The clip also bounds the x labels and the shadow strip.
        canvas.clipRect(if (needClearCharLeft) charX else 0f, 0f, viewWidth, originY)
        drawChart(canvas)
        // X labels.
        mPoints.forEach { point ->
            if (point.xInfo.isShow) {
                // X labels move with slideX like the points, with their baseline bottomPadding
                // above the bottom edge.
                canvas.drawText(point.xInfo.showText, pointXToCanvas(point.pointX), originY - bottomPadding, xTextPaint)
            }
        }
        if (useBottomShadow) {
            // A full-height strip at the left edge of the plot, drawn over the slid content.
            canvas.drawRect(charX, 0f, charX + buttomShadowWidth, originY, bottomShadowPaint)
        }
        canvas.restore()
        // Drawn after restore, so the tip is not clipped and sits above the points and labels.
        drawTip(canvas)
    }

    private fun drawTip(canvas: Canvas) {
        // An out-of-range index, including -1, draws no tip. Neither does an empty point or a
        // point whose tip lines are all blank.
        val point = mPoints.getOrNull(selectedIndex) ?: return
        if (point.isEmpty) return
        val lines = listOf(point.tipLine1, point.tipLine2, point.tipLine3).filter { it.isNotEmpty() }
        if (lines.isEmpty()) return
        val x = pointXToCanvas(point.pointX)
        // The box is the widest line plus 12dp wide and the line count times the text height plus
        // 6dp tall.
        val width = lines.maxOf { tipPaint.measureText(it) } + DensityUtils.dpToPx(12)
        val height = yTextHeight * lines.size + DensityUtils.dpToPx(6)
        // The box is centred on the point but kept between charX and the right edge. A point 10 px
        // right of charX with a 100 px box gives left = charX. If the box is wider than that
        // space, the right limit wins.
        val left = min(max(x - width / 2, charX), viewWidth - width)
        // The box sits 8dp above the point but never above the view's top.
        val top = max(pointYToCanvas(point.pointY) - height - DensityUtils.dpToPx(8), 0f)
        val tipX = left + width / 2
        if (needDrawTipBg) {
            val r = DensityUtils.dpToPx(4).toFloat()
            canvas.drawRoundRect(RectF(left, top, left + width, top + height), r, r, tipBgPaint)
        }
        lines.forEachIndexed { i, line ->
            canvas.drawText(line, tipX, top + DensityUtils.dpToPx(3) + yTextHeight * (i + 1) - tipPaint.fontMetrics.descent, tipPaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Stops any fling so the drag starts from the current position.
                scroller.forceFinished(true)
                touchMode = 1
                lastX = event.x
                // Keeps the parent from taking over the gesture while the chart is being dragged.
                parent?.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                // With minSlideX −300 and maxSlideX 0, dragging left 50 px from 0 gives −50, and
                // dragging right stays at 0.
                slideX = min(max(slideX + event.x - lastX, minSlideX), maxSlideX)
                lastX = event.x
                invalidate()
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                touchMode = 0
                // A tap is any release within 300 ms of touching down. Distance moved is not
                // checked, so a quick swipe also selects.
                if (event.actionMasked == MotionEvent.ACTION_UP && abs(event.eventTime - event.downTime) < 300) {
                    // A tap selects the point whose column holds it.
                    val index = mPoints.indexOfFirst { !it.isEmpty && abs(pointXToCanvas(it.pointX) - event.x) <= pointSpace / 2 }
                    // When no point is hit the index is −1, so a tap on empty space also clears
                    // the selection.
                    selectedIndex = if (index == selectedIndex) -1 else index
                    invalidate()
                }
            }
        }
        // Consumes every event so MOVE and UP keep arriving at this view.
        return true
    }
}
