/*
 * Draws a looping list of strings, with the selected line centred and the other lines fading with
 * distance. The selection changes in two ways. startScroll animates animatedOffset from 0 to minus
 * one row through the update and end listener classes, which pass the next index to
 * onAnimationFinished. A drag instead rounds its offset to whole rows when the finger is lifted.
 * onAnimationFinished is where both paths settle: it resets the offset and tells the
 * OnWheelChangedListener. setData stops any running step and goes back to DEFAULT_INDEX.
 */
package com.health.luna.ui.aidoctor.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import app.ui.watermark.WheelAnimationEndListener
import app.ui.watermark.WheelAnimatorUpdateListener
import wheel.OnWheelChangedListener
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * A looping wheel of text lines with the selected line in the middle and its neighbours fading
 * above and below. startScroll() moves it on by one line with an animation; the user can drag it.
 */
class AiDoctorWheelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    /** Told when the user takes the wheel (onScrollStart) and lets it go (onScrollEnd). */
    interface WheelStateListener {
        fun onScrollStart()

        fun onScrollEnd()
    }

    var stateListener: WheelStateListener? = null

    private var wheelChangedListener: OnWheelChangedListener? = null

    private var data: List<String> = emptyList()

    var currentIndex = DEFAULT_INDEX
        private set

    /** Vertical shift of the lines in pixels while an animation or a drag runs. */
    @JvmField
    var animatedOffset = 0

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, resources.displayMetrics)
    }

    /**
     * The row height follows the text size: for example, 48 px text gives 120 px rows.
     */
    private val itemHeight get() = (paint.textSize * 2.5f).roundToInt()

    private var animator: ValueAnimator? = null
    private var downY = 0f
    private var dragging = false
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    fun setOnWheelChangedListener(listener: OnWheelChangedListener) {
        wheelChangedListener = listener
    }

    fun setData(list: List<String>) {
        // The listeners are removed before cancelling, so the cancel does not call the old step's
        // end listener with an index from the previous list.
        animator?.removeAllListeners()
        animator?.cancel()
        animator = null
        data = list
        currentIndex = DEFAULT_INDEX
        animatedOffset = 0
        invalidate()
    }

    /** Moves the wheel on to the next line. */
    fun startScroll() {
        // This returns early on an empty list, because the modulo below would divide by zero. It
        // also returns early during a drag or a running step, so steps never overlap.
        if (data.isEmpty() || dragging || animator?.isRunning == true) return
        val next = (currentIndex + 1) % data.size
        wheelChangedListener?.onScrollStarted()
        // The lines move up by exactly one row, which brings the next line to the centre.
        // onAnimationFinished then sets the offset back to 0 and advances the index, which draws
        // the same frame.
        animator = ValueAnimator.ofInt(0, -itemHeight).apply {
            duration = 500
            addUpdateListener(WheelAnimatorUpdateListener(this@AiDoctorWheelView))
            addListener(WheelAnimationEndListener(this@AiDoctorWheelView, next))
            start()
        }
    }

    /** Settles the wheel on index once a step or a drag is over. */
    fun onAnimationFinished(index: Int) {
        currentIndex = index
        animatedOffset = 0
        invalidate()
        wheelChangedListener?.onItemSelected(index)
        wheelChangedListener?.onScrollFinished()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // The height is three rows unless the parent fixes it. The width takes the spec's size in
        // every mode.
        val height = resolveSize(itemHeight * VISIBLE_ITEMS, heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (data.isEmpty()) return
        val centerY = height / 2f
        val textOffset = (paint.descent() + paint.ascent()) / 2
        // With three visible items, i runs from -2 to 2. The extra line above and below is drawn
        // so that lines sliding in during an offset already appear.
        for (i in -VISIBLE_ITEMS / 2 - 1..VISIBLE_ITEMS / 2 + 1) {
            // floorMod wraps negative positions: with currentIndex 0, i = -1 and four items, this
            // gives index 3.
            val index = Math.floorMod(currentIndex + i, data.size)
            val y = centerY + i * itemHeight + animatedOffset
            // Alpha fades linearly and reaches 0 two rows from the centre: a neighbour with no
            // offset has distance 0.5 and alpha 127.
            val distance = abs(y - centerY) / (itemHeight * (VISIBLE_ITEMS / 2 + 1))
            paint.alpha = ((1f - distance).coerceIn(0f, 1f) * 255).toInt()
            canvas.drawText(data[index], width / 2f, y - textOffset, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = event.y
                dragging = false
            }

            MotionEvent.ACTION_MOVE -> {
                val dy = event.y - downY
                // A drag starts only after the finger moves past the touch slop, so a short tap
                // still reaches performClick on ACTION_UP.
                if (!dragging && abs(dy) > touchSlop && data.isNotEmpty()) {
                    dragging = true
                    animator?.cancel()
                    stateListener?.onScrollStart()
                    wheelChangedListener?.onScrollStarted()
                }
                if (dragging) {
                    animatedOffset = dy.toInt()
                    invalidate()
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (dragging) {
                    dragging = false
                    // Dragging up advances the wheel. An offset of -130 with 120 px rows gives a
                    // shift of 1, while +50 rounds to 0 and keeps the current line.
                    val shift = -(animatedOffset.toFloat() / itemHeight).roundToInt()
                    wheelChangedListener?.onScrollStopped()
                    onAnimationFinished(Math.floorMod(currentIndex + shift, data.size))
                    stateListener?.onScrollEnd()
                } else if (event.actionMasked == MotionEvent.ACTION_UP) {
                    performClick()
                }
            }
        }
        // Returning true for every event keeps this view receiving the rest of the gesture after
        // ACTION_DOWN.
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    companion object {
        const val DEFAULT_INDEX = 0

        private const val VISIBLE_ITEMS = 3
    }
}
