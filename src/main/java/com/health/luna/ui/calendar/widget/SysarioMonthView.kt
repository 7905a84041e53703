/*
 * Draws the day cells of a month grid for the calendar library's MonthView: a status circle, a
 * small day-count badge, the day number, a "today" label and a dot for records. onPreviewHook
 * works out text baselines and the circle radius from the cell size, and onDrawSelected,
 * onDrawScheme and onDrawText read them when they draw a cell at the origin x,y they are given.
 * Each scheme's type is mapped to a CalendarStatus through CalendarRepository, and CalendarHelper
 * sets the paint color for that status. The few Paint objects are shared and changed on every
 * draw, so each branch sets the properties it relies on before it draws.
 */
package com.health.luna.ui.calendar.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import androidx.core.content.ContextCompat
import com.appsky.calendar.periodtracker.R
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.MonthView
import com.health.luna.business.BusinessRepository
import com.health.luna.model.MyGoal
import com.health.luna.repository.CalendarRepository
import com.health.luna.repository.CalendarRepository.CalendarStatus
import com.health.luna.repository.SysarioRepository
import ui.pager.DensityUtils
import app.time.TimeUtils
import util.BitmapTools
import util.DateUtils

/**
 * Every status circle is centered yOffset pixels below the cell center, so the space above it is
 * left for the "today" label.
 */
class SysarioMonthView(context: Context) : MonthView(context) {

  companion object {
    /**
     * Rounds to the nearest pixel: at density 2.75, 14dp gives 38.5 + 0.5 = 39.0, so 39 px.
     */
    private fun dipToPx(context: Context, dip: Float): Int {
      val scale = context.resources.displayMetrics.density
      return (dip * scale + 0.5f).toInt()
    }
  }

  private val textPaint = Paint()
  private val textTodayPaint = Paint()

  /**
   * Recolored for SELECT_DAY on every onDrawSelected call.
   */
  private var selectedBgPaint = Paint() // 选中色背景渲染
  /**
   * Shared by every status branch in onDrawScheme and by the record dot in onDrawText, so its
   * color, style and pathEffect change from one call to the next.
   */
  private var schemedBgPaint = Paint() // 周期范围背景渲染
  /**
   * Radius of the status, selection and today circles in pixels; it stays 0 until onPreviewHook
   * has run.
   */
  private var mRadius = 0
  /**
   * Reused for the dashed outlines and reset after each drawPath, so circles from earlier cells
   * don't build up in it.
   */
  private val circlePath = Path()

  private var textBaseLine = 0f
  private var textTodayBaseLine = 0f
  /**
   * Recomputed for each badge, because it depends on that badge's center.
   */
  private var sysarioDayTextBaseLine = 0f

  private var sysarioDayPaint = Paint()
  private var sysarioDayBgPaint = Paint()
  private var sysarioDayStrokeBgPaint = Paint()
  /**
   * Badge radius and the gap between badge and status circle, both in pixels.
   */
  private var sysarioDayRadius = DensityUtils.dpToPx(7)
  private var circle2CircleMargin = DensityUtils.dpToPx(3)
  /**
   * A raw pixel shift and not dp, so it moves the circles and day number by the same pixel amount
   * on any screen density.
   */
  private var yOffset = 10

  /**
   * Allocated on first use in the OVULATE branch, then its bounds are rewritten for each cell, so
   * drawing makes no new RectF.
   */
  private var dst: RectF? = null
  /**
   * Decoded on first access only; if it comes back null, the OVULATE branch draws nothing for that
   * cell.
   */
  private val ovulateBitmap: Bitmap? by lazy {
    BitmapTools.drawableToBitmap(R.drawable.svg_flowers, context)
  }

  private val sysarioSelectBitmap: Bitmap? by lazy {
    BitmapTools.drawableToBitmap(R.drawable.svg_menstrual_cycle_draw, context)
  }

  private val sysarioStartBitmap: Bitmap? by lazy {
    BitmapTools.drawableToBitmap(R.drawable.svg_icon_flow_start, context)
  }
  private val sysarioEndBitmap: Bitmap? by lazy {
    BitmapTools.drawableToBitmap(R.drawable.svg_icon_flow_end, context)
  }
  private val sexBitmap: Bitmap? by lazy {
    BitmapTools.drawableToBitmap(R.drawable.svg_like_line2, context)
  }
  private val endBitmap: Bitmap? by lazy {
    BitmapTools.drawableToBitmap(R.drawable.svg_paperclip, context)
  }
  /**
   * Dashes of 6 px drawn and 6 px skipped, used for the predicted and non-goal outlines.
   */
  private lateinit var dashPathEffect: DashPathEffect

  init {
    textPaint.apply {
      textSize = dipToPx(context, 14f).toFloat()
      color = ContextCompat.getColor(context, R.color.t2)
      textAlign = Paint.Align.CENTER
      isAntiAlias = true
      isFakeBoldText = true
    }

    textTodayPaint.apply {
      textSize = dipToPx(context, 9f).toFloat()
      // textTodayPaint keeps this color for both the outline ring and the label, since onDrawText
      // sets TODAY again before each use.
      CalendarHelper.setPaintColorForStatus(CalendarStatus.TODAY, context, this)
      textAlign = Paint.Align.CENTER
      style = Paint.Style.FILL
      isAntiAlias = true
      isFakeBoldText = true
    }

    selectedBgPaint.apply {
      isAntiAlias = true
      style = Paint.Style.FILL
      strokeWidth = 2f
    }

    // Must be created before schemedBgPaint below, which takes it as its starting pathEffect.
    dashPathEffect = DashPathEffect(floatArrayOf(6f, 6f), 0f)

    schemedBgPaint.apply {
      isAntiAlias = true
      style = Paint.Style.FILL
      CalendarHelper.setPaintColorForStatus(CalendarStatus.OVULATE, context, this)
      strokeWidth = 3f
      pathEffect = dashPathEffect
    }

    sysarioDayPaint.apply {
      textSize = dipToPx(context, 9f).toFloat()
      color = ContextCompat.getColor(context, R.color.t1)
      textAlign = Paint.Align.CENTER
      style = Paint.Style.FILL
      isAntiAlias = true
    }

    sysarioDayBgPaint.apply {
      isAntiAlias = true
      style = Paint.Style.FILL
      color = ContextCompat.getColor(context, sg.bigo.ads.R.color.white)
      strokeWidth = 1f
    }

    sysarioDayStrokeBgPaint.apply {
      isAntiAlias = true
      style = Paint.Style.STROKE
      color = ContextCompat.getColor(context, R.color.c3)
      // The badge is drawn twice with the same radius, first a white fill and then this 1dp ring
      // in c3, so it covers whatever lies under it.
      strokeWidth = DensityUtils.dpToPx(1).toFloat()
    }
  }

  /**
   * Draw sysario day info.
   *
   * @param canvas  The canvas to draw on.
   * @param calendar   The calendar to draw with.
   * @param centerX coordinate
   * @param centerY coordinate
   */
  private fun drawSysarioDayInfo(canvas: Canvas, calendar: Calendar, centerX: Float, centerY: Float) {
    try {
      // An empty text means no badge is drawn. A scheme without "_" leaves it empty, and a null
      // scheme or a throwing countDays lands in the catch below.
      var text = ""
      if (calendar.scheme.contains("_")) {
        // For a scheme "a_b,c" this gives ["b","c"], and "b" is passed to countDays with this
        // cell's date.
        val sysario = calendar.scheme.split("_")[1].split(",")
        text = SysarioRepository.countDays(calendar.getDate(), sysario.first(), true).toString()
      }

      if (text.isNotEmpty()) {
        // With mRadius 40, a 9 px margin, a 21 px badge radius and yOffset 10, the center lands at
        // (centerX+28, centerY-18). The badge's right edge is then at centerX+49 and its top at
        // centerY-39, the top-right corner of the shifted circle's square grown by the margin.
        val adjSysarioDayCenterX =
          centerX + mRadius + circle2CircleMargin - sysarioDayRadius
        val adjSysarioDayCenterY =
          centerY - mRadius - circle2CircleMargin + sysarioDayRadius + yOffset

        val fontMetrics: Paint.FontMetrics = sysarioDayPaint.getFontMetrics()
        // Puts the middle of the glyph box on the badge center, so the count sits vertically
        // centered in the small circle.
        sysarioDayTextBaseLine =
          adjSysarioDayCenterY - fontMetrics.descent + (fontMetrics.bottom - fontMetrics.top) / 2
        canvas.drawCircle(
          adjSysarioDayCenterX,
          adjSysarioDayCenterY,
          sysarioDayRadius.toFloat(),
          sysarioDayBgPaint
        )
        canvas.drawCircle(
          adjSysarioDayCenterX,
          adjSysarioDayCenterY,
          sysarioDayRadius.toFloat(),
          sysarioDayStrokeBgPaint
        )
        canvas.drawText(
          text, adjSysarioDayCenterX,
          sysarioDayTextBaseLine,
          sysarioDayPaint
        )
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }

  }

  /**
   * The shared schemedBgPaint is reused for every status and day, so each branch must set its own
   * color, style and pathEffect; a dashed stroke left by OVULATE or FORECAST_SYSARIO would
   * otherwise carry into the next fill.
   */
  override fun onDrawScheme(canvas: Canvas, calendar: Calendar, x: Int, y: Int) {
    // Integer math: for a 101 px cell starting at x=0, cx is 50.
    val cx = x + mItemWidth / 2
    val cy = y + mItemHeight / 2
    // Each scheme is drawn in list order, so a later status paints over an earlier one in the same
    // cell.
    calendar.schemes?.forEach {
      val status = CalendarRepository.getStatusByType(it.type)
      when (status) {

        CalendarStatus.PREGNANCY_EARLY -> {
          CalendarHelper.setPaintColorForStatus(status, context, schemedBgPaint)
          schemedBgPaint.style = Paint.Style.FILL
          schemedBgPaint.pathEffect = null
          canvas.drawCircle(cx.toFloat(), cy.toFloat() + yOffset, mRadius.toFloat(), schemedBgPaint)
        }

        CalendarStatus.PREGNANCY_MID -> {
          CalendarHelper.setPaintColorForStatus(status, context, schemedBgPaint)
          schemedBgPaint.style = Paint.Style.FILL
          schemedBgPaint.pathEffect = null
          canvas.drawCircle(cx.toFloat(), cy.toFloat() + yOffset, mRadius.toFloat(), schemedBgPaint)
        }

        CalendarStatus.PREGNANCY_LATE -> {
          CalendarHelper.setPaintColorForStatus(status, context, schemedBgPaint)
          schemedBgPaint.style = Paint.Style.FILL
          schemedBgPaint.pathEffect = null
          canvas.drawCircle(cx.toFloat(), cy.toFloat() + yOffset, mRadius.toFloat(), schemedBgPaint)
        }

        CalendarStatus.EASY_PREGNANCY -> {
          // EASY_PREGNANCY gets a fill only when the goal is PREPARE_PREGNANCY. Otherwise that
          // scheme draws nothing here.
          if (BusinessRepository.getGoal() == MyGoal.PREPARE_PREGNANCY) {
            CalendarHelper.setPaintColorForStatus(status, context, schemedBgPaint)
            schemedBgPaint.style = Paint.Style.FILL
            schemedBgPaint.pathEffect = null
            canvas.drawCircle(
              cx.toFloat(),
              cy.toFloat() + yOffset,
              mRadius.toFloat(),
              schemedBgPaint
            )
          }
        }

        CalendarStatus.OVULATE -> {
          if (BusinessRepository.getGoal() == MyGoal.PREPARE_PREGNANCY) {
            // The bitmap is scaled into the 2*mRadius square around the shifted circle center.
            val left = (cx - mRadius).toFloat()
            val right = (cx + mRadius).toFloat()
            val top = (cy - mRadius + yOffset).toFloat()
            val bottom = (cy + mRadius + yOffset).toFloat()

            dst?.apply {
              this.left = left
              this.right = right
              this.top = top
              this.bottom = bottom
            } ?: run {
              dst = RectF(left, top, right, bottom)
            }

            // A null src rectangle scales the whole bitmap into dst, and dst is never null at this
            // point because the block above has just set or created it.
            ovulateBitmap?.let { canvas.drawBitmap(it, null, dst!!, null) }
          } else {
            // Without the goal, ovulation is shown as a dashed outline in the OVULATE color,
            // matching the forecast style.
            schemedBgPaint.style = Paint.Style.STROKE
            CalendarHelper.setPaintColorForStatus(status, context, schemedBgPaint)
            schemedBgPaint.pathEffect = dashPathEffect
            circlePath.addCircle(
              cx.toFloat(),
              cy.toFloat() + yOffset, mRadius.toFloat(), Path.Direction.CW
            )
            canvas.drawPath(circlePath, schemedBgPaint)
            circlePath.reset()
          }
        }

        CalendarStatus.SYSARIO -> {
          CalendarHelper.setPaintColorForStatus(status, context, schemedBgPaint)
          schemedBgPaint.style = Paint.Style.FILL
          schemedBgPaint.pathEffect = null

          // Same values as the outer cx and cy, converted to Float.
          val cx = (x + mItemWidth / 2).toFloat()
          val cy = (y + mItemHeight / 2).toFloat()

          canvas.drawCircle(cx, cy + yOffset, mRadius.toFloat(), schemedBgPaint)
          // Passes the unshifted cy; drawSysarioDayInfo adds yOffset itself.
          drawSysarioDayInfo(canvas, calendar, cx, cy) // 画经期第几日
        }

        CalendarStatus.FORECAST_SYSARIO -> {
          schemedBgPaint.style = Paint.Style.STROKE
          CalendarHelper.setPaintColorForStatus(status, context, schemedBgPaint)
          schemedBgPaint.pathEffect = dashPathEffect
          circlePath.addCircle(
            cx.toFloat(),
            cy.toFloat() + yOffset, mRadius.toFloat(), Path.Direction.CW
          )
          canvas.drawPath(circlePath, schemedBgPaint)
          circlePath.reset()
        }

        CalendarStatus.DELAY_SYSARIO -> {
          // A delay counts as a forecast only when the scheme has a third "_" field equal to
          // today's date in yyyy-MM-dd. For "a_b_<today>" it is drawn as a dashed forecast
          // outline, and any other form gets a solid DELAY_SYSARIO fill.
          val isForecastDelay = if (calendar?.scheme != null) {
            val array = calendar?.scheme?.split("_")
            array?.let {
              if (it.size >= 3 && it[2] == DateUtils.formatDateWithPattern(
                  TimeUtils.currentTimeMillis(),
                  "yyyy-MM-dd"
                )
              ) {
                true
              } else {
                false
              }
            } ?: false
          } else {
            false
          }
          if (isForecastDelay) {
            schemedBgPaint.style = Paint.Style.STROKE
            CalendarHelper.setPaintColorForStatus(CalendarStatus.FORECAST_SYSARIO, context, schemedBgPaint)
            schemedBgPaint.pathEffect = dashPathEffect
            circlePath.addCircle(
              cx.toFloat(),
              cy.toFloat() + yOffset, mRadius.toFloat(), Path.Direction.CW
            )
            canvas.drawPath(circlePath, schemedBgPaint)
            circlePath.reset()
          } else {
            CalendarHelper.setPaintColorForStatus(status, context, schemedBgPaint)
            schemedBgPaint.style = Paint.Style.FILL
            schemedBgPaint.pathEffect = null
            canvas.drawCircle(cx.toFloat(), cy.toFloat() + yOffset, mRadius.toFloat(), schemedBgPaint)
          }

        }

        else -> {}
      }
    }
  }

  /**
   * Returns false, so the selected cell shows only the selection circle and badge, with no status
   * circle under them.
   */
  override fun onDrawSelected(
    canvas: Canvas, calendar: Calendar,
    x: Int, y: Int, isSelected: Boolean
  ): Boolean {
    // The library skips onDrawScheme for the selected cell when this returns false, so the
    // selection circle replaces the status circle. The sysario badge is redrawn below so it stays
    // visible.
    val cx = (x + mItemWidth / 2).toFloat() // 计算中心位置
    val cy = (y + mItemHeight / 2).toFloat()

    // The color is set on every call, because CalendarHelper may use selectedBgPaint the same way
    // for other statuses.
    CalendarHelper.setPaintColorForStatus(CalendarStatus.SELECT_DAY, context, selectedBgPaint)
    canvas.drawCircle(cx, cy + yOffset, mRadius.toFloat(), selectedBgPaint) // 选中绘制

    calendar?.let {
      it.schemes?.forEach { scheme ->
        val status = CalendarRepository.getStatusByType(scheme.type)
        when (status) {
          CalendarStatus.SYSARIO -> drawSysarioDayInfo(canvas, calendar, cx, cy) // 画经期第几日
          else -> {}
        }
      }
    }
    return false
  }

  override fun onDrawText(
    canvas: Canvas,
    calendar: Calendar,
    x: Int,
    y: Int,
    hasScheme: Boolean,
    isSelected: Boolean
  ) {
    val cx = x + mItemWidth / 2
    val cy = y + mItemHeight / 2
    // Reset to t2 each time, because textPaint still holds the color from the cell drawn before.
    textPaint.color = ContextCompat.getColor(context, R.color.t2)

    // Set by any status that colors the day. When set, the today outline ring is skipped so it
    // doesn't sit on a filled or dashed status circle.
    var isRemindSchem = false

    // The color order is: t2, then TODAY, then each status in scheme order with the last one
    // winning, then SELECT_DAY above all.
    if (calendar.isCurrentDay) {
      CalendarHelper.setPaintColorForStatus(CalendarStatus.TODAY, context, textPaint)
    }

    calendar.schemes?.forEach {
      val status = CalendarRepository.getStatusByType(it.type)
      when (status) {
        CalendarStatus.PREGNANCY_EARLY -> {
          isRemindSchem = true
          CalendarHelper.setPaintColorForStatus(status, context, textPaint)
        }

        CalendarStatus.PREGNANCY_MID -> {
          isRemindSchem = true
          CalendarHelper.setPaintColorForStatus(status, context, textPaint)
        }

        CalendarStatus.PREGNANCY_LATE -> {
          isRemindSchem = true
          CalendarHelper.setPaintColorForStatus(status, context, textPaint)
        }

        CalendarStatus.EASY_PREGNANCY -> {
          if (BusinessRepository.getGoal() == MyGoal.PREPARE_PREGNANCY) {
            isRemindSchem = true
          }
          // The text takes the EASY_PREGNANCY color even without the goal, but without the goal it
          // doesn't count as a status, so the today ring can still appear.
          CalendarHelper.setPaintColorForStatus(status, context, textPaint)
        }

        CalendarStatus.OVULATE -> {
          isRemindSchem = true
          CalendarHelper.setPaintColorForStatus(status, context, textPaint)
        }

        CalendarStatus.SYSARIO -> {
          isRemindSchem = true
          CalendarHelper.setPaintColorForStatus(status, context, textPaint)
        }

        CalendarStatus.FORECAST_SYSARIO -> {
          isRemindSchem = true
          CalendarHelper.setPaintColorForStatus(status, context, textPaint)
        }

        CalendarStatus.DELAY_SYSARIO -> {
          isRemindSchem = true

          // The same third-field test on today's date as in onDrawScheme, so the number's color
          // matches the circle drawn there.
          val isForecastDelay = if (calendar?.scheme != null) {
            val array = calendar?.scheme?.split("_")
            array?.let {
              if (it.size >= 3 && it[2] == DateUtils.formatDateWithPattern(
                  TimeUtils.currentTimeMillis(),
                  "yyyy-MM-dd"
                )
              ) {
                true
              } else {
                false
              }
            } ?: false
          } else {
            false
          }
          if (isForecastDelay) {
            CalendarHelper.setPaintColorForStatus(CalendarStatus.FORECAST_SYSARIO, context, textPaint)

          } else {
            CalendarHelper.setPaintColorForStatus(status, context, textPaint)
          }
        }

        else -> {}
      }
      // Draws a 3dp dot whose center is 3dp above the cell bottom, so the dot's lower edge touches
      // the bottom of the cell.
      if (status == CalendarStatus.RECORD) {
        CalendarHelper.setPaintColorForStatus(status, context, schemedBgPaint)
        schemedBgPaint.style = Paint.Style.FILL
        canvas.drawCircle(
          cx.toFloat(),
          (y + mItemHeight).toFloat() - dipToPx(context, 3f),
          dipToPx(context, 3f).toFloat(), schemedBgPaint
        ) // 画打点
      }
    }
    if (isSelected) {
      CalendarHelper.setPaintColorForStatus(CalendarStatus.SELECT_DAY, context, textPaint)
    }

    if (calendar.isCurrentDay) {
      if (!isSelected && !isRemindSchem) {
        CalendarHelper.setPaintColorForStatus(CalendarStatus.TODAY, context, textTodayPaint)
        // The same paint draws the ring and then the label, so its style must go to STROKE for the
        // ring and back to FILL before drawText.
        textTodayPaint.style = Paint.Style.STROKE
        textTodayPaint.strokeWidth = 3f
        canvas.drawCircle(cx.toFloat(), cy.toFloat() + yOffset, mRadius.toFloat(), textTodayPaint)
      }
      CalendarHelper.setPaintColorForStatus(CalendarStatus.TODAY, context, textTodayPaint)
      textTodayPaint.style = Paint.Style.FILL
      canvas.drawText(
        context.getString(R.string.App_Date_Today),
        cx.toFloat(),
        y + textTodayBaseLine,
        textTodayPaint
      )
    }
    // Drawn last, so the number appears on top of every circle drawn for this cell.
    canvas.drawText(
      calendar.day.toString(),
      cx.toFloat(),
      y + textBaseLine, textPaint
    )
  }

  override fun onPreviewHook() {
    val fontMetrics: Paint.FontMetrics = textPaint.getFontMetrics()
    // Centers the number vertically in the cell before the yOffset shift. The shift puts it at the
    // same height as the circles drawn at cy + yOffset.
    textBaseLine = mItemHeight / 2 - fontMetrics.descent + (fontMetrics.bottom - fontMetrics.top) / 2
    textBaseLine += yOffset

    val todayFontMetrics: Paint.FontMetrics = textTodayPaint.getFontMetrics()
    // The label's full text height, used as its baseline offset from the cell top.
    textTodayBaseLine = (todayFontMetrics.descent - todayFontMetrics.ascent)
    // The radius is half the shorter cell side minus the label height. A 100x120 cell with a 24 px
    // label gives 50 - 24 = 26.
    mRadius = (Math.min(mItemWidth, mItemHeight) / 2 - textTodayBaseLine).toInt()
  }
}
