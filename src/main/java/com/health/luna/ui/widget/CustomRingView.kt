/*
 * Draws one light grey circle outline, centred and sized to the view's shorter side.
 */
package com.health.luna.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** A plain ring. */
class CustomRingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 4 * resources.displayMetrics.density
        color = Color.LTGRAY
    }

    override fun onDraw(canvas: Canvas) {
        // The full stroke width is subtracted from the radius, so the stroke stays inside the
        // bounds: a 100 x 80 view at density 2 gets radius 40 - 8 = 32.
        canvas.drawCircle(width / 2f, height / 2f, minOf(width, height) / 2f - paint.strokeWidth, paint)
    }
}
