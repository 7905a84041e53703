/*
 * Draws the cells of the year view. YearView calls onPreviewHook to set the shared radius,
 * onDrawMonth to write each month title, and, for each day, onDrawScheme to paint backgrounds and
 * icons and onDrawText to colour and write the number. Both day methods map scheme types through
 * CalendarRepository.getStatusByType and colour paints through
 * CalendarHelper.setPaintColorForStatus. mSchemePaint and mCurMonthTextPaint are shared across
 * cells and keep their settings, so each branch sets everything it relies on. Under the
 * pregnancy-preparation goal, fertile and ovulation days draw differently.
 */
package com.health.luna.ui.calendar.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import com.appsky.calendar.periodtracker.R
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarUtil
import com.haibin.calendarview.YearView
import com.health.luna.business.BusinessRepository
import com.health.luna.model.MyGoal
import com.health.luna.repository.CalendarRepository
import com.health.luna.repository.CalendarRepository.CalendarStatus.DELAY_SYSARIO
import com.health.luna.repository.CalendarRepository.CalendarStatus.EASY_PREGNANCY
import com.health.luna.repository.CalendarRepository.CalendarStatus.FORECAST_SYSARIO
import com.health.luna.repository.CalendarRepository.CalendarStatus.SYSARIO
import com.health.luna.repository.CalendarRepository.CalendarStatus.OVULATE
import com.health.luna.repository.CalendarRepository.CalendarStatus.PREGNANCY_EARLY
import com.health.luna.repository.CalendarRepository.CalendarStatus.PREGNANCY_LATE
import com.health.luna.repository.CalendarRepository.CalendarStatus.PREGNANCY_MID
import com.health.luna.repository.CalendarRepository.CalendarStatus.TODAY
import com.health.luna.ui.calendar.widget.CalendarHelper.setPaintColorForStatus as setStatusColor
import ui.pager.DensityUtils
import kotlin.math.min
import app.time.TimeUtils
import util.BitmapTools
import util.DateUtils

/**
 * Relies on YearView's cell size, text baselines and paints, and recolours those paints for each
 * cell.
 */
class TabYearView(context: Context) : YearView(context) {

    /**
     * Shifts the month title left; it is 3dp, converted to pixels once at construction.
     */
    private val mMonthTextPadding: Int = CalendarUtil.dipToPx(context, 3f)

    private val todayPaint = Paint()
    private val circlePath = Path()

    /**
     * Holds the ovulation icon's target rectangle. It is created on first use and then moved in
     * place for each cell, so drawing allocates nothing.
     */
    private var dst: RectF? = null
    /**
     * 6px dashes with 6px gaps, used for every outlined ring.
     */
    private var dashPathEffect: DashPathEffect = DashPathEffect(floatArrayOf(6f, 6f), 0f)
    /**
     * The shared radius for circles, rings and the icon, set by onPreviewHook.
     */
    private var mRadius: Int = 0
    /**
     * Decoded on the first ovulation icon and then kept; if it is null, the icon is skipped.
     */
    private val ovulateBitmap: Bitmap? by lazy {
        BitmapTools.drawableToBitmap(R.drawable.svg_flowers, context)
    }

    /**
     * todayPaint starts as a filled, antialiased paint in the today color, and onDrawText later
     * turns it into a 2px stroke for the ring.
     */
    init {
        todayPaint.run {
            style = Paint.Style.FILL
            isAntiAlias = true
            setStatusColor(TODAY, context, this)
        }
    }

    public override fun onDrawMonth(canvas: Canvas, year: Int, month: Int, x: Int, y: Int, width: Int, height: Int) {
        // month is 1-based, so month 1 reads index 0, and index month - 1 must exist in
        // App_Month_Arr.
        val text = context.resources.getStringArray(R.array.App_Month_Arr)[month - 1]
        mMonthTextPaint.typeface = Typeface.DEFAULT_BOLD
        // The title is placed at the cell's horizontal center, moved left by mMonthTextPadding, on
        // the baseline mMonthTextBaseLine below y.
        canvas.drawText(text, x + mItemWidth / 2 - mMonthTextPadding.toFloat(), y + mMonthTextBaseLine, mMonthTextPaint)
    }

    /**
     * Colours the number in layers: t2 by default, then the today color on the current day, then
     * each recognised scheme in list order, so when there are several schemes the last one wins. A
     * fertile day recolours the number under any goal, even though its fill is drawn only under
     * pregnancy preparation.
     */
    public override fun onDrawText(canvas: Canvas, calendar: com.haibin.calendarview.Calendar, x: Int, y: Int, hasScheme: Boolean, isSelected: Boolean) {
        val baselineY = mTextBaseLine + y
        val cx = x + mItemWidth / 2
        val cy = y + mItemHeight / 2
        // The paint is shared, so it is reset to t2 first; otherwise the previous cell's status
        // color would carry over.
        mCurMonthTextPaint.color = ContextCompat.getColor(context, R.color.t2)
        if (calendar.isCurrentDay) {
            setStatusColor(TODAY, context, mCurMonthTextPaint)
        }
        // Set when a known scheme marks the cell; the today ring is drawn only when none did. A
        // fertile day marks it only under the pregnancy-preparation goal, as only then is it filled.
        var done = false

        // With no schemes, the number keeps its default or today color, and the current day gets
        // the ring.
        if (calendar.schemes != null) {
            for (it in calendar.schemes) {
                val type = CalendarRepository.getStatusByType(it.type)
                when (type) {
                    PREGNANCY_EARLY -> {
                        setStatusColor(PREGNANCY_EARLY, context, mCurMonthTextPaint)
                        done = true
                    }

                    PREGNANCY_MID -> {
                        setStatusColor(PREGNANCY_MID, context, mCurMonthTextPaint)
                        done = true
                    }

                    PREGNANCY_LATE -> {
                        setStatusColor(PREGNANCY_LATE, context, mCurMonthTextPaint)
                        done = true
                    }

                    EASY_PREGNANCY -> {
                        setStatusColor(EASY_PREGNANCY, context, mCurMonthTextPaint)
                        if (BusinessRepository.getGoal() == MyGoal.PREPARE_PREGNANCY) done = true
                    }

                    OVULATE -> {
                        setStatusColor(OVULATE, context, mCurMonthTextPaint)
                        done = true
                    }

                    SYSARIO -> {
                        setStatusColor(SYSARIO, context, mCurMonthTextPaint)
                        done = true
                    }

                    DELAY_SYSARIO -> {
                        // This reads the calendar's own scheme string, not the item's. When its
                        // third underscore-separated part equals today's date as yyyy-MM-dd, the
                        // delayed day takes the forecast color. With fewer than three parts, it
                        // always takes the delay color.
                        val split = calendar.scheme?.split("_") ?: emptyList()
                        val isDelay = split.size >= 3 && split[2] == DateUtils.formatDateWithPattern(
                            TimeUtils.currentTimeMillis(),
                            "yyyy-MM-dd"
                        )
                        if (isDelay) setStatusColor(FORECAST_SYSARIO, context, mCurMonthTextPaint)
                        else setStatusColor(DELAY_SYSARIO, context, mCurMonthTextPaint)
                        done = true
                    }

                    FORECAST_SYSARIO -> {
                        setStatusColor(FORECAST_SYSARIO, context, mCurMonthTextPaint)
                        done = true
                    }

                    else -> {
                        //无处理
                    }
                }
            }
        }

        if (calendar.isCurrentDay) {
            if (!done) {
                setStatusColor(TODAY, context, todayPaint)
                // After init, todayPaint is used only for this ring, so leaving it as a stroke
                // affects nothing else.
                todayPaint.style = Paint.Style.STROKE
                todayPaint.strokeWidth = 2f
                canvas.drawCircle(cx.toFloat(), cy.toFloat(), mRadius.toFloat(), todayPaint)
            }
        }

        // Drawn after the ring, so the number sits on top of it.
        canvas.drawText(calendar.day.toString(), cx.toFloat(), baselineY.toFloat(), mCurMonthTextPaint)
    }

    public override fun onDrawSelected(
        canvas: Canvas,
        calendar: com.haibin.calendarview.Calendar,
        x: Int,
        y: Int,
        hasScheme: Boolean,
    ): Boolean {
        // Nothing marks a selection in this view, and every call returns true without touching the
        // canvas.
        return true
    }

    /**
     * Draws every recognised scheme of the day in list order at the same center and radius, so a
     * later filled circle covers earlier shapes. Filled branches clear pathEffect, because an
     * earlier outlined branch, in this cell or a previous one, may have left the dash on
     * mSchemePaint.
     */
    public override fun onDrawScheme(canvas: Canvas, calendar: com.haibin.calendarview.Calendar, x: Int, y: Int) {
        val cX = (x + mItemWidth / 2).toFloat() // 绘制中心点x轴坐标
        val cY = (y + mItemHeight / 2).toFloat() // 绘制中心点y轴坐标
        val schemes = calendar.schemes // 获取天数背景色
        if (schemes != null) {
            schemes.forEach {
                when (CalendarRepository.getStatusByType(it.type)) {
                    PREGNANCY_EARLY -> {
                        // 绘制实心背景
                        mSchemePaint.run {
                            setStatusColor(PREGNANCY_EARLY, context, this)
                            style = Paint.Style.FILL
                            pathEffect = null
                        }
                        canvas.drawCircle(cX, cY, mRadius.toFloat(), mSchemePaint)
                    }

                    PREGNANCY_MID -> {
                        // 绘制实心背景
                        mSchemePaint.run {
                            setStatusColor(PREGNANCY_MID, context, this)
                            style = Paint.Style.FILL
                            pathEffect = null
                        }
                        canvas.drawCircle(cX, cY, mRadius.toFloat(), mSchemePaint)
                    }

                    PREGNANCY_LATE -> {
                        // 绘制实心背景
                        mSchemePaint.run {
                            setStatusColor(PREGNANCY_LATE, context, this)
                            style = Paint.Style.FILL
                            pathEffect = null
                        }
                        canvas.drawCircle(cX, cY, mRadius.toFloat(), mSchemePaint)
                    }

                    EASY_PREGNANCY -> {
                        // Under other goals, nothing is drawn for a fertile day.
                        if (BusinessRepository.getGoal() == MyGoal.PREPARE_PREGNANCY) {
                            // 绘制实心背景
                            mSchemePaint.run {
                                setStatusColor(EASY_PREGNANCY, context, this)
                                style = Paint.Style.FILL
                                pathEffect = null
                            }
                            canvas.drawCircle(cX, cY, mRadius.toFloat(), mSchemePaint)
                        }
                    }

                    OVULATE -> {
                        if (BusinessRepository.getGoal() == MyGoal.PREPARE_PREGNANCY) {
                            // The flower bitmap is scaled into the square of side 2 * mRadius
                            // around the center, e.g. radius 20 at center (50, 60) gives left 30,
                            // top 40, right 70 and bottom 80.
                            run {
                                //绘制实心图标
                                val left = cX - mRadius
                                val right = cX + mRadius
                                val top = cY - mRadius
                                val bottom = cY + mRadius
                                // Once the rectangle exists it is only moved, so the non-null
                                // dereference below always finds it.
                                dst?.set(left, top, right, bottom) ?: run {
                                    dst = RectF(left, top, right, bottom)
                                }
                                ovulateBitmap?.let { canvas.drawBitmap(it, null, dst!!, null) }
                            }
                        } else {
                            // 绘制空心背景
                            mSchemePaint.style = Paint.Style.STROKE
                            // Under other goals, an ovulation day gets a dashed outline instead of
                            // the icon.
                            setStatusColor(OVULATE, context, mSchemePaint)
                            mSchemePaint.pathEffect = dashPathEffect
                            // The ring goes into the shared circlePath, which is reset after
                            // drawing so that the next ring does not redraw this one.
                            circlePath.addCircle(cX, cY, mRadius.toFloat(), Path.Direction.CW)
                            canvas.drawPath(circlePath, mSchemePaint)
                            circlePath.reset()
                        }
                    }

                    SYSARIO -> {
                        // 绘制实心背景
                        mSchemePaint.run {
                            setStatusColor(SYSARIO, context, this)
                            style = Paint.Style.FILL
                            pathEffect = null
                        }
                        canvas.drawCircle(cX, cY, mRadius.toFloat(), mSchemePaint)
                    }

                    DELAY_SYSARIO -> {
                        val split = calendar.scheme?.split("_") ?: emptyList()
                        // Uses the same today test as onDrawText, so the background matches the
                        // number: a delay falling today is outlined like a forecast, and any other
                        // delay is filled.
                        val isDelay = split.size >= 3 && split[2] == DateUtils.formatDateWithPattern(
                            TimeUtils.currentTimeMillis(),
                            "yyyy-MM-dd"
                        )
                        if (isDelay) {
                            // 绘制空心背景
                            mSchemePaint.style = Paint.Style.STROKE
                            setStatusColor(FORECAST_SYSARIO, context, mSchemePaint)
                            mSchemePaint.pathEffect = dashPathEffect
                            circlePath.addCircle(cX, cY, mRadius.toFloat(), Path.Direction.CW)
                            canvas.drawPath(circlePath, mSchemePaint)
                            circlePath.reset()
                        } else {
                            // 绘制实心背景
                            mSchemePaint.run {
                                setStatusColor(DELAY_SYSARIO, context, this)
                                style = Paint.Style.FILL
                                pathEffect = null
                            }
                            canvas.drawCircle(cX, cY, mRadius.toFloat(), mSchemePaint)
                        }
                    }

                    FORECAST_SYSARIO -> {
                        // 绘制空心背景
                        mSchemePaint.style = Paint.Style.STROKE
                        setStatusColor(FORECAST_SYSARIO, context, mSchemePaint)
                        mSchemePaint.pathEffect = dashPathEffect
                        circlePath.addCircle(cX, cY, mRadius.toFloat(), Path.Direction.CW)
                        canvas.drawPath(circlePath, mSchemePaint)
                        circlePath.reset()
                    }

                    else -> {
                        //无处理
                    }
                }
            }
        }
    }

    public override fun onDrawWeek(canvas: Canvas, x: Int, y: Int, width: Int, height: Int, week: Int) {
        // 不绘制周边界
    }

    public override fun onPreviewHook() {
        // Runs before drawing and sets the radius for every circle, ring and icon. The smaller
        // cell side is halved with integer division, then DensityUtils.dpToPx(1.5f) is subtracted so
        // neighbouring shapes stay apart, e.g. a 41x50 cell gives 20 minus that value.
        mRadius = (min(mItemWidth, mItemHeight) / 2 - DensityUtils.dpToPx(1.5f))
    }

}
