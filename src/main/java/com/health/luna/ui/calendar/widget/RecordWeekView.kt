/*
 * Draws the days of a week row for a calendar widget. Each day can get a filled status circle for
 * a pregnancy stage or sysario, a selection circle, a number badge on sysario days, a small dot
 * for recorded days, and a day number colored by status. The calendar library calls the draw
 * overrides for each day. They read the cell size from `onPreviewHook` and reuse Paint objects
 * built once in `init`. `schemedBgPaint` and `textPaint` are shared and recolored on every call,
 * so each branch sets the color and style it needs before drawing.
 */
package com.health.luna.ui.calendar.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path

import androidx.core.content.ContextCompat

import com.appsky.calendar.periodtracker.R
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.WeekView
import com.health.luna.repository.CalendarRepository
import com.health.luna.repository.CalendarRepository.CalendarStatus
import com.health.luna.repository.SysarioRepository

import android.support.v4.media.c_2

import ui.pager.DensityUtils

class RecordWeekView(context: Context) : WeekView(context) {
    private val textPaint = Paint()
    private val textTodayPaint = Paint()
    private var selectedBgPaint = Paint()
    /**
     * Shared by the pregnancy and sysario circles in `onDrawScheme` and the record dot in
     * `onDrawText`. Whatever color or style the last draw left behind carries over into the next
     * one.
     */
    private var schemedBgPaint = Paint()
    private var sysarioDayPaint = Paint()
    private var sysarioDayBgPaint = Paint()
    private var sysarioDayStrokeBgPaint = Paint()

    // 经期日小圆的半径
    private var sysarioDayRadius = DensityUtils.dpToPx(7)
    // 大小圆之间margin
    private var circle2CircleMargin = DensityUtils.dpToPx(3)
    /**
     * Radius of the main day circle. It stays 0 until `onPreviewHook` computes it from the cell
     * size.
     */
    private var mRadius = 0
    /**
     * Baseline of the day number, computed in `onPreviewHook`. It is the same for every day in the
     * row.
     */
    private var textBaseLine = 0F
    private var sysarioDayTextBaseLine = 0F
    /**
     * Vertical shift added to circle centers and baselines. The code shown here never changes it
     * from 0.
     */
    private var yOffset = 0
    private lateinit var dashPathEffect: DashPathEffect
    private val circlePath = Path()

    companion object{
        // Rounds to the nearest pixel by adding 0.5 before truncating. For example, 14 dip at
        // density 2.75 gives 38.5 + 0.5 = 39 px.
        private fun dipToPx(context: Context, dip: Float): Int{
            val scale = context.resources.displayMetrics.density
            return (dip * scale + 0.5F).toInt()
        }
    }

    init {
        textPaint.textSize = dipToPx(context, 14F).toFloat()
        textPaint.color = ContextCompat.getColor(context, R.color.t2)
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.isAntiAlias = true
        textPaint.isFakeBoldText = true

        textTodayPaint.textSize = dipToPx(context, 9F).toFloat()
        CalendarHelper.setPaintColorForStatus(CalendarStatus.TODAY, context, textTodayPaint)
        textTodayPaint.textAlign = Paint.Align.CENTER
        textTodayPaint.style = Paint.Style.FILL
        textTodayPaint.isAntiAlias = true
        textTodayPaint.isFakeBoldText = true

        selectedBgPaint.isAntiAlias = true
        selectedBgPaint.style = Paint.Style.FILL
        selectedBgPaint.strokeWidth = 2f


        selectedBgPaint.color = ContextCompat.getColor(context, CalendarStatus.SELECT_DAY.colorRes)

        // Dash pattern of 6 px on and 6 px off. It is set on `schemedBgPaint`, but the pregnancy
        // branches clear it before drawing.
        dashPathEffect = DashPathEffect(floatArrayOf(6f, 6f), 0f)

        schemedBgPaint.isAntiAlias = true
        schemedBgPaint.style = Paint.Style.FILL
        c_2.applyStatusColor(CalendarStatus.OVULATE, context, schemedBgPaint)
        schemedBgPaint.strokeWidth = 3f
        schemedBgPaint.pathEffect = dashPathEffect

        sysarioDayPaint.textSize = DensityUtils.dpToPx(9F).toFloat()
        sysarioDayPaint.color = ContextCompat.getColor(context, R.color.t1)
        sysarioDayPaint.textAlign = Paint.Align.CENTER
        sysarioDayPaint.style = Paint.Style.FILL
        sysarioDayPaint.isAntiAlias = true

        sysarioDayBgPaint.isAntiAlias = true
        sysarioDayBgPaint.style = Paint.Style.FILL
        sysarioDayBgPaint.color = ContextCompat.getColor(context, sg.bigo.ads.R.color.white)
        sysarioDayBgPaint.strokeWidth = 1F

        sysarioDayStrokeBgPaint.isAntiAlias = true
        sysarioDayStrokeBgPaint.style = Paint.Style.STROKE
        sysarioDayStrokeBgPaint.color = ContextCompat.getColor(context, R.color.c3)
        sysarioDayStrokeBgPaint.strokeWidth = DensityUtils.dpToPx(1).toFloat()
    }


    // 绘制经期日信息
    private fun drawSysarioDayInfo(canvas: Canvas, calendar: Calendar, circleCenterX: Float, circleCenterY: Float) {
        try {
            var dayText = ""
            // Only schemes joined with "_" carry a start value. For example, a scheme of "a_b,c"
            // gives "b,c" after "_", then "b" as the first comma part, and that goes to
            // `countDays`. Without "_", `dayText` stays empty and no badge is drawn.
            if (calendar.scheme.contains("_")) {
                // 如果通过_进行拼接，那么第二个是该天参数
                dayText = SysarioRepository.countDays(calendar.date, calendar.scheme.split("_")[1].split(",").first(), true).toString()
            }
            if (dayText.isNotEmpty()) {
                // 圆心为两个圆的右上角
                val bigCircleRadius = mRadius + circle2CircleMargin
                val drawCenterX = circleCenterX + bigCircleRadius - sysarioDayRadius
                val drawCenterY = circleCenterY - bigCircleRadius + sysarioDayRadius + yOffset
                val fontMetrics = sysarioDayPaint.fontMetrics
                // Subtracts the descent and adds half the full font height, which centers the
                // digits vertically on the badge center.
                sysarioDayTextBaseLine = drawCenterY - fontMetrics.descent + (fontMetrics.bottom - fontMetrics.top) / 2
                // 画背景
                canvas.drawCircle(drawCenterX, drawCenterY, sysarioDayRadius.toFloat(), sysarioDayBgPaint)
                canvas.drawCircle(drawCenterX, drawCenterY, sysarioDayRadius.toFloat(), sysarioDayStrokeBgPaint)
                canvas.drawText(dayText, drawCenterX, sysarioDayTextBaseLine, sysarioDayPaint)
            }
        }catch (exception: Exception){
            exception.printStackTrace()
        }
    }

    override fun onDrawScheme(canvas: Canvas, calendar: Calendar, x: Int) {
        // Center of this day's cell. `x` is the cell's left edge within the week row.
        val cx = x + mItemWidth / 2
        val cy = mItemHeight / 2
        // Returns without drawing when the day has no scheme list. When several schemes match,
        // each one draws over the one before.
        for (scheme in calendar.schemes ?: return){
            when{
                CalendarRepository.getStatusByType(scheme.type) == CalendarStatus.PREGNANCY_EARLY -> {
                    c_2.applyStatusColor(CalendarStatus.PREGNANCY_EARLY, context, schemedBgPaint)
                    // The style and path effect are reset because `onDrawText` and earlier
                    // branches may have changed the shared paint.
                    schemedBgPaint.style = Paint.Style.FILL
                    schemedBgPaint.pathEffect = null

                    canvas.drawCircle(cx.toFloat(), cy.toFloat() + yOffset, mRadius.toFloat(), schemedBgPaint)
                }
                CalendarRepository.getStatusByType(scheme.type) == CalendarStatus.PREGNANCY_MID -> {
                    c_2.applyStatusColor(CalendarStatus.PREGNANCY_MID, context, schemedBgPaint)
                    schemedBgPaint.style = Paint.Style.FILL
                    schemedBgPaint.pathEffect = null

                    canvas.drawCircle(cx.toFloat(), cy.toFloat() + yOffset, mRadius.toFloat(), schemedBgPaint)
                }
                CalendarRepository.getStatusByType(scheme.type) == CalendarStatus.PREGNANCY_LATE -> {
                    c_2.applyStatusColor(CalendarStatus.PREGNANCY_LATE, context, schemedBgPaint)
                    schemedBgPaint.style = Paint.Style.FILL
                    schemedBgPaint.pathEffect = null

                    canvas.drawCircle(cx.toFloat(), cy.toFloat() + yOffset, mRadius.toFloat(), schemedBgPaint)
                }
                CalendarRepository.getStatusByType(scheme.type) == CalendarStatus.SYSARIO -> {
                    c_2.applyStatusColor(CalendarStatus.SYSARIO, context, schemedBgPaint)
                    schemedBgPaint.style = Paint.Style.FILL
                    canvas.drawCircle(cx.toFloat(), cy.toFloat() + yOffset, mRadius.toFloat(), schemedBgPaint)
                    // cy is passed without yOffset because drawSysarioDayInfo adds it.
                    drawSysarioDayInfo(canvas, calendar, cx.toFloat(), cy.toFloat())
                }
            }
        }
    }

    override fun onDrawSelected(canvas: Canvas, calendar: Calendar, x: Int, hasScheme: Boolean): Boolean {
        // Unlike `onDrawScheme`, `yOffset` is already added to `cy` here, so the selection circle
        // and the status circles line up when the offset is 0.
        val cx = x + mItemWidth / 2
        val cy = mItemHeight / 2 + yOffset
        canvas.drawCircle(cx.toFloat(), cy.toFloat(), mRadius.toFloat(), selectedBgPaint)
        // The badge is drawn once for each sysario scheme on the day, all at the same position.
        calendar.schemes?.let{
            it.forEach {
                if (CalendarRepository.getStatusByType(it.type) == CalendarStatus.SYSARIO)
                    drawSysarioDayInfo(canvas, calendar, cx.toFloat(), cy.toFloat())
            }
        }
        // Returning false tells the calendar library not to call onDrawScheme for this day, so the
        // sysario badge is drawn here instead.
        return false
    }


    override fun onDrawText(canvas: Canvas, calendar: Calendar, x: Int, hasScheme: Boolean, isSelected: Boolean) {
        val cx = x + mItemWidth / 2
        val cy = mItemHeight / 2

        // The default color is reset on every call because `textPaint` is shared across days and
        // the previous day may have left a status color on it.
        textPaint.color = ContextCompat.getColor(context, R.color.t2)

        calendar.schemes?.let{
            it.forEach {
                // When a day has several matching schemes, the last one decides the text color.
                when {
                    CalendarRepository.getStatusByType(it.type) == CalendarStatus.PREGNANCY_EARLY -> {
                        CalendarHelper.setPaintColorForStatus(CalendarStatus.PREGNANCY_EARLY, context, textPaint)
                    }
                    CalendarRepository.getStatusByType(it.type) == CalendarStatus.PREGNANCY_MID -> {
                        CalendarHelper.setPaintColorForStatus(CalendarStatus.PREGNANCY_MID, context, textPaint)
                    }
                    CalendarRepository.getStatusByType(it.type) == CalendarStatus.PREGNANCY_LATE -> {
                        CalendarHelper.setPaintColorForStatus(CalendarStatus.PREGNANCY_LATE, context, textPaint)
                    }
                    CalendarRepository.getStatusByType(it.type) == CalendarStatus.SYSARIO -> {
                        CalendarHelper.setPaintColorForStatus(CalendarStatus.SYSARIO, context, textPaint)
                    }
                    // A record scheme leaves the text color alone and instead draws a 3 dip dot.
                    // Its center sits 3 dip above the cell bottom, so the dot touches the bottom
                    // edge.
                    CalendarRepository.getStatusByType(it.type) == CalendarStatus.RECORD -> {
                        c_2.applyStatusColor(CalendarStatus.RECORD, context, schemedBgPaint)
                        schemedBgPaint.style = Paint.Style.FILL
                        canvas.drawCircle(cx.toFloat(), mItemHeight.toFloat() - dipToPx(context, 3F), dipToPx(context, 3F).toFloat(), schemedBgPaint)
                    }
                }
            }
        }
        // Selection overrides any status color set above.
        if (isSelected) {
            textPaint.color = ContextCompat.getColor(context, CalendarStatus.SELECT_DAY.colorRes)
        }

        canvas.drawText(calendar.day.toString(), cx.toFloat(), textBaseLine, textPaint)
    }

    override fun onPreviewHook() {
        val fontMetrics = textPaint.fontMetrics
        // Centers the day number vertically in the cell using the same formula as the badge text.
        textBaseLine = mItemHeight / 2 - fontMetrics.descent + (fontMetrics.bottom - fontMetrics.top) / 2 + yOffset
        // The circle fits the smaller cell side, less 8 dip. For example, a 100 × 120 px cell at
        // density 2 gives 100 / 2 − 16 = 34 px.
        mRadius = Math.min(mItemWidth, mItemHeight) / 2 - dipToPx(context, 8F)
    }
}
