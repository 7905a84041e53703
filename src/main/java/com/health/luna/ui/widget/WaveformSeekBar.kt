package com.health.luna.ui.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * A recording's waveform as a row of bars, coloured up to the play position, with a thumb there that can be
 * dragged to seek. A recording without a waveform of its own gets a random one, which is reported through
 * [CallBack.onWaveformChanged] so the caller can keep it for that recording.
 */
class WaveformSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    /** The bars of a waveform, each 0..1 of the height. */
    open class SeekInfo(val amplitudes: FloatArray)

    /** A waveform the seek bar made for a recording. */
    class WaveformSelection(amplitudes: FloatArray) : SeekInfo(amplitudes)

    abstract class CallBack {
        open fun onWaveformChanged(waveform: WaveformSelection?) {}

        /** progress is 0..1, reported when the dragged thumb is let go. */
        open fun onProgressChanged(progress: Float) {}

        /** The bar was laid out anew; requireReset asks the caller for the recording's waveform again. */
        open fun onWaveSelectionChanged(requireReset: Boolean) {}
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private var backgroundColor = Color.LTGRAY
    private var progressColor = Color.RED
    private var barGap = 0f
    private var cornerRadius = 0f
    private var thumb: Bitmap? = null
    private var thumbTracking: Bitmap? = null
    private var callback: CallBack? = null
    private var progress = 0f

    var isSeeking = false
        private set

    var waveform: SeekInfo = SeekInfo(FloatArray(0))
        private set

    init {
        val density = resources.displayMetrics.density
        barGap = 2 * density
        cornerRadius = 1 * density
    }

    /**
     * An empty waveform on a laid-out bar (a recycled row) gets a new random one, as a first layout
     * does; it is not reported, since the callback may still belong to the row's previous recording.
     */
    fun setWaveform(info: SeekInfo) {
        waveform = info
        makeWaveformIfEmpty(width)
        invalidate()
    }

    fun setWaveBackgroundColor(color: Int) {
        backgroundColor = color
        invalidate()
    }

    fun setWaveProgressColor(color: Int) {
        progressColor = color
        invalidate()
    }

    fun setThumbBitmap(bitmap: Bitmap?) {
        thumb = bitmap
        invalidate()
    }

    fun setThumbBitmapTracking(bitmap: Bitmap?) {
        thumbTracking = bitmap
        invalidate()
    }

    fun setCallback(callBack: CallBack?) {
        callback = callBack
    }

    fun setProgressInPercentage(percent: Float) {
        progress = if (percent.isNaN()) 0f else percent.coerceIn(0f, 1f)
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        makeWaveformIfEmpty(w)?.let { callback?.onWaveformChanged(it) }
        callback?.onWaveSelectionChanged(true)
    }

    private fun makeWaveformIfEmpty(w: Int): WaveformSelection? {
        if (waveform.amplitudes.isNotEmpty() || w <= 0) return null
        // one bar per three gaps of width
        val count = (w / (barGap * 3)).toInt().coerceAtLeast(1)
        return WaveformSelection(FloatArray(count) { 0.2f + 0.8f * Math.random().toFloat() }).also { waveform = it }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val bars = waveform.amplitudes
        val thumbBitmap = if (isSeeking) thumbTracking ?: thumb else thumb
        val inset = (thumbBitmap?.width ?: 0) / 2f
        val usable = width - 2 * inset
        if (bars.isNotEmpty() && usable > 0) {
            val barWidth = ((usable - barGap * (bars.size - 1)) / bars.size).coerceAtLeast(1f)
            val progressX = inset + usable * progress
            bars.forEachIndexed { i, amp ->
                val left = inset + i * (barWidth + barGap)
                val barHeight = height * amp.coerceIn(0f, 1f)
                rect.set(left, (height - barHeight) / 2, left + barWidth, (height + barHeight) / 2)
                paint.color = if (left + barWidth / 2 <= progressX) progressColor else backgroundColor
                canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
            }
        }
        thumbBitmap?.let {
            canvas.drawBitmap(it, inset + usable * progress - it.width / 2f, (height - it.height) / 2f, null)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        val inset = ((if (isSeeking) thumbTracking ?: thumb else thumb)?.width ?: 0) / 2f
        val usable = (width - 2 * inset).coerceAtLeast(1f)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                isSeeking = true
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                setProgressInPercentage((event.x - inset) / usable)
                if (event.actionMasked == MotionEvent.ACTION_UP) {
                    isSeeking = false
                    callback?.onProgressChanged(progress)
                }
            }
            MotionEvent.ACTION_CANCEL -> isSeeking = false
            else -> return false
        }
        invalidate()
        return true
    }
}
