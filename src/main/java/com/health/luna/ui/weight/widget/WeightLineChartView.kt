/*
 * Draws a horizontally scrollable weight chart with a smoothed line, a gradient fill under it,
 * dashed grid lines with y labels, date labels along the bottom and a bubble over a tapped point.
 * setPoints turns entities into WeightPoint columns and fixes the y range, the six y labels and
 * the scroll limit. onLayout computes the chart frame from the view size, then reruns setPoints
 * with the stored entities so label positions match that size. onDraw maps every point through
 * mapX and mapY, which read scrollX and the range set by setPoints. onTouchEvent sorts each
 * gesture into drag, vertical pass-through or tap, changes scrollX or selectedPos, and starts a
 * fling through scroller and flingRunnable.
 */
package com.health.luna.ui.weight.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.support.v4.media.c_2
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.widget.OverScroller

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import app.activity.ActivityStackManager

import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.Utils
import com.health.luna.CustomApp
import com.health.luna.db.table.WeightEntity
import com.health.luna.model.chart.AxisInfo
import com.health.luna.model.chart.WeightPoint

import app.observer.ViewTaskRunnable

import app.settings2.AppSettings

import java.util.Calendar

import kotlin.math.abs

import ui.pager.dpToPx
import ui.pager.dp
import ui.pager.DensityUtils as SpUtils

import util.DateUtils

class WeightLineChartView(context: Context, attrs: AttributeSet?) :
        View(context, attrs, 0) {
    /**
     * Gesture state: 0 until the gesture is classified, 1 for a horizontal drag that scrolls the
     * chart, 2 for vertical movement left to the parent; reset to 0 on up or cancel.
     */
    var touchMode: Int = MODE_IDLE

    /**
     * Obtained on the first event of a gesture and recycled and cleared on up or cancel, so each
     * gesture measures its own velocity.
     */
    private var velocityTracker: VelocityTracker? = null
    private var lastTouchX: Float = 0f
    /**
     * downX and downY hold the touch-down point and are only used to classify the gesture while
     * touchMode is idle.
     */
    private var downX = 0f
    private var downY = 0f
    private var horizontalDistance = 0f
    private var verticalDistance = 0f

    private var viewWidth = 0
    private var viewHeight = 0f
    private var yAxisX = 0f
    private var baselineY = 0f
    private var chartTop = 0f
    private var chartHeight = 0f
    private var contentWidth = 0f
    /**
     * Horizontal offset added by mapX; drags and flings keep it between minScrollX and 0, so 0
     * shows the left end and negative values move the content left.
     */
    @JvmField var scrollX = 0f
    /**
     * Lowest allowed scrollX; 0 when all columns fit in the view, otherwise the negative offset
     * that brings the right end into view.
     */
    private var minScrollX = 0f
    /**
     * pointX of the first and last WeightPoint; mapX stretches the span between them to
     * contentWidth.
     */
    private var firstPointX = 0f
    private var lastPointX = 0f
    /**
     * Y range in converted weight units, set by setPoints and read by mapY; each bound is a
     * multiple of 10.
     */
    private var minAxisValue = 0f
    private var maxAxisValue = 0f
    /**
     * Height of the measured unit text, set in setPoints; onLayout uses it for chartTop and onDraw
     * to place the unit above the axis.
     */
    private var yUnitTextHeight = 0


    /**
     * Index 0 is a placeholder copy of the first entity while leadingSpace is true, so entity i
     * sits at index i + 1.
     */
    private val weightPoints = mutableListOf<WeightPoint>()
    private var weightEntities: List<WeightEntity> = emptyList() // the last input, for onLayout

    private val weightUnitPaint = TextPaint()
    private var tipBackgroundPaint: Paint = Paint()

    private val lineAreaPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val bottomGradientPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val areaPath = Path()
    private val shadowPath = Path()
    private val linePath = Path()
    private val textBounds = Rect()
    private val clipRect = RectF()

    private val xLabelMargin = 20f.dp //x轴标题的底部边距

    private val bottomMargin = 10f.dp //x轴标题与图表底部的间距

    private val topMargin = 20f.dp

    /**
     * Measured once in init from sample label strings; they size the bottom label row and the y
     * label column.
     */
    private val xTextHeight: Int

    private val yTextWidth: Int
    private val yTextHeight: Int

    val scroller = OverScroller(context)
    val flingRunnable = ViewTaskRunnable(this, 12)
    private val tipRadius = 10f.dp
    private val tipPaddingX = 6f.dp
    private val tipPaddingY = 4f.dp
    private val tipMargin by lazy { 8f.dp }
    private val yAxisLabelGap = 9f.dp // y轴标题与Y轴的左侧间隔
    private val chartWidth = 100f.dp // 底部阴影渐变宽度

    private val pointRadius = 3f.dp // 数据点半径（未选中状态）
    private val selectedPointRadius = 5f.dp // 数据点半径（选中状态）
    private val endMargin = 27f.dp // 图表右侧留白
    private val columnWidth = 48f.dp // 数据点之间的间距
    /**
     * A constant true, so each branch on it always takes the leading-placeholder path.
     */
    private val leadingSpace = true // 是否添加起始间隔
    private val leadingSpacing = 20f.dp // 图表起始点前空白间距

    /**
     * Index into weightPoints, -1 for none; taps never select index 0 because the placeholder is
     * skipped.
     */
    private var selectedPos = -1 // 当前选中的点索引
    /**
     * Always six entries after setPoints, from the bottom value up to the top value.
     */
    private val yAxisInfos = mutableListOf<AxisInfo>()

    //体重单位和y轴的距离
    private val yUnitGap = 13f.dp

    /**
     * The y axis line starts this far above chartTop.
     */
    private val axisLineOverhang = 8f.dp

    var yUnitText = ""
        private set

    lateinit var xyLinePaint: Paint
        private set

    lateinit var lineChartPaint: Paint
        private set

    lateinit var xFormedPaint: Paint
        private set

    lateinit var pointPaint: Paint
        private set

    lateinit var selectPointPaint: Paint
        private set

    lateinit var dashPaint: Paint
        private set

    lateinit var xTextPaint: TextPaint
        private set

    lateinit var xTextTodayPaint: TextPaint
        private set

    lateinit var yTextPaint: TextPaint
        private set

    lateinit var yUnitPaint: TextPaint
        private set

    init {
        val x1TextColor = c_2.getColor(R.color.t3)
        val x1TodayTextColor = c_2.getColor(R.color.t3)
        val x2TodayTextColor = c_2.getColor(R.color.t5)

        val dashLineColor = c_2.getColor(R.color.c3)
        val lineChartColor = c_2.getColor(R.color.c5)
        val pointColor = c_2.getColor(R.color.c5)
        val selectPointColor = c_2.getColor(R.color.c1)

        // One 11sp size is shared by the x, today and y label paints and the unit paint.
        val textSizeSp = SpUtils.spToPx(11f).toFloat()
        xyLinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isAntiAlias = true
            strokeWidth = 0.5f.dp.toFloat()
            strokeCap = Paint.Cap.ROUND
            color = dashLineColor
        }
        lineChartPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = lineChartColor
            style = Paint.Style.STROKE
            strokeWidth = 2.dp.toFloat()
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
        }
        xFormedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.TRANSPARENT
            style = Paint.Style.FILL

        }
        pointPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.FILL
            color = pointColor
        }
        selectPointPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = selectPointColor
        }
        // 设置画笔属性
        dashPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.STROKE
            strokeWidth = 0.5f.dp
            color = ContextCompat.getColor(Utils.getApp().applicationContext, R.color.c3)
            pathEffect = DashPathEffect(
                floatArrayOf(3f.dp, 3f.dp), 0f
            )
        }
        // 创建 TextPaint 对象
        xTextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = x1TextColor
            textSize = textSizeSp
            textAlign = Paint.Align.CENTER
        }
        xTextTodayPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = x2TodayTextColor
            textSize = textSizeSp
            textAlign = Paint.Align.CENTER
        }

        yTextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = x1TodayTextColor
            textSize = textSizeSp
            textAlign = Paint.Align.RIGHT
        }
        yUnitPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = x1TodayTextColor
            textSize = textSizeSp
            textAlign = Paint.Align.CENTER
        }

        // 初始化 Paint
        lineAreaPaint.strokeWidth = 2f
        lineAreaPaint.style = Paint.Style.FILL_AND_STROKE
        lineAreaPaint.isAntiAlias = true // 抗锯齿
        bottomGradientPaint.strokeWidth = 2f
        bottomGradientPaint.style = Paint.Style.FILL_AND_STROKE
        bottomGradientPaint.isAntiAlias = true // 抗锯齿
        weightUnitPaint.apply {
            color = ContextCompat.getColor(context, R.color.c1)
            isAntiAlias = true // 抗锯齿
            textSize = SpUtils.spToPx(10f).toFloat()
            textAlign = Paint.Align.LEFT // 左对齐
        }

        tipBackgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = ContextCompat.getColor(context, R.color.t1)
        }

        // 获取文本宽度和高度
        val textRect = Rect()
        //x轴高度
        "2024/12/31".also {
            // Only the height of this date-shaped sample is kept; onLayout uses it to reserve the
            // bottom label row.
            xTextPaint.getTextBounds(it, 0, it.length, textRect)
            xTextHeight = textRect.height()
        }

        //y轴宽度
        "890".also {
            // The sample's width alone sets the y label column, so yAxisX is this width plus
            // yAxisLabelGap; wider labels are not measured.
            yTextPaint.getTextBounds(it, 0, it.length, textRect)
            yTextWidth = textRect.width()
            yTextHeight = textRect.height()
        }
    }

    /**
     * Maps a column x to screen x: firstPointX lands at yAxisX + scrollX and lastPointX at that
     * plus contentWidth, e.g. with pointX 24 to 140 and contentWidth 165, x = 82 lands 82.5 right
     * of yAxisX + scrollX.
     */
    fun mapX(x: Float): Float {
        return yAxisX + scrollX + (x - firstPointX) / (lastPointX - firstPointX) * contentWidth;
    }

    /**
     * Maps a weight to screen y linearly, minAxisValue at chartTop + chartHeight (the baseline)
     * and maxAxisValue at chartTop; with range 40 to 70, the value 55 lands halfway up.
     */
    fun mapY(y: Float): Float {
        return chartTop + chartHeight - (y - minAxisValue) / (maxAxisValue - minAxisValue) * chartHeight
    }

    fun setPoints(points: List<WeightEntity>) {
        // An empty list is ignored, leaving the previous points, labels and scroll limits in place
        // and weightEntities unchanged.
        if (points.isEmpty()) {
            return
        }
        // Stored so onLayout can rebuild everything when the size changes.
        weightEntities = points
        yUnitText = AppSettings.getWeightUnit()
        yUnitPaint.getTextBounds(yUnitText, 0, yUnitText.length, textBounds)
        val yUnitTextWidth = textBounds.width()
        yUnitTextHeight = textBounds.height()
        // Today's date in the same yyyy-MM-dd form that validDate is compared against.
        val today = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd")
        val todayYear = Calendar.getInstance().get(Calendar.YEAR).toString()
        weightPoints.clear()
        selectedPos = -1
        // maxWeight starts at 0 and only grows, while minWeight is seeded from the first entry so
        // it can go below 0's start.
        var maxWeight = 0f
        var minWeight = 0f
        var maxIndex = 0
        // Maps each year other than the current one to the weightPoints index of its last entry,
        // which later gets a year prefix.
        val yearChangedIndex = mutableMapOf<String, Int>()
        val pointSpacing = if (leadingSpace) leadingSpacing else 0f
        var nextLeft = 0f
        points.forEachIndexed { index, it ->
            val weight = AppSettings.getConvertedValue(it.weight)
            if (weight > maxWeight) {
                maxWeight = weight
                maxIndex = index
            }
            if (index == 0 || weight < minWeight) {
                minWeight = weight
            }
            var isToday = it.validDate == today
            // Today's entry shows the localized today string; any other entry shows month/day,
            // with its year checked against the current year.
            val dateStr = if (isToday) {
                (ActivityStackManager.getCurrentActivity() ?: CustomApp.instance).getString(R.string.App_Date_Today)
            } else {
                val date = DateUtils.parseDate(it.validDate)
                val dateYear = Calendar.getInstance().apply {
                    // A date that fails to parse falls back to time 0, so it is treated as a year
                    // other than the current one.
                    timeInMillis = date?.time ?: 0
                }.get(Calendar.YEAR).toString()
                if (dateYear != todayYear) {
                    // Later entries of the same year overwrite the value, so only the last one
                    // keeps it; the +1 skips the placeholder at index 0.
                    yearChangedIndex[dateYear] = if (leadingSpace) index + 1 else index
                }
                DateUtils.formatDate("M/d", date)
            }
            //起始占位点
            if (index == 0 && leadingSpace) {
                // The placeholder has an empty date and the first entry's weight; it sits at
                // pointX = columnWidth / 2 and moves the next column start by only leadingSpacing,
                // so the first real column starts at 20dp with pointX 44dp.
                WeightPoint("", AppSettings.formatWeight(it.weight), "$weight").apply {
                    this.startX = nextLeft
                    this.pointX = nextLeft + columnWidth / 2
                    this.isToday = false
                    nextLeft += pointSpacing
                    weightPoints.add(this)
                }
            }
            // Each real column starts where the previous one ended and is columnWidth wide, with
            // its point in the middle.
            WeightPoint(dateStr, AppSettings.formatWeight(it.weight), weight.toString()).apply {
                this.startX = nextLeft
                this.pointX = nextLeft + columnWidth / 2
                this.isToday = isToday
                nextLeft += columnWidth
                weightPoints.add(this)
            }
        }
        if (yearChangedIndex.isNotEmpty()) {
            yearChangedIndex.forEach {
                // Adds the year and a slash in front of the month/day text of that year's last
                // entry.
                weightPoints[it.value].date = it.key + "/" + weightPoints[it.value].date
            }
        }
        // Rounds the range out to tens with one extra step below, e.g. max 63.4 and min 55.2 give
        // top 70 and bottom 40; the span is a multiple of 10, so step is exact, here 6.
        val topValue = ((maxWeight / 10).toInt() + 1) * 10
        val bottomValue = ((minWeight / 10).toInt()) * 10 - 10
        val step = (topValue - bottomValue) / 5
        // chartHeight and baselineY come from onLayout; if this runs before layout, gap is 0 and
        // all six labels share one y until onLayout runs this again.
        val gap = chartHeight / 5
        yAxisInfos.clear()
        // Each label's text baseline sits half a text height below its grid line so the text is
        // centred on the line; onDraw subtracts the same half height to draw the line.
        val yNum0 = baselineY + yTextHeight / 2
        yAxisInfos.add(AxisInfo(yNum0, "${bottomValue}"))
        val yNum1 = baselineY - 1 * gap + yTextHeight / 2
        yAxisInfos.add(AxisInfo(yNum1, "${1 * step + bottomValue}"))
        val yNum2 = baselineY - 2 * gap + yTextHeight / 2
        yAxisInfos.add(AxisInfo(yNum2, "${2 * step + bottomValue}"))
        val yNum3 = baselineY - 3 * gap + yTextHeight / 2
        yAxisInfos.add(AxisInfo(yNum3, "${3 * step + bottomValue}"))
        val yNum4 = baselineY - 4 * gap + yTextHeight / 2
        yAxisInfos.add(AxisInfo(yNum4, "${4 * step + bottomValue}"))
        val yNum5 = baselineY - 5 * gap + yTextHeight / 2
        yAxisInfos.add(AxisInfo(yNum5, "${5 * step + bottomValue}"))
        // mapY uses the same rounded range, so grid lines and points share one scale.
        minAxisValue = bottomValue.toFloat()
        maxAxisValue = topValue.toFloat()
        var start = viewHeight - xTextHeight - xLabelMargin
        var __index = 0
        weightPoints.forEach {
            val index = __index++
            it.pointY = it.weight.toFloat()
            if (index == maxIndex) {
                lineAreaPaint.shader = LinearGradient(
                    0f, it.pointY, 0f, start,
                    ContextCompat.getColor(context, R.color.color_weight_top_shadow),
                    ContextCompat.getColor(context, R.color.color_weight_bottom_shadow),
                    Shader.TileMode.CLAMP
                )
            }
        }
        // Both gradient ends share this y, so the bottom shadow fades left to right over
        // chartWidth.
        val gradientY = viewHeight - xLabelMargin - xTextHeight / 2
        bottomGradientPaint.shader = LinearGradient(
            0f,
            gradientY,
            chartWidth,
            gradientY,
            ContextCompat.getColor(context, R.color.c1),
            ContextCompat.getColor(context, R.color.white0),
            Shader.TileMode.CLAMP
        )
        // Needs at least one point; the placeholder guarantees two, so lastPointX - firstPointX in
        // mapX is never 0.
        firstPointX = weightPoints.first().pointX
        lastPointX = weightPoints.last().pointX
        // Example: three entries give four points, so contentWidth = 4 * 48 - 27 = 165dp, wider
        // than the 116dp between first and last pointX, which spreads the columns out.
        contentWidth = if (columnWidth > 0) {
            weightPoints.size * columnWidth - endMargin
        } else {
            (viewWidth - 0f - yAxisX - endMargin)
        }
        if (columnWidth > 0) {
            // With three entries, realTotalWidth = 48 * 3 + 20 = 164dp.
            val realTotalWidth = if (leadingSpace) {
                columnWidth * (weightPoints.size - 1) + leadingSpacing
            } else {
                columnWidth * weightPoints.size
            }
            // Starts scrolled so the right end of the content meets the right margin; if the
            // content is narrower than the view, this is positive and becomes 0.
            scrollX = viewWidth - yAxisX - endMargin - realTotalWidth
            if (scrollX > 0f) {
                scrollX = 0f
                minScrollX = 0f
            } else {
                minScrollX = scrollX
            }
        } else {
            minScrollX = 0f
        }

        // postInvalidate requests a redraw and may be called off the UI thread.
        postInvalidate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Only the line path is cleared; onDraw rebuilds all paths each frame.
        linePath.reset()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Nothing is drawn until setPoints has produced points.
        if (weightPoints.isEmpty()) return

        // 透明背景，方便父View穿透显示
        canvas.drawColor(Color.TRANSPARENT)

        val shadowPath = shadowPath
        shadowPath.reset() // 清除旧路径
        // 绘制X轴标签
        for (point in weightPoints) {
            val x = mapX(point.pointX)
            val y = point.pointY
            if (point.isToday) {
                canvas.drawText(
                    point.date,
                    0,
                    point.date.length,
                    x,
                    viewHeight - xLabelMargin + xTextHeight / 2f,
                    xTextTodayPaint
                )
            } else {
                canvas.drawText(
                    point.date,
                    0,
                    point.date.length,
                    x,
                    viewHeight - xLabelMargin + xTextHeight / 2f,
                    xTextPaint
                )
            }
        }
        // A rectangle from the baseline to the bottom edge and chartWidth wide, filled with the
        // left-to-right fade.
        val bottomY = baselineY
        shadowPath.moveTo(0f, bottomY) // 从左下角开始
        shadowPath.lineTo(0f, viewHeight) // 左下角直角到底部
        shadowPath.lineTo(chartWidth, viewHeight) // 底部水平线
        shadowPath.lineTo(chartWidth, bottomY) // 右侧竖线
        shadowPath.close() // 自动闭合回起点
        // 绘制阴影
        canvas.drawPath(shadowPath, bottomGradientPaint)


        // The y axis line starts axisLineOverhang above chartTop and ends at the baseline.
        canvas.drawLine(yAxisX, chartTop - axisLineOverhang, yAxisX, baselineY, xyLinePaint)
        canvas.drawText(
            yUnitText, 0, yUnitText.length, yAxisX, chartTop - yUnitTextHeight / 2 - yUnitGap, yUnitPaint
        )
        val yUnitX = yAxisX - yAxisLabelGap
        yAxisInfos.forEach {
            canvas.drawText(
                it.showText, 0, it.showText.length, yUnitX,
                it.value, yTextPaint
            )
            // Each dashed grid line runs from the axis to the right edge at the label's centre y.
            canvas.drawLine(yAxisX, it.value - yTextHeight / 2, viewWidth.toFloat(), it.value - yTextHeight / 2, dashPaint)
        }
        // 保存图层，用于最后清除Y轴左侧区域
        val saveCount = canvas.saveLayer(clipRect, null)

        // 绘制折线和面积区域
        if (weightPoints.isNotEmpty()) {
            linePath.reset() // 清除旧路径
            areaPath.reset() // 清除旧路径

            val first = weightPoints[0]
            var previous = first
            var current = first
            var startX = 0f

            // Builds a smooth curve through every point, the placeholder included; previous and
            // current trail one step behind currentPoint so each segment sees four points.
            weightPoints.forEachIndexed { index, currentPoint ->
                if (index == 0) {
                    startX = mapX(weightPoints[0].pointX)
                    val startY = mapY(weightPoints[0].pointY)
                    linePath.moveTo(startX, startY)
                    areaPath.moveTo(startX, startY)
                    return@forEachIndexed
                }

                // 前一个点
                val prevX = mapX(previous.pointX)
                val prevY = mapY(previous.pointY)

                // 曲线起点
                val currentX = mapX(current.pointX)
                val currentY = mapY(current.pointY)

                // 曲线终点：当前遍历到的点
                val endX = mapX(currentPoint.pointX)
                val endY = mapY(currentPoint.pointY)

                // 安全获取下一个点（处理最后一个点的边界情况）
                val nextIndex = if (index < weightPoints.size - 1) (index + 1) else weightPoints.size - 1
                val next = weightPoints[nextIndex]
                val nextX = mapX(next.pointX)
                val nextY = mapY(next.pointY)

                // 计算控制点（贝塞尔曲线平滑算法）
                val smoothFactor = 0.2

                // The control points run along the neighbours' direction, 0.2 of the span from
                // each end; in the first segment previous and current are both the first point, so
                // control 1 lies 0.2 of the way toward the second point.
                val controlX1 = currentX + ((endX - prevX) * smoothFactor).toFloat()
                val controlY1 = currentY + ((endY - prevY) * smoothFactor).toFloat()
                val controlX2 = endX - ((nextX - currentX) * smoothFactor).toFloat()
                val controlY2 = endY - ((nextY - currentY) * smoothFactor).toFloat()

                // 绘制三次贝塞尔曲线
                linePath.cubicTo(
                    controlX1, controlY1,
                    controlX2, controlY2,
                    endX, endY
                )
                areaPath.cubicTo(controlX1, controlY1, controlX2, controlY2, endX, endY)
                previous = current
                current = currentPoint
            }
            // Closes the fill area straight down to the baseline under the last point and back
            // under the first.
            areaPath.apply {
                lineTo(mapX(weightPoints.last().pointX), baselineY)
                lineTo(startX, baselineY) // 底部直线回到起点下方
                close()
            }

            canvas.drawPath(linePath, lineChartPaint)
            canvas.drawPath(areaPath, lineAreaPaint)
        }

        // Dots skip the placeholder; the selected one gets a larger dot with a smaller dot of the
        // select colour on top.
        weightPoints.forEachIndexed { index, point ->
            if (index == 0 && leadingSpace) return@forEachIndexed
            val x = mapX(point.pointX)
            val y = mapY(point.pointY)
            // 绘制填充点
            if (selectedPos == index) {
                canvas.drawCircle(x, y, selectedPointRadius, pointPaint)
                canvas.drawCircle(x, y, pointRadius, selectPointPaint)
            } else {
                canvas.drawCircle(x, y, pointRadius, pointPaint)
            }
        }

        // 绘制选中点的圆角气泡
        if (selectedPos != -1 && leadingSpace && selectedPos != 0) {
            val selectedPoint = weightPoints[selectedPos]
            val pointX = mapX(selectedPoint.pointX)
            val pointY = mapY(selectedPoint.pointY)
            val text = "${selectedPoint.weightUnit}"

            // 计算气泡位置和尺寸
            weightUnitPaint.getTextBounds(text, 0, text.length, textBounds)
            val textWidth = textBounds.width().toFloat()
            val textHeight = textBounds.height().toFloat()
            val tipWidth = textWidth + tipPaddingX + tipPaddingX
            val tipHeight = textHeight + tipPaddingY + tipPaddingY

            // 计算气泡位置
            val tipLeft = pointX - tipWidth / 2
            val tipRight = tipLeft + tipWidth

            var tipTop = 0f
            var tipBottom = 0f
            // Points below half the baseline height get the bubble above them, higher points get
            // it below, so it stays on the chart.
            if (pointY > baselineY / 2) {
                // 点在下半部分，气泡显示在点上方
                tipBottom = pointY - tipMargin
                tipTop = tipBottom - tipHeight
            } else {
                // 点在上半部分，气泡显示在点下方
                tipTop = pointY + tipMargin
                tipBottom = tipTop + tipHeight
            }
            val rect = RectF(tipLeft, tipTop, tipRight, tipBottom) // 气泡区域
            // All four corners use tipRadius on both axes.
            val cornerRadii = FloatArray(8) { tipRadius } // 8个数分别对应四个角的x和y半径
            // 绘制气泡背景
            val path = Path().apply {
                addRoundRect(rect, cornerRadii, Path.Direction.CW)
            }
            canvas.drawPath(path, tipBackgroundPaint)
            // Text is left-aligned inside the padding, and its baseline sits tipPaddingY below the
            // bubble's vertical centre.
            canvas.drawText(
                text, 0, text.length,
                tipLeft + tipPaddingX, (tipBottom - tipTop) / 2 + tipTop + tipPaddingY, weightUnitPaint
            )
        }

        // CLEAR erases the layer from the left edge to the axis, down to one pixel under the
        // baseline, then the mode is removed so the paint draws normally again.
        xFormedPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        // 将Y轴左侧区域清除为透明
        val rect = RectF(
            0f, 0f, yAxisX, baselineY + 1
        )
        canvas.drawRect(rect, xFormedPaint)

        // 恢复 PorterDuffXfermode 模式为默认模式
        xFormedPaint.xfermode = null

        // 恢复状态
        canvas.restoreToCount(saveCount)


    }

    /**
     * Geometry is only recomputed when the bounds changed; each change also rebuilds labels and
     * scroll limits through setPoints.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (!changed) {
            super.onLayout(false, left, top, right, bottom)
            return
        }
        viewWidth = width
        viewHeight = height.toFloat()
        // The axis sits right of the measured y label column and its gap.
        yAxisX = 0f + yTextWidth + yAxisLabelGap
        // The baseline leaves room for the date labels, their margin and the gap above them.
        baselineY = viewHeight - xTextHeight - xLabelMargin - bottomMargin
        chartTop = topMargin + yUnitTextHeight + yUnitGap
        // chartHeight spans from chartTop down to the baseline and is split into five bands by
        // setPoints.
        chartHeight = baselineY - chartTop
        // Every size change resets scrolling to the left end, or with data to the newest point,
        // and rebuilds the labels and scroll limit for the new size.
        scrollX = 0f
        // 更新裁剪区域
        clipRect.set(0f, 0f, viewWidth.toFloat(), viewHeight)
        setPoints(weightEntities)
        super.onLayout(true, left, top, right, bottom)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Always returns true, so every event of a gesture arrives here.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        }
        velocityTracker!!.addMovement(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
            }

            MotionEvent.ACTION_MOVE -> {
                when (touchMode) {
                    MODE_IDLE -> {
                        horizontalDistance = abs(event.x - downX)
                        verticalDistance = abs(event.y - downY)
                        // Movement must pass 20px and beat the other direction; strict comparisons
                        // mean only one branch can match per event.
                        if (verticalDistance > 20f && verticalDistance > horizontalDistance) {
                            touchMode = 2//vertical
                        }
                        if (horizontalDistance > 20f && horizontalDistance > verticalDistance) {
                            touchMode = 1//horizontal
                            // The drag starts measuring from here, so the 20px needed to classify
                            // the gesture does not scroll the chart.
                            lastTouchX = event.x
                        }
                    }

                    1 -> {
                        // Keeps the parent from taking the gesture while dragging; each move
                        // scrolls by the x change and clears the selection.
                        parent.requestDisallowInterceptTouchEvent(true);
                        val dx = event.x - lastTouchX
                        lastTouchX = event.x
                        scrollX += dx
                        // 限制滚动范围
                        scrollX = when {
                            scrollX < minScrollX -> minScrollX
                            scrollX > 0 -> 0f
                            else -> scrollX
                        }
                        selectedPos = -1
                        postInvalidate()
                    }

                    2 -> {
                        // Lets the parent take over vertical movement and clears any selection.
                        parent.requestDisallowInterceptTouchEvent(false);
                        if (selectedPos != -1) {
                            // 取消选中
                            selectedPos = -1
                            postInvalidate()
                        }
                    }
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Still idle at the end means no 20px movement: a tap that selects the first real
                // point within half a column of the touch, unless that point is already selected.
                if (touchMode == 0) {
                    val touchX = event.x
                    for (i in weightPoints.indices) {
                        if (i == 0 && leadingSpace) continue
                        val pointX = mapX(weightPoints[i].pointX)

                        if (touchX <= pointX + (columnWidth / 2) && touchX >= pointX - (columnWidth / 2) && selectedPos != i) {
                            // 选中点
                            selectedPos = i
                            postInvalidate()
                            break
                        }
                    }
                }
                touchMode = 0
                // Velocity is measured in pixels per 500ms and given to the fling with x bounded
                // to minScrollX..0 and y fixed at the touch y.
                velocityTracker!!.computeCurrentVelocity(500)
                scroller.fling(/* startX = */
                    scrollX.toInt(), /* startY = */event.y.toInt(), /* velocityX = */
                    velocityTracker!!.xVelocity.toInt(), /* velocityY = */
                    velocityTracker!!.yVelocity.toInt(), /* minX = */
                    minScrollX.toInt(), /* maxX = */
                    0, /* minY = */
                    event.y.toInt(), /* maxY = */
                    event.y.toInt()
                )
                // flingRunnable is posted for the next animation frame after every up or cancel,
                // taps included.
                ViewCompat.postOnAnimation(this, flingRunnable)
                velocityTracker!!.recycle()
                velocityTracker = null
            }


        }
        return true
    }

    companion object {
        /**
         * The drag and vertical states are the literals 1 and 2 in onTouchEvent.
         */
        const val MODE_IDLE = 0 // 初始状态
    }

}
