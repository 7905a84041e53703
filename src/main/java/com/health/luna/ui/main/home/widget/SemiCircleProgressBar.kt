/*
 * Draws a grey track over the upper half of a circle, then a darker arc on top whose sweep is
 * progress percent of 180 degrees. The circle's size comes from the view's width alone.
 */
package com.health.luna.ui.main.home.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/** A half ring, filled from the left by [progress] percent. */
class SemiCircleProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {
    /**
     * The setter clamps to 0..100 and redraws, so 150 draws a full half ring.
     */
    var progress = 0f
        set(v) { field = v.coerceIn(0f, 100f); invalidate() }
    private val oval = RectF()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = 8 * resources.displayMetrics.density
    }

    override fun onDraw(canvas: Canvas) {
        // A half-stroke inset keeps the stroke inside the view.
        val inset = paint.strokeWidth / 2
        oval.set(inset, inset, width - inset, width - inset)
        paint.color = Color.LTGRAY
        canvas.drawArc(oval, 180f, 180f, false, paint)
        paint.color = Color.DKGRAY
        // The arc starts at 180 degrees (the left) and sweeps clockwise over the top; progress 50
        // gives 90 degrees and ends at the top.
        canvas.drawArc(oval, 180f, 180f * progress / 100f, false, paint)
    }
}
