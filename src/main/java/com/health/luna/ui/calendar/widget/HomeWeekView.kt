/*
 * Draws one week row of the calendar from each day's scheme data. statusOf turns a day's first
 * scheme type that CalendarRepository maps into a status, and CalendarHelper sets the paint
 * colours from that status. onPreviewHook computes the circle radius and the text baseline from
 * the item size before the draw callbacks use them. The filled circle, the selected ring and the
 * day number all share the item's centre.
 */
package com.health.luna.ui.calendar.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.content.ContextCompat
import com.appsky.calendar.periodtracker.R
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.WeekView
import com.health.luna.repository.CalendarRepository
import com.health.luna.repository.CalendarRepository.CalendarStatus

/**
 * The home screen's week row: each day's number in its status colour (period, forecast, fertile, ovulation,
 * pregnancy), period days on a filled circle, the selected day on a ring.
 */
class HomeWeekView(context: Context) : WeekView(context) {
    private val density = context.resources.displayMetrics.density
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = 14 * density
        textAlign = Paint.Align.CENTER
        isFakeBoldText = true
    }
    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * density
    }
    /**
     * Both stay 0 until onPreviewHook has run.
     */
    private var radius = 0f
    private var textBaseLine = 0f

    override fun onPreviewHook() {
        val fontMetrics = textPaint.fontMetrics
        textBaseLine = mItemHeight / 2 - fontMetrics.descent + (fontMetrics.bottom - fontMetrics.top) / 2
        // mItemWidth and mItemHeight are Ints, so the halving is whole-number. For an 81x100 item
        // at density 2, the smaller side is 81, 81 / 2 = 40, and the radius is 40 - 12 = 28 px.
        radius = Math.min(mItemWidth, mItemHeight) / 2 - 6 * density
    }

    /**
     * Null when the day has no schemes or when none of their types maps to a status.
     */
    private fun statusOf(calendar: Calendar): CalendarStatus? =
        calendar.schemes?.firstNotNullOfOrNull { CalendarRepository.getStatusByType(it.type) }

    override fun onDrawSelected(canvas: Canvas, calendar: Calendar, x: Int, hasScheme: Boolean): Boolean {
        // A selected day with no status still gets a ring, drawn in the SELECT_DAY colour.
        CalendarHelper.setPaintColorForStatus(statusOf(calendar) ?: CalendarStatus.SELECT_DAY, context, selectedPaint)
        canvas.drawCircle(x + mItemWidth / 2f, mItemHeight / 2f, radius, selectedPaint)
        return true
    }

    override fun onDrawScheme(canvas: Canvas, calendar: Calendar, x: Int) {
        // Only SYSARIO days get a filled circle; the other statuses show only through the text
        // colour.
        if (statusOf(calendar) == CalendarStatus.SYSARIO) {
            CalendarHelper.setPaintColorForStatus(CalendarStatus.SYSARIO, context, circlePaint)
            canvas.drawCircle(x + mItemWidth / 2f, mItemHeight / 2f, radius, circlePaint)
        }
    }

    override fun onDrawText(canvas: Canvas, calendar: Calendar, x: Int, hasScheme: Boolean, isSelected: Boolean) {
        val status = statusOf(calendar)
        when (status) {
            // SYSARIO text is white so it shows on the filled circle; days with no status use t2.
            CalendarStatus.SYSARIO -> textPaint.color = ContextCompat.getColor(context, R.color.white)
            null -> textPaint.color = ContextCompat.getColor(context, R.color.t2)
            else -> CalendarHelper.setPaintColorForStatus(status, context, textPaint)
        }
        canvas.drawText(calendar.day.toString(), x + mItemWidth / 2f, textBaseLine, textPaint)
    }
}
