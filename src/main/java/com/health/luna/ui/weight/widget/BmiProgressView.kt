/*
 * Draws a horizontal BMI scale split into four colored bands of equal width, with boundary values
 * above the track, category names below it and a round thumb marking bmiValue. onLayout computes
 * the band edges, label positions and colors whenever the size changes, and it marks the bitmap
 * cache dirty. onDraw then paints the static track into that cache once and reuses it, drawing
 * only the thumb on every pass. Setting bmiValue just schedules a redraw, so the cached track is
 * kept. getThumbProgress maps the value onto the bands piece by piece and relies on onLayout
 * having filled segments first.
 */
package com.health.luna.ui.weight.widget

import app.activity.ActivityStackManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.Utils
import com.health.luna.CustomApp
import ui.pager.DensityUtils
import ui.pager.DensityUtils as SpUtils
import ui.pager.dp
class BmiProgressView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {
  private val innerThumbRadius = 3.dp
  private val outerThumbRadius = 4.dp
  private val labelSpacing = 8.dp
  private val textSpacing = 8.dp
  private val lineWidth = 4.dp
  /**
   * The value is clamped only when drawn: values at or below 0 sit at startX, and values at or
   * above 40 sit at endX.
   */
  var bmiValue = 10f
    set(value) {
      if (field!=value) {
        field = value
        postInvalidate()
      }
    }

  private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    this.isAntiAlias = true
    this.style = Paint.Style.FILL
  }
  private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    this.isAntiAlias = true
    this.style = Paint.Style.FILL
  }
  private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    this.isAntiAlias = true
    this.style = Paint.Style.FILL
    this.strokeWidth = lineWidth
  }
  private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
    this.isAntiAlias = true
    this.textSize = SpUtils.spToPx(12f).toFloat()
    this.color = ContextCompat.getColor(Utils.getApp().applicationContext, R.color.t3)
    this.textAlign = Paint.Align.CENTER
  }
  /**
   * Height of a sample two-digit value, used both to place the tick-label baseline and to size the
   * view.
   */
  private val valueTextHeight = textPaint.run {
    Rect().apply {
      getTextBounds("29.0", 0, "29.0".length, this)
    }.height()
  }
  private val labelTextHeight:Int
  init {
    // Falls back to the app's context wrapper when no activity is current; only the text's height
    // is kept, and it sizes the lower label row.
    val activity = ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()
    val overweight = activity.getString(R.string.App_overweight)
    labelTextHeight = textPaint.run {
      Rect().apply {
        getTextBounds(overweight, 0, overweight.length, this)
      }.height()
    }
  }

  private val tickLabels = ArrayList<BmiTickLabel>()
  private val levelLabels = ArrayList<BmiLevelLabel>()
  private val segments = ArrayList<BmiSegment>()
  /**
   * Holds the pre-rendered track, ticks and category labels; onDraw rebuilds it only while
   * cacheDirty is true.
   */
  private lateinit var mCacheBitMap: Bitmap
  private var cacheDirty:Boolean = true
  /**
   * x is the horizontal center of the text, since textPaint centers the text it draws.
   */
  private class BmiTickLabel(val value:String, val x:Int) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is BmiTickLabel) return false
      if (value != other.value) return false
      if (x != other.x) return false
      return true
    }

    override fun hashCode(): Int {
      var result = value.hashCode()
      result = 31 * result + x.hashCode()
      return result
    }

    override fun toString(): String {
      return "BmiDrawValue(value=$value, x=$x)"
    }
  }

  private class BmiLevelLabel(val level:String, val centerX:Int) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is BmiLevelLabel) return false
      if (level != other.level) return false
      if (centerX != other.centerX) return false
      return true
    }

    override fun hashCode(): Int {
      var result = level.hashCode()
      result = 31 * result + centerX.hashCode()
      return result
    }

    override fun toString(): String {
      return "BmiDrawLevel(level=$level, x=$centerX)"
    }
  }

  /**
   * One colored band of the track, running from startX to endX in view pixels.
   */
  private class BmiSegment(val startX:Int, val endX:Int, @ColorInt val color:Int) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is BmiSegment) return false
      if (startX != other.startX) return false
      if (endX != other.endX) return false
      if (color != other.color) return false
      return true
    }

    override fun hashCode(): Int {
      var result = startX.hashCode()
      result = 31 * result + endX.hashCode()
      result = 31 * result + color
      return result
    }

    override fun toString(): String {
      return "BmiDrawProgress(startX=$startX, endX=$endX, color=$color)"
    }
  }

  /**
   * Track bounds are inset by the outer thumb radius, so a thumb centered at either end still fits
   * inside the view.
   */
  var startX = 0
  var endX = 0

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    val measuredWidth = MeasureSpec.getSize(widthMeasureSpec)
    val heightMode = MeasureSpec.getMode(heightMeasureSpec)
    val heightSize = MeasureSpec.getSize(heightMeasureSpec)

    // Without an exact height, the view stacks the top text, the gap, the line, the second gap and
    // the bottom text.
    val height = if (heightMode == MeasureSpec.EXACTLY) heightSize
    else valueTextHeight + textSpacing + lineWidth + labelSpacing + labelTextHeight

    setMeasuredDimension(measuredWidth, height.toInt())
  }

  override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    // Positions are rebuilt only when the bounds changed; otherwise the existing lists and cache
    // stay valid.
    if (!changed) {
      super.onLayout(false, left, top, right, bottom)
      return
    }
    startX = outerThumbRadius.toInt()
    endX = width - startX
    tickLabels.clear()
    levelLabels.clear()
    segments.clear()
    cacheDirty = true
    val x0 = startX
    // Integer division can leave a remainder, so x4 may end a few pixels before endX. For example,
    // startX 8 and width 403 give endX 395, segmentWidth 96 and x4 392.
    val segmentWidth = (endX - startX) / 4
    val x1 = segmentWidth * 1 + startX
    val x2 = segmentWidth * 2 + startX
    val x3 = segmentWidth * 3 + startX
    val x4 = segmentWidth * 4 + startX

    // The three inner boundaries carry the BMI thresholds at x1 to x3, so each band is a fixed
    // quarter of the track whatever its BMI range.
    tickLabels.add(BmiTickLabel("18.5",x1))
    tickLabels.add(BmiTickLabel("25.0",x2))
    tickLabels.add(BmiTickLabel("30.0",x3))

    var currentActivity: Context? = ActivityStackManager.getCurrentActivity()
    if (currentActivity == null)  currentActivity = CustomApp.getContextWrapper()
    // Each category name is centered between its band's edges; the context lookup repeats for
    // every label with the same fallback.
    levelLabels.add( BmiLevelLabel(currentActivity.getString(R.string.App_Skinny),(x0+x1)/2))
    currentActivity = ActivityStackManager.getCurrentActivity()
    if (currentActivity == null)  currentActivity = CustomApp.getContextWrapper()
    levelLabels.add( BmiLevelLabel(currentActivity.getString(R.string.App_Weight_Normal),(x1+x2)/2))
    currentActivity = ActivityStackManager.getCurrentActivity()
    if (currentActivity == null)  currentActivity = CustomApp.getContextWrapper()
    levelLabels.add( BmiLevelLabel(currentActivity.getString(R.string.App_overweight),(x2+x3)/2))
    currentActivity = ActivityStackManager.getCurrentActivity()
    if (currentActivity == null)  currentActivity = CustomApp.getContextWrapper()
    levelLabels.add( BmiLevelLabel(currentActivity.getString(R.string.App_obesity),(x3+x4)/2))

    segments.add( BmiSegment(x0,x1,ContextCompat.getColor(Utils.getApp().applicationContext, R.color.color_bmi_low)))
    segments.add( BmiSegment(x1,x2,ContextCompat.getColor(Utils.getApp().applicationContext, R.color.color_bmi_normal)))
    segments.add( BmiSegment(x2,x3,ContextCompat.getColor(Utils.getApp().applicationContext, R.color.color_bmi_overweight)))
    segments.add( BmiSegment(x3,x4,ContextCompat.getColor(Utils.getApp().applicationContext, R.color.color_bmi_obesity)))

    super.onLayout(true, left, top, right, bottom)
  }

  /**
   * Maps BMI to x piece by piece: the ranges 0–18.5, 18.5–25, 25–30 and 30–40 each fill one band
   * of equal width, so one unit of BMI moves the thumb further in the narrow ranges. For example,
   * with bands 96 px wide starting at 8, BMI 22 gives (22−18.5)/6.5 × 96 + 104 ≈ 155.7.
   */
  private fun getThumbProgress(): Float = if (bmiValue <= 0) { startX.toFloat() }
  else if (bmiValue >= 40) { endX.toFloat() }
  else {
    if (bmiValue <= 18.5f){
      val segment = segments[0]
      bmiValue/18.5f * (segment.endX-segment.startX) + startX
    }else if (bmiValue <= 25.0f){
      val segment = segments[1]
      (bmiValue - 18.5f)/6.5f * (segment.endX-segment.startX) + segments[0].endX
    }else if (bmiValue <= 30.0f){
      val segment = segments[2]
      (bmiValue - 25.0f)/5.0f * (segment.endX-segment.startX) + segments[1].endX
    }else{
      val segment = segments[3]
      (bmiValue - 30.0f)/10.0f * (segment.endX-segment.startX) + segments[2].endX
    }
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    if (cacheDirty){
      // A new bitmap the size of the view is allocated each time the cache is dirty, which happens
      // after every size change.
      mCacheBitMap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
      mCacheBitMap.eraseColor(Color.TRANSPARENT)
      val cacheCanvas = Canvas(mCacheBitMap)
      // drawText takes the baseline, so the tick labels sit with their baseline one text height
      // below the top.
      val textY = valueTextHeight.toFloat()
      for (drawValue in tickLabels) {
        cacheCanvas.drawText(drawValue.value,0,drawValue.value.length,drawValue.x.toFloat(),textY,textPaint)
      }
      val lineY = textY + textSpacing
      for (drawProgress in segments) {
        val startX = drawProgress.startX.toFloat()
        val endX = drawProgress.endX.toFloat()
        linePaint.color = drawProgress.color
        cacheCanvas.drawLine(startX, lineY, endX, lineY, linePaint)
      }
      // The radius is half the stroke width, so the end circles match the line's thickness and
      // round off its flat ends.
      val radiusDefault = lineWidth/2
      val firstX = segments.first().startX.toFloat()
      circlePaint.color = segments.first().color
      cacheCanvas.drawCircle(firstX,lineY, radiusDefault, circlePaint)
      val lastX = segments.last().endX.toFloat()
      circlePaint.color = segments.last().color
      cacheCanvas.drawCircle(lastX,lineY, radiusDefault, circlePaint)
      // Baseline of the category labels, placed below the stroke and the spacing plus half the
      // label height.
      val levelY = lineY + lineWidth + labelSpacing + labelTextHeight/2
      for (drawLevel in levelLabels) {
        cacheCanvas.drawText(drawLevel.level,0,drawLevel.level.length,drawLevel.centerX.toFloat(),levelY,textPaint)
      }
      canvas.drawBitmap(mCacheBitMap, 0f, 0f,null)
      cacheDirty = false
    }else{
      canvas.drawBitmap(mCacheBitMap, 0f, 0f,null)
    }
    // Uses the same y as the track line, so the thumb sits centered on it; it is drawn after the
    // cached bitmap so it stays on top.
    val thumbY = valueTextHeight + textSpacing
    val progressX = getThumbProgress()
    //draw outer
    thumbPaint.color = ContextCompat.getColor(Utils.getApp().applicationContext, R.color.c1)
    // The smaller inner circle drawn over this one leaves a ring of c1 around a fill in the
    // low-band color.
    canvas.drawCircle(progressX, thumbY, outerThumbRadius, thumbPaint)
    //draw inner
    thumbPaint.color = ContextCompat.getColor(Utils.getApp().applicationContext, R.color.color_bmi_low)
    canvas.drawCircle(progressX, thumbY, innerThumbRadius, thumbPaint)
  }
}
