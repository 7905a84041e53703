package com.health.luna.business.weather.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.widget.OverScroller

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import com.appsky.calendar.periodtracker.R
import com.appsky.calendar.periodtracker.R.styleable
import com.health.luna.model.chart.AxisInfo
import com.health.luna.network.news.entity.WeatherInfo

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.roundToInt

import ui.pager.DensityUtils
import ui.pager.DensityUtils as SpUtils
import app.weather.DayWeatherPoint

/**
 * Passes 0 as defStyleAttr to View, so only the attrs given in XML (or none when attrs is null)
 * override the field defaults below.
 */
class WeatherLineChartView(context: Context, attrs: AttributeSet?) :
    View(context, attrs, 0) {
    companion object {

        /**
         * Value of touchMode while no drag direction has been decided yet; ACTION_UP or
         * ACTION_CANCEL in this mode counts as a tap.
         */
        const val ZERO = 0
    }

    /**
     * Rebuilt on each non-empty setWeatherPoints, in input order. In each entry lowTemp is reused
     * to hold the unscrolled slot centre x in pixels and highTemp the temperature as a float;
     * every draw and hit test reads these two fields.
     */
    private val points = ArrayList<DayWeatherPoint>()
    private var weatherInfos: List<WeatherInfo> = emptyList() // the last input, for onLayout
    /**
     * Shared vertical gap used by the time-label baseline, the icon bottom and plotYOffset.
     */
    private val labelBottomSpace = DensityUtils.dpToPx(25f)
    private val edgePadding = DensityUtils.dpToPx(10f)
    /**
     * Copied from width in onLayout; stays 0 until the first layout, which is why onLayout reruns
     * setWeatherPoints.
     */
    private var viewWidth: Int = 0
    private val fillPath = Path()
    private var scrollable = true
    /**
     * textPaint copies this colour once in init, so assigning it later does not recolour the time
     * labels.
     */
    var mainTextColor: Int =
        ContextCompat.getColor(context, R.color.color_weather_line_chart_color)
    private var lineStrokeWidth = DensityUtils.dpToPx(2f).toFloat()
    private var lineColor: Int = ContextCompat.getColor(context, android.R.color.white)
    /**
     * Height band, measured up from chartBottom, over which temperatures are spread: plotTop =
     * chartBottom - plotTopPadding.
     */
    private var plotTopPadding: Int = DensityUtils.dpToPx(30f)
    private var bottomPadding: Int = DensityUtils.dpToPx(15f)
    private var leftPadding: Int = DensityUtils.dpToPx(30f)

    private val fillPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textBounds = Rect()
    private val timePaint = TextPaint()
    private val weatherPaint = TextPaint()
    /**
     * Offset of the weather line below the time baseline inside the tip box; tempTop is the same
     * for the temperature line.
     */
    private val weatherTop by lazy { DensityUtils.dpToPx(35f) }
    private val tempTop by lazy { DensityUtils.dpToPx(56f) }
    private val tempPaint = TextPaint()
    private var tipBodyPaint: Paint = Paint()
    private var tipHeaderPaint: Paint = Paint()

    private var pointRadius: Float = DensityUtils.dpToPx(4f).toFloat()
    private var pointColor: Int = Color.parseColor("#B6B6B6")
    private var pointStrokeWidth: Int = DensityUtils.dpToPx(2f)
    private var pointStrokeColor: Int = Color.WHITE
    private var dividerColor: Int = Color.parseColor("#99FFFFFF")
    private var plotPadding: Int = DensityUtils.dpToPx(8f)
    private var endPadding: Int = DensityUtils.dpToPx(40f)
    private var floatTextPadding: Int = DensityUtils.dpToPx(3f)
    private var highlightColor: Int = Color.WHITE
    private var floatTextColor: Int = Color.WHITE
    private var floatTextSize: Int = SpUtils.spToPx(16f)

    private val tipMinWidth = DensityUtils.dpToPx(132f).toFloat()
    private val tipHeight = DensityUtils.dpToPx(92f).toFloat()
    private val tipSmallRadius = DensityUtils.dpToPx(12f).toFloat()
    private val tipRadius = DensityUtils.dpToPx(16f).toFloat()
    private val tipPaddingX = DensityUtils.dpToPx(10f).toFloat()
    /**
     * Lazy, so it is evaluated on its first use in onDraw and keeps the height the view had at
     * that moment.
     */
    private val mTipMarginBottom by lazy { height.toFloat() - DensityUtils.dpToPx(12f) }
    private val iconSize = DensityUtils.dpToPx(25f)
    /**
     * Half the icon size via a right shift, used to centre each icon on its slot x.
     */
    private val iconHalfSize = iconSize shr 1
    /**
     * Set in onLayout to height - bottomPadding; the labels, icons, connector lines and fill
     * bottom are all placed relative to it.
     */
    private var chartBottom = 0f
    /**
     * Horizontal width of one slot in pixels; it sets both the spacing of lowTemp values and the
     * tap hit band.
     */
    private val itemWidth = DensityUtils.dpToPx(64f).toFloat()
    /**
     * Pixel span between the first and last slot centres before scrolling, set in
     * setWeatherPoints.
     */
    private var plotWidth = 0f
    private var plotTop = 0f
    /**
     * Offset added to every x in xForValue; dragging and flinging keep it between minScrollX and
     * maxScrollX.
     */
    private var scrollX = 0f
    private var maxScrollX = 0f
    private var minScrollX = 0f
    /**
     * -1 means no tip is shown. Any other value must be a valid index into points, since onDraw
     * indexes with it directly.
     */
    var selectedIndex: Int = -1
    /**
     * First and last lowTemp values; xForValue maps this range onto plotWidth.
     */
    private var minAxisValue: Float = 0f
    private var maxAxisValue: Float = 0f
    /**
     * Initialised before the init block reads attributes, so it uses the default plotTopPadding.
     * With the defaults it is 30 - 25 - 10 = about -5 dp, which lifts the whole curve slightly.
     */
    private val plotYOffset: Int = plotTopPadding - labelBottomSpace - edgePadding
    private var xAxisList: List<AxisInfo> = ArrayList()
    /**
     * Padded temperature bounds set in setWeatherPoints; yForTemperature maps minTemperature to
     * plotTop and maxTemperature to the top edge.
     */
    private var minTemperature = 0f
    private var maxTemperature = 0f
    private val linePath = Path()
    /**
     * Whole-view rectangle set in onLayout and used as the bounds of the offscreen layer in
     * onDraw.
     */
    private val chartRect = RectF()
    /**
     * Defaults to 0, which is fully transparent, so drawColor in onDraw leaves the canvas
     * unchanged unless an attribute sets a colour.
     */
    private var backgroundColor: Int = 0
    private var tipBorderWidth: Float = 0f

    private lateinit var connectLinePaint: Paint
    private lateinit var lineChartPaint: Paint
    private lateinit var pointPaint: Paint
    private lateinit var pointStrokePaint: Paint
    private lateinit var textPaint: TextPaint
    private lateinit var floatTextPaint: TextPaint

    /**
     * Pixel height of the sample label "20:30" in textPaint, measured at the end of init; it is
     * used to place labels and icons.
     */
    private val textHeight: Int
    private var touchMode: Int = ZERO     // 触摸模式. 0->等待, 1->滑动, 2->上下滑动
    /**
     * Obtained on the first touch event and recycled and cleared on ACTION_UP or ACTION_CANCEL.
     */
    private var velocityTracker: VelocityTracker? = null
    private val scroller = OverScroller(context)
    /**
     * Updated on every horizontal move so that each move adds only the distance since the previous
     * event.
     */
    private var lastTouchX = 0f
    /**
     * Position of ACTION_DOWN; the drag direction is decided from the distance to it.
     */
    private var downX = 0F
    private var downY = 0F
    private var deltaX = 0f
    private var deltaY = 0f
    /**
     * Reposts itself every frame until the scroller finishes, so a fling keeps moving scrollX.
     */
    private val flingRunnable: Runnable by lazy {
        object : Runnable {
            override fun run() {
                if (scroller.computeScrollOffset()) {
                    scrollX = scroller.currX.toFloat()
                    postInvalidate()
                    ViewCompat.postOnAnimation(this@WeatherLineChartView, this)
                }
            }
        }
    }

    /**
     * Runs after the property initialisers above, so attribute values replace the defaults first
     * and the paints are then built from the final values.
     */
    init {
        val mainTextSize = SpUtils.spToPx(13f).toFloat()

        val connectLineColor =
            ContextCompat.getColor(context, R.color.color_weather_connect_line_color)

        val connectLineStrokeWidth = DensityUtils.dpToPx(0.5f).toFloat()
        val lineChartStrokeWidth = DensityUtils.dpToPx(4f).toFloat()

        if (attrs != null) {
            // Attributes are read by raw index into the WeatherLineChartView styleable array, so
            // each number must match the position in that declared array.
            val a = context.obtainStyledAttributes(attrs, styleable.WeatherLineChartView)

            scrollable = a.getBoolean(26, scrollable)
            mainTextColor = a.getColor(27, mainTextColor)

            lineColor = a.getColor(6, lineColor)
            lineStrokeWidth = a.getDimensionPixelSize(
                10,
                lineStrokeWidth.toInt()
            ).toFloat()
            plotTopPadding = a.getDimensionPixelSize(
                9,
                plotTopPadding
            )
            bottomPadding = a.getDimensionPixelSize(
                7,
                bottomPadding
            )
            leftPadding = a.getDimensionPixelSize(
                8,
                leftPadding
            )
            backgroundColor = a.getColor(5, backgroundColor)

            pointColor = a.getColor(11, pointColor)
            pointRadius = a.getDimensionPixelSize(
                12,
                pointRadius.toInt()
            ).toFloat()
            // The default here is lineColor, not the field's own WHITE, so without this attribute
            // the ring takes the line colour.
            pointStrokeColor =
                a.getColor(
                    19,
                    lineColor
                )
            pointStrokeWidth = a.getDimensionPixelSize(
                20,
                pointStrokeWidth
            )

            val tipTextColor = a.getColor(17, lineColor)
            val tipTextSize = a.getDimensionPixelSize(
                18,
                (pointStrokeWidth * 2)
            )
            val tipBgColor = a.getColor(13, pointColor)

            tipBorderWidth = a.getDimensionPixelSize(
                16,
                ((pointRadius + pointStrokeWidth / 2).toInt())
            ).toFloat()
            dividerColor = a.getColor(14, dividerColor)
            val dividerHeight = a.getDimensionPixelSize(
                15,
                tipBorderWidth.toInt()
            )

            plotPadding = a.getDimensionPixelSize(
                22,
                plotPadding
            )

            endPadding = a.getDimensionPixelSize(
                21,
                endPadding
            )

            highlightColor =
                a.getColor(1, highlightColor)
            floatTextColor =
                a.getColor(3, floatTextColor)
            floatTextSize = a.getDimensionPixelSize(
                4,
                floatTextSize
            )
            floatTextPadding = a.getDimensionPixelSize(
                2,
                floatTextPadding
            )

            // The TypedArray must be recycled after the last read; later reads on it are not
            // allowed.
            a.recycle()
        }

        // Paint for the thin vertical connectors drawn from each icon top up to its point.
        connectLinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            strokeCap = Paint.Cap.ROUND
            color = connectLineColor
            strokeWidth = connectLineStrokeWidth
        }

        // Stroke paint for the temperature curve; round caps and joins soften the ends and the
        // bends of the cubic segments.
        lineChartPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = lineColor
            style = Paint.Style.STROKE
            strokeWidth = lineStrokeWidth
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
        }

        // Fill for each point dot; pointStrokePaint draws a ring of the same radius on top when
        // pointStrokeWidth is positive.
        pointPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.FILL
            color = pointColor
        }
        pointStrokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.STROKE
            strokeWidth = pointStrokeWidth.toFloat()
            color = pointStrokeColor
        }

        textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = mainTextColor
            textSize = mainTextSize
            textAlign = Paint.Align.CENTER
        }

        // Centred paint for the degree label above each point, so the given x is the label's
        // middle.
        floatTextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = floatTextColor
            textSize = floatTextSize.toFloat()
            textAlign = Paint.Align.CENTER
        }

        // Paint for the area under the curve; its shader is set later in setWeatherPoints, once
        // per call.
        fillPaint.strokeWidth = 2f
        fillPaint.style = Paint.Style.FILL_AND_STROKE
        fillPaint.isAntiAlias = true

        // The three tip paints are left-aligned, so the x given to drawText is the left edge of
        // the text inside the tip box.
        timePaint.color = ContextCompat.getColor(context, R.color.color_weather_tip_text_color)
        timePaint.isAntiAlias = true
        timePaint.textSize = SpUtils.spToPx(16f).toFloat()
        timePaint.textAlign = Paint.Align.LEFT
        timePaint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)

        weatherPaint.color = ContextCompat.getColor(context, R.color.color_weather_tip_text_color)
        weatherPaint.isAntiAlias = true
        weatherPaint.textSize = SpUtils.spToPx(16f).toFloat()
        weatherPaint.textAlign = Paint.Align.LEFT
        weatherPaint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)

        tempPaint.color = ContextCompat.getColor(context, R.color.color_weather_tip_text_color)
        tempPaint.isAntiAlias = true
        tempPaint.textSize = SpUtils.spToPx(13f).toFloat()
        tempPaint.textAlign = Paint.Align.LEFT

        // Colour of the full-height column drawn behind the selected slot.
        tipHeaderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = ContextCompat.getColor(context, R.color.color_weather_weekly_div_bg)
        }

        tipBodyPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = ContextCompat.getColor(context, R.color.color_weather_tip_bg)
        }

        val rect = Rect()
        textPaint.getTextBounds("20:30", 0, 5, rect)
        textHeight = rect.height()

    }

    /**
     * Requires a non-empty list, since first() and last() throw on an empty one; setWeatherPoints
     * only calls it after its empty check.
     */
    private fun setXAxisList(xAxisList: List<AxisInfo>) {
        this.xAxisList = xAxisList
        minAxisValue = xAxisList.first().value.toFloat()
        maxAxisValue = this.xAxisList.last().value.toFloat()
    }

    /**
     * Linear map from a slot value to screen x. Example at density 1 with 7 slots: the values run
     * 32..416 and plotWidth is 7*64-40 = 408, so 32 maps to scrollX+8 and 416 maps to scrollX+416.
     */
    fun xForValue(value: Float): Float {
        return (value - minAxisValue) / (maxAxisValue - minAxisValue) * plotWidth + scrollX + plotPadding
    }

    /**
     * Screen y grows downward, so hotter is higher. Example: bounds 50..90, plotTop 200, and 70
     * gives 200 - 0.5*200 = 100, plus plotYOffset.
     */
    fun yForTemperature(temperature: Float): Float {
        return plotTop - (temperature - minTemperature) / (maxTemperature - minTemperature) * plotTop + plotYOffset
    }

    fun setWeatherPoints(weatherInfoList: List<WeatherInfo>) {

        // An empty list returns at once and keeps the previous points, bounds and weatherInfos.
        if (weatherInfoList.isEmpty()) {
            return
        }
        // Stored so that onLayout can rebuild everything with real sizes.
        weatherInfos = weatherInfoList

        val points = this.points
        points.clear()
        // Drops a selection that the new, shorter list could no longer index.
        if (selectedIndex >= weatherInfoList.size) selectedIndex = -1
        /// Arrange the x axis
        var minTemp = 0
        // maxTemp starts at 0 and only rises, so when no temperature is above 0 it stays 0 and
        // maxXIndex stays 0. minTemp is overwritten at index 0.
        var maxTemp = 0
        var maxXIndex = 0

        var lastX = 0f

        weatherInfoList.forEachIndexed { index, value ->
            val main = value.main
            // A missing main block is charted as temperature 0.
            val temperature = if (main != null) main.temp.roundToInt() else 0
            val bean = DayWeatherPoint(
                weatherRes = value.resId,
                temperature = temperature,
                wind = value.wind?.speed?.toInt() ?: 0,
                time = if (index == 0) context.getString(R.string.App_Date_Now) else "${value.showHour}:00",
                weather = value.weather?.getMainDesc(context) ?: "",
                windDesc = value.wind?.getWindDes(context) ?: ""
            )
            // Slot centre x, unscrolled. With a 64 px slot, indices 0, 1 and 2 give 32, 96 and
            // 160.
            bean.lowTemp = lastX + (itemWidth / 2)
            // note and tip are shown in the tip box, and hint and extra above each point;
            // WeatherInfo.unitType == 0 selects the Fahrenheit pair, any other value the Celsius
            // pair.
            bean.note = "${bean.temperature}℉"    // Fahrenheit
            // Integer subtraction and multiplication, then division by 9.0 and rounding. For
            // example 77 gives 45*5 = 225, 225/9.0 = 25.0, which becomes "25".
            bean.tip = "${((bean.temperature - 32) * 5 / 9.0).roundToInt()}" +
                    "℃"  // Celsius
            bean.hint = "${bean.temperature}°"                // Fahrenheit
            bean.extra = "${((bean.temperature - 32) * 5 / 9.0).roundToInt()}°" // Celsius
            lastX += itemWidth
            points.add(bean)

            // A strict comparison, so on a tie the first hottest slot keeps the gradient.
            if (bean.temperature > maxTemp) {
                maxTemp = bean.temperature
                maxXIndex = index
            }

            if (index == 0 || bean.temperature < minTemp)
                minTemp = bean.temperature
        }
        // Pads the range so the curve does not touch the band edges. A minimum of 55 becomes 45,
        // -3 becomes -13, and any value from 0 to 9 becomes 0. A maximum of 80 becomes 90.
        minTemp = if (minTemp < 0 || minTemp >= 10) minTemp - 10 else 0
        maxTemp += 10

        /// 计算动态渐变色
        points.forEachIndexed { index, point ->
            point.highTemp = point.temperature.toFloat()
            // The gradient is vertical because both x values are 0. It is built only once, at the
            // hottest point. It reads chartBottom, which stays 0 until onLayout has run; onLayout
            // then runs this again.
            if (index == maxXIndex) {                    // 渐变背景
                val startColor = ContextCompat.getColor(context, R.color.color_weather_top_shadow)
                val endColor = ContextCompat.getColor(context, R.color.color_weather_bottom_shadow)
                val startX = 0.0F
                val startY = point.highTemp
                val endX = 0.0F
                // tipTop is the icon bottom used in onDraw, so endY lands edgePadding above the
                // icon tops.
                val tipTop = (chartBottom.toInt() - textHeight - labelBottomSpace).toFloat()
                val pointHeight = iconSize + edgePadding

                val endY = tipTop - pointHeight

                val linearGradient = LinearGradient(
                    startX, startY, endX, endY, startColor, endColor,
                    Shader.TileMode.CLAMP
                )

                // Replaces the previous shader; CLAMP extends the end colours beyond the
                // gradient's two y values.
                fillPaint.setShader(linearGradient)
            }
        }

        minTemperature = minTemp / 1f
        maxTemperature = maxTemp / 1f

        // The values are built in rising order, so sorting keeps that order and setXAxisList reads
        // the first and last slot centres as the bounds.
        val tp = ArrayList<AxisInfo>()
        points.forEach {
            tp.add(AxisInfo(it.lowTemp))
        }
        setXAxisList(tp.sortedBy { it.value })

        if (itemWidth > 0) {
            // Slot count times slot width minus endPadding. Example: 7 slots give 448 - 40 = 408
            // px between the first and last centres.
            this.plotWidth = this.xAxisList.size * itemWidth - this@WeatherLineChartView.endPadding
            // The most negative scroll offset that still shows the last slot. Example: width 360
            // with 7 slots of 64 px and plotPadding 8 gives -96, so scrollX ranges from -96 to
            // leftPadding. A positive value means everything fits, so scrolling is pinned to
            // maxScrollX. viewWidth is 0 until onLayout has run, and onLayout runs this again.
            minScrollX = viewWidth - itemWidth * xAxisList.size - plotPadding
            if (minScrollX > 0) minScrollX = maxScrollX
        } else {
            // Fallback that takes the plot width from the view width instead of the slot count,
            // with scrolling pinned.
            plotWidth = (viewWidth - leftPadding - plotPadding - endPadding).toFloat()
            minScrollX = maxScrollX
        }

        // postInvalidate can be called from any thread; the actual drawing happens later in
        // onDraw.
        postInvalidate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Only clears the path; onDraw rebuilds it on every frame anyway.
        linePath.reset()
    }

    /**
     * Drawing order: time labels, icons and connectors; then, inside an offscreen layer, the
     * curve, the fill, the dots with their labels and finally the tip box, so later parts paint
     * over earlier ones.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Nothing is drawn until setWeatherPoints has received a non-empty list.
        if (points.isEmpty()) return
        canvas.drawColor(backgroundColor)

        // 1) Draw xAxis
        points.forEach {
            val x = xForValue(it.lowTemp)
            val y = yForTemperature(it.highTemp)
            val valueLabel = it.time

            val llen = valueLabel.length

            // Baseline sits at chartBottom - labelBottomSpace plus half of bottomPadding +
            // textHeight, centred on x by textPaint's alignment.
            canvas.drawText(
                valueLabel, 0, llen, x,
                (bottomPadding + textHeight) / 2F + chartBottom -
                        labelBottomSpace, textPaint
            )

            // Looked up on every frame for every point; a null drawable skips the icon but keeps
            // the connector.
            val drawable = ContextCompat.getDrawable(context, it.weatherRes)
            // Icon bottom is textHeight + labelBottomSpace above chartBottom; its top is one
            // iconSize higher.
            val bottom = chartBottom.toInt() - textHeight - labelBottomSpace
            val top = bottom - iconSize
            // Connector from the icon top up to the point on the curve.
            canvas.drawLine(x, top.toFloat(), x, y, connectLinePaint)

            drawable?.setBounds(x.toInt() - iconHalfSize, top, x.toInt() + iconHalfSize, bottom)
            drawable?.draw(canvas)
        }


        // 2) Draw the chart
        val resumeToCount = canvas.saveLayer(chartRect, null)

        if (points.isNotEmpty()) {
            linePath.reset()
            fillPath.reset()
            // Three rolling references. After the shift at index i, preControlPointIndex is
            // points[i], lastControlPointIndex is points[i-1] and centerControlPointIndex is
            // points[i-2]; at indices 0 and 1 the missing earlier ones fall back to points[0].
            var preControlPointIndex = points[0]
            var centerControlPointIndex = preControlPointIndex
            var lastControlPointIndex = centerControlPointIndex
            var boundaryX = 0f

            points.forEachIndexed { index, statPoint ->
                // centerControlPointIndex: the point before the previous one, lastControlPointIndex: the previous point
                centerControlPointIndex = lastControlPointIndex
                lastControlPointIndex = preControlPointIndex
                preControlPointIndex = statPoint

                if (index == 0) {  // 第一个点(开始点)
                    boundaryX = xForValue(points[0].lowTemp)
                    val boundaryY = yForTemperature(points[0].highTemp)

                    linePath.moveTo(boundaryX, boundaryY)
                    fillPath.moveTo(boundaryX, boundaryY)
                } else { // 后面的点
                    // The point after the current one; at the last point it is the current point
                    // itself, so the end tangent uses only the previous point.
                    val endPoint = if (index + 1 < points.size) points[index + 1] else statPoint
                    val preX = xForValue(lastControlPointIndex.lowTemp)
                    val preY = yForTemperature(lastControlPointIndex.highTemp)

                    val centerX = xForValue(centerControlPointIndex.lowTemp)
                    val centerY = yForTemperature(centerControlPointIndex.highTemp)

                    val lastX = xForValue(statPoint.lowTemp)
                    val lastY = yForTemperature(statPoint.highTemp)

                    // The first control point leaves the previous point along 0.2 of the vector
                    // from the point before it to the current one, and the second approaches the
                    // current point against 0.2 of the vector from the previous to the next. With
                    // evenly spaced 64 px slots both sit 25.6 px inside the segment.
                    val controlX =
                        preX + (0.2 * (lastX - centerX)).toFloat()
                    val controlY =
                        preY + (0.2 * (lastY - centerY)).toFloat()

                    val controlX2 =
                        lastX - (0.2 * (xForValue(endPoint.lowTemp) - preX)).toFloat()
                    val controlY2 =
                        lastY - (0.2 * (yForTemperature(endPoint.highTemp) - preY)).toFloat()

                    // The same curve goes into both paths so that the fill's top edge matches the
                    // line exactly.
                    linePath.cubicTo(controlX, controlY, controlX2, controlY2, lastX, lastY)
                    fillPath.cubicTo(controlX, controlY, controlX2, controlY2, lastX, lastY)
                }
            }

            // Fill bottom is the icon top line, the same y the connectors start from.
            val tipTop =
                (chartBottom.toInt() - textHeight - labelBottomSpace).toFloat() - iconSize
            // 线的下面
            fillPath.lineTo(xForValue(points.last().lowTemp), tipTop)
            // 形成一个填充区域
            fillPath.lineTo(boundaryX, tipTop)
            // Closing returns to the first curve point, which completes the area under the curve.
            fillPath.close()

            // The fill is drawn after the line, so where they overlap the fill paints on top of
            // the line.
            canvas.drawPath(linePath, lineChartPaint)

            // 填充阴影
            canvas.drawPath(fillPath, fillPaint)
        }

        // 3) Draw the points  and the selected weather
        points.forEach {
            val x = xForValue(it.lowTemp)
            val y = yForTemperature(it.highTemp)
            canvas.drawCircle(x, y, pointRadius, pointPaint)
            // The ring is skipped when the stroke width is 0 or negative.
            if (pointStrokeWidth > 0)
                canvas.drawCircle(x, y, pointRadius, pointStrokePaint)

            val floatTextPaddingDouble = floatTextPadding * 2
            val text = if (WeatherInfo.unitType == 0)
                it.hint else it.extra

            // A new Rect is allocated per point per frame just to measure the label height.
            val rect = Rect()
            floatTextPaint.getTextBounds(text, 0, text.length, rect)
            val textHeight = rect.height()

            // Raises the baseline above the point by half of the text height plus twice the
            // padding. Example: text 20 px and padding 3 px give y - 13.
            val output = y - (textHeight + floatTextPaddingDouble) / 2

            canvas.drawText(
                text, x, output,
                floatTextPaint
            )
        }

        // 4) Draw the tip of the selected point
        if (selectedIndex != -1) {
            // Relies on selectedIndex being below points.size; setWeatherPoints resets it to -1
            // when the list shrinks past it.
            val point = points[selectedIndex]
            var x = xForValue(point.lowTemp)
            var y = yForTemperature(point.highTemp)

            // 顶部
            var txt300Rect = RectF(x - itemWidth / 2, 0F, x + itemWidth / 2, mTipMarginBottom)
            var headerPart =
                Path()
            var radiusArray = FloatArray(8) { tipRadius }
            headerPart.addRoundRect(txt300Rect, radiusArray, Path.Direction.CW)
            canvas.drawPath(headerPart, tipHeaderPaint)

            val weatherPaint = weatherPaint
            val str = point.weather
            var contentRect = textBounds

            weatherPaint.getTextBounds(str, 0, str.length, contentRect)
            val contentWidth = contentRect.width()
            // Tip width is the weather text plus padding on both sides, never less than
            // tipMinWidth. Example: 150 px of text gives 170.
            var txt300Width =
                max(tipMinWidth, (contentWidth + tipPaddingX + tipPaddingX))

            txt300Rect =
                when (width - x >= txt300Width) { // right empty more than txt300Width
                    true -> {                       // 如果右边的空间足够放txt300框, 则txt300框显示在右边
                        // The radii are x,y pairs in top-left, top-right, bottom-right,
                        // bottom-left order; the corner set to 0 is the one touching the point,
                        // here top-left when the box is below and bottom-left when it is above.
                        radiusArray = when (height - y >= tipHeight) {   // bottom empty more than tipHeight
                            true -> floatArrayOf(
                                0F, 0F,
                                tipSmallRadius, tipSmallRadius, tipSmallRadius, tipSmallRadius,
                                tipSmallRadius, tipSmallRadius
                            )
                            false -> floatArrayOf(
                                tipSmallRadius, tipSmallRadius, tipSmallRadius, tipSmallRadius,
                                tipSmallRadius, tipSmallRadius,
                                0F, 0F
                            )
                        }

                        RectF(
                            x,
                            when (height - y >= tipHeight) {   // bottom empty more than tipHeight
                                true -> y
                                false -> y - tipHeight
                            },
                            x + txt300Width,
                            when (height - y >= tipHeight) {   // 下面空间足够空间放txt300, 则txt300放在正下方
                                true -> y + tipHeight
                                false -> y
                            },
                        )
                    }
                    false -> { // 如果右边的空间不足以放txt300框
                        // On the left side the point touches the right edge, so top-right is
                        // square when the box is below and bottom-right when it is above.
                        radiusArray = when (height - y >= tipHeight) {   // bottom empty more than tipHeight
                            true -> floatArrayOf(
                                tipSmallRadius, tipSmallRadius,
                                0F, 0F, tipSmallRadius, tipSmallRadius, tipSmallRadius, tipSmallRadius
                            )
                            false -> floatArrayOf(
                                tipSmallRadius, tipSmallRadius, tipSmallRadius, tipSmallRadius,
                                0F, 0F, tipSmallRadius, tipSmallRadius
                            )
                        }

                        RectF(
                            x - txt300Width,
                            when (height - y >= tipHeight) {   // bottom empty more than tipHeight
                                true -> y
                                false -> y - tipHeight
                            },
                            x,
                            when (height - y >= tipHeight) {   // 下面空间足够空间放txt300, 则txt300放在正下方
                                true -> y + tipHeight
                                false -> y
                            }
                        )
                    }
                }

            val txt300Part = Path()
            txt300Part.addRoundRect(txt300Rect, radiusArray, Path.Direction.CW)

            // draw tip bg color
            canvas.drawPath(txt300Part, tipBodyPaint)

            // draw text
            val timeTop = tipSmallRadius + tipPaddingX
            x = txt300Rect.left + tipPaddingX
            y = txt300Rect.top + timeTop
            canvas.drawText(point.time, x, y, timePaint)
            // The weather and temperature lines are placed at fixed offsets (weatherTop, tempTop)
            // below the time baseline.
            canvas.drawText(str, x, y + this.weatherTop, weatherPaint)

            // unitType 0 shows the Fahrenheit note, any other value the Celsius tip.
            val text = if (WeatherInfo.unitType == 0) point.note else point.tip

            canvas.drawText(text, x, y + this.tempTop, tempPaint)
        }

        // Composites the offscreen layer opened for the curve back onto the canvas.
        canvas.restoreToCount(resumeToCount)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Geometry and scroll are recomputed only when the bounds change. Each such change resets
        // the scroll back to leftPadding and rebuilds the points for the new size.
        if (!changed) {
            super.onLayout(false, left, top, right, bottom)
            return
        }

        viewWidth = width
        val height = this.height
        val leftF = leftPadding.toFloat()
        val heightF = height.toFloat()

        // Example: height 300 and bottomPadding 15 give chartBottom 285; with plotTopPadding 30,
        // plotTop is 255.
        chartBottom = heightF - 1f * bottomPadding
        plotTop = chartBottom - plotTopPadding
        // Both bounds start at leftPadding, so the first slot centre begins leftPadding +
        // plotPadding from the left edge and dragging can only move content left.
        scrollX = leftF
        maxScrollX = leftF
        chartRect.set(
            0f, 0f,
            viewWidth.toFloat(),
            heightF
        )
        // Runs after viewWidth, chartBottom and plotTop are set, so minScrollX and the gradient
        // use the real size.
        setWeatherPoints(weatherInfos)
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
                // A new touch stops any running fling, so scrollX stays where the fling left it.
                scroller.forceFinished(true)
                downX = event.x
                downY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                if (touchMode == ZERO) {
                    deltaX = abs(event.x - downX)
                    deltaY = abs(event.y - downY)

                    // Both tests use strict comparisons, so at most one of them matches.
                    // lastTouchX is taken here, so the first 20 px of travel are not applied as
                    // scroll.
                    if (deltaX > 20F && deltaX > deltaY) {
                        touchMode = 1
                        lastTouchX = event.x

                    }
                    if (deltaY > 20F && deltaY > deltaX) {
                        touchMode = 2
                    }
                } else if (touchMode == 1) {
                    // Keeps the parent from taking over the gesture while dragging horizontally.
                    parent.requestDisallowInterceptTouchEvent(true)

                    val x = event.x
                    val dx = x - lastTouchX
                    lastTouchX = x

                    scrollX += dx
                    // Clamps the offset. Example: bounds -96..30, a scrollX of 20 and a move of 15
                    // give 35, which is clamped to 30.
                    scrollX = when (scrollX < minScrollX) {
                        true -> minScrollX
                        false -> (if (scrollX > maxScrollX) maxScrollX else scrollX)
                    }

                    // Any horizontal drag hides the tip.
                    selectedIndex = -1
                    postInvalidate()
                } else if (touchMode == 2) {
                    // Lets the parent intercept, for example so it can scroll vertically, and
                    // hides the tip once.
                    parent.requestDisallowInterceptTouchEvent(false)

                    // With nothing selected, this returns early and skips the redraw.
                    if (selectedIndex == -1) return true

                    selectedIndex = -1
                    postInvalidate()
                }
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                // ACTION_CANCEL in this mode is handled like a tap. The first slot whose band of
                // ±itemWidth/2 around its scrolled centre contains x becomes selected; tapping the
                // already selected slot leaves the selection as it is.
                if (touchMode == 0) {       // ACTION_UP tap event
                    val x = event.x
                    for (i in points.indices) {
                        val point = points[i]
                        val pointX = xForValue(point.lowTemp)

                        if (x <= pointX + itemWidth / 2 && pointX - itemWidth / 2 <= x && selectedIndex != i) {
                            selectedIndex = i
                            postInvalidate()
                            break
                        }
                    }
                }

                touchMode = 0
                // Units of 500 mean the velocity is in pixels per half second.
                velocityTracker!!.computeCurrentVelocity(500)
                val velocityY = velocityTracker!!.yVelocity.toInt()
                val velocityX = velocityTracker!!.xVelocity.toInt()
                val y = event.y.toInt()

                // Runs after every release, taps included. The vertical range is locked to y, so
                // only x moves, bounded by minScrollX and maxScrollX; flingRunnable copies currX
                // into scrollX on each frame.
                scroller.fling(
                    scrollX.toInt(), y, velocityX, velocityY, minScrollX.toInt(),
                    maxScrollX.toInt(), y, y
                )

                ViewCompat.postOnAnimation(this, flingRunnable)
                // The tracker is released here and a new one is obtained on the next touch event.
                velocityTracker!!.recycle()
                velocityTracker = null
            }
        }

        return true
    }
}
