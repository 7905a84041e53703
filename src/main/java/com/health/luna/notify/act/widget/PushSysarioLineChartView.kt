/*
 * A horizontally scrollable line chart view plots each point's value on a fixed vertical scale of
 * 0 to 29 with three labelled bands. The curve is split into segments by point type, and each
 * segment gets its own line colour and gradient fill. Points flagged with a star or as selected
 * get markers and tip text. onLayout must run first, because it sets the chart geometry that
 * setPoints reads to build the axis labels, point spacing, x positions, gradients and starting
 * scroll. onDraw then maps every point through toPixelX and toPixelY, and touch drags and flings
 * change only scrollX, which toPixelX adds to every x.
 */
package com.health.luna.notify.act.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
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

import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.Utils
import com.health.luna.model.chart.AxisInfo
import com.health.luna.utils.LogUtil

import chart.ChartPoint
import ui.pager.DensityUtils
import app.ui.metrics.DisplayUtils
import ui.pager.DensityUtils as SpUtils
import util.BitmapTools
import util.DateUtils

import java.util.Calendar

import kotlin.math.abs
import kotlin.math.max

/**
 * The constructor always passes 0 as the default style attribute, so the view takes its look only
 * from the paints set up in init.
 */
class PushSysarioLineChartView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {

    /**
     * Holds the list given to setPoints, after its labels and x positions have been rewritten.
     * onDraw returns early while it is empty.
     */
    private var points: MutableList<ChartPoint> = ArrayList()

    val tipTextPaint = TextPaint()//提示信息的正文样式
    private var tipBackgroundPaint: Paint =
        Paint()//提示信息的背景
    private var hintPaint: Paint = Paint()

    private val areaPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val fadePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private lateinit var sysarioShader:LinearGradient
    private lateinit var easyPregnancyShader:LinearGradient
    private lateinit var safeBeShader:LinearGradient
    private val areaPath = Path()
    private val clipPath = Path()
    private val linePath = Path()
    private val textBounds = Rect()
    private val clipRect = RectF()

    /**
     * These three margins, with the text heights measured in init, decide where onLayout places
     * chartBottom and chartTop.
     */
    private val axisPadding: Float = DensityUtils.dpToPx(20f).toFloat() // 坐标轴与边缘的间距
    private val bottomMargin: Float = DensityUtils.dpToPx(10f).toFloat()//X轴描述文本 Y方向底部间距
    private val topMargin: Float = DensityUtils.dpToPx(20f).toFloat()//单位文字上方的间距

    private val xTextHeight: Int
    private val yTextHeight: Int
    private val yUnitHeight: Int

    private lateinit var xyLinePaint: Paint
    private lateinit var lineChartPaint: Paint
    private lateinit var xFormedPaint: Paint
    private lateinit var pointPaint: Paint
    private lateinit var selectPointPaint: Paint

    private lateinit var dashPaint: Paint
    private lateinit var xTextPaint: TextPaint
    private lateinit var yTextPaint: TextPaint
    private lateinit var yUnitPaint: TextPaint

    private val yAxisSteps: Int
    private val yAxisLabels = ArrayList<AxisInfo>()

    private val tipCornerRadius = DensityUtils.dpToPx(8f).toFloat()
    private val tipPaddingX = DensityUtils.dpToPx(8f).toFloat()
    private val tipPaddingY = DensityUtils.dpToPx(4f).toFloat()
    private val yLabelGap = DensityUtils.dpToPx(9.0f).toFloat() // Y轴文字与刻度线的间距
    private val gradientWidth = DensityUtils.dpToPx(100).toFloat()//左侧渐变宽度
    private val mTipMargin: Float by lazy { DensityUtils.dpToPx(8f).toFloat() }//提示框和点之间的间距
    private val selectPointRadius = DensityUtils.dpToPx(3f).toFloat()
    private val pointRadius = DensityUtils.dpToPx(5f).toFloat()
    private val plotEndGap = DensityUtils.dpToPx(3f).toFloat()                    // 图表尾部间距
    /**
     * Only a starting value. setPoints recomputes it so the given number of points shares the
     * width to the right of the axis.
     */
    private var pointSpacing = DensityUtils.dpToPx(38f).toFloat()   // 用于动态计算

    // 尺寸变量
    private var viewWidth = 0
    private var viewHeight = 0f
    /**
     * x of the vertical axis: widest Y label plus yLabelGap. It is set by setYTextWidth and by
     * onLayout, and the clear step at the end of onDraw erases curve pixels to its left.
     */
    private var axisX = 0f
    private var chartBottom = 0f
    private var chartTop = 0f //chartBottom-chartHeight=chartTop
    private var chartHeight = 0f
    private var contentWidth = 0f
    private var yTextWidth = 0
    private val unitSpacing = DensityUtils.dpToPx(13)
    private val axisLineTopOffset = DensityUtils.dpToPx(8)   //到上方单位文字的距离

    // 数据变量
    private var maxX = 0f
    private var minX = 0f
    /**
     * Set to 29 by setPoints, so toPixelY maps 0 to chartBottom and 29 to chartTop.
     */
    private var maxY = 0f

    // 滚动变量
    private var scrollX = 0f
    /**
     * Lower bound for scrollX, set by setPoints. Drags and flings keep scrollX between this and 0.
     */
    private var minScrollX = 0f
    private var unitText = ""
    private var downX = 0f
    private var downY = 0f
    private var deltaX = 0f
    private var deltaY = 0f
    private var velocityTracker: VelocityTracker? = null
    /**
     * One of the companion states. It is chosen on the first decisive move of a gesture and reset
     * on up or cancel.
     */
    private var slideState = DEFAULT_STATE
    private var lastTouchX = 0f
    private var selectedIndex = -1
    private val scroller = OverScroller(context)
    /** Moves the chart along the running fling, a frame at a time, until the scroller stops. */
    private val flingRunnable: Runnable = object : Runnable {
        override fun run() {
            if (scroller.computeScrollOffset()) {
                // The fling was started with minScrollX and 0 as its x bounds, so currX stays
                // inside the same range that drags keep.
                scrollX = scroller.currX.toFloat()
                invalidate()
                ViewCompat.postOnAnimation(this@PushSysarioLineChartView, this)
            }
        }
    }

    /**
     * May be null, in which case starred points get their tip text but no star image.
     */
    private val starBitmap: Bitmap? = BitmapTools.drawableToBitmap(R.drawable.svg_star_yellow, context)

    /**
     * Builds every paint once. It then measures sample strings so the text heights used by layout
     * are fixed before any data arrives.
     */
    init {
        val SOLID_LINE_WIDTH = DensityUtils.dpToPx(2f).toFloat()
        val DASHED_LINE_WIDTH = DensityUtils.dpToPx(0.5f).toFloat()

        // 配置坐标轴画笔
        xyLinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isAntiAlias = true
            strokeWidth = DASHED_LINE_WIDTH
            strokeCap = Paint.Cap.ROUND
            color = c_2.getColor(R.color.white40)
        }

        // 配置 LineChart 画笔
        lineChartPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = c_2.getColor(R.color.c5)
            style = Paint.Style.STROKE
            strokeWidth = SOLID_LINE_WIDTH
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
            color = c_2.getColor(R.color.c5)
        }

        selectPointPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = c_2.getColor(R.color.white)
        }

        // 刻度虚线
        dashPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.STROKE
            strokeWidth = DensityUtils.dpToPx(0.5).toFloat()
            color = ContextCompat.getColor(
                Utils.getApp().applicationContext,
                R.color.white40
            )
            pathEffect = DashPathEffect(floatArrayOf(DensityUtils.dpToPx(3).toFloat(), DensityUtils.dpToPx(3).toFloat()), 0f)
        }

        xTextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color =
                c_2.getColor(R.color.white80)
            textSize = SpUtils.spToPx(11f).toFloat()
            textAlign = Paint.Align.CENTER
        }
        TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = c_2.getColor(R.color.white)
            textSize = SpUtils.spToPx(11f).toFloat()
            textAlign = Paint.Align.CENTER
        }

        // 配置 Y-Axis Labels 画笔
        yTextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = c_2.getColor(R.color.white80)
            textSize = SpUtils.spToPx(11f).toFloat()
            textAlign = Paint.Align.RIGHT
        }

        yUnitPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = c_2.getColor(R.color.white)
            textSize = SpUtils.spToPx(11f).toFloat()
            textAlign = Paint.Align.CENTER
        }

        areaPaint.apply {
            strokeWidth = 2f
            style = Paint.Style.FILL_AND_STROKE
            isAntiAlias = true
        }
        fadePaint.apply {
            strokeWidth = 2f
            style = Paint.Style.FILL_AND_STROKE
            isAntiAlias = true
        }

        //提示信息的正文样式
        tipTextPaint.apply {
            color = ContextCompat.getColor(context, R.color.c1)
            isAntiAlias = true
            textSize = SpUtils.spToPx(10f).toFloat()
            textAlign = Paint.Align.LEFT
        }


        //提示信息的背景
        tipBackgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = Color.parseColor("#A6AEF4")
        }

        hintPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            textSize = SpUtils.spToPx(11f).toFloat()
            color = ContextCompat.getColor(context, R.color.white)
        }
        val bounds = Rect()
        // Only the height is kept. It reserves vertical room for the X labels below the chart.
        xTextPaint.getTextBounds("2024/12/31", 0, "2024/12/31".length, bounds)
        xTextHeight = bounds.height()

        yTextPaint.getTextBounds("40", 0, "40".length, bounds)
        // Seeds axisX from the width of a two-digit label. setPoints later widens it to fit the
        // real band labels.
        setYTextWidth(bounds.width())
        yTextHeight = bounds.height()

        yUnitPaint.getTextBounds("℃", 0, "℃".length, bounds)
        bounds.width()
        yUnitHeight = bounds.height()

        // Three bands, so setPoints builds four label rows (indices 0 to 3), the first with empty
        // text.
        yAxisSteps = 3
    }


    /**
     * axisX is recomputed only when the width actually changes. For example, width 60 with a 27 px
     * gap gives axisX 87.
     */
    private fun setYTextWidth(width: Int) {
        if (yTextWidth != width) {
            yTextWidth = width
            axisX = 0f+ width  + yLabelGap
        }
    }


    /**
     * Linear map from data x to screen x, shifted by scrollX and axisX. For example, with minX 41,
     * maxX 2419 and contentWidth 2451, the first point lands at axisX + scrollX and the last at
     * axisX + scrollX + 2451.
     */
    fun toPixelX(value: Float): Float {
        return (value - minX) / (maxX - minX) * contentWidth +  scrollX+axisX
    }

    /**
     * Inverts the y direction: with chartTop 100 and chartHeight 600, value 0 gives 700
     * (chartBottom), 14.5 gives 400 and 29 gives 100. Values above maxY land above chartTop.
     */
    fun toPixelY(value: Float): Float {
        return chartHeight- (value - 0) / (maxY - 0) *  chartHeight+chartTop
    }

    /**
     * Type 1 and type 3 have their own gradients, and every other type, 0 included, falls back to
     * safeBeShader.
     */
    fun shaderForType(type: Int): LinearGradient {
        return when (type) {
            1->sysarioShader
            3->easyPregnancyShader
            else->safeBeShader
        }
    }

    /**
     * Reads chartHeight, chartBottom, viewWidth and viewHeight from onLayout. If called before a
     * changed layout, those are still 0 and every label and gradient collapses. An empty list
     * changes nothing.
     */
    fun setPoints(points: MutableList<ChartPoint>) {
        if(points.isNotEmpty()){
            unitText=context.getString(R.string.App_Record65)
            val stepHeight = chartHeight / yAxisSteps
            // 生成 Y 轴标签信息（显示在左侧）

            yAxisLabels.clear()
            val centerOffset = yTextHeight / 2
            for (i in 0..yAxisSteps) {
                val showText=when (i) {
                    1 -> {
                        context.getString(R.string.App_Low)
                    }
                    2 -> {
                        context.getString(R.string.App_Middle)
                    }
                    3 -> {
                        context.getString(R.string.App_Hight)
                    }
                    else -> ""
                }
                // With chartBottom 700, stepHeight 200 and centerOffset 15, rows 0 to 3 get values
                // 715, 515, 315 and 115. onDraw subtracts the half text height again to place the
                // dashed lines at 700, 500, 300 and 100.
                yAxisLabels.add(AxisInfo(chartBottom - i * stepHeight +centerOffset, showText))
                yTextPaint.getTextBounds(showText, 0, showText.length, textBounds)
                // Each label can widen yTextWidth, and through setYTextWidth move axisX, before
                // the spacing below is computed.
                setYTextWidth(max(yTextWidth, textBounds.width() + DisplayUtils.viewDpToPx(1, this)))
            }

            // Splits the width right of the labels among all points. For example, (1080 - 60 - 27
            // - 9) / 12 gives 82 px per point.
            pointSpacing= ((viewWidth-yTextWidth-yLabelGap-plotEndGap)/points.size)

            val currentYear=Calendar.getInstance().get( Calendar.YEAR ).toString()

            if (this.points !== points) this.points.clear()
            val yearMap = mutableMapOf<String, Int>()

            // Type-0 points are tracked separately before and after the first type-3 point, which
            // flips isBefore.
            var maxBeSafeIndex = 0 //月经前
            var maxBeSafeValue = 0f
            var maxAfSafeIndex = 0//月经后
            var maxAfSafeValue = 0f

            var maxSysarioIndex = 0
            var maxSysarioValue = 0f

            var maxEasyIndex = 0
            var maxEasyValue = 0f
            var isBefore=true
            var tranX=0f
            // Within one pass this finds the highest point of each kind, reformats each label to
            // M/d and places point i at x = spacing × (i + 0.5). With 82 px spacing that is 41,
            // 123, 205 and so on.
            points.forEachIndexed {index,point ->
                if(point.type==0 &&isBefore && point.value>maxBeSafeValue){
                    maxBeSafeIndex = index
                    maxBeSafeValue = point.value
                }

                if(point.type==0 && !isBefore&& point.value>maxAfSafeValue){
                    maxAfSafeIndex = index
                    maxAfSafeValue = point.value
                }
                if(point.type==1 && point.value>maxSysarioValue){
                    maxSysarioIndex = index
                    maxSysarioValue = point.value
                }
                if(point.type==3){
                    isBefore=false
                    if(point.value>maxEasyValue){
                        maxEasyIndex = index
                        maxEasyValue = point.value
                    }
                }

                val yyyyMMDate = DateUtils.parseDate(point.label)
                val calendar1 = Calendar.getInstance()
                // An unparsable label falls back to time 0, so its year is the epoch year and
                // counts as a year other than the current one.
                calendar1.timeInMillis = yyyyMMDate?.time ?: 0L
                val year=calendar1.get(Calendar.YEAR ).toString()


                // Later points overwrite earlier ones, so the map keeps the last index seen for
                // each non-current year.
                if(year!=currentYear){
                    yearMap[year]=index
                }

                val label2 = "M/d"
                val label = DateUtils.formatDate(label2,yyyyMMDate)
                point.label = label
                point.x = tranX + pointSpacing/2
                tranX += pointSpacing
            }

            this.points = points

            // The last point of each such year gets the year and a slash in front of its M/d
            // label, marking where that year ends.
            if(yearMap.isNotEmpty()){
                yearMap.entries.forEach {
                    val index = it.value
                    val point = this.points[index]
                    point.label = it.key + "/" + this.points[index].label
                }
            }
            maxY = 29f
            // The last point's x plus half a spacing, minus the end gap. This is the span toPixelX
            // stretches minX to maxX over.
            contentWidth = pointSpacing * points.size - plotEndGap
            // Each max index starts at 0, so index 0 always matches every branch below. That means
            // the three lateinit shaders are assigned whenever the list is non-empty, even for a
            // type absent from the data.
            points.forEachIndexed {index, point ->
                point.y = point.value
                // Each gradient runs vertically from that type's highest point down to just above
                // the X labels, so the strongest colour sits at the peak.
                val heightY = viewHeight - xTextHeight - axisPadding

                if(index==maxBeSafeIndex){
                    LogUtil.debug("forEachIndexed=============maxBeSafeIndex===${point.y}=====${toPixelY(point.y)}====${heightY}")
                    safeBeShader=LinearGradient(0f, toPixelY(point.y), 0f,heightY,
                        ContextCompat.getColor(context, R.color.color_record_chart_safe30),
                        ContextCompat.getColor(context, R.color.color_record_chart_safe0),
                        Shader.TileMode.CLAMP)
                }
                if(index==maxAfSafeIndex){
                    LogUtil.debug("forEachIndexed=============maxAfSafeIndex===${point.y}=====${toPixelY(point.y)}====${heightY}")
                    LinearGradient(0f, toPixelY(point.y), 0f,heightY,
                        ContextCompat.getColor(context, R.color.color_record_chart_safe30),
                        ContextCompat.getColor(context, R.color.color_record_chart_safe0),
                        Shader.TileMode.CLAMP)
                }
                if(index==maxSysarioIndex){
                    LogUtil.debug("forEachIndexed=============maxSysarioIndex===${point.y}=====${toPixelY(point.y)}====${heightY}")
                    sysarioShader=LinearGradient(0f, toPixelY(point.y),0f,heightY,
                        ContextCompat.getColor(context, R.color.color_record_chart_sysario30),
                        ContextCompat.getColor(context, R.color.color_record_chart_sysario0),
                        Shader.TileMode.CLAMP)
                }
                if(index==maxEasyIndex){
                    LogUtil.debug("forEachIndexed=============maxEasyIndex===${point.y}=====${toPixelY(point.y)}====${heightY}")
                    easyPregnancyShader=LinearGradient(0f, toPixelY(point.y), 0f,heightY,
                        ContextCompat.getColor(context, R.color.color_record_chart_easy30),
                        ContextCompat.getColor(context, R.color.color_record_chart_easy0),
                        Shader.TileMode.CLAMP)
                }
            }
            //背景渐变
            val gradientY= (viewHeight - axisPadding - xTextHeight / 2)
            fadePaint.shader=LinearGradient(0f, gradientY , gradientWidth, gradientY,
                ContextCompat.getColor(context, R.color.c1),
                ContextCompat.getColor(context, R.color.white0),
                Shader.TileMode.CLAMP)

            // minX and maxX must be set after the x positions above, since toPixelX divides by
            // their difference.
            minX = this.points.first().x
            maxX = this.points.last().x
            // Starts scrolled so the last point touches the right edge. With 30 points at 82 px,
            // axisX 87 and plotEndGap 9: 1080 - 87 - 9 - 2460 = -1476, which becomes minScrollX.
            // When everything fits, scrollX and minScrollX are both 0.
            scrollX= (viewWidth- axisX-plotEndGap-pointSpacing* this.points.size)
            if(scrollX>0){
                scrollX=0f
                minScrollX=0f
            }else{
                minScrollX=scrollX
            }
            postInvalidate()
        }else{
            LogUtil.debugWithTag("forEachIndexed============null", "FloLog")
        }
    }

    fun getStep(): Int {
        return yAxisSteps
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        linePath.reset()
    }

    /**
     * Draws in order: X labels, axis line, unit text and band labels with dashed grid lines on the
     * base canvas. Then come curve segments, fills and tips in an offscreen layer, and last the
     * part of that layer left of the axis is cleared.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (points.isEmpty()) return

        //1. 清空背景
        canvas.drawColor(Color.TRANSPARENT)
        //2. 绘制背景内容
        clipPath.reset()
        var lastTextX = 0
        for ((index,data) in points.withIndex()) {
            if (data.showLabel&&index!=points.size-1) {
                // When this label comes right after the previous one (and that one was not at
                // index 0), it is pushed right by 5/3 of a spacing so the two do not overlap. With
                // 82 px spacing that is about 137 px.
                val textX = if (index-lastTextX<=1&&lastTextX!=0) { toPixelX(data.x)+pointSpacing/3*5 } else toPixelX(data.x)
                lastTextX=index
                canvas.drawText(data.label, textX, viewHeight-xTextHeight/2.0f -axisPadding, xTextPaint)
            }
        }

        clipPath.moveTo(0f, chartBottom)
        clipPath.lineTo(0f, viewHeight)
        clipPath.lineTo(gradientWidth, viewHeight)
        clipPath.lineTo(gradientWidth, chartBottom)
        clipPath.close()


        canvas.drawLine(axisX,chartTop-axisLineTopOffset,axisX ,chartBottom, xyLinePaint)
        // yUnitHeight / 2 is integer division, and the result sits unitSpacing plus 6 px above
        // chartTop.
        canvas.drawText(unitText, axisX, chartTop-yUnitHeight/2 -unitSpacing-6f, yUnitPaint)
        //y轴刻度
        val stepHeight = (chartHeight / 3)

        val labelX = axisX - yLabelGap
        yAxisLabels.forEach {
            // Each band name is drawn half a step below its own grid line. For example, "Low" with
            // a line at 500 and a step of 200 gets its baseline near 600, centred in the band
            // between 500 and 700.
            canvas.drawText(it.showText,labelX, stepHeight/2.0f+it.value, yTextPaint)
            canvas.drawLine(axisX,it.value-yTextHeight/2,viewWidth.toFloat(),it.value-yTextHeight/2, dashPaint)
        }

        // Everything up to restoreToCount goes into this layer, so the CLEAR rectangle at the end
        // erases only the curve, fills and tips, not the axis or labels drawn before.
        val count = canvas.saveLayer(clipRect,null)

        if (points.isNotEmpty()) {
            linePath.reset()
            areaPath.reset()
            var maxIndex = -1 //上一轮取出的下一个点的下标

            // p1, p2 and p3 are the point before the previous one, the previous point and the next
            // point. For index 1, p1 and p2 are both the first point.
            var p1 = points[0] //前前一个点
            var p2 = points[0] //前一个点
            var p3 = points[0] //下一个点
            var firstX=0f//当前分段起点的x坐标，用于闭合填充区域
            points.forEachIndexed {index, point ->
                if(index==0){
                    firstX=toPixelX(points[0].x)
                    val firstY=toPixelY(points[0].y)
                    linePath.moveTo(firstX, firstY)
                    areaPath.moveTo(firstX, firstY)
                    return@forEachIndexed
                }
                //上一轮已取出的下一个点即为当前点
                val current = if (maxIndex == index) p3 else point
                // At the last index the next point is the current one, so the closing control
                // point has no outward pull.
                val nextIndex = if (index + 1 < points.size) index + 1 else index
                p3 = points[nextIndex]

                //用前后点计算贝塞尔控制点，使曲线平滑
                val prevX=toPixelX(p2.x);val prevY =toPixelY(p2.y)
                val prePrevX=toPixelX(p1.x);val prePrevY =toPixelY(p1.y)
                val curX=toPixelX(current.x);val curY =toPixelY(current.y)
                p1 = p2
                val nextX=toPixelX(p3.x);val nextY =toPixelY(p3.y)
                // For example, prePrev x 100, prev 182, cur 264 and next 346 give ctrlX1 = 182 +
                // 0.2 × 164 = 214.8 and ctrlX2 = 264 - 0.2 × 164 = 231.2.
                val z=0.2
                val ctrlX1 = ((curX - prePrevX) * z).toFloat() + prevX
                val ctrlY1 = ((curY - prePrevY) * z).toFloat() + prevY
                val ctrlX2 = curX - ((nextX - prevX) * z).toFloat()
                val ctrlY2 = curY - ((nextY - prevY) * z).toFloat()
                linePath.cubicTo(ctrlX1, ctrlY1, ctrlX2, ctrlY2, curX, curY)
                areaPath.cubicTo(ctrlX1, ctrlY1, ctrlX2, ctrlY2, curX, curY)


                val si1=p3.type//下一个点的类型
                val si2=current.type//当前点的类型
                // The point where the type changes ends the older segment, so the curve into it
                // uses the older type's colour. The new segment starts 1 px to its right at the
                // same height.
                if (si2!=si1){
                    //类型变化时结束当前分段，用对应的颜色和渐变绘制
                    lineChartPaint.color =  current.lineColor()
                    areaPaint.shader =shaderForType(si2)
                    //将曲线填充
                    areaPath.lineTo(curX, chartBottom)
                    areaPath.lineTo(firstX, chartBottom)
                    areaPath.close()
                    canvas.drawPath(linePath, lineChartPaint)
                    //绘制阴影
                    canvas.drawPath(areaPath, areaPaint)
                    linePath.reset()
                    areaPath.reset()
                    firstX = curX + 1
                    linePath.moveTo(firstX, curY)
                    areaPath.moveTo(firstX, curY)
                }
                p2 = current
                maxIndex = nextIndex
            }
            // The last segment is never closed inside the loop, because the last point compares
            // its type with itself. It is drawn here with the last point's colour and gradient.
            val pmX=toPixelX(points.last().x)
            lineChartPaint.color =   points.last().lineColor()
            areaPaint.shader = shaderForType(points.last().type)
            areaPath.lineTo(pmX, chartBottom)
            areaPath.lineTo(firstX, chartBottom)//闭合 视图底部 + 左x坐标
            areaPath.close()
            canvas.drawPath(linePath, lineChartPaint)
            canvas.drawPath(areaPath, areaPaint)
        }

        //----------画tip
        points.forEachIndexed { index, dateData ->
            if (index==0) return@forEachIndexed
            val x=toPixelX(dateData.x)
            val y=toPixelY(dateData.y)
            // A star wins over selection: a point with both flags gets only the star and its text,
            // drawn with hintPaint and no background box.
            if (dateData.hasStar) {
                val  left = x-DensityUtils.dpToPx(6f)
                val  right = x+DensityUtils.dpToPx(6f)
                val  top = y-DensityUtils.dpToPx(6f)
                val  bottom = y+DensityUtils.dpToPx(6f)
                val rect = RectF(left, top, right, bottom)
                starBitmap?.let { canvas.drawBitmap(it, null, rect, null) }

                val px=toPixelX(points[index].x)
                val py=toPixelY(points[index].y)
                val tipText=context.getString(R.string.App_Record66)
                tipTextPaint.getTextBounds(tipText, 0, tipText.length, textBounds)
                val rectWidth = textBounds.width() + tipPaddingX + tipPaddingX
                val rectHeight = textBounds.height() + tipPaddingY + tipPaddingY
                val rectBottom = py-mTipMargin
                val rectTop = rectBottom - rectHeight
                // x works out to px minus half the text width, which centres the text on the
                // point. The box sizes are computed only to place the text just above the point.
                canvas.drawText(tipText, px-rectWidth/2+ tipPaddingX, (rectBottom-rectTop)/2+rectTop+ tipPaddingY, hintPaint)
            }else if (dateData.isSelected) {
                pointPaint.color = dateData.pointColor()
                canvas.drawCircle(x,y, pointRadius, pointPaint)
                canvas.drawCircle(x,y, selectPointRadius, selectPointPaint)

                val px=toPixelX(points[index].x)
                val py=toPixelY(points[index].y)
                val tipText=context.getString(R.string.App_Date_Today)+":"+context.getString(dateData.labelRes())
                tipTextPaint.getTextBounds(tipText, 0, tipText.length, textBounds)

                val rectWidth = textBounds.width() + tipPaddingX + tipPaddingX
                val rectHeight = textBounds.height() + tipPaddingY + tipPaddingY
                val halfRectWidth =  rectWidth/2
                var offset =0f
                //必须是先右再左
                if (halfRectWidth > viewWidth-px) {
                    offset =  halfRectWidth-(viewWidth-px)
                }else if(halfRectWidth > px - axisX){
                    offset = px - axisX-halfRectWidth
                }
                val rectLeft = px - halfRectWidth - offset
                val rectRight =  rectWidth + rectLeft

                //点在图表下半部分时提示框画在点上方，否则画在点下方
                var rectTop = mTipMargin+py
                var rectBottom = rectHeight+rectTop
                // The threshold is half of chartBottom, not the middle of the plot. With
                // chartBottom 700, any py above 350 puts the box above the point.
                if (py > chartBottom/2.0f) {
                    rectBottom = py-mTipMargin
                    rectTop = rectBottom-rectHeight
                }
                val rect = RectF(rectLeft, rectTop, rectRight, rectBottom)
                val radii: FloatArray = floatArrayOf(tipCornerRadius, tipCornerRadius, tipCornerRadius, tipCornerRadius, tipCornerRadius, tipCornerRadius, tipCornerRadius, tipCornerRadius)//左上 右上 右下 左下
                val path = Path().apply {
                    addRoundRect(rect, radii, Path.Direction.CW)
                }//顺时针方向
                tipBackgroundPaint.color = dateData.lineColor()
                canvas.drawPath(path, tipBackgroundPaint)
                canvas.drawText(tipText, rectLeft + tipPaddingX, (rectBottom-rectTop)/2+rectTop+ tipPaddingY, tipTextPaint)
            }

        }
        //clear
        xFormedPaint.xfermode  = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        // Reaches 1 px past chartBottom so the start of any fill scrolled behind the labels is
        // erased too.
        val clearRect = RectF(0f, 0f, axisX , chartBottom + 1)
        canvas.drawRect(clearRect, xFormedPaint)
        // The xfermode is cleared again so the shared paint carries no CLEAR mode into the next
        // frame.
        xFormedPaint.xfermode = null
        canvas.restoreToCount(count)
    }



    /**
     * Geometry is recomputed only when the bounds change. scrollX goes back to 0, but minScrollX
     * and the point positions stay until setPoints runs again.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (!changed) {
            super.onLayout(changed, left, top, right, bottom)
            return
        }
        viewWidth = width
        viewHeight = height.toFloat()

        // 计算坐标轴位置--1.一定要放在布局 2.加载数据之前，
        // 首先是Y轴的宽度。确保刻度标签(如“低”,“中”,“高”)能完整显示
        axisX = 0f + yTextWidth+ yLabelGap

        // For example, height 800 with xTextHeight 30, axisPadding 60 and bottomMargin 30 gives
        // chartBottom 680.
        chartBottom = height-xTextHeight-axisPadding -bottomMargin //最底部
        chartTop = yUnitHeight+topMargin+unitSpacing //顶部
        chartHeight = (chartBottom - chartTop) //有效图表高度

        // 重置滚动位置
        scrollX = 0f
        // 调整裁剪区域
        clipRect.set(0f, 0f, viewWidth.toFloat(), viewHeight)
        super.onLayout(true, left, top, right, bottom)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        }
        velocityTracker!!.addMovement(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // A new touch stops any running fling, so the finger takes over from the current
                // scrollX.
                scroller.forceFinished(true)
                downX = event.x
                downY = event.y
            }
            MotionEvent.ACTION_MOVE -> when (slideState) {
                DEFAULT_STATE -> {
                    //判断是否超过了临界值  用于下次判断。
                    deltaX = abs(event.x - downX)
                    deltaY = abs(event.y - downY)
                    //避免水平上下滚动同时  不灵敏和移动不跟手；
                    if (deltaX > 20 && deltaX > deltaY) {
                        lastTouchX = event.x
                        slideState =
                            HORIZONTAL_STATE
                    }
                    if (deltaY > 20 && deltaY > deltaX) {
                        slideState =
                            VERTICAL_STATE
                    }
                }
                HORIZONTAL_STATE -> {
                    parent.requestDisallowInterceptTouchEvent(true)//防止父布局响应滑动
                    // Uses the move since the previous event, not since ACTION_DOWN, so the chart
                    // follows the finger step by step.
                    val deltaX = event.x - lastTouchX
                    lastTouchX = event.x
                    //为了让图表的滚动是存在边界的（不可越界）
                    scrollX =  if ((scrollX + deltaX) < minScrollX) {
                        minScrollX
                    } else {
                        if (scrollX + deltaX > 0) 0f else scrollX + deltaX
                    }
                    selectedIndex = -1
                    postInvalidate()
                }
                VERTICAL_STATE -> {
                    // Lets the parent intercept again so a vertical swipe can scroll it.
                    parent.requestDisallowInterceptTouchEvent(false)
                    //清除选中状态
                    if (selectedIndex != -1) {

                        selectedIndex = -1
                        postInvalidate()
                    }
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                //精确的处理快速滑动时触摸点的变化的速度值
                slideState =
                    DEFAULT_STATE

                // Velocity is measured in pixels per 500 ms, which is the scale the scroller's
                // fling receives.
                velocityTracker!!.computeCurrentVelocity(500)

                val yVelocity = velocityTracker!!.yVelocity.toInt()
                val xVelocity = velocityTracker!!.xVelocity.toInt()

                val toInt: Int =  event.y.toInt()
                // The y range is pinned to the touch y, so only x moves during the fling. x is
                // held between minScrollX and 0.
                scroller.fling(
                    scrollX.toInt(),
                    toInt,
                    xVelocity,
                    yVelocity,
                    minScrollX.toInt(),
                    0,
                    toInt,
                    toInt
                )
                ViewCompat.postOnAnimation(this, flingRunnable)
                // The tracker is recycled after every gesture, and the next event obtains a new
                // one.
                velocityTracker!!.recycle()
                velocityTracker = null
            }
        }
        return true
    }


    /**
     * States of one touch gesture, chosen on the first decisive move.
     */
    companion object {
        private const val DEFAULT_STATE = 0
        private const val HORIZONTAL_STATE =    1
        private const val VERTICAL_STATE = 2
    }

}
