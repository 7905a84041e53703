/*
 * Draws a sleep-stage chart as a custom view: four equal horizontal bands for awake, light, mid
 * and deep sleep, with each stored entry drawn as a rounded bar in its band, ending at the entry's
 * timestamp. setData merges runs of events in the same stage and stores the time range.
 * onSizeChanged sets the band height and centers the selection line. onDraw lays the bars out left
 * to right and joins bars in different bands with a thin gradient connector plus two small corner
 * fillets. While drawing, the stage under selectedX goes into currText, so the tip bubble painted
 * at the end of the same onDraw shows the time at the line with that stage, and onTouchEvent moves
 * selectedX on horizontal drags.
 */
package com.health.luna.business.sleep.report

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
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt

import app.activity.ActivityStackManager

import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.Utils
import com.health.luna.CustomApp
import com.health.luna.db.table.SleepClassifyEventEntity

import ui.pager.dp as dp2pxF
import java.text.SimpleDateFormat

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Bars need both setData and a laid-out size: dataHeight and selectedX are only set in
 * onSizeChanged, and until then dataHeight is 0, so every band has zero height.
 */
class SleepChartAddLineView(
    context: Context,
    attrs: AttributeSet?,
) : View(context, attrs, 0, 0) {
    /**
     * Together with endTime this is the time range mapped onto the view's width; onDraw stops
     * after the background whenever startTime >= endTime.
     */
    private var startTime = 0L // 开始时间（毫秒）
    private var endTime = 0L // 结束时间 （毫秒）
    /**
     * Pixel x of the selection line, kept within 0..width by onTouchEvent and reset to the middle
     * on each size change.
     */
    private var selectedX = 0f // 选中位置
    /**
     * endTime - startTime, set by setData; segmentX and the connector width divide by it, and the
     * startTime >= endTime check in onDraw keeps it positive there.
     */
    var duration = 0L
    /**
     * Point of the last ACTION_DOWN; MOVE and UP measure displacement from it, not from the
     * previous move.
     */
    private var downX = 0f
    private var downY = 0f
    /**
     * Shared by the background bands and the stage bars; onDraw resets it before each group and
     * then only sets its color.
     */
    private val paint = Paint() // 画笔
    private val colorAwake = "#FFDF6F".toColorInt() // 清醒
    private val colorLight = "#6CD5EC".toColorInt() // 浅睡
    private val colorMid = "#6CFFDC".toColorInt() // 中睡
    private val colorDeep = "#4160ED".toColorInt() // 深睡
    /**
     * Same RGB as the stage colors above with alpha byte 0x1A (26 of 255), used only for the four
     * background bands.
     */
    private val fillColorAwake = "#1AFFDF6F".toColorInt() // 填充色
    private val fillColorLight = "#1A6CD5EC".toColorInt() // 填充色
    private val fillColorMid = "#1A6CFFDC".toColorInt() // 填充色
    private val fillColorDeep = "#1A4160ED".toColorInt() // 填充色
    /**
     * Draws the vertical selection line at selectedX.
     */
    private val linePaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.white80) // 白色
        strokeWidth = 1.dp2pxF
    }
    /**
     * Merged entries from setData in input order; each entry's timestamp is used as the right edge
     * of its bar, and confidence -1 marks an undetected span that takes width but draws no bar.
     */
    private val events = mutableListOf<SleepClassifyEventEntity>()
    private val cache = mutableMapOf<Any, Any>()
    private val tmpPath = Path()
    /**
     * Connector bar for the current join, rebuilt by setGradientInfo and filled by onDraw right
     * after; it is shared by all joins, so it only holds the latest one.
     */
    private val path = Path()
    /**
     * Fills the connector and its two fillets; its shader is replaced with each join's
     * LinearGradient.
     */
    private val gradientPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL_AND_STROKE
        isAntiAlias = true
        strokeWidth = 0.5f
    }
    /**
     * Reused by onDraw to measure the tip text.
     */
    val bounds = Rect() // 测量字体
    /**
     * Gap above and below each bar inside its band, so a bar is dataHeight - 2 * gridPaddingV
     * tall.
     */
    val gridPaddingV by lazy { // 分割块间距
        4.dp2pxF
    }
    /**
     * Width of the vertical connector between bars in different bands; a bar after a join is moved
     * left and widened by this much so the connector sits on the overlap.
     */
    val connectLineW by lazy {  // 分割块之间连接线宽度
        1.dp2pxF
    }
    /**
     * Tip bubble spacing: tipPaddingV vertically, tipPaddingH horizontally, and lineMargin between
     * the bubble and the selection line.
     */
    val tipPaddingV = 4.dp2pxF
    val tipPaddingH = 12.dp2pxF
    val lineMargin = 4.dp2pxF
    /**
     * Stage label of the bar under selectedX, written during the bar pass of onDraw and read by
     * the tip pass after it; only setData clears it, and the tip is drawn only when it is
     * non-empty.
     */
    var currText = ""
    private val textPaint: TextPaint = TextPaint().apply {
        textSize = 13.dp2pxF
        color = Color.BLACK
    }
    private val tipPaint = Paint().apply {
        color = ContextCompat.getColor(Utils.getApp().applicationContext, sg.bigo.ads.R.color.white)
        style = Paint.Style.FILL
    }
    /**
     * Radius of the fillets where a connector meets a bar, cut down in setGradientInfo when the
     * bar beside the connector is narrower.
     */
    private val arcRadius: Float = 3.dp2pxF
    /**
     * Corner radius of the bars; corners where a connector joins get 0 instead.
     */
    private val cornerRadius = 2.dp2pxF
    private val tipCornerRadius = 15.dp2pxF
    /**
     * Band height, height / 4 from onSizeChanged; band i spans i * dataHeight to (i + 1) *
     * dataHeight, awake at the top and deep at the bottom.
     */
    var dataHeight = 0f // 每段数据高度
    /**
     * System drag distance; a horizontal MOVE beyond it moves the line and claims the gesture from
     * the parent.
     */
    private val touchSlop: Int = ViewConfiguration.get(CustomApp.getContextWrapper()).scaledTouchSlop
    /**
     * Checked only on ACTION_UP, where the lift point moves the line only if the horizontal travel
     * since DOWN exceeds it.
     */
    private val swipeThreshold = 30.dp2pxF // 超过这么大的位移才触发滑动效果，防误触
    /**
     * Fillets at the two ends of the current connector, rebuilt by setGradientInfo; which one sits
     * on this bar and which on the next swaps between the upward and downward cases.
     */
    val topRadiusPath = Path()
    val bottomRadiusPath = Path()

    /**
     * Confidence to stage color: below 33 awake, 33 to 42 light, 43 to 66 mid, above 66 deep; -1
     * falls in the first case, but onDraw draws nothing for such entries.
     */
    private fun colorOf(level: Int): Int {
        return when {
            level < 33 -> colorAwake
            level < 43 -> colorLight
            level in 43..66 -> colorMid
            else -> colorDeep
        }
    }

    /**
     * Same thresholds as colorOf, given as band indexes 0 to 3 from top to bottom, with -1 kept
     * for undetected; setData merges by it and onDraw compares it to tell whether a neighbor lies
     * above or below.
     */
    private fun levelOf(level: Int): Int {
        return when {
            level == -1 -> -1
            level < 33 -> 0
            level < 43 -> 1
            level in 43..66 -> 2
            else -> 3
        }
    }


    /**
     * Runs of consecutive events in the same stage collapse into the first of them, whose
     * timestamp is moved to the latest one and whose confidence is kept, so each stored entry is
     * one bar. Example: confidences 20, 25, 50 at t 100, 200, 300 become two entries, confidence
     * 20 ending at 200 and confidence 50 ending at 300. The range is stored before invalidate so
     * the next onDraw uses it.
     */
    fun setData(data: List<SleepClassifyEventEntity>, startTime: Long, endTime: Long) {
        events.clear()
        cache.clear()
        currText = ""
        duration = endTime - startTime
        data.forEachIndexed { index, current ->
            if (index == 0) {
                events.add(current.copy())
                current.timestamp
            } else {
                // Undetected events (-1) only merge with each other, since no other confidence
                // yields level -1.
                if (events.isNotEmpty() && levelOf(current.confidence) == levelOf(events.last().confidence)) {
                    events.last().timestamp = current.timestamp
                } else {
                    events.add(current.copy())
                }
                current.timestamp
            }
        }
        this.startTime = startTime
        this.endTime = endTime
        invalidate()
    }

    /**
     * Bars narrower than this get square corners and no connector; it equals the connector width.
     */
    val minWidth = connectLineW // 最短宽度

    /**
     * Draws in three passes whose order matters: the four tinted bands, then the bars and
     * connectors, which also set currText, then the selection line and tip, which read currText.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.reset()
        //绘制背景色分割段
        // 清醒
        paint.color = fillColorAwake
        // Band rows from the top: awake, light, mid, deep, each dataHeight tall across the full
        // width.
        canvas.drawRect(0f, 0 * dataHeight, width.toFloat(), 1 * dataHeight, paint)
        // 浅睡
        paint.color = fillColorLight
        canvas.drawRect(0f, 1 * dataHeight, width.toFloat(), 2 * dataHeight, paint)
        // 中睡
        paint.color = fillColorMid
        canvas.drawRect(0f, 2 * dataHeight, width.toFloat(), 3 * dataHeight, paint)
        // 深睡
        paint.color = fillColorDeep
        canvas.drawRect(0f, 3 * dataHeight, width.toFloat(), 4 * dataHeight, paint)
        // Without a positive range only the bands are drawn, not even the line; this also keeps
        // duration from being zero in the divisions below.
        if (startTime >= endTime) return
        if (events.isNotEmpty()) {
            //绘制数据
            paint.reset()
            // A lone entry fills the whole width with all corners rounded; with no neighbor there
            // is no connector.
            if (events.size == 1) {
                //特殊处理一个数据的情况
                val event = events.first()
                val itemWidth = width - 0 - 0f
                val left = 0f
                val right = left + itemWidth
                // True when the selection line falls on this bar; its stage name then becomes
                // currText.
                val hasEvent = selectedX in left..right
                // A lone undetected entry draws nothing but still labels the tip.
                if (event.confidence != -1) {
                    val itemTop: Float
                    when {
                        event.confidence < 33 -> {
                            paint.color = colorAwake
                            if (hasEvent) currText =
                                (ActivityStackManager.currentActivity ?: CustomApp.getContextWrapper())
                                    .getString(R.string.App_Sleep_Content23)
                            itemTop = 0f + gridPaddingV
                        }

                        event.confidence < 43 -> {
                            paint.color = colorLight
                            if (hasEvent) currText = (ActivityStackManager.currentActivity ?: CustomApp.getContextWrapper())
                                .getString(R.string.App_Sleep4)
                            itemTop = dataHeight + gridPaddingV
                        }

                        event.confidence in 43..66 -> {
                            paint.color = colorMid
                            if (hasEvent) currText = (ActivityStackManager.currentActivity ?: CustomApp.getContextWrapper())
                                .getString(R.string.App_Sleep3)
                            itemTop = 2 * dataHeight + gridPaddingV
                        }

                        else -> {
                            paint.color = colorDeep
                            if (hasEvent) currText = (ActivityStackManager.currentActivity ?: CustomApp.getContextWrapper())
                                .getString(R.string.App_Sleep2)
                            itemTop = 3 * dataHeight + gridPaddingV
                        }
                    }
                    //绘制带圆角的rect
                    val itemRadius = cornerRadius
                    val radii = floatArrayOf(
                        itemRadius,
                        itemRadius,
                        itemRadius,
                        itemRadius,
                        itemRadius,
                        itemRadius,
                        itemRadius,
                        itemRadius
                    )
                    // Bottom is itemTop + dataHeight - 2 * gridPaddingV; with dataHeight 60 and
                    // gridPaddingV 8, a light bar spans y 68 to 112.
                    val itemPath = Path()
                    itemPath.addRoundRect(
                        RectF(
                            left,
                            itemTop,
                            right,
                            dataHeight - gridPaddingV - gridPaddingV + itemTop
                        ),
                        radii,
                        Path.Direction.CW
                    )
                    canvas.drawPath(itemPath, paint)
                } else if (hasEvent) {
                    currText = (ActivityStackManager.currentActivity ?: CustomApp.getContextWrapper())
                        .getString(R.string.App_Undetect)
                }
            } else {
                // x where the next bar starts, advanced by every entry's width, undetected ones
                // included.
                var totalLeft = 0f
                // True after a bar too narrow for rounding; the next bar then starts at its own
                // left edge without the connector overlap.
                var lastState = false
                // True right after an undetected entry; the following bar then rounds the corner
                // facing it instead of squaring it for a connector.
                var lastUndetect = false
                events.forEachIndexed { index, currentEvent ->
                    var itemWidth = segmentX(index, currentEvent.timestamp, totalLeft)
                    val left = totalLeft
                    val right = left + itemWidth
                    // Hit test on the unshifted bounds, so the overlap added below does not change
                    // which bar owns the line; at a shared boundary both match and the later bar's
                    // label wins, being written last.
                    val hasEvent = selectedX in left..right
                    val currentColor: Int = colorOf(currentEvent.confidence)
                    paint.color = currentColor
                    // Undetected entry: no bar, but its x range is consumed so later bars stay at
                    // their times.
                    if (currentEvent.confidence == -1) {
                        if (hasEvent) currText =
                            (ActivityStackManager.currentActivity ?: CustomApp.getContextWrapper())
                                .getString(R.string.App_Undetect)
                        lastState = false
                        lastUndetect = true
                        totalLeft = right
                    } else {
                        var itemTop: Float
                        when {
                            currentEvent.confidence < 33 -> {
                                if (hasEvent) {
                                    currText =
                                        (ActivityStackManager.currentActivity ?: CustomApp.getContextWrapper())
                                            .getString(R.string.App_Sleep_Content23)
                                }
                                itemTop = 0f + gridPaddingV
                            }

                            currentEvent.confidence < 43 -> {
                                if (hasEvent) {
                                    currText = (ActivityStackManager.currentActivity ?: CustomApp.getContextWrapper())
                                        .getString(R.string.App_Sleep4)
                                }
                                itemTop = dataHeight + gridPaddingV
                            }

                            currentEvent.confidence in 43..66 -> {
                                if (hasEvent) {
                                    currText = (ActivityStackManager.currentActivity ?: CustomApp.getContextWrapper())
                                        .getString(R.string.App_Sleep3)
                                }
                                itemTop = dataHeight * 2 + gridPaddingV
                            }

                            else -> {
                                if (hasEvent) {
                                    currText = (ActivityStackManager.currentActivity ?: CustomApp.getContextWrapper())
                                        .getString(R.string.App_Sleep2)
                                }
                                itemTop = dataHeight * 3 + gridPaddingV
                            }
                        }

                        // Overlap the previous bar by connectLineW so the connector drawn at its
                        // right edge lands on both bars; the totalLeft += itemWidth below cancels
                        // the shift. Example: previous right 200, width 100, connectLineW 3 gives
                        // a rect from 197 to 300, and totalLeft ends at 300.
                        if (totalLeft > 0 && !lastState) {
                            totalLeft -= connectLineW
                            itemWidth += connectLineW
                        }
                        val rect = RectF(
                            totalLeft,
                            itemTop,
                            totalLeft + itemWidth,
                            dataHeight - gridPaddingV - gridPaddingV + itemTop
                        )
                        // Set only by setGradientInfo; stays null, and no connector is drawn,
                        // unless a connector to the next bar is built.
                        var gradient: LinearGradient? = null // 颜色渐变
                        // Builds the join from this bar (rect) to entry e at index idx: it
                        // predicts the next bar's rect the way onDraw will lay it out, then a
                        // connectLineW wide vertical bar at this bar's right edge, a gradient
                        // between the two colors and a fillet where the connector meets each bar.
                        // up means the next bar is higher on screen; next, when true, drops the
                        // left shift predicted for the next bar.
                        val setGradientInfo = { up: Boolean, idx: Int, e: SleepClassifyEventEntity, next: Boolean ->
                            val l = rect.right

                            val ww = (if (idx >= events.size - 1) {
                                width - l
                            } else {
                                max(0f, e.timestamp.toFloat() - startTime) / duration * width - l
                            }).toInt()
                            val ne = e
                            val nextTop: Float
                            when {
                                ne.confidence < 33 -> {
                                    nextTop = 0f + gridPaddingV
                                }

                                ne.confidence < 43 -> {
                                    nextTop = dataHeight + gridPaddingV
                                }

                                ne.confidence in 43..66 -> {
                                    nextTop = 2 * dataHeight + gridPaddingV
                                }

                                else -> {
                                    nextTop = 3 * dataHeight + gridPaddingV
                                }
                            }
                            var ll = l
                            if (ll > 0 && !next) {
                                ll -= connectLineW
                            }
                            ll = max(0f, ll)
                            val nextRect = RectF(
                                ll,
                                nextTop,
                                ll + ww,
                                dataHeight - gridPaddingV - gridPaddingV + nextTop
                            )
                            val nextColor: Int = colorOf(ne.confidence)
                            val nextLeft: Float = nextRect.left
                            var nextTopY: Float = nextRect.top
                            val nextRight: Float = nextRect.right
                            var nextBottom: Float = nextRect.bottom
                            val curLeft: Float = rect.left
                            var curTopY: Float = rect.top
                            val curRight: Float = rect.right
                            var curBottom: Float = rect.bottom
                            val curColor = paint.color

                            var cornerR2 = arcRadius
                            if (up) {
                                // Next bar is above: the connector runs from the next bar's bottom
                                // down to this bar's top, shading from the next color to this one.
                                gradient = LinearGradient(
                                    nextLeft,
                                    nextBottom,
                                    nextLeft,
                                    curTopY,
                                    nextColor,
                                    curColor,
                                    Shader.TileMode.CLAMP
                                )

                                //根据coordinate绘制path
                                path.reset()
                                // Connector spans nextLeft to nextLeft + connectLineW, between the
                                // two bars' facing edges.
                                path.moveTo(nextLeft, nextBottom)
                                path.lineTo(nextLeft + connectLineW, nextBottom)
                                path.lineTo(nextLeft + connectLineW, curTopY)
                                path.lineTo(nextLeft, curTopY)
                                path.close()
                                topRadiusPath.reset()
                                // Fillet under the next bar, right of the connector; its radius is
                                // cut to the next bar's width past the connector. Example:
                                // nextLeft 197, connectLineW 3, nextRight 202 and arcRadius 9 give
                                // radius 2, ending at 202.
                                var topRadius = cornerR2
                                var curRadius = nextLeft + connectLineW + cornerR2
                                if (curRadius > nextRight) {
                                    topRadius = nextRight - (nextLeft + connectLineW)
                                    curRadius = nextRight
                                }

                                topRadiusPath.moveTo(curRadius, nextBottom)
                                topRadiusPath.lineTo(nextLeft + connectLineW, nextBottom)
                                topRadiusPath.lineTo(nextLeft + connectLineW, nextBottom + topRadius)
                                // Control point at the inner corner, so the curve closes a concave
                                // wedge filling the angle between the bar edge and the connector.
                                topRadiusPath.quadTo(
                                    nextLeft + connectLineW,
                                    nextBottom,
                                    curRadius,
                                    nextBottom
                                )
                                topRadiusPath.close()

                                bottomRadiusPath.reset()
                                // Fillet on top of this bar, left of the connector; when the bar
                                // left of the connector is narrower than arcRadius the radius
                                // shrinks to that width.
                                var nextRadius1 = curRight - connectLineW - cornerR2
                                if (nextRadius1 < curLeft) {
                                    cornerR2 = curRight - connectLineW - curLeft
                                    nextRadius1 = curLeft
                                } else {
                                    nextRadius1 = curRight - connectLineW - cornerR2
                                }
                                bottomRadiusPath.moveTo(nextRadius1, curTopY)
                                bottomRadiusPath.lineTo(curRight - connectLineW, curTopY)
                                bottomRadiusPath.lineTo(curRight - connectLineW, curTopY - cornerR2)
                                bottomRadiusPath.quadTo(
                                    curRight - connectLineW,
                                    curTopY,
                                    nextRadius1,
                                    curTopY
                                )
                                bottomRadiusPath.close()

                            } else {
                                // Next bar is below: the connector runs from this bar's bottom
                                // down to the next bar's top, shading from this color to the next.
                                gradient = LinearGradient(
                                    curRight,
                                    curBottom,
                                    curRight,
                                    nextTopY,
                                    curColor,
                                    nextColor,
                                    Shader.TileMode.CLAMP
                                )
                                //根据coordinate绘制path
                                path.reset()
                                // Connector spans curRight - connectLineW to curRight, this bar's
                                // last column.
                                path.moveTo(curRight - connectLineW, curBottom)
                                path.lineTo(curRight, curBottom)
                                path.lineTo(curRight, nextTopY)
                                path.lineTo(curRight - connectLineW, nextTopY)
                                path.close()
                                topRadiusPath.reset()
                                // Fillet under this bar, left of the connector, clamped to the
                                // bar's width the same way.
                                var topRadius = cornerR2
                                var nextRadius1 = curRight - connectLineW - cornerR2
                                if (nextRadius1 < curLeft) {
                                    topRadius = curRight - connectLineW - curLeft
                                    nextRadius1 = curLeft
                                } else {
                                    nextRadius1 = curRight - connectLineW - cornerR2
                                }

                                topRadiusPath.moveTo(nextRadius1, curBottom)
                                topRadiusPath.lineTo(curRight - connectLineW, curBottom)
                                topRadiusPath.lineTo(curRight - connectLineW, curBottom + topRadius)
                                topRadiusPath.quadTo(
                                    curRight - connectLineW,
                                    curBottom,
                                    nextRadius1,
                                    curBottom
                                )
                                topRadiusPath.close()
                                bottomRadiusPath.reset()
                                // Fillet on top of the next bar, right of the connector, clamped
                                // to the next bar's width past the connector.
                                nextRadius1 = nextLeft + connectLineW + cornerR2
                                val curRadius = if (nextRadius1 > nextRight) {
                                    cornerR2 = nextRight - (nextLeft + connectLineW)
                                    nextRight
                                } else {
                                    nextLeft + connectLineW + cornerR2
                                }
                                bottomRadiusPath.moveTo(curRadius, nextTopY)
                                bottomRadiusPath.lineTo(nextLeft + connectLineW, nextTopY)
                                bottomRadiusPath.lineTo(nextLeft + connectLineW, nextTopY - cornerR2)
                                bottomRadiusPath.quadTo(
                                    nextLeft + connectLineW,
                                    nextTopY,
                                    curRadius,
                                    nextTopY
                                )
                                bottomRadiusPath.close()
                            }
                        }

                        // When itemWidth, including any overlap just added, is below minWidth, the
                        // bar gets square corners and no connector, and lastState stops the next
                        // bar from overlapping it.
                        if (itemWidth < minWidth) {
                            //直接画直角矩形
                            val itemRadius = 0f
                            val radii = floatArrayOf(
                                itemRadius,
                                itemRadius, // top-left
                                itemRadius,
                                itemRadius, // top-right
                                itemRadius,
                                itemRadius, // bottom-right
                                itemRadius,
                                itemRadius  // bottom-left
                            )
                            val itemPath = Path()
                            itemPath.addRoundRect(rect, radii, Path.Direction.CW)
                            canvas.drawPath(itemPath, paint)
                            lastState = true
                        } else {
                            val isSmall = itemWidth < minWidth
                            //绘制带圆角的rect
                            val itemRadius = cornerRadius
                            val radii: FloatArray
                            // First bar: its left corners are always rounded; the right corner
                            // facing the next bar is square where a connector is built and rounded
                            // when the next entry is undetected.
                            if (index == 0) {
                                // 第一个且左边是圆角
                                val nextEvent = events[index + 1]
                                val leftLevel = currentEvent.confidence
                                val rightLevel = nextEvent.confidence
                                // True when the next bar is higher on screen; an undetected next
                                // entry has level -1, so it always lands here, where r2 is the
                                // full radius.
                                val down = levelOf(leftLevel) > levelOf(rightLevel)
                                // 1: 下一段未检测到，2: 下一段正常，0: 下一段过窄
                                val smallNext =
                                    if (nextEvent.confidence == -1) 1 else if (segmentX(
                                            index + 1,
                                            nextEvent.timestamp, rect.right
                                        ) < minWidth
                                    ) 0 else 2
                                // The connector leaves toward the higher next bar from the
                                // top-right corner, so that corner is squared.
                                if (down) {
                                    // 下
                                    val r2 = when (smallNext) {
                                        1 -> itemRadius
                                        2 -> {
                                            setGradientInfo(true, index + 1, nextEvent, isSmall)
                                            0f
                                        }

                                        else -> 0f
                                    }
                                    radii = floatArrayOf(
                                        itemRadius,
                                        itemRadius, // top-left
                                        r2,
                                        r2, // top-right
                                        itemRadius,
                                        itemRadius, // bottom-right
                                        itemRadius,
                                        itemRadius  // bottom-left
                                    )
                                } else {
                                    // 上
                                    val r2 = when (smallNext) {
                                        1 -> itemRadius
                                        2 -> {
                                            setGradientInfo(false, index + 1, nextEvent, isSmall)
                                            0f
                                        }

                                        else -> 0f
                                    }
                                    // Next bar is lower, so the bottom-right corner is the one
                                    // squared for the connector.
                                    radii = floatArrayOf(
                                        itemRadius,
                                        itemRadius, // top-left
                                        itemRadius,
                                        itemRadius, // top-right
                                        r2,
                                        r2, // bottom-right
                                        itemRadius,
                                        itemRadius  // bottom-left
                                    )

                                }

                            } else if (index == events.size - 1) {
                                // 最后一个则边是圆角
                                val left = currentEvent.confidence
                                // Last bar: the previous bar already drew the connector into it,
                                // so only the corner facing the previous bar uses r2, rounded only
                                // after an undetected entry; down means the previous bar is
                                // higher, putting that corner at the top-left, otherwise at the
                                // bottom-left.
                                val right = events[index - 1].confidence
                                val down = levelOf(left) > levelOf(right)
                                val r2 = if (lastUndetect) itemRadius else 0f
                                if (down) {
                                    // 下
                                    radii = floatArrayOf(
                                        r2,
                                        r2, // top-left
                                        itemRadius,
                                        itemRadius, // top-right
                                        itemRadius,
                                        itemRadius, // bottom-right
                                        itemRadius,
                                        itemRadius  // bottom-left
                                    )
                                } else {
                                    // 上

                                    radii = floatArrayOf(
                                        itemRadius,
                                        itemRadius, // top-left
                                        itemRadius,
                                        itemRadius, // top-right
                                        itemRadius,
                                        itemRadius, // bottom-right
                                        r2,
                                        r2  // bottom-left
                                    )
                                }

                            } else {
                                // 中间则歪歪扭扭
                                val currentLevel = currentEvent.confidence
                                // Middle bar: rightBottom means the next bar is higher, topLeft
                                // that the previous bar is higher; they choose which right corner
                                // takes r3 for the outgoing connector and which left corner takes
                                // r2 for the incoming one.
                                val rightLevel = events[index + 1].confidence
                                val rightBottom = levelOf(currentLevel) > levelOf(rightLevel)
                                val currentLevel2 = currentEvent.confidence
                                val leftLevel2 = events[index - 1].confidence
                                val topLeft = levelOf(currentLevel2) > levelOf(leftLevel2)
                                val nextEvent = events[index + 1]
                                // 1: 下一段未检测到，2: 下一段正常，0: 下一段过窄
                                val smallNext = if (nextEvent.confidence == -1) {
                                    1
                                } else if (segmentX(
                                        index + 1, nextEvent.timestamp, rect.right
                                    ) < minWidth
                                ) {
                                    0
                                } else {
                                    2
                                }
                                // Incoming side: square to meet the previous bar's connector,
                                // rounded after an undetected entry.
                                val r2 = if (lastUndetect) itemRadius else 0f
                                if (rightBottom) {
                                    // Outgoing side: square with a connector built when the next
                                    // bar is normal, rounded toward an undetected entry, square
                                    // without a connector when the next bar is too narrow.
                                    val r3 = when (smallNext) {
                                        1 -> itemRadius
                                        2 -> {
                                            setGradientInfo(true, index + 1, nextEvent, isSmall)
                                            0f
                                        }

                                        else -> 0f
                                    }
                                    radii = if (topLeft) {
                                        floatArrayOf(
                                            r2,
                                            r2, // top-left
                                            r3,
                                            r3, // top-right
                                            itemRadius,
                                            itemRadius, // bottom-right
                                            itemRadius,
                                            itemRadius  // bottom-left
                                        )
                                    } else {
                                        floatArrayOf(
                                            itemRadius,
                                            itemRadius, // top-left
                                            r3,
                                            r3, // top-right
                                            itemRadius,
                                            itemRadius, // bottom-right
                                            r2,
                                            r2  // bottom-left
                                        )
                                    }
                                } else {
                                    val r3 = when (smallNext) {
                                        1 -> itemRadius
                                        2 -> {
                                            setGradientInfo(false, index + 1, nextEvent, isSmall)
                                            0f
                                        }

                                        else -> 0f
                                    }
                                    radii = if (topLeft) {
                                        floatArrayOf(
                                            r2,
                                            r2, // top-left
                                            itemRadius,
                                            itemRadius, // top-right
                                            r3,
                                            r3, // bottom-right
                                            itemRadius,
                                            itemRadius  // bottom-left
                                        )
                                    } else {
                                        floatArrayOf(
                                            itemRadius,
                                            itemRadius, // top-left
                                            itemRadius,
                                            itemRadius, // top-right
                                            r3,
                                            r3, // bottom-right
                                            r2,
                                            r2  // bottom-left
                                        )
                                    }
                                }
                            }

                            // Bar first, then the connector and both fillets with this join's
                            // gradient on top of it.
                            val itemPath = Path()
                            itemPath.addRoundRect(rect, radii, Path.Direction.CW)
                            canvas.drawPath(itemPath, paint)
                            gradient?.let {
                                gradientPaint.shader = it
                                canvas.drawPath(path, gradientPaint)
                                canvas.drawPath(topRadiusPath, gradientPaint)
                                canvas.drawPath(bottomRadiusPath, gradientPaint)
                            }
                            lastState = false
                        }
                        totalLeft += itemWidth
                        // Cleared once a drawn bar has used it, so only the bar right after an
                        // undetected entry rounds that corner.
                        lastUndetect = false
                    }
                }
            }
        }

        // 绘制选中线
        canvas.drawLine(selectedX, 0f, selectedX, height.toFloat(), linePaint)
        // 绘制选中提示
        if (currText.isNotEmpty()) {
            // Time at the line by the same linear map as the bars: selectedX 400 on width 800 over
            // a 22:00 to 06:00 range gives 02:00, formatted in the default locale and time zone.
            val ll = (selectedX / width)
            val time = SimpleDateFormat("HH:mm").format(
                (ll * (endTime - startTime)).toLong() + startTime
            )
            val text = "$time $currText"
            textPaint.getTextBounds(text, 0, text.length, bounds)
            val w = bounds.width()
            val h = bounds.height()
            // Box from height / 2 minus half of text height plus one padding, down by text height
            // plus two paddings.
            var top = (height / 2) - ((h + tipPaddingV) / 2)
            var bottom = top + h + tipPaddingV * 2
            var left: Float
            var right: Float
            // Bubble goes on the side with more room: left of the line once it is past the middle,
            // otherwise right of it, lineMargin away.
            if (selectedX > width / 2) {
                // 往左边绘制
                right = selectedX - lineMargin
                left = right - w - tipPaddingH * 2
            } else {
                // 往右边绘制
                left = selectedX + lineMargin
                right = left + w + tipPaddingH * 2
            }
            val radii = floatArrayOf(
                tipCornerRadius,
                tipCornerRadius, // top-left
                tipCornerRadius,
                tipCornerRadius, // top-right
                tipCornerRadius,
                tipCornerRadius, // bottom-right
                tipCornerRadius,
                tipCornerRadius  // bottom-left
            )
            val tipPath = Path()
            tipPath.addRoundRect(
                RectF(left, top, right, bottom),
                radii,
                Path.Direction.CW
            )
            // Bubble first, then the text over it, starting tipPaddingH inside with its baseline
            // tipPaddingV plus 1dp above the bubble's bottom.
            canvas.drawPath(tipPath, tipPaint)
            // 绘制文本
            canvas.drawText(
                text,
                left + tipPaddingH,
                bottom - tipPaddingV - 1.dp2pxF,
                textPaint
            )
        }
    }

    /**
     * Width of entry idx starting at currLeft: its end time mapped to x by (timestamp - startTime)
     * / duration * width, minus currLeft, with times before startTime mapped to 0; the last entry
     * always ends at the right edge. Example: startTime 1000, duration 4000, width 800, timestamp
     * 3000 and currLeft 200 give 400 - 200 = 200.
     */
    private fun segmentX(idx: Int, timestamp: Long, currLeft: Float): Float {
        return if (idx == events.size - 1) {
            width - currLeft
        } else {
            max(0L, timestamp - startTime).toFloat() / duration * (width - 0) - currLeft
        }
    }

    /**
     * Every size change re-centers the selection line, dropping any dragged position, and splits
     * the height into four bands; a zero width leaves both unchanged.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w <= 0) return
        selectedX = (w / 2).toFloat()
        dataHeight = (height.toFloat() / 4f)
    }


    /**
     * Only gestures with more horizontal than vertical travel since DOWN move the line: during a
     * move past touchSlop the line follows the finger and the parent may not intercept, and on
     * lift past swipeThreshold it jumps to the lift point. Unconsumed events, DOWN included, go to
     * View.onTouchEvent, whose result decides whether this view keeps receiving the gesture.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        var consumedEvent = false
        // A null event only lifts the intercept block.
        if (event == null) {
            parent.requestDisallowInterceptTouchEvent(false)
            return super.onTouchEvent(event)
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // 记录手指初始触摸地点信息
                downX = event.x
                downY = event.y
            }

            MotionEvent.ACTION_MOVE -> {
                // Example: down at x 100 and a move to x 130 with no vertical travel and a
                // touchSlop of 24 pass both checks and put the line at 130; x is truncated to Int
                // and clamped to 0..width, so the line stays inside the view.
                val cDx: Float = event.x - downX
                val cDy: Float = event.y - downY
                if (abs(cDx) - abs(cDy) > 0) {
                    // 判定为水平滚动动作
                    if (abs(cDx) > touchSlop) {
                        // 手指触摸点位移超出 touchSlop
                        // 更新绘制位置，重绘 view
                        selectedX =
                            min(width, max(0, event.x.toInt())).toFloat()
                        postInvalidate()
                        // override parent intercept event
                        parent.requestDisallowInterceptTouchEvent(true)
                        consumedEvent = true
                    } else {
                        // Within the slop the parent may still take the gesture.
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                } else {
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }

            MotionEvent.ACTION_UP -> {
                // Lift check, again measured from DOWN; when it fails, a line already moved during
                // MOVE stays where it was.
                val cDx: Float = event.x - downX
                val cDy: Float = event.y - downY
                if (abs(cDx) - abs(cDy) > 0) {
                    // 判定为水平滚动动作
                    if (abs(cDx) > swipeThreshold) {
                        // 手指触摸点位移超出 swipeThreshold
                        // 更新绘制位置，重绘 view
                        selectedX =
                            min(width, max(0, event.x.toInt())).toFloat()
                        postInvalidate()
                        consumedEvent = true
                    }
                }
                // The intercept block is lifted at the end of every gesture.
                parent.requestDisallowInterceptTouchEvent(false)
            }

            MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        // Consumed only when this call moved the line.
        return if (consumedEvent) true else {
            super.onTouchEvent(event)
        }
    }
}
