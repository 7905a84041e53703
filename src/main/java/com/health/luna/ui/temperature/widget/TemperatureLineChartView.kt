/*
 * Draws a horizontally scrollable temperature curve with a fixed degree axis on the left, date
 * labels along the bottom, gradient fills under the curve coloured by each point's status, and a
 * tip for a tapped point. onLayout first measures the axis and chart band. initData then lays the
 * points out along x, rewrites their date labels, and builds the axis labels, shaders and scroll
 * bounds from those sizes. onDraw maps each point through valueToX and valueToY, which read
 * scrollX, the points' x range and the chart band. onTouchEvent changes scrollX by dragging or by
 * an OverScroller fling, or selects a point on a tap, and then requests a redraw.
 */
package com.health.luna.ui.temperature.widget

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
import androidx.core.view.doOnLayout
import app.ui.temperature.TemperatureChartEntity
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.Utils
import com.health.luna.model.chart.AxisInfo
import app.ui.widget.UnitConverter
import ui.pager.DensityUtils
import ui.pager.DensityUtils as SpUtils
import ui.pager.dp
import app.settings2.AppSettings
import app.time.TimeUtils
import util.DateUtils
import java.util.Calendar
import kotlin.math.abs
import kotlin.math.ceil

/**
 * State set by onLayout (axis and band), initData (points, labels, scroll range) and onTouchEvent
 * (scrollX, selection) is all read back by onDraw. Each entity's horizontal position is kept in
 * dotY and its temperature in dotX.
 */
class TemperatureLineChartView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
) : View(context, attrs) {


  private val xLabelMargin = 20f.dp //X轴文字到控件底部的距离
  private val bottomMargin = 10f.dp //X轴跟X轴文字之间的间距
  private val lineWidth = 2f.dp
  private val xyStrokeWidth = 0.5f.dp //横坐标、纵坐标画笔的strokeWidth
  private val topMargin = 20f.dp //控件顶部的留白
  private val xTextSize = SpUtils.spToPx(11f).toFloat() //X轴文字字号
  private val yTextSize = SpUtils.spToPx(11f).toFloat() //纵坐标字号
  private val xTextColor = c_2.getColor(R.color.t3) //X轴文字颜色
  private val yTextColor = c_2.getColor(R.color.t3) //纵坐标文字颜色
  private val xyLineColor = c_2.getColor(R.color.c3)
  private val lineColor = c_2.getColor(R.color.c5)
  private val pointColor = c_2.getColor(R.color.c5)
  private val selectPointColor = c_2.getColor(R.color.c1)


  private val xyLinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    isAntiAlias = true
    strokeWidth = xyStrokeWidth
    strokeCap = Paint.Cap.ROUND
    color = xyLineColor
  }

  private val lineChartPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    color = lineColor
    style = Paint.Style.STROKE
    strokeWidth = lineWidth
    strokeCap = Paint.Cap.ROUND
    strokeJoin = Paint.Join.ROUND
  }

  /**
   * Used only at the end of onDraw, where a CLEAR transfer mode erases the layer left of the Y
   * axis; CLEAR ignores the paint's colour.
   */
  private val xFormedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    color = Color.TRANSPARENT
    style = Paint.Style.FILL
  }

  private val pointPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    strokeCap = Paint.Cap.ROUND
    style = Paint.Style.FILL
    color = pointColor
  }

  /**
   * Draws the small inner dot of the selected point, on top of the larger circle drawn with
   * pointPaint.
   */
  private val selectPointPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    style = Paint.Style.FILL
    color = selectPointColor
  }
  /**
   * Strokes the horizontal grid line through each degree label, with 3dp dashes and 3dp gaps.
   */
  private val dashPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    strokeCap = Paint.Cap.ROUND
    style = Paint.Style.STROKE
    strokeWidth = 0.5.dp
    color = ContextCompat.getColor(
      Utils.getApp().applicationContext, R.color.c3
    )
    pathEffect = DashPathEffect(
      floatArrayOf(
        3.dp,
        3.dp
      ), 0f
    )
  }


  private val xTextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
    color = xTextColor
    textSize = xTextSize
    textAlign = Paint.Align.CENTER
  }

  private val yUnitPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
    color = yTextColor
    textSize = yTextSize
    textAlign = Paint.Align.CENTER
  }

  /**
   * Right-aligned, so labels drawn at yAxisX minus yAxisGap end exactly yAxisGap before the axis
   * line.
   */
  private val yTextPaint =
    TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
      color = yTextColor
      textSize = yTextSize
      textAlign = Paint.Align.RIGHT
    }

  private val yTextHeight: Int //Y轴文字的高度

  /**
   * Widest degree label so far. initData only widens it, and updateYTextWidth keeps yAxisX in
   * step.
   */
  private var yTextWidth = 0 //Y轴文字的宽度
  private val xTextHeight: Int
  private var viewHeight = 0f //控件高度
  private var viewWidth = 0

  /**
   * Left edge of the plot: the widest label plus yAxisGap. Layer content drawn left of it is
   * cleared at the end of onDraw.
   */
  private var yAxisX = 0f //Y轴坐标
  /**
   * Bottom of the plot. Fills close down to it, and the 35 label sits on it.
   */
  private var xAxisY = 0f  //X轴坐标
  private var chartTop = 0f
  private var chartHeight = 0f //图表的高度

  private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { //底部填充Paint
    strokeWidth = 2f
    style = Paint.Style.FILL_AND_STROKE
    isAntiAlias = true
  }
  private val areaPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { //左下角绘制阴影的Paint
    strokeWidth = 2f
    style = Paint.Style.FILL_AND_STROKE
    isAntiAlias = true
  }


  /**
   * All three are built in initData whenever entities is non-empty, so they exist before onDraw
   * can reach getShaderForMode.
   */
  private lateinit var normalShader: Shader //普通的Shader
  private lateinit var sysarioShader: Shader //经期的Shader
  private lateinit var easyPregnancyShader: Shader //易孕期的Shader


  private val shadePath = Path() //绘制底部阴影的Path
  private val areaPath = Path() //左下角绘制阴影的Path
  private val linePath = Path() //折线路径


  /**
   * -1 means nothing is selected. Taps never select index 0, which is the placeholder.
   */
  private var selectedIndex = -1 // 当前选中的点索引
  private val tipTextPaint = TextPaint().apply {
    color = ContextCompat.getColor(context, R.color.c1)
    isAntiAlias = true
    textSize = SpUtils.spToPx(10f).toFloat()
    textAlign = Paint.Align.LEFT
  }
  private val tipRadius = 20f.dp.toFloat() // tip文字圆角半径
  private val tipPaddingX = 8f.dp
  private val tipPaddingY = 4f.dp
  private val textBounds = Rect()


  /**
   * Locked to one direction for the rest of a gesture once a move passes 20px, and reset on up or
   * cancel.
   */
  private var touchMode: Int = STATE_NONE


  private val yAxisGap = 9f.dp

  private val plotWidth = 100.dp // 左侧渐变区域的宽度

  private val pointRadius = 3f.dp

  private val selectedPointRadius = 5f.dp


  /**
   * Subtracted both from contentWidth and from the visible width when the starting scroll is
   * computed.
   */
  private val endPadding = 23f.dp
  private val mTipMargin: Float by lazy { 8f.dp }

  /**
   * Gap between consecutive points before valueToX rescales them. It is also the width of the tap
   * window around each point.
   */
  private val pointSpacing = 38f.dp

  /**
   * When true, initData inserts an extra point before the first entity, so the curve enters from
   * the left. Dots, tips and taps skip index 0.
   */
  private val hasLeadingPlaceholder = true
  private val leadingOffset = 20f.dp

  private var minX = 0f //第一个点的横向位置
  private var maxX = 0f //最后一个点的横向位置
  /**
   * After initData this is the same list object the caller passed in, with the placeholder at
   * index 0.
   */
  var points = mutableListOf<TemperatureChartEntity>()
  val axisInfos = ArrayList<AxisInfo>()

  private var contentWidth = 0f
  /**
   * Offset added in valueToX and kept within minScrollX..0. At 0 the first point sits on the Y
   * axis, and more negative values move the content left.
   */
  private var scrollX = 0F
  private var minScrollX = 0F
  private var downX = 0f
  private var downY = 0f
  private var deltaX = 0f
  private var deltaY = 0f
  private var lastTouchX = 0f
  private var velocityTracker: VelocityTracker? = null

  //纵坐标单位文字的高度
  private val yUnitHeight: Int
  private val yUnitGap = 13.dp //纵坐标单位文字跟图表顶部的间距
  private val xyGap = 8.dp //Y轴超出图表顶部的长度
  private var yUnitText = ""     // 纵坐标单位


  /**
   * Measures with sample strings before any data arrives, so layout can reserve space. "40" sets a
   * starting label width that initData later widens, and the sample date gives the height of the
   * bottom labels.
   */
  init {
    val yRec = Rect()
    yTextPaint.getTextBounds("40", 0, 2, yRec)
    updateYTextWidth(yRec.width())
    yTextHeight = yRec.height()
    val yRec1 = Rect()
    yUnitPaint.getTextBounds("℃", 0, 1, yRec1)
    yUnitHeight = yRec1.height()

    val xRec = Rect()
    xTextPaint.getTextBounds("2024/12/31", 0, 10, xRec)
    xTextHeight = xRec.height()
  }


  /**
   * 加载数据
   */
  fun initData(entities: MutableList<TemperatureChartEntity>, onFinished: () -> Unit) {
    // Runs on the main thread, where onDraw reads the same lists, and only once onLayout has
    // sized the chart.
    doOnLayout {
      if (entities.isNotEmpty()) {
        TimeUtils.currentTimeMillis()
        yUnitText = AppSettings.getTemperatureSymbol()
        val currentYear = Calendar.getInstance().get(Calendar.YEAR).toString()

        points.clear()
        selectedIndex = -1
        val yearChange = LinkedHashMap<String, Int>()
        var x: Float
        // The placeholder copies the first entity's statuses and temperature, has an empty label
        // and sits at pointSpacing/2. It begins the curve level with the first real reading.
        if (hasLeadingPlaceholder) {
          val firstPoint =
            entities[0].let {
              TemperatureChartEntity("", it.realitySysarioStatus, it.chartSysarioStatus, false,
                it.temperature, it.temperatureUnit)
                .apply {
                  dotY = pointSpacing / 2 + 0f
                }
            }
          x = leadingOffset + 0f

          // This inserts into the caller's list, so the caller's list changes too.
          entities.add(0, firstPoint)
        } else {
          x = 0f
        }

        var maxTemperature = 0f
        var notDateIndex = 0
        // Only entries from index 1 on count. notDateIndex ends at the first entry with the
        // highest temperature, or stays 0 if none is above 0. That point anchors the fill shaders
        // below.
        entities.forEachIndexed { entityIndex, currentPointEntity ->
          if (entityIndex != 0) {
            if (currentPointEntity.temperature > maxTemperature) {
              maxTemperature = currentPointEntity.temperature
              notDateIndex = entityIndex
            }

            val dateTime = DateUtils.parseDate(currentPointEntity.date)
            val cal = Calendar.getInstance()
            cal.timeInMillis = dateTime?.time ?: 0L
            val year = cal.get(Calendar.YEAR).toString()
            // The map keeps one index per year, and a later put overwrites it. So a year's entry
            // ends up pointing at the last point of that year.
            if (year != currentYear) {
              yearChange.put(year,
                entityIndex)
            }


            // Dates are rewritten in place to M/d, so the caller's entities lose their original
            // date text.
            currentPointEntity.date =
              DateUtils.formatDate("M/d", dateTime)
            // Example with 38dp spacing and a 20dp offset: the real points land at 39dp, 77dp and
            // 115dp.
            currentPointEntity.dotY = pointSpacing / 2 + x
            x += pointSpacing
          }
        }
        points = entities

        if (!yearChange.isEmpty()) {
          yearChange.forEach {
            // Example: points 1 to 5 dated in an earlier year and the rest in the current year.
            // Only point 5 becomes "year/M/d", marking where the year ends.
            points[it.value].date =
              it.key + "/" + points[it.value].date
          }
        }


        // Rounded up to a whole degree. Example: 37.2 becomes 38, which is then raised to the 39
        // minimum.
        var yMax = ceil(
          UnitConverter.convertTemperature(
            AppSettings.temperatureUnit,
            maxTemperature, 0, 1)
        )

        if (yMax < 39f) {
          yMax = 39f
        }

        // Each whole degree gets one band. yMax 39 or lower gives 4 bands from 35 to 39; yMax 41
        // gives 6 bands and 7 labels. chartHeight comes from onLayout, which is why this waits for
        // layout.
        val yPartCount = if (yMax <= 39f) 4f else yMax - 35f
        // Example: chartHeight 200px and yMax 39 give a band height of 50px.
        val yPartHeight = (chartHeight / yPartCount)


        //计算纵坐标的文字和位置
        axisInfos.clear()

        // Integer half of the label height. Adding it lowers each baseline so the text centres on
        // its grid line.
        val yStep = yTextHeight / 2           // 文字基线对齐
        val minTempInt = 35                   // 最小值（整型）
        val maxTempInt = yMax.toInt()         // 最大值（整型）
        (minTempInt..maxTempInt).forEach { tempInt ->
          val offsetSteps = tempInt - minTempInt
          val showText =
            if (AppSettings.temperatureUnit == 0) tempInt.toString() else UnitConverter.convertTemperature(
              0,
              tempInt.toFloat(),
              AppSettings.temperatureUnit,
              1).toString()


          // With 50px bands, 35, 37 and 39 land at xAxisY, xAxisY-100 and xAxisY-200; the last of
          // these equals chartTop.
          axisInfos.add(
            AxisInfo(xAxisY - offsetSteps * yPartHeight + yStep,
              showText))


          yTextPaint.getTextBounds(showText,
            0,
            showText.length,
            textBounds)
          // Widens the label column for converted labels that are longer than "40", which moves
          // yAxisX right.
          updateYTextWidth(maxOf(yTextWidth, textBounds.width()))
        }

        // 计算最小最大温度值并转换单位
        minValue = UnitConverter.convertTemperature(0, 35f, AppSettings.temperatureUnit, 1)
        // These bound valueToY, so 35 maps to the X axis and yMax maps to chartTop.
        maxValue = UnitConverter.convertTemperature(0, yMax, AppSettings.temperatureUnit, 1)

        // dotX 保存温度值，作为纵向位置的计算依据
        points.forEachIndexed { index, pointEntity ->
          pointEntity.dotX = pointEntity.temperature

          // Each gradient runs from the anchor point's dotX value down to the top of the date
          // labels, fading from the "30" colour to the "0" colour.
          val startGradientStartY = viewHeight - xTextHeight - xLabelMargin
          // Only one point matches, so each shader is built once per load.
          if (index == notDateIndex) {
            /** 正常状态 */
            normalShader = LinearGradient(
              0f,
              pointEntity.dotX,
              0f,
              startGradientStartY,
              ContextCompat.getColor(context, R.color.color_temperature_chart_normal30),
              ContextCompat.getColor(context, R.color.color_temperature_chart_normal0),
              Shader.TileMode.CLAMP
            )

            /** 月经期 */
            sysarioShader = LinearGradient(
              0f,
              pointEntity.dotX,
              0f,
              startGradientStartY,
              ContextCompat.getColor(context, R.color.color_temperature_chart_sysario30),
              ContextCompat.getColor(context, R.color.color_temperature_chart_sysario0),
              Shader.TileMode.CLAMP
            )

            /** 易孕期 */
            easyPregnancyShader = LinearGradient(
              0f,
              pointEntity.dotX,
              0f,
              startGradientStartY,
              ContextCompat.getColor(context, R.color.color_temperature_chart_easy_pregnancy30),
              ContextCompat.getColor(context, R.color.color_temperature_chart_easy_pregnancy0),
              Shader.TileMode.CLAMP
            )
          }
        }


        val startAreaGradientStartY = viewHeight - xLabelMargin - xTextHeight / 2
        val startColor = ContextCompat.getColor(context, R.color.c1)
        // Horizontal gradient across plotWidth for the fixed block in the lower-left corner,
        // fading from c1 to white0.
        areaPaint.shader = LinearGradient(
          0f, startAreaGradientStartY, plotWidth, startAreaGradientStartY,
          startColor, ContextCompat.getColor(context, R.color.white0), Shader.TileMode.CLAMP
        )

        // The x range of all points, placeholder included, which valueToX stretches over
        // contentWidth.
        minX = points.first().dotY
        maxX = points.last().dotY
        contentWidth =
          (points.size * pointSpacing - endPadding)


        val leadingDotX =
          if (hasLeadingPlaceholder) pointSpacing * (points.size - 1) + leadingOffset else pointSpacing * (points.size)
        // Example: viewWidth 360, yAxisX 30, endPadding 23 and 10 points give 38*9+20=362, so
        // scrollX is -55. The chart opens scrolled to its last point, and -55 becomes the scroll
        // limit.
        scrollX =
          (viewWidth - yAxisX - endPadding - leadingDotX)
        if (scrollX > 0) {
          scrollX = 0F // 内容宽度小于可视区域，不允许滚动
          minScrollX = 0F
        } else {
          minScrollX = scrollX
        }

        // Runs even when entities is empty, once layout has happened.
        postInvalidate()
      }
      onFinished()
    }
  }

  private var minValue = 0f
  private var maxValue = 0f


  // 值转换函数
  private fun valueToX(value: Float): Float {
    // Example: minX 19, maxX 115 and contentWidth 129 (4 points). The value 39 maps to 20/96*129 ≈
    // 26.9, plus scrollX and yAxisX.
    return (value - minX) / (maxX - minX) * contentWidth + scrollX + yAxisX
  }

  private fun valueToY(value: Float): Float {
    // Example: range 35 to 39, chartHeight 200 and chartTop 50. The value 37 gives 200-100+50 =
    // 150, and larger values move up.
    return chartHeight - (value - minValue) / (maxValue - minValue) * chartHeight + chartTop
  }


  private val tipBackgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    style = Paint.Style.FILL
    color = ContextCompat.getColor(context, R.color.t1)
  }

  //更新Y轴文字的宽度
  private fun updateYTextWidth(width: Int) {
    // Moves the Y axis whenever the label width changes. onLayout repeats the same formula.
    if (yTextWidth != width) {
      yTextWidth = width
      yAxisX = 0F + yTextWidth + yAxisGap
    }
  }

  /**
   * 1 selects the sysario fill and 3 the easy-pregnancy fill; any other value uses the normal one.
   */
  fun getShaderForMode(sysarioStatus: Int): Shader {
    return when (sysarioStatus) {
      1 -> sysarioShader
      3 -> easyPregnancyShader
      else -> normalShader
    }
  }

  /**
   * Draws in a fixed order: date labels, the corner block, the axis, the unit and the degree
   * labels outside any layer, then the curve, fills, dots and tip inside a layer. Finally the
   * layer part left of the axis is cleared.
   */
  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)

    if (points.isEmpty()) {
      return
    }

    canvas.drawColor(Color.TRANSPARENT)

    val path = areaPath
    // 清除之前的路径
    path.reset()

    // Labels scroll with the points and are drawn before the layer, so the final clear does not
    // erase them.
    for (entity in points)  {
      val pointX = valueToX(entity.dotY)        //根据点的位置获取横坐标
      canvas.drawText(entity.date,
        0,
        entity.date.length,
        pointX,
        xTextHeight / 2f + viewHeight - xLabelMargin,
        xTextPaint)
    }

    // 从左下角开始
    path.moveTo(0f, xAxisY)
    // Rectangle from the X axis down to the view's bottom, plotWidth wide. It does not scroll.
    path.lineTo(0f, viewHeight)
    path.lineTo(plotWidth, viewHeight)
    path.lineTo(plotWidth, xAxisY)
    path.close()

    // 绘制路径（背景）
    canvas.drawPath(path, areaPaint)




    //绘制Y轴
    canvas.drawLine(yAxisX,
      chartTop - xyGap,
      yAxisX,
      xAxisY,
      xyLinePaint)

    //绘制纵坐标单位
    canvas.drawText(yUnitText,
      0,
      yUnitText.length,
      yAxisX,
      chartTop - yUnitHeight / 2 - yUnitGap,
      yUnitPaint)


    // Right edge for the right-aligned degree labels.
    val y = yAxisX - yAxisGap

    // Each grid line is drawn at the label's centre, which is its baseline minus half the label
    // height, from the axis to the right edge.
    axisInfos.forEach { axisInfo ->
      canvas.drawText(axisInfo.showText,
        0,
        axisInfo.showText.length,
        y,
        axisInfo.value,
        yTextPaint)

      // 绘制虚线
      canvas.drawLine(
        yAxisX,  // startX
        axisInfo.value - (yTextHeight / 2),                 // startY
        viewWidth.toFloat(),        // stopX
        axisInfo.value - (yTextHeight / 2),                 // stopY
        dashPaint            // paint
      )
    }


    // 绘制图层
    val layerId = canvas.saveLayer(chartRect, null)

    // Everything from here until restoreToCount goes into the offscreen layer saved just above,
    // bounded by chartRect.
    if (points.isNotEmpty()) {
      linePath.reset()
      shadePath.reset()

      // Both start at the first point, so the first curve segment uses it as its own predecessor.
      var prevPoint = points[0]
      var prevPrevPoint = points[0]
      var startX = 0f

      points.forEachIndexed { index, currentPointEntity ->


        if(index == 0){

          startX = valueToX(points[0].dotY)
          val startYY = valueToY(points[0].dotX)
          linePath.moveTo(startX, startYY)
          shadePath.moveTo(startX, startYY)
        }
        else {


          // Clamped to the last index, so the final point uses itself as its next point.
          val nextPoint = points[minOf(points.size - 1, index + 1)]
          val prevDotX = valueToX(prevPoint.dotY)
          val prevDotY = valueToY(prevPoint.dotX)

          val prevPrevDotX = valueToX(prevPrevPoint.dotY)
          val prevPrevDotY = valueToY(prevPrevPoint.dotX)


          val currentDotX = valueToX(currentPointEntity.dotY)
          val currentDotY = valueToY(currentPointEntity.dotX)


          val nextPointX = valueToX(nextPoint.dotY)
          val nextPointY = valueToY(nextPoint.dotX)

          // Each control point is the neighbour plus 0.2 of the chord across it. Example: x values
          // of 0, 10, 20 and 30 for prevPrev, prev, current and next give control points at 14 and
          // 16.
          val controlX1 = ((currentDotX - prevPrevDotX) * 0.2).toFloat() + prevDotX
          val controlY1 = ((currentDotY - prevPrevDotY) * 0.2).toFloat() + prevDotY
          val controlX2 = currentDotX - ((nextPointX - prevDotX) * 0.2).toFloat()
          val controlY2 = currentDotY - ((nextPointY - prevDotY) * 0.2).toFloat()


          linePath.cubicTo(
            controlX1,
            controlY1,
            controlX2,
            controlY2,
            currentDotX,
            currentDotY
          )



          shadePath.cubicTo(
            controlX1,
            controlY1,
            controlX2,
            controlY2,
            currentDotX,
            currentDotY,
          )


          // A status change ends the run. The run is stroked in this point's colour and filled
          // down to the X axis from startX, and then a new run starts here.
          if (nextPoint.chartSysarioStatus != currentPointEntity.chartSysarioStatus) {
            lineChartPaint.color = currentPointEntity.chartColor  //设置曲线的颜色
            fillPaint.shader = getShaderForMode(currentPointEntity.chartSysarioStatus)

            shadePath.lineTo(currentDotX, xAxisY)
            shadePath.lineTo(startX, xAxisY)
            shadePath.close()

            canvas.drawPath(linePath, lineChartPaint)
            canvas.drawPath(shadePath, fillPaint)

            shadePath.reset()
            linePath.reset()
            // Shifted by 1px so neighbouring fills don't overlap at the boundary.
            startX = currentDotX + 1
            shadePath.moveTo(startX, currentDotY)
            linePath.moveTo(startX, currentDotY)

          }

          prevPrevPoint = prevPoint
          prevPoint = currentPointEntity
        }
      }

      // Closes the last open run, which no status change ended, using the last point's colour and
      // shader.
      val lastPoint = points.last()

      val lastDotX = valueToX(lastPoint.dotY)

      lineChartPaint.color =
        lastPoint.chartColor  //设置曲线的颜色
      fillPaint.shader = getShaderForMode(lastPoint.chartSysarioStatus)

      shadePath.lineTo(lastDotX, xAxisY)
      shadePath.lineTo(startX, xAxisY)
      shadePath.close()

      canvas.drawPath(linePath, lineChartPaint)
      canvas.drawPath(shadePath, fillPaint)

    }


    // 绘制离散点
    points.forEachIndexed { index, currentPointEntity ->
      if (index == 0 && hasLeadingPlaceholder) {
        return@forEachIndexed
      }

      val centerX = valueToX(currentPointEntity.dotY)
      val centerY = valueToY(currentPointEntity.dotX)

      // Points without a temperature still shape the curve but get no dot.
      if(currentPointEntity.hasTemperature){
        // The selected point gets a larger circle in its own colour, with a selectPointPaint dot
        // inside it.
        if (selectedIndex == index) {
          // 选中点高亮
          pointPaint.color =
            currentPointEntity.realityColor
          canvas.drawCircle(centerX, centerY, selectedPointRadius, pointPaint)
          canvas.drawCircle(centerX, centerY, pointRadius, selectPointPaint)
        } else {
          pointPaint.color = currentPointEntity.realityColor  //设置温度点的颜色
          canvas.drawCircle(centerX, centerY, pointRadius, pointPaint)
        }
      }

    }


    // 绘制选中点的TIP
    if (selectedIndex != -1 && hasLeadingPlaceholder && selectedIndex != 0 && points[selectedIndex].hasTemperature) {
      // The tip text is the point's temperatureUnit string.
      val point = points[selectedIndex]

      val cx = valueToX(point.dotY)
      val cy = valueToY(point.dotX)

      // 计算文字宽度
      val tipText = point.temperatureUnit

      tipTextPaint.getTextBounds(tipText, 0, tipText.length, textBounds)
      // 计算TIP尺寸
      val rectWidth = textBounds.width() + tipPaddingX * 2
      // Example: 30x10px text with 8px and 4px padding gives a 46x18px tip.
      val rectHeight = textBounds.height() + tipPaddingY * 2

      // 点在下半部分时TIP显示在点的上方，否则显示在点的下方
      val showBelow = cy > xAxisY / 2

      // 坐标计算
      val left = cx - rectWidth / 2
      val right = left + rectWidth

      // 动态计算上下位置
      val bottom: Float
      val top: Float
      // A point in the lower half of the plot (cy > xAxisY/2) gets its tip above it, and any other
      // point gets its tip below, so the tip stays inside the chart.
      if (showBelow) {
        // 在点上方显示
        bottom = cy - mTipMargin
        top = bottom - rectHeight
      } else {
        // 在点下方显示
        top = cy + mTipMargin
        bottom = top + rectHeight
      }

      // 绘制圆角矩形
      val radii = FloatArray(8) { tipRadius } // 四个角的圆角半径
      val tipPath = Path().apply {
        addRoundRect(RectF(left, top, right, bottom), radii, Path.Direction.CW)
      }

      canvas.drawPath(tipPath, tipBackgroundPaint)

      // 绘制文字
      canvas.drawText(tipText,
        left + tipPaddingX,
        top + (bottom - top) / 2 + tipPaddingY,
        tipTextPaint)
    }



    // CLEAR erases the layer from the left edge to yAxisX, down to 1px below the X axis. This
    // hides curve, fills and dots scrolled under the label column.
    xFormedPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    canvas.drawRect(
      RectF(
        0f,
        0f,
        yAxisX,
        xAxisY + 1
      ),
      xFormedPaint
    )
    xFormedPaint.xfermode = null
    // Merges the layer back onto the canvas above the labels and axis.
    canvas.restoreToCount(layerId)



  }



  override fun onDetachedFromWindow(){
    super.onDetachedFromWindow()
    // Clears only the line path. The other paths are reset on each draw.
    linePath.reset()
  }


  override fun onLayout(changed: Boolean,
    left: Int,
    top: Int,
    right: Int,
    bottom: Int) {
    // Sizes are recomputed only when the bounds change, which leaves scrollX intact.
    if (!changed) {
      super.onLayout(false, left, top, right, bottom)
      return
    }
    viewWidth = width
    viewHeight = height.toFloat()

    yAxisX = 0F + yTextWidth + yAxisGap
    // Leaves room below the plot for the gap, the date labels and their bottom margin.
    xAxisY =
      viewHeight - xTextHeight - xLabelMargin - bottomMargin
    chartTop = topMargin + yUnitHeight + yUnitGap
    chartHeight = xAxisY - chartTop

    // A resize returns to the start. initData, which waits for layout, sets scrollX again after
    // this.
    scrollX = 0F

    // saveLayer in onDraw uses these bounds.
    chartRect.set(0f, 0f, viewWidth.toFloat(), viewHeight)
    super.onLayout(true, left, top, right, bottom)

  }

  /**
   * Only its x value is used. flingRunnable copies it into scrollX each frame.
   */
  private val scroller = OverScroller(context)
  private val flingRunnable: Runnable = object : Runnable {
    override fun run() {
      // Reposts itself each animation frame until the fling stops or ACTION_DOWN force-finishes
      // it.
      if (scroller.computeScrollOffset()) {
        scrollX = scroller.currX.toFloat()
        postInvalidate()
        ViewCompat.postOnAnimation(this@TemperatureLineChartView, this)
      }
    }
  }
  private val chartRect = RectF()

  @SuppressLint("ClickableViewAccessibility")
  override fun onTouchEvent(event: MotionEvent): Boolean {
    // 初始化VelocityTracker
    if (velocityTracker == null) {
      velocityTracker = VelocityTracker.obtain()
    }
    // The tracker is created on the first event of a gesture and recycled on up or cancel.
    velocityTracker!!.addMovement(event)

    when (event.action) {

      // 按下
      MotionEvent.ACTION_DOWN -> {
        // A new touch stops any running fling.
        scroller.forceFinished(true)
        downX = event.x
        downY = event.y
      }
      MotionEvent.ACTION_MOVE -> {
        if (touchMode == STATE_NONE) {
          // 确定滑动方向
          deltaX = abs(event.x - downX)
          deltaY = abs(event.y - downY)

          // The first axis to move more than 20px while also moving further than the other axis
          // fixes the mode. Until then, neither mode is set.
          if (deltaX > 20f && deltaX > deltaY) {
            lastTouchX = event.x
            touchMode = STATE_HORIZONTAL
          }

          if (deltaY > 20f && deltaY > deltaX) {
            touchMode = STATE_VERTICAL
          }


        } else if (touchMode == STATE_HORIZONTAL) {
          // Keeps the parent from taking over the drag while it scrolls the chart.
          parent.requestDisallowInterceptTouchEvent(true)
          val dx = event.x - lastTouchX
          lastTouchX = event.x
          // Clamped to minScrollX..0, the same bounds the fling uses. Any drag also clears the
          // selection.
          scrollX += dx
          // 边界限制
          if (scrollX < minScrollX) {
            scrollX = minScrollX
          } else if (scrollX > 0) {
            scrollX = 0F
          }

          selectedIndex = -1
          postInvalidate()
        } else if (touchMode == STATE_VERTICAL) {
          // Lets the parent take the vertical scroll. The selection is cleared once, with a redraw
          // only when something was selected.
          parent.requestDisallowInterceptTouchEvent(false)
          if (selectedIndex == -1) {
            return true
          }
          selectedIndex = -1
          postInvalidate()
        }
      }

      MotionEvent.ACTION_UP,
      MotionEvent.ACTION_CANCEL,
      -> {

        // Counts as a tap only when no direction was fixed. The tap's x is matched against each
        // point's on-screen position.
        if (touchMode == STATE_NONE) {
          val x = event.x
          for (j in points.indices) {
            if (j == 0 && hasLeadingPlaceholder) continue
            val cx = valueToX(points[j].dotY)
            // The first point within half a spacing of the tap wins. Tapping the point already
            // selected leaves it selected. The placeholder at index 0 is never selected.
            if (x <= pointSpacing / 2 + cx && cx - pointSpacing / 2 <= x && selectedIndex != j) {
              selectedIndex = j
              postInvalidate()
              break
            }
          }
        }
        // 确保无论是否有点击，都重置触摸模式
        touchMode = STATE_NONE
        // The velocity is measured in pixels per 500ms, which scales the fling speed.
        velocityTracker!!.computeCurrentVelocity(500)
        val yVelocity =
          velocityTracker!!.yVelocity.toInt() //处理快速滑动;getYVelocity获取当前手指滑动的速率
        val xVelocity =
          velocityTracker!!.xVelocity.toInt() //getXVelocity获取当前手指滑动的速率
        // The y start and limits are all event.y, so only x moves. x is bounded to minScrollX..0.
        scroller.fling(scrollX.toInt(),
          event.y.toInt(),
          xVelocity,
          yVelocity,
          minScrollX.toInt(),
          0,
          event.y.toInt(),
          event.y.toInt())
        ViewCompat.postOnAnimation(this, flingRunnable)


        // Released here, so the next gesture obtains a new tracker.
        velocityTracker!!.recycle()
        velocityTracker = null
      }
    }
    // Always consumes the event, so the view receives the whole gesture.
    return true
  }

  companion object {

    /**
     * No direction has been fixed yet; this is the only mode in which an up event is treated as a
     * tap.
     */
    private const val STATE_NONE = 0

    // 只允许横向滑动
    private const val STATE_HORIZONTAL = 1

    // 只允许纵向滑动
    private const val STATE_VERTICAL = 2

  }

}
