/*
 * Draws each day cell of a multi-month calendar grid: a day number or a "today" label, a ring
 * below it, and bitmap marks for selected days. onPreviewHook derives the ring radius and text
 * baseline from the item height, and onDrawText then uses them for every cell, while onDrawScheme
 * and onDrawSelected draw nothing. Selected days up to today get a solid mark, a top icon and a
 * badge taken from the type-13 scheme. Later selected days get a dashed ring. Unselected past days
 * get a plain ring and a badge from the delegate's replenishCalendars map. All paints are shared
 * across cells and recolored on each draw.
 */
package com.health.luna.ui.calendar.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.text.TextPaint
import androidx.core.content.ContextCompat
import app.time.TimeUtils
import com.appsky.calendar.periodtracker.R
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.MultiMonthView
import com.health.luna.repository.CalendarRepository
import ui.pager.DensityUtils as DimenUtils
import ui.pager.DensityUtils
import util.BitmapTools
import util.DateUtils

/**
 * The context may be null; the two line bitmaps then stay null and their draws are skipped.
 */
class EditMonthView(context: Context?) : MultiMonthView(context) {

    /**
     * Used for both the day number and the today label; its color is reassigned on every
     * onDrawText call, so one cell's color never carries into the next.
     */
    private val textPaint = Paint()

    /**
     * Strokes the rings and is also passed to drawBitmap, so its color, alpha, style and path
     * effect change from cell to cell.
     */
    private val selectPaint = Paint()
    /**
     * 自定义的日子的文本
     */
    private var sysarioDayPaint: TextPaint = TextPaint()

    /**
     * Drawn at the same center as the stroke paint below, giving the badge a white disc with a
     * colored outline.
     */
    private var sysarioDayBgPaint: Paint = Paint()
    private var sysarioDayStrokeBgPaint: Paint = Paint()
    /**
     * 圆点半径
     */
    private var mRadius = 0

    /**
     *  月经日期圆半径
     */
    private var sysarioDayRadius: Float = DimenUtils.dpToPx(7).toFloat()
    /**
     * Offset from the cell's top edge; set in onPreviewHook and shifted by each cell's y.
     */
    private var textBaseLine = 0f
    /**
     * Recomputed for each badge before use.
     */
    private var sysarioDayTextBaseLine = 0f

    /**
     * 文本类圆和月经日期的间隔
     */
    private var circle2CircleMargin: Float = DimenUtils.dpToPx(3).toFloat()

    /**
     * 月经选中图标和圆点间的间隔
     */
    private var toppingMargin: Float = DimenUtils.dpToPx(2).toFloat()

    /**
     * Decoded on the first selected past cell and reused afterwards. If it is null, the icon is
     * skipped and its rect has zero width and height.
     */
    private val sysarioSelectBitmap: Bitmap? by lazy {
        BitmapTools.drawableToBitmap(R.drawable.svg_menstrual_cycle_draw, this.context)
    }

    private var beforebitmap: Bitmap? = null
    private var afterBitmap: Bitmap? = null
    /**
     * Sized from beforebitmap's dimensions and reused for both bitmaps, each of which is scaled
     * into it.
     */
    private var dst : RectF?  = null

    private var dstSysario : RectF?  = null

    /**
     * Created on the first future selected cell and reused after that.
     */
    private  var dashPathEffect :  DashPathEffect? = null

    /**
     * Reused for every dashed ring and reset after each draw.
     */
    private var dashCirclePath: Path? = null

    init {
        beforebitmap =
            context?.let { BitmapTools.drawableToBitmap(R.drawable.svg_line_determine_white, it) }
        afterBitmap = context?.let {
            BitmapTools.drawableToBitmap(R.drawable.svg_line_determine_c5,
                it
            )
        }

        textPaint!!.textSize = DensityUtils.spToPx(14f).toFloat()
        textPaint!!.color = ContextCompat.getColor(this.context, R.color.t2)
        textPaint!!.textAlign = Paint.Align.CENTER
        textPaint!!.style = Paint.Style.FILL
        textPaint!!.isAntiAlias = true
        textPaint!!.isFakeBoldText = true

        selectPaint!!.color = ContextCompat.getColor(this.context, R.color.c3)
        selectPaint!!.textAlign = Paint.Align.CENTER
        selectPaint!!.style = Paint.Style.STROKE
        selectPaint!!.strokeWidth = DensityUtils.spToPx(1f).toFloat()
        selectPaint!!.isAntiAlias = true
        selectPaint!!.isFakeBoldText = true

        sysarioDayPaint.textSize = DimenUtils.dpToPx(10f).toFloat()
        sysarioDayPaint.color = ContextCompat.getColor(this.context, R.color.t1)
        sysarioDayPaint.textAlign = Paint.Align.CENTER
        sysarioDayPaint.isFakeBoldText = true
        sysarioDayPaint.style = Paint.Style.FILL
        sysarioDayPaint.isAntiAlias = true

        sysarioDayBgPaint.isAntiAlias = true
        sysarioDayBgPaint.style = Paint.Style.FILL
        sysarioDayBgPaint.color = ContextCompat.getColor(this.context, R.color.white)
        sysarioDayBgPaint.strokeWidth = 1f

        sysarioDayStrokeBgPaint.isAntiAlias = true
        sysarioDayStrokeBgPaint.style = Paint.Style.STROKE
        sysarioDayStrokeBgPaint.color = ContextCompat.getColor(this.context, R.color.c3)
        sysarioDayStrokeBgPaint.strokeWidth = DimenUtils.dpToPx(1).toFloat()

    }

    //绘制月经日期数据
    private fun drawSysarioDayInfo(canvas: Canvas, illnessNum: String, cx: Int, cy: Int) {
        // An empty count draws no badge at all.
        if (illnessNum.isNotEmpty()) {
            // The badge center sits up and to the right of the ring center, and left is its x
            // coordinate. For example, with mRadius 20, a margin of 3 and a badge radius of 7, it
            // lands 16 px right of and 16 px above the ring center.
            val left = cx + mRadius + circle2CircleMargin - sysarioDayRadius
            val top = cy - mRadius - circle2CircleMargin + sysarioDayRadius
            val fontMetrics = sysarioDayPaint.fontMetrics
            // Centers the text vertically on the badge center by moving half the font's full
            // height down from it, less the descent.
            sysarioDayTextBaseLine = top - fontMetrics.descent + (fontMetrics.bottom - fontMetrics.top) / 2
            canvas.drawCircle(left, top, sysarioDayRadius, sysarioDayBgPaint)
            canvas.drawCircle(left, top, sysarioDayRadius, sysarioDayStrokeBgPaint)
            canvas.drawText(illnessNum, left, sysarioDayTextBaseLine, sysarioDayPaint)
        }
    }

    override fun onPreviewHook() {
        // The ring radius is a quarter of the cell height, in integer division, less 2sp. With
        // mItemHeight 100 and 2sp = 6 px, mRadius is 25 - 6 = 19.
        mRadius = DensityUtils.spToPx(2f).let { mItemHeight / 2 / 2 - it}
        // With mItemHeight 100 and 5sp = 15 px, text sits on baseline 35, above the ring centered
        // at 75.
        textBaseLine = mItemHeight / 2f - DensityUtils.spToPx(5f)
    }

    /**
     * Left empty, so the base class draws no scheme marks; all drawing happens in onDrawText.
     */
    override fun onDrawScheme(canvas: Canvas, calendar: Calendar, x: Int, y: Int, isSelected: Boolean) {
    }

    override fun onDrawSelected(canvas: Canvas, calendar: Calendar, x: Int, y: Int, isSelected: Boolean, hasScheme: Boolean, isToday: Boolean): Boolean {
        return false

    }

    override fun onDrawText(canvas: Canvas, calendar: Calendar, x: Int, y: Int, hasScheme: Boolean, isSelected: Boolean) {
        val baselineY: Float = textBaseLine + y
        val cx = x + mItemWidth / 2
        // 圆心位于单元格高度的 3/4 处
        val cy = mItemHeight / 4 * 3 + y
        val date = calendar.getDay().toString()


        // True when no scheme maps to a pregnancy status. That includes a null or empty scheme
        // list.
        val isNoPregnancy = calendar.schemes?.all {
            val status = CalendarRepository.getStatusByType(it.type)
            status != CalendarRepository.CalendarStatus.PREGNANCY_EARLY
                    && status != CalendarRepository.CalendarStatus.PREGNANCY_MID
                    && status != CalendarRepository.CalendarStatus.PREGNANCY_LATE
        } ?: true

        // Today shows a label instead of its number, always in c5, whatever the selection or
        // pregnancy state.
        if (calendar.isCurrentDay()) {
            textPaint.color = ContextCompat.getColor(context, R.color.c5)
            val today = context.getString(R.string.App_Date_Today)
            canvas.drawText(today, cx.toFloat(), baselineY, textPaint)
        } else {
            if (isNoPregnancy) {
                if (isSelected) {
                    textPaint.color = ContextCompat.getColor(context, R.color.c5)
                } else {
                    textPaint.color = ContextCompat.getColor(context, R.color.t2)
                }
            } else {
                textPaint.color = ContextCompat.getColor(context, R.color.t5)
            }

            canvas.drawText(date, cx.toFloat(), baselineY, textPaint)
        }

        if (isSelected) {

            val cirPaddingTop=DensityUtils.spToPx(4f)

            val left= cx.toFloat()-(beforebitmap?.width?:0)/2
            val right = left+(beforebitmap?.width?:0)

            // The mark's bottom edge sits 4sp above the ring's bottom edge. With cy 75, mRadius 19
            // and 4sp = 12 px, bottom is 82.
            val bottom= mRadius+cy.toFloat()-cirPaddingTop
            val top = bottom -(beforebitmap?.height?:0)

            // Reuses one RectF across cells instead of allocating one on every draw.
            if(dst==null){
                dst= RectF(left,top,right,bottom)
            }else{
                dst?.apply {
                    this.left = left
                    this.right=right
                    this.top=top
                    this.bottom=bottom
                }
            }

            // Taken when compareDates of the cell date against today's yyyy-MM-dd string is at
            // most zero; otherwise the dashed branch runs.
            if (DateUtils.compareDates(calendar.date, DateUtils.formatDateWithPattern(
                            TimeUtils.currentTimeMillis(),"yyyy-MM-dd")
                    ) <= 0) {

                    selectPaint.alpha=255

                    // Days carrying a pregnancy status get the c5_4 variant.
                    if (isNoPregnancy) {
                        selectPaint.color = ContextCompat.getColor(context, R.color.c5)
                    } else {
                        selectPaint.color = ContextCompat.getColor(context, R.color.c5_4)
                    }

                    val sysarioLeft=cx.toFloat()-(sysarioSelectBitmap?.width?:0)/2
                    val sysarioRight=sysarioLeft+(sysarioSelectBitmap?.width?:0)
                    // The icon's top edge sits toppingMargin above the ring's top.
                    val sysarioTop=cy-mRadius.toFloat()-toppingMargin
                    val sysarioBottom=sysarioTop+(sysarioSelectBitmap?.height?:0)

                if(dstSysario==null){
                    dstSysario= RectF(sysarioLeft,sysarioTop,sysarioRight,sysarioBottom)
                }else{
                    dstSysario?.apply {
                        this.left = sysarioLeft
                        this.right=sysarioRight
                        this.top=sysarioTop
                        this.bottom=sysarioBottom
                    }
                }
                    //绘制月经期
                   sysarioSelectBitmap?.let {
                       canvas.drawBitmap(it, null, dstSysario!!, null)
                   }

                    // Clears any dash left on the shared paint by an earlier future selected cell.
                    selectPaint.setPathEffect(null)

                beforebitmap?.let {
                    // selectPaint is passed so its alpha applies to the bitmap.
                    canvas.drawBitmap(it, null, dst!!, selectPaint)
                }

                    // 13 为 CalendarStatus.SYSARIO 的类型值
                    val scheme= calendar.schemes?.find {
                        it.type == 13
                    }

                    // The badge shows only when that scheme has non-empty text.
                    scheme?.let {
                        if(it.scheme?.isNotEmpty() == true){
                            drawSysarioDayInfo(canvas, it.scheme, cx, cy)
                        }
                    }

            }else{

                // Selected days after today: a dashed ring with the other line bitmap.
                selectPaint.color= ContextCompat.getColor(context, R.color.c5)
                selectPaint.style= Paint.Style.STROKE

                dashPathEffect?: let {
                    dashPathEffect= DashPathEffect(floatArrayOf(6f,6f), 0f)
                }
                selectPaint.pathEffect=dashPathEffect
                dashCirclePath?: let { dashCirclePath = Path() }

                // addCircle appends to the path, so the reset below is needed; without it, earlier
                // cells' circles would be redrawn.
                dashCirclePath?.addCircle(cx.toFloat(), cy.toFloat(), mRadius.toFloat(), Path.Direction.CW)
                dashCirclePath?.let {
                    canvas.drawPath(it, selectPaint)
                }
                dashCirclePath?.reset()

                afterBitmap?.let {
                    canvas.drawBitmap(it, null, dst!!, selectPaint)
                }
            }

        } else {

           // Unselected days: t3 normally, c2 when a pregnancy status is present.
           if (isNoPregnancy)
                selectPaint.color = ContextCompat.getColor(context, R.color.t3)
            else
                selectPaint.color = ContextCompat.getColor(context, R.color.c2)

            // Restores a solid stroke after any dashed selected cell.
            selectPaint.pathEffect = null
            selectPaint.style= Paint.Style.STROKE
            // Unselected days after today get no ring and no badge.
            if(DateUtils.compareDates(calendar.date, DateUtils.formatDateWithPattern(
                            TimeUtils.currentTimeMillis(),"yyyy-MM-dd")
                    ) <= 0){
                canvas.drawCircle(cx.toFloat(), cy.toFloat(), mRadius.toFloat(), selectPaint)

                // Looked up by calendar.toString(). An empty value draws nothing.
                if (mDelegate.replenishCalendars.containsKey(calendar.toString())) {
                    drawSysarioDayInfo(canvas, mDelegate.replenishCalendars[calendar.toString()]?:"", cx, cy)
                }
            }

        }
    }
}
