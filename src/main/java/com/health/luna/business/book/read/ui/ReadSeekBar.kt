/*
 * A custom slider: two optional icons sit at the ends, and a track line runs between them,
 * starting 1.5 icon sizes inside each padded edge and filled in a darker paint up to the thumb.
 * progress is kept within 0..max and the setters redraw. A touch maps the finger's x onto the
 * track, notifies the listener while dragging, and notifies it once more on release.
 */
package com.health.luna.business.book.read.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat

/**
 * The reader's setting bar: an icon at each end and a track between them. Dragging reports
 * onProgressChanged, lifting the finger reports onProgressReleased.
 */
class ReadSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface OnProgressChangeListener {
        fun onProgressChanged(newProgress: Int)
        fun onProgressReleased(finalProgress: Int)
    }

    private var max = 100
    private var progress = 0
    private var startIcon: Drawable? = null
    private var endIcon: Drawable? = null
    private var listener: OnProgressChangeListener? = null
    /**
     * This is 24 dp in pixels; it also sets the view's height and the track's inset.
     */
    private val iconSize = (24 * resources.displayMetrics.density).toInt()
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.LTGRAY
        strokeWidth = 4 * resources.displayMetrics.density
    }
    /**
     * Copies the track paint's stroke width and anti-aliasing, changing only the colour.
     */
    private val progressPaint = Paint(trackPaint).apply { color = Color.DKGRAY }

    fun setMax(max: Int) {
        this.max = max
        invalidate()
    }

    fun getProgress(): Int = progress

    /**
     * Clamped to 0..max; the listener is not told about changes made from code.
     */
    fun setProgress(progress: Int) {
        this.progress = progress.coerceIn(0, max)
        invalidate()
    }

    fun setIcons(startRes: Int, endRes: Int) {
        startIcon = ContextCompat.getDrawable(context, startRes)
        endIcon = ContextCompat.getDrawable(context, endRes)
        invalidate()
    }

    fun setOnProgressChangeListener(listener: OnProgressChangeListener?) {
        this.listener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Asks for at least eight icon sizes of width and one icon plus vertical padding of
        // height, unless the parent's spec says otherwise.
        setMeasuredDimension(
            resolveSize(suggestedMinimumWidth.coerceAtLeast(iconSize * 8), widthMeasureSpec),
            resolveSize(iconSize + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    /**
     * Leaves the icon plus half an icon of gap at each end. For example, with 24 dp icons at
     * density 2 and no padding, a 400 px view gives a track from 72 to 328.
     */
    private fun trackStart() = paddingLeft + iconSize * 1.5f
    private fun trackEnd() = width - paddingRight - iconSize * 1.5f

    override fun onDraw(canvas: Canvas) {
        val cy = height / 2f
        startIcon?.let {
            it.setBounds(paddingLeft, (cy - iconSize / 2).toInt(), paddingLeft + iconSize, (cy + iconSize / 2).toInt())
            it.draw(canvas)
        }
        endIcon?.let {
            val r = width - paddingRight
            it.setBounds(r - iconSize, (cy - iconSize / 2).toInt(), r, (cy + iconSize / 2).toInt())
            it.draw(canvas)
        }
        val start = trackStart()
        val end = trackEnd()
        canvas.drawLine(start, cy, end, cy, trackPaint)
        // Example: progress 25 of 100 on that 72–328 track puts the thumb at 72 + 256 × 25 / 100 =
        // 136.
        val x = if (max > 0) start + (end - start) * progress / max else start
        canvas.drawLine(start, cy, x, cy, progressPaint)
        canvas.drawCircle(x, cy, iconSize / 4f, progressPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val span = trackEnd() - trackStart()
        // Returns false when the track has no length or max is not positive, so those touches pass
        // on and no division by zero happens.
        if (span <= 0 || max <= 0) return false
        // A finger beyond either end snaps to 0 or max. On the 72–328 track, x = 200 gives
        // round(128 / 256 × 100) = 50.
        val value = Math.round((event.x - trackStart()) / span * max).coerceIn(0, max)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // Stops a scrolling parent from taking over the drag.
                parent?.requestDisallowInterceptTouchEvent(true)
                // Only a real change of value reaches onProgressChanged.
                if (value != progress) {
                    progress = value
                    invalidate()
                    listener?.onProgressChanged(value)
                }
            }
            // Release always reports, even when the value did not change, and CANCEL reports as a
            // release too.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                progress = value
                invalidate()
                listener?.onProgressReleased(value)
            }
        }
        // Consuming ACTION_DOWN is what makes the view receive the following MOVE and UP events.
        return true
    }
}
