/*
 * Draws one day cell of the month grid on a Canvas. MonthView calls onPreviewHook to size the
 * circle and text baselines. For each cell it then calls the selected or scheme hook to paint the
 * background, and onDrawText last, so the day number lands on top. Every hook turns each scheme's
 * type into a CalendarStatus through CalendarRepository and branches on it. The hooks share
 * mutable paints, one reusable Path and two reusable RectFs, so each draw resets the colour, style
 * and path effect it relies on. Two statuses also depend on the user's goal from
 * BusinessRepository.
 */
package com.health.luna.ui.calendar.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import androidx.core.content.ContextCompat
import app.time.TimeUtils
import com.appsky.calendar.periodtracker.R
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.MonthView
import com.health.luna.business.BusinessRepository
import com.health.luna.model.MyGoal
import com.health.luna.repository.CalendarRepository
import com.health.luna.repository.CalendarRepository.CalendarStatus
import com.health.luna.repository.SysarioRepository
import ui.pager.DensityUtils
import util.BitmapTools
import util.DateUtils
import kotlin.math.min

/**
 * Day cell for the haibin CalendarView month page. Scheme types from CalendarRepository become
 * circles, dashed outlines, sysario artwork, record icons and a "today" label. Nothing is drawn at
 * the right size until onPreviewHook has set mRadius and the baselines.
 */
class TabMonthView(context: Context) : MonthView(context) {
    companion object {
        /**
         * Rounds to the nearest pixel by adding 0.5 before truncating. At density 2.75, 14dp gives
         * 38.5 + 0.5 = 39px.
         */
        private fun dipToPx(context: Context, dip: Float): Int {
            val scale = context.resources.displayMetrics.density
            return (dip * scale + 0.5f).toInt()
        }
    }

    /**
     * Shared by every cell for the day number, so onDrawText resets its colour and size on each
     * call.
     */
    private val textPaint = Paint()
    /**
     * Draws both the "today" label, with FILL style, and the today outline circle, with STROKE
     * style. Each use sets the style again before drawing.
     */
    private val textTodayPaint = Paint()
    private var selectedBgPaint = Paint()

    /**
     * One paint for every scheme shape. Each branch in onDrawScheme sets colour, style and path
     * effect itself, so that a previous cell's dashed stroke does not leak into a filled circle.
     */
    private var schemedBgPaint = Paint()
    /**
     * addCircle appends to this path, so it must be reset after each drawPath, or outlines from
     * earlier cells would be drawn again.
     */
    private val circlePath = Path()

    /**
     * Radius of the day circle in pixels. It stays 0 until onPreviewHook runs, so every circle and
     * bitmap placement collapses before then.
     */
    private var mRadius = 0
    /**
     * Raw pixels, not dp. It shifts every circle, bitmap and baseline in the cell down by the same
     * amount, so the shapes stay aligned with the day number.
     */
    private var yOffset = 10
    private var circle2CircleMargin = DensityUtils.dpToPx(3)

    //  月经相关数据
    private val textRect by lazy {
        // Reused to measure the "today" label width without allocating on each draw.
        Rect()
    }

    /**
     * Destination rect for the ovulation bitmap, created on first use and then mutated in place.
     * dstSysario serves the same role for the sysario, flow and record bitmaps.
     */
    private var dst: RectF? = null

    //  月经相关数据
    private var dstSysario: RectF? = null
    private var sysarioDayPaint = Paint()
    private var sysarioDayBgPaint = Paint()
    private var sysarioDayStrokeBgPaint = Paint()
    /**
     * Radius of the small badge circle that holds the day count at the cell's top-right.
     */
    private var sysarioDayRadius = DensityUtils.dpToPx(7)
    private var circle2CircleMargin2 = DensityUtils.dpToPx(1).toFloat()
    /**
     * Baseline of the day number, measured from the cell's top. onDrawText adds the cell's y to
     * it.
     */
    private var textBaseLine = 0f
    /**
     * Holds the label's line height (descent minus ascent), not an absolute position. Callers add
     * it to the top of the row where the label goes.
     */
    private var textTodayBaseLine = 0f
    private var sysarioDayTextBaseLine = 0f
    private var topMidMargin = DensityUtils.dpToPx(4).toFloat()
    private var bottomMidMargin = DensityUtils.dpToPx(5).toFloat()
    private var recordMidMargin = DensityUtils.dpToPx(2).toFloat()
    private var todayMidMargin = DensityUtils.dpToPx(2).toFloat()
    private var normalTextSize = dipToPx(context, 14f).toFloat()
    private var sysarioCalendarTextSize = dipToPx(context, 11f).toFloat()

    /**
     * Each drawable is converted to a Bitmap once, on first use. Every draw skips a bitmap that
     * came back null.
     */
    private val sysarioBitmap: Bitmap? by lazy {
        BitmapTools.drawableToBitmap(R.drawable.svg_menstrual_cycle_draw, context)
    }
    private val sysarioSelectBitmap: Bitmap? by lazy {
        BitmapTools.drawableToBitmap(R.drawable.svg_menstrual_cycle_draw2, context)
    }
    private val sysarioStartBitmap: Bitmap? by lazy {
        BitmapTools.drawableToBitmap(R.drawable.svg_icon_flow_start, context)
    }
    private val sysarioEndBitmap: Bitmap? by lazy {
        BitmapTools.drawableToBitmap(R.drawable.svg_icon_flow_end, context)
    }
    private val sexProtectBitmap: Bitmap? by lazy {
        BitmapTools.drawableToBitmap(R.drawable.svg_love_protect, context)
    }
    private val sexNotProtectBitmap: Bitmap? by lazy {
        BitmapTools.drawableToBitmap(R.drawable.svg_love_not_protect, context)
    }
    private val recordOtherBitmap: Bitmap? by lazy {
        BitmapTools.drawableToBitmap(R.drawable.svg_paperclip, context)
    }
    private val ovulateBitmap: Bitmap? by lazy {
        BitmapTools.drawableToBitmap(R.drawable.svg_flowers, context)
    }

    /**
     * 6px dash, 6px gap. It marks dashed outlines for ovulation, forecast and today's delay days.
     */
    private var dashPathEffect = DashPathEffect(floatArrayOf(6f, 6f), 0f)

    init {
        textPaint.textSize = normalTextSize
        textPaint.color = ContextCompat.getColor(context, R.color.t2)
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.isAntiAlias = true
        textPaint.isFakeBoldText = true

        textTodayPaint.textSize = dipToPx(context, 9F).toFloat()
        textTodayPaint.color = ContextCompat.getColor(context, CalendarStatus.TODAY.colorRes)
        textTodayPaint.textAlign = Paint.Align.CENTER
        textTodayPaint.style = Paint.Style.FILL
        textTodayPaint.isAntiAlias = true
        textTodayPaint.isFakeBoldText = true

        selectedBgPaint.isAntiAlias = true
        selectedBgPaint.style = Paint.Style.FILL
        selectedBgPaint.strokeWidth = 2f

        schemedBgPaint.isAntiAlias = true
        schemedBgPaint.style = Paint.Style.FILL
        schemedBgPaint.color = ContextCompat.getColor(context, CalendarStatus.OVULATE.colorRes)
        schemedBgPaint.strokeWidth = 3f
        // Starts with the dashed effect, but every scheme branch sets pathEffect explicitly before
        // drawing.
        schemedBgPaint.pathEffect = dashPathEffect

        //  月经相关数据
        sysarioDayPaint.textSize = dipToPx(context, 9F).toFloat()
        sysarioDayPaint.color = ContextCompat.getColor(context, R.color.t1)
        sysarioDayPaint.textAlign = Paint.Align.CENTER
        sysarioDayPaint.style = Paint.Style.FILL
        sysarioDayPaint.isAntiAlias = true
        // The badge is filled white first and then outlined with sysarioDayStrokeBgPaint, so the
        // number sits on an opaque disc.
        sysarioDayBgPaint.isAntiAlias = true
        sysarioDayBgPaint.style = Paint.Style.FILL
        sysarioDayBgPaint.color = ContextCompat.getColor(context, R.color.white)
        sysarioDayBgPaint.strokeWidth = 1f
        sysarioDayStrokeBgPaint.isAntiAlias = true
        sysarioDayStrokeBgPaint.style = Paint.Style.STROKE
        sysarioDayStrokeBgPaint.color = ContextCompat.getColor(context, R.color.c3)
        sysarioDayStrokeBgPaint.strokeWidth = DensityUtils.dpToPx(1).toFloat()
    }

    /**
     * Draws nothing for an empty diffDay. Otherwise it places the badge so its right edge sits
     * about circle2CircleMargin2 past the day circle. With mRadius 40, a 3px margin and a 21px
     * badge radius, the centre is at cx + 22. cy is the raw cell centre, and yOffset is added
     * here.
     */
    private fun drawSysarioDayInfo(canvas: Canvas, diffDay: String, cx: Float, cy: Float) {
        if (diffDay.isNotEmpty()) {
            val rescordCX = cx + mRadius + circle2CircleMargin2 - sysarioDayRadius
            val rescordCY =
                cy - mRadius - circle2CircleMargin + sysarioDayRadius + yOffset
            val fontMetrics = sysarioDayPaint.fontMetrics
            // Centres the text vertically on the badge centre. It also overwrites the shared field
            // on every call.
            sysarioDayTextBaseLine =
                rescordCY - fontMetrics.descent + (fontMetrics.bottom - fontMetrics.top) / 2
            // Fill and stroke use the same centre and radius. The stroke is drawn second so the
            // outline is not covered by the fill.
            canvas.drawCircle(
                rescordCX,
                rescordCY,
                sysarioDayRadius.toFloat(),
                sysarioDayBgPaint
            )
            canvas.drawCircle(
                rescordCX,
                rescordCY,
                sysarioDayRadius.toFloat(),
                sysarioDayStrokeBgPaint
            )
            canvas.drawText(diffDay, rescordCX, sysarioDayTextBaseLine, sysarioDayPaint)
        }
    }

    /**
     * cy already includes yOffset. The sysario artwork is drawn at its natural size with its top at
     * the circle's top. A flow start or end icon goes bottomMidMargin below it.
     */
    private fun drawSysarioGoalSysario(
        canvas: Canvas,
        cx: Int,
        cy: Int,
        isChoose: Boolean,
        isCurrentDay: Boolean,
        isStart: Boolean,
        isEnd: Boolean
    ) {
        // The selected cell uses the alternate artwork. Both are drawn at their own pixel size,
        // not scaled to mRadius.
        val sysarioBmp = if (isChoose) sysarioSelectBitmap else sysarioBitmap
        // Width is halved with Int division before conversion, so odd widths shift the bitmap half
        // a pixel left.
        val sysarioBmpDstL = cx.toFloat() - (sysarioBmp?.width ?: 0) / 2
        val sysarioBmpDstR = sysarioBmpDstL + (sysarioBmp?.width ?: 0)
        val sysarioBmpDstT = cy.toFloat() - mRadius
        val sysarioBmpDstB = sysarioBmpDstT + (sysarioBmp?.height ?: 0)
        // dstSysario is reused across cells and across drawSysarioRecord, so every caller rewrites
        // all four edges before drawing.
        if (dstSysario != null) {
            dstSysario?.left = sysarioBmpDstL
            dstSysario?.right = sysarioBmpDstR
            dstSysario?.top = sysarioBmpDstT
            dstSysario?.bottom = sysarioBmpDstB
        } else {
            dstSysario = RectF(
                sysarioBmpDstL,
                sysarioBmpDstT,
                sysarioBmpDstR,
                sysarioBmpDstB,
            )
        }
        // With a null bitmap the rect collapses to zero height and nothing is drawn.
        sysarioBmp?.let {
            canvas.drawBitmap(it, null, dstSysario!!, null)
        }
        // Start wins when both flags are set, so a one-day period shows only the start icon.
        val sysarioStartEndBmp = if (isStart) sysarioStartBitmap else if (isEnd) sysarioEndBitmap else null
        // On other days, the flow icon sits alone under the artwork, centred on cx.
        if (!isCurrentDay) {
            sysarioStartEndBmp?.let {
                val startEndBmpDstL = cx.toFloat() - it.width / 2
                val startEndBmpDstR = startEndBmpDstL + it.width
                val startEndBmpDstT = sysarioBmpDstB + bottomMidMargin
                val startEndBmpDstB = startEndBmpDstT + it.height
                if (dstSysario != null) {
                    dstSysario?.left = startEndBmpDstL
                    dstSysario?.right = startEndBmpDstR
                    dstSysario?.top = startEndBmpDstT
                    dstSysario?.bottom = startEndBmpDstB
                } else {
                    dstSysario = RectF(
                        startEndBmpDstL,
                        startEndBmpDstT,
                        startEndBmpDstR,
                        startEndBmpDstB,
                    )
                }
                canvas.drawBitmap(it, null, dstSysario!!, null)
            }
        } else {
            // On the current day, the "today" label and the optional flow icon share one row. The
            // pair is centred on cx.
            val startEndCYBmpDstT = sysarioBmpDstB + bottomMidMargin
            val startEndCYBmpDstB = startEndCYBmpDstT + (sysarioStartEndBmp?.height ?: 0)
            val currDate = context.getString(R.string.App_Date_Today)
            textTodayPaint.getTextBounds(currDate, 0, currDate.length, textRect)
            // Total row width is label width + todayMidMargin + icon width. For a 60px label, a
            // 6px margin and a 30px icon, the row spans cx-48 to cx+48: the label is centred at
            // cx-18 and the icon runs from cx+18 to cx+48. With no icon, the label centre sits
            // todayMidMargin/2 left of cx.
            val startEndCYBmpDstL = cx - (textRect.width().toFloat() + todayMidMargin + (sysarioStartEndBmp?.width ?: 0)) / 2
            val todayBmpDstX = startEndCYBmpDstL + textRect.width() / 2
            // onDrawText may have left this paint in STROKE style with a 3px width from the today
            // outline, so colour and style are set again.
            textTodayPaint.color = ContextCompat.getColor(context, CalendarStatus.TODAY.colorRes)
            textTodayPaint.style = Paint.Style.FILL
            canvas.drawText(
                currDate,
                todayBmpDstX,
                textTodayBaseLine - DensityUtils.dpToPx(3)
                        + startEndCYBmpDstT,
                textTodayPaint,
            )

            sysarioStartEndBmp?.let {
                val startEndCYBmpDstL1 = startEndCYBmpDstL + textRect.width() + todayMidMargin
                val startEndCYBmpDstR = startEndCYBmpDstL1 + it.width
                if (dstSysario != null) {
                    dstSysario?.left = startEndCYBmpDstL1
                    dstSysario?.right = startEndCYBmpDstR
                    dstSysario?.top = startEndCYBmpDstT
                    dstSysario?.bottom = startEndCYBmpDstB
                } else {
                    dstSysario = RectF(
                        startEndCYBmpDstL1,
                        startEndCYBmpDstT,
                        startEndCYBmpDstR,
                        startEndCYBmpDstB,
                    )
                }
                canvas.drawBitmap(it, null, dstSysario!!, null)
            }
        }
    }

    /**
     * Runs for cells that have schemes and are not being drawn as selected. Each scheme is handled
     * in list order, and a later scheme paints over an earlier one in the same cell. Statuses with
     * no branch, including RECORD, draw nothing here.
     */
    override fun onDrawScheme(canvas: Canvas, calendar: Calendar, x: Int, y: Int) {
        val cx = x + mItemWidth / 2
        val cy = y + mItemHeight / 2
        // Each return@forEach only ends the current scheme, and the loop goes on to the next one.
        calendar.schemes?.forEach {
            val status = CalendarRepository.getStatusByType(it.type)

            // The three pregnancy stages and EASY_PREGNANCY are solid discs in the status colour.
            // pathEffect is cleared because the shared paint may still hold the dash.
            if (status == CalendarStatus.PREGNANCY_EARLY) {
                schemedBgPaint.color = ContextCompat.getColor(context, CalendarStatus.PREGNANCY_EARLY.colorRes)
                schemedBgPaint.style = Paint.Style.FILL
                schemedBgPaint.pathEffect = null
                canvas.drawCircle(cx.toFloat(), cy.toFloat() + yOffset, mRadius.toFloat(), schemedBgPaint)
                return@forEach
            }
            if (status == CalendarStatus.PREGNANCY_MID) {
                schemedBgPaint.color = ContextCompat.getColor(context, CalendarStatus.PREGNANCY_MID.colorRes)
                schemedBgPaint.style = Paint.Style.FILL
                schemedBgPaint.pathEffect = null
                canvas.drawCircle(cx.toFloat(), cy.toFloat() + yOffset, mRadius.toFloat(), schemedBgPaint)
                return@forEach
            }
            if (status == CalendarStatus.PREGNANCY_LATE) {
                schemedBgPaint.color = ContextCompat.getColor(context, CalendarStatus.PREGNANCY_LATE.colorRes)
                schemedBgPaint.style = Paint.Style.FILL
                schemedBgPaint.pathEffect = null
                canvas.drawCircle(cx.toFloat(), cy.toFloat() + yOffset, mRadius.toFloat(), schemedBgPaint)
                return@forEach
            }
            if (status == CalendarStatus.EASY_PREGNANCY) {
                // The fertile-window disc appears only when the user's goal is preparing for
                // pregnancy. Otherwise the scheme is skipped.
                if (BusinessRepository.getGoal() != MyGoal.PREPARE_PREGNANCY) return@forEach
                schemedBgPaint.color = ContextCompat.getColor(context, CalendarStatus.EASY_PREGNANCY.colorRes)
                schemedBgPaint.style = Paint.Style.FILL
                schemedBgPaint.pathEffect = null
                canvas.drawCircle(cx.toFloat(), cy.toFloat() + yOffset, mRadius.toFloat(), schemedBgPaint)
                return@forEach
            }
            if (status == CalendarStatus.OVULATE) {
                // For that goal, the ovulation artwork is stretched into the circle's bounding
                // square, 2*mRadius on each side. Other goals get a dashed outline instead.
                if (BusinessRepository.getGoal() == MyGoal.PREPARE_PREGNANCY) {
                    val ovulateDstL = cx.toFloat() - mRadius
                    val ovulateDstR = cx.toFloat() + mRadius
                    val ovulateDstT =
                        cy.toFloat() - mRadius + yOffset
                    val ovulateDstB =
                        cy.toFloat() + mRadius + yOffset
                    if (dst != null) {
                        dst?.left = ovulateDstL
                        dst?.right = ovulateDstR
                        dst?.top = ovulateDstT
                        dst?.bottom = ovulateDstB
                    } else {
                        dst = RectF(ovulateDstL, ovulateDstT, ovulateDstR, ovulateDstB)
                    }
                    ovulateBitmap?.let { bitmap ->
                        canvas.drawBitmap(bitmap, null, dst!!, null)
                    }
                    return@forEach
                }
                // Draws a dashed stroke through circlePath, since the plain circle call would
                // ignore the dash pattern.
                schemedBgPaint.style = Paint.Style.STROKE
                schemedBgPaint.color = ContextCompat.getColor(context, CalendarStatus.OVULATE.colorRes)
                schemedBgPaint.pathEffect = dashPathEffect
                circlePath.addCircle(
                    cx.toFloat(),
                    cy.toFloat() + yOffset,
                    mRadius.toFloat(),
                    Path.Direction.CW
                )
                canvas.drawPath(circlePath, schemedBgPaint)
                circlePath.reset()
                return@forEach
            }
            if (status == CalendarStatus.SYSARIO) {
                // drawSysarioGoalSysario expects cy with yOffset already added, but
                // drawSysarioDayInfo adds yOffset itself and so gets the raw cy. A day count of
                // "1" marks the start; the scheme's other field "1" marks the end.
                val diffDay = getDiffDay(calendar)
                drawSysarioGoalSysario(
                    canvas,
                    cx,
                    cy + yOffset,
                    false,
                    calendar.isCurrentDay,
                    diffDay == "1",
                    it.other == "1"
                )
                // The badge is drawn after the artwork so it sits on top.
                drawSysarioDayInfo(canvas, diffDay, cx.toFloat(), cy.toFloat())
                return@forEach
            }
            if (status == CalendarStatus.FORECAST_SYSARIO) {
                schemedBgPaint.style = Paint.Style.STROKE
                schemedBgPaint.color = ContextCompat.getColor(context, CalendarStatus.FORECAST_SYSARIO.colorRes)
                schemedBgPaint.pathEffect = dashPathEffect
                circlePath.addCircle(
                    cx.toFloat(),
                    cy.toFloat() + yOffset,
                    mRadius.toFloat(),
                    Path.Direction.CW
                )
                canvas.drawPath(circlePath, schemedBgPaint)
                circlePath.reset()
                return@forEach
            }
            if (status == CalendarStatus.DELAY_SYSARIO) {
                // Reads the whole calendar scheme string, not this scheme's own fields. Field 2 is
                // compared with today's date in yyyy-MM-dd form.
                val info = calendar.scheme?.split("_")?.toTypedArray()
                // Elvis binds tighter than >=, so this reads (size or 0) >= 3. A string with fewer
                // than three fields is never treated as today.
                var isToday = info?.size ?: 0 >= 3 && info?.get(2) == DateUtils.formatDateWithPattern(TimeUtils.currentTimeMillis(), "yyyy-MM-dd")
                if (isToday) {
                    schemedBgPaint.style = Paint.Style.STROKE
                    schemedBgPaint.color = ContextCompat.getColor(context, CalendarStatus.FORECAST_SYSARIO.colorRes)
                    schemedBgPaint.pathEffect = dashPathEffect
                    circlePath.addCircle(
                        cx.toFloat(),
                        cy.toFloat() + yOffset,
                        mRadius.toFloat(),
                        Path.Direction.CW
                    )
                    canvas.drawPath(circlePath, schemedBgPaint)
                    circlePath.reset()
                    return@forEach
                }
                // A delay day that is not today becomes a solid disc in the delay colour.
                schemedBgPaint.color = ContextCompat.getColor(context, CalendarStatus.DELAY_SYSARIO.colorRes)
                schemedBgPaint.style = Paint.Style.FILL
                schemedBgPaint.pathEffect = null
                canvas.drawCircle(cx.toFloat(), cy.toFloat() + yOffset, mRadius.toFloat(), schemedBgPaint)
                return@forEach
            }
        }
    }

    /**
     * In haibin's MonthView, returning false means onDrawScheme is not called for the selected
     * cell. The sysario artwork is therefore redrawn here in its selected style.
     */
    override fun onDrawSelected(
        canvas: Canvas,
        calendar: Calendar,
        x: Int,
        y: Int,
        hasScheme: Boolean,
    ): Boolean {
        val cx = x + mItemWidth / 2
        val cy = y + mItemHeight / 2

        selectedBgPaint.color = ContextCompat.getColor(context, CalendarStatus.SELECT_DAY.colorRes)
        // Only the first scheme whose status is SYSARIO is used. Its other field decides the end
        // icon.
        val sysario = calendar.schemes?.find {
            CalendarRepository.getStatusByType(it.type) == CalendarStatus.SYSARIO
        }
        // A selected day without sysario gets a plain filled circle. A sysario day gets the selected
        // artwork instead, and diffDay is "" for the plain case.
        val diffDay = when {
            sysario == null -> {
                canvas.drawCircle(
                    cx.toFloat(),
                    cy.toFloat() + yOffset,
                    mRadius.toFloat(),
                    selectedBgPaint
                )
                ""
            }
            else -> {
                getDiffDay(calendar).apply {
                    drawSysarioGoalSysario(
                        canvas,
                        cx,
                        cy + yOffset,
                        true,
                        calendar.isCurrentDay,
                        this == "1",
                        sysario.other == "1"
                    )
                }
            }
        }
        if (sysario != null) {
            // When the first count came back empty, getDiffDay runs a second time before the badge
            // is drawn. An empty result still draws no badge.
            drawSysarioDayInfo(canvas, diffDay.ifEmpty { getDiffDay(calendar) }, cx.toFloat(), cy.toFloat())
        }
        return false
    }

    /**
     * Sets the number colour from the schemes, draws record icons and the today marker, then draws
     * the day number last. It runs for every cell, after any background hook.
     */
    override fun onDrawText(
        canvas: Canvas,
        calendar: Calendar,
        x: Int,
        y: Int,
        hasScheme: Boolean,
        isSelected: Boolean,
    ) {
        val cx = x + mItemWidth / 2
        val cy = y + mItemHeight / 2

        var schemed = false
        var sysarioChoose = false
        var isSysario = false

        // Starts from the default colour each call, because the paint is shared across cells.
        textPaint.color = ContextCompat.getColor(context, R.color.t2)
        if (calendar.isCurrentDay) {
            textPaint.color = ContextCompat.getColor(context, CalendarStatus.TODAY.colorRes)
        }

        // Each matching status overwrites the colour, so the last coloured scheme in the list
        // decides the number's colour.
        calendar.schemes?.forEach {
            val status = CalendarRepository.getStatusByType(it.type)
            if (status == CalendarStatus.PREGNANCY_EARLY) {
                schemed = true
                textPaint.color = ContextCompat.getColor(context, CalendarStatus.PREGNANCY_EARLY.colorRes)
            } else if (status == CalendarStatus.PREGNANCY_MID) {
                schemed = true
                textPaint.color = ContextCompat.getColor(context, CalendarStatus.PREGNANCY_MID.colorRes)
            } else if (status == CalendarStatus.PREGNANCY_LATE) {
                schemed = true
                textPaint.color = ContextCompat.getColor(context, CalendarStatus.PREGNANCY_LATE.colorRes)
            } else if (status == CalendarStatus.EASY_PREGNANCY) {
                // The colour changes for any goal, but the cell counts as schemed only for the
                // pregnancy-preparation goal. This matches whether onDrawScheme drew a disc.
                if (BusinessRepository.getGoal() == MyGoal.PREPARE_PREGNANCY) schemed = true
                textPaint.color = ContextCompat.getColor(context, CalendarStatus.EASY_PREGNANCY.colorRes)
            } else if (status == CalendarStatus.OVULATE) {
                schemed = true
                textPaint.color = ContextCompat.getColor(context, CalendarStatus.OVULATE.colorRes)
            } else if (status == CalendarStatus.SYSARIO) {
                schemed = true
                isSysario = true
                // Marks start or end days. On every sysario day the "today" label is left to
                // drawSysarioGoalSysario, which places it beside any flow icon.
                sysarioChoose = getDiffDay(calendar) == "1" || it.other == "1"
                textPaint.color = ContextCompat.getColor(context, R.color.color_sysario_text)
            } else if (status == CalendarStatus.DELAY_SYSARIO) {
                val info = calendar.scheme?.split("_")?.toTypedArray()
                // Same today test as in onDrawScheme. Today's delay day takes the forecast colour,
                // matching its dashed outline.
                var isToday = info?.size ?: 0 >= 3 && info?.get(2) == DateUtils.formatDateWithPattern(TimeUtils.currentTimeMillis(), "yyyy-MM-dd")
                schemed = true
                if (isToday) {
                    textPaint.color = ContextCompat.getColor(context, CalendarStatus.FORECAST_SYSARIO.colorRes)
                    return@forEach
                }
                textPaint.color = ContextCompat.getColor(context, CalendarStatus.DELAY_SYSARIO.colorRes)
            } else if (status == CalendarStatus.FORECAST_SYSARIO) {
                schemed = true
                textPaint.color = ContextCompat.getColor(context, CalendarStatus.FORECAST_SYSARIO.colorRes)
            }
            // A separate if, so record icons are drawn whatever other status the same cell has.
            if (status == CalendarStatus.RECORD) {
                drawSysarioRecord(canvas, it.subType, cx, cy)
            }
        }
        // Selection wins over every scheme colour.
        if (isSelected) {
            textPaint.color = ContextCompat.getColor(context, CalendarStatus.SELECT_DAY.colorRes)
        }
        if (calendar.isCurrentDay) {
            // The today outline shows only when no selected disc and no scheme shape will occupy
            // the circle.
            if (!isSelected && !schemed) {
                textTodayPaint.color = ContextCompat.getColor(context, CalendarStatus.TODAY.colorRes)
                textTodayPaint.style = Paint.Style.STROKE
                textTodayPaint.strokeWidth = 3f
                canvas.drawCircle(cx.toFloat(), cy.toFloat() + yOffset, mRadius.toFloat(), textTodayPaint)
            }
            if (!isSysario) {
                textTodayPaint.color = ContextCompat.getColor(context, CalendarStatus.TODAY.colorRes)
                textTodayPaint.style = Paint.Style.FILL
                // Uses the selected sysario bitmap's height so the label sits on the same row as
                // drawSysarioGoalSysario would place it.
                val startEndCYBmpDstT = cy + yOffset - mRadius + (sysarioSelectBitmap?.height ?: 0) + bottomMidMargin
                canvas.drawText(
                    context.getString(R.string.App_Date_Today),
                    cx.toFloat(),
                    textTodayBaseLine - DensityUtils.dpToPx(3)
                            + startEndCYBmpDstT,
                    textTodayPaint,
                )
            }
        }

        // textPaint is shared, so the size is reset on every call. Sysario days use 11dp, all
        // others 14dp.
        if (isSysario) {
            textPaint.textSize = sysarioCalendarTextSize
        } else {
            textPaint.textSize = normalTextSize
        }
        // textBaseLine is relative to the cell top, so y is added to place it in this row.
        canvas.drawText(calendar.day.toString(), cx.toFloat(), textBaseLine + y, textPaint)
    }

    // Sub types 1-3 draw one centered icon, 4-5 draw a sex icon and the record icon side by side
    private fun drawSysarioRecord(canvas: Canvas, subType: Int, cx: Int, cy: Int): Boolean {
        // Returns true when the subtype is 1 to 5, and false when nothing could apply.
        var effect = true
        when (subType) {
            1, 2, 3 -> {
                var recordBmp: Bitmap? = null
                if (subType == 1) {
                    recordBmp = sexProtectBitmap
                } else if (subType == 2) {
                    recordBmp = sexNotProtectBitmap
                } else if (subType == 3) {
                    recordBmp = recordOtherBitmap
                }
                if (recordBmp != null) {
                    // Icons sit above the circle. The bottom edge is topMidMargin above the
                    // circle's top, which is cy + yOffset - mRadius.
                    val rescordBmpDstT =
                        cy + yOffset - mRadius - topMidMargin - recordBmp.height
                    val rescordBmpDstB = rescordBmpDstT + recordBmp.height
                    val rescordBmpDstL = cx.toFloat() - recordBmp.width / 2
                    val rescordBmpDstR = rescordBmpDstL + recordBmp.width
                    // Shares dstSysario with the sysario artwork, and every edge is rewritten
                    // before each draw.
                    if (dstSysario != null) {
                        dstSysario?.left = rescordBmpDstL
                        dstSysario?.right = rescordBmpDstR
                        dstSysario?.top = rescordBmpDstT
                        dstSysario?.bottom = rescordBmpDstB
                    } else {
                        dstSysario = RectF(
                            rescordBmpDstL,
                            rescordBmpDstT,
                            rescordBmpDstR,
                            rescordBmpDstB
                        )
                    }
                    canvas.drawBitmap(recordBmp, null, dstSysario!!, null)
                }
            }
            4, 5 -> {
                val rescordBmpProtect = if (subType == 4) sexProtectBitmap else sexNotProtectBitmap
                if (rescordBmpProtect != null) {
                    // The sex icon's right edge is recordMidMargin left of cx, and the paperclip's
                    // left edge is recordMidMargin right of cx. At 2dp each, the pair is centred
                    // with a 4dp gap.
                    val rescordBmpDstB =
                        cy + yOffset - mRadius - topMidMargin
                    val rescordBmpDstT = rescordBmpDstB - rescordBmpProtect.height
                    val rescordBmpDstR = cx - recordMidMargin
                    val rescordBmpDstL = rescordBmpDstR - rescordBmpProtect.width
                    if (dstSysario != null) {
                        dstSysario?.left = rescordBmpDstL
                        dstSysario?.right = rescordBmpDstR
                        dstSysario?.top = rescordBmpDstT
                        dstSysario?.bottom = rescordBmpDstB
                    } else {
                        dstSysario = RectF(
                            rescordBmpDstL,
                            rescordBmpDstT,
                            rescordBmpDstR,
                            rescordBmpDstB
                        )
                    }
                    canvas.drawBitmap(rescordBmpProtect, null, dstSysario!!, null)
                }
                recordOtherBitmap?.let {
                    val rescordBmpDstB =
                        cy + yOffset - mRadius - topMidMargin
                    val rescordBmpDstT = rescordBmpDstB - it.height
                    val rescordBmpDstL = cx + recordMidMargin
                    val rescordBmpDstR = rescordBmpDstL + it.width
                    if (dstSysario != null) {
                        dstSysario?.left = rescordBmpDstL
                        dstSysario?.right = rescordBmpDstR
                        dstSysario?.top = rescordBmpDstT
                        dstSysario?.bottom = rescordBmpDstB
                    } else {
                        dstSysario = RectF(
                            rescordBmpDstL,
                            rescordBmpDstT,
                            rescordBmpDstR,
                            rescordBmpDstB
                        )
                    }
                    canvas.drawBitmap(it, null, dstSysario!!, null)
                }
            }
            else -> effect = false
        }
        return effect
    }

    /**
     * The scheme is split on "_". The first comma-separated entry of field 1 is the goal id passed
     * to SysarioRepository. It returns "" when there is no "_" or when any step throws, such as a
     * missing field or a null scheme.
     */
    private fun getDiffDay(calendar: Calendar): String {
        return try {
            if (calendar.scheme.contains("_")) {
                val tStart = calendar.scheme.split("_").toTypedArray()
                val goalId = tStart[1].split(",").toTypedArray().first()
                // Every caller treats the result "1" as the first day of the period.
                return SysarioRepository.countDays(calendar.date, goalId, true)
                    .toString()
            }
            ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    override fun onPreviewHook() {
        // Centres the 14dp text on the cell's vertical middle, then shifts it down by yOffset.
        // mItemHeight / 2 uses Int division.
        val fontMetrics = textPaint.fontMetrics
        textBaseLine = mItemHeight / 2 - fontMetrics.descent + (fontMetrics.bottom - fontMetrics.top) / 2 + yOffset

        val fontMetricsInt = textTodayPaint.fontMetrics
        // The label's line height, later added to a row top in order to place the "today" text.
        textTodayBaseLine = fontMetricsInt.descent - fontMetricsInt.ascent
        // Leaves one label line of room below the circle. A 120x150 cell with a 30px label line
        // gives 60 - 30 = 30, truncated to Int.
        mRadius = (min(mItemWidth, mItemHeight) / 2 - (fontMetricsInt.descent - fontMetricsInt.ascent)).toInt()
    }

}
