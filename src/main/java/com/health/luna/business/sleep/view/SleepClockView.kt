/*
 * Draws a 24-hour dial with bedtime and wake-up stored as minutes of the day (0 to 1439).
 * setAlarmTime converts epoch millis to local hour and minute, and onDraw turns minutes into
 * angles for the arc and the two handles. Touch handling shares the dragging field across one
 * gesture. ACTION_DOWN picks the nearer handle, ACTION_MOVE snaps it to a 5-minute step, and
 * ACTION_UP or ACTION_CANCEL reports both times through onTimeChanged. Times set only by dragging
 * are not pushed anywhere until the finger lifts.
 */
package com.health.luna.business.sleep.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.appsky.calendar.periodtracker.R
import java.util.Calendar
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sin

/**
 * The sleep home's 24-hour dial: an arc from bedtime to wake-up with a handle at each end. Dragging
 * a handle moves that time in 5-minute steps; on release onTimeChanged gets both times.
 */
class SleepClockView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** Called with (sleepHour, sleepMinute, wakeHour, wakeMinute) when a drag ends. */
    var onTimeChanged: ((Int, Int, Int, Int) -> Unit)? = null

    /**
     * These defaults are 22:00 (1320) and 07:00 (420), shown until setAlarmTime is called.
     */
    private var sleepMinutes = 22 * 60
    private var wakeMinutes = 7 * 60

    /** 0 none, 1 the bedtime handle, 2 the wake-up handle. */
    private var dragging = 0

    private val density = resources.displayMetrics.density
    /**
     * The stroke width in pixels also sets the handle size and the touch slop. For example, at
     * density 3 it is 48px.
     */
    private val stroke = 16 * density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = stroke
        color = 0x33FFFFFF
    }
    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = stroke
        strokeCap = Paint.Cap.ROUND
        color = ContextCompat.getColor(context, R.color.sleep_c5)
    }
    /**
     * In Kotlin, 0xFFFFFFFF is a Long literal, so it needs toInt() to be used as a colour int.
     */
    private val handlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFFFFFFF.toInt() }
    private val oval = RectF()

    /** Both values are epoch millis; only their hour and minute are read. */
    fun setAlarmTime(sleepTime: Long, wakeupTime: Long) {
        sleepMinutes = minuteOfDay(sleepTime)
        wakeMinutes = minuteOfDay(wakeupTime)
        invalidate()
    }

    private fun minuteOfDay(time: Long): Int {
        // Calendar.getInstance uses the default time zone, so the hour and minute are local time.
        val calendar = Calendar.getInstance().apply { timeInMillis = time }
        // For example, 23:45 gives 23 * 60 + 45 = 1425.
        return calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The view asks for 240dp, limited by the width spec, and is always square because the
        // height is set to the same size.
        val size = resolveSize((240 * density).toInt(), widthMeasureSpec)
        setMeasuredDimension(size, size)
    }

    /**
     * The radius is inset by one stroke so the ring and its handles fit inside the view. For
     * example, a 720px width with a 48px stroke gives 312.
     */
    private val radius get() = min(width, height) / 2f - stroke

    // Midnight is at the top and the dial turns clockwise once a day.
    private fun angleOf(minutes: Int) = minutes / (24f * 60f) * 360f - 90f

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f
        val cy = height / 2f
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius)
        canvas.drawOval(oval, trackPaint)
        // Adding 1440 before the modulo keeps the sweep positive when wake-up is earlier in the
        // day than bedtime. For example, 1320 to 420 gives (420 - 1320 + 1440) % 1440 = 540
        // minutes, which is 135°. Equal times give no arc.
        val sweep = ((wakeMinutes - sleepMinutes + 24 * 60) % (24 * 60)) / (24f * 60f) * 360f
        // drawArc counts degrees clockwise from 3 o'clock. Bedtime 1320 therefore starts at 1320 /
        // 1440 * 360 - 90 = 240°.
        canvas.drawArc(oval, angleOf(sleepMinutes), sweep, false, arcPaint)
        for (minutes in intArrayOf(sleepMinutes, wakeMinutes)) {
            val rad = Math.toRadians(angleOf(minutes).toDouble())
            // Each handle is a filled circle with radius 0.8 stroke, centred on the ring.
            canvas.drawCircle(cx + radius * cos(rad).toFloat(), cy + radius * sin(rad).toFloat(), stroke * 0.8f, handlePaint)
        }
    }

    private fun minutesAt(x: Float, y: Float): Int {
        // Screen y grows downward, so atan2 angles grow clockwise. Adding 90 makes the top of the
        // dial 0°.
        val degrees = Math.toDegrees(atan2((y - height / 2f).toDouble(), (x - width / 2f).toDouble())) + 90
        // A touch straight left of the centre gives 180 + 90 = 270°, then 270 / 360 * 1440 = 1080,
        // divided by 5 and rounded to 216, times 5 = 1080, which is 18:00.
        val minutes = (((degrees + 360) % 360) / 360 * 24 * 60 / 5).roundToInt() * 5
        // Rounding near the top can reach 1440, for example 359.5° gives 288 * 5. The modulo wraps
        // it to 0.
        return minutes % (24 * 60)
    }

    private fun handleDistance(minutes: Int, x: Float, y: Float): Float {
        val rad = Math.toRadians(angleOf(minutes).toDouble())
        return hypot(x - (width / 2f + radius * cos(rad).toFloat()), y - (height / 2f + radius * sin(rad).toFloat()))
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val toSleep = handleDistance(sleepMinutes, event.x, event.y)
                val toWake = handleDistance(wakeMinutes, event.x, event.y)
                dragging = when {
                    // A touch farther than two strokes from both handles starts no drag. On a tie,
                    // the bedtime handle wins.
                    min(toSleep, toWake) > stroke * 2 -> 0
                    toSleep <= toWake -> 1
                    else -> 2
                }
                // This stops a scrolling parent from taking the gesture while a handle is moved.
                if (dragging != 0) parent?.requestDisallowInterceptTouchEvent(true)
                // Returning false on ACTION_DOWN means the rest of the gesture is not delivered to
                // this view.
                return dragging != 0
            }

            MotionEvent.ACTION_MOVE -> {
                if (dragging == 1) sleepMinutes = minutesAt(event.x, event.y)
                if (dragging == 2) wakeMinutes = minutesAt(event.x, event.y)
                invalidate()
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (dragging != 0) {
                    dragging = 0
                    // Minutes are split into hour and minute, for example 1425 becomes 23 and 45.
                    onTimeChanged?.invoke(sleepMinutes / 60, sleepMinutes % 60, wakeMinutes / 60, wakeMinutes % 60)
                }
            }
        }
        return true
    }
}
