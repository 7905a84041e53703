/*
 * Lays the points out sideways at a fixed spacing per day and scales them vertically to the
 * largest value, then draws coloured segments, markers and labels shifted left by scrollOffsetX. A
 * drag changes that offset directly within 0..maxScroll. On release an OverScroller fling starts
 * and flingRunnable is posted to advance it. setPoints centres the selected day once the view has
 * a width.
 */
package com.health.luna.ui.record.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.widget.OverScroller
import app.dispatch.DelayedRunnable
import chart.ChartPoint

/**
 * The cycle curve of the day guide: one point per day, the line coloured by each day's stage, today and the
 * ovulation peak marked, the date under the last day of each stage. It scrolls sideways and flings
 * (DelayedRunnable kind 7 moves the fling on, frame by frame).
 */
class SysarioLineChartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    /** 1 while a finger is on the chart; a fling only moves on while it is 0. */
    var touchState = 0
    val scroller = OverScroller(context)
    var scrollOffsetX = 0
    val flingRunnable = DelayedRunnable(this, 7)

    private val density = resources.displayMetrics.density
    private val spacing = 28 * density
    private val padding = 20 * density
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = 3 * density; style = Paint.Style.STROKE }
    private val pointPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = 10 * density
        color = Color.GRAY
        textAlign = Paint.Align.CENTER
    }
    private var points: List<ChartPoint> = emptyList()
    private var velocity: VelocityTracker? = null
    private var lastX = 0f

    /**
     * How far the content can scroll: content width minus view width, never negative. For example,
     * 30 points at density 2 take 30*56 = 1680 px, so a 1080 px view can scroll 600 px.
     */
    private val maxScroll: Int
        get() = (points.size * spacing - width).toInt().coerceAtLeast(0)

    /** Shows the days, scrolled so that today is in view. */
    fun setPoints(list: List<ChartPoint>) {
        points = list
        val today = list.indexOfFirst { it.isSelected }
        // Deferred with post because width is 0 before layout, and centring needs it. For example,
        // today = 10 with spacing 56 and width 1080 gives 10.5*56 - 540 = 48.
        post {
            scrollOffsetX = if (today < 0) 0 else ((today + 0.5f) * spacing - width / 2f).toInt().coerceIn(0, maxScroll)
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (points.isEmpty()) return
        // Floored at 1 so an all-zero list does not divide by zero; the top value maps to y =
        // padding.
        val maxValue = points.maxOf { it.value }.coerceAtLeast(1f)
        val chartHeight = height - 2 * padding
        points.forEachIndexed { i, it ->
            it.x = i * spacing + spacing / 2 - scrollOffsetX
            it.y = padding + chartHeight * (1 - it.value / maxValue)
        }
        for (i in 1 until points.size) {
            linePaint.color = points[i].lineColor()
            canvas.drawLine(points[i - 1].x, points[i - 1].y, points[i].x, points[i].y, linePaint)
        }
        points.forEach {
            if (it.isSelected || it.hasStar) {
                pointPaint.color = it.pointColor()
                canvas.drawCircle(it.x, it.y, (if (it.hasStar) 6 else 5) * density, pointPaint)
            }
            if (it.showLabel || it.isSelected) canvas.drawText(it.label.takeLast(5), it.x, height - padding / 3, textPaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val tracker = velocity ?: VelocityTracker.obtain().also { velocity = it }
        tracker.addMovement(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                touchState = 1
                // Stops any running fling so the finger takes over at the current offset.
                scroller.forceFinished(true)
                lastX = event.x
                // Keeps a scrolling parent from taking over the sideways drag.
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                scrollOffsetX = (scrollOffsetX + (lastX - event.x)).toInt().coerceIn(0, maxScroll)
                lastX = event.x
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                touchState = 0
                tracker.computeCurrentVelocity(1000)
                // Velocity is negated because a leftward drag (negative x velocity) moves the
                // content forward and raises the offset. The fling is bounded to 0..maxScroll and
                // has no vertical part.
                scroller.fling(scrollOffsetX, 0, -tracker.xVelocity.toInt(), 0, 0, maxScroll, 0, 0)
                postOnAnimation(flingRunnable)
                tracker.recycle()
                velocity = null
            }
        }
        return true
    }
}
