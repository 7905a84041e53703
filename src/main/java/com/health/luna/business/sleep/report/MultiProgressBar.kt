/*
 * Draws a rounded bar: a full-width background, then one rounded rectangle per entry in segments,
 * each placed by its start and end fractions of the view width.
 */
package com.health.luna.business.sleep.report

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class MultiProgressBar(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs, 0) {
    val backgroundPaint = Paint().apply {
        isAntiAlias = true
    }

    val segmentPaint = Paint().apply {
        isAntiAlias = true
    }

    // Each pair holds the start and end of a segment as a fraction of the width
    val segments = ArrayList<Pair<Number, Number>>()

    /**
     * Both rects are fields so that onDraw refills them on each pass instead of allocating new
     * ones.
     */
    val backgroundRect = RectF()
    val segmentRect = RectF()

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Half the height as the radius gives each shape fully round ends.
        val cornerRadius = height / 2f

        // 绘制背景
        backgroundRect.set(0f, 0f, width.toFloat(), height.toFloat())
        // The background is drawn before the segments so they paint over it; a later segment
        // paints over an earlier one where they overlap.
        canvas.drawRoundRect(backgroundRect, cornerRadius, cornerRadius, backgroundPaint)

        // 绘制各个段
        segments.forEach { (start, end) ->
            val startX = start.toFloat() * width
            // For example, on a 200 px wide view the pair (0.25, 0.5) spans x = 50 to x = 100.
            val endX = end.toFloat() * width
            segmentRect.set(startX, 0f, endX, height.toFloat())
            canvas.drawRoundRect(segmentRect, cornerRadius, cornerRadius, segmentPaint)
        }
    }
}
