/*
 * Draws a circular ring with a full grey track, then coloured arcs laid out clockwise from twelve
 * o'clock. It also draws a small white dot at startProgress and a star bitmap at endProgress.
 * Callers fill segments and set both progress values as fractions of one turn; a negative value
 * hides that marker. Only SYSARIO and EASY segments are drawn, but every segment still advances
 * the start angle, so other stages leave empty spaces on the track.
 */
package com.health.luna.business.appwidget.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.appsky.calendar.periodtracker.R
import com.health.luna.repository.SysarioRepository
import util.BitmapTools
import app.ui.metrics.DisplayUtils
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

class AppWidgetRingView(
    context: Context, attrs: AttributeSet?
) : View(context, attrs, 0) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val arcRect = RectF()
    /**
     * Each triple holds a colour int, the share of a full turn (0.25 is 90 degrees) and a stage.
     */
    val segments = mutableListOf<Triple<Int, Float, SysarioRepository.SysarioSimpleStage>>()

    /**
     * -1 hides the marker; 0 to 1 maps around the circle.
     */
    var startProgress: Float = -1f
    var endProgress: Float = -1f

    private val starBitmap: Bitmap? = BitmapTools.drawableToBitmap(R.drawable.svg_star_stroke, context)
    /**
     * Reused across draws so the star rectangle is allocated only once.
     */
    private var thumbBounds: RectF? = null


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = min(width, height).toFloat()
        val radius = size / 2
        val strokeWidth = DisplayUtils.viewDpToPx(10, this).toFloat()
        val cx = width / 2f
        val cy = height / 2f

        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
        val arcRectRF = arcRect
        // The rectangle is inset by half the stroke so the stroke stays inside the view. It spans
        // the full width and height, while radius uses the smaller side.
        arcRectRF.set(strokeWidth / 2, strokeWidth / 2, width - strokeWidth / 2, height - strokeWidth / 2)

        paint.color = context.getColor(R.color.c6_7)
        canvas.drawArc(arcRectRF, 0f, 360f, false, paint)

        var startAngle = -90f
        paint.strokeCap = Paint.Cap.ROUND
        // Half the stroke width turned into an angle at this radius, so rounded caps do not
        // overlap neighbours; a 10 px stroke on a 100 px radius gives about 2.86 degrees.
        val gapAngle = Math.toDegrees((strokeWidth / 2 / radius).toDouble()).toFloat()
        segments.forEachIndexed { _, segment ->
            paint.color = segment.first
            val sweepAngle = 360 * segment.second
            if (segment.third == SysarioRepository.SysarioSimpleStage.SYSARIO || segment.third == SysarioRepository.SysarioSimpleStage.EASY)
                // The start is shifted by the gap, and the sweep loses both gaps plus 5 degrees. A
                // 0.25 segment with a 2.86 degree gap sweeps 90 - 5.73 - 5 = 79.27 degrees.
                canvas.drawArc(arcRectRF, startAngle + gapAngle, sweepAngle - 2 * gapAngle - 5, false, paint)
            startAngle += sweepAngle
        }

        if (startProgress >= 0) {
            // Markers sit on the centre line of the stroke.
            val pointRadius = radius - strokeWidth / 2
            // Subtracting 90 puts 0 at twelve o'clock. For 0.5 the angle is 90 degrees, which is
            // the bottom, since canvas y grows downward.
            val angle = 360 * startProgress - 90
            val cx2 = cx + cos(Math.toRadians(angle.toDouble())) * pointRadius
            val cy2 = cy + sin(Math.toRadians(angle.toDouble())) * pointRadius

            paint.style = Paint.Style.FILL
            paint.color = context.getColor(sg.bigo.ads.R.color.white)
            // A 2 dp white dot, then a faint dark ring of 3 dp radius around it.
            canvas.drawCircle(cx2.toFloat(), cy2.toFloat(), DisplayUtils.viewDpToPx(2, this).toFloat(), paint)

            paint.style = Paint.Style.STROKE
            paint.strokeWidth = DisplayUtils.viewDpToPx(1, this).toFloat()
            paint.color = Color.parseColor("#1a000000")
            canvas.drawCircle(cx2.toFloat(), cy2.toFloat(), DisplayUtils.viewDpToPx(3, this).toFloat(), paint)
        }

        // 只在 endProgress 有效时才绘制
        if (endProgress >= 0) {
            val pointRadius = radius - strokeWidth / 2
            val angle = 360 * endProgress - 90
            val cx2 = (cx + cos(Math.toRadians(angle.toDouble())) * pointRadius).toFloat()
            val cy2 = (cy + sin(Math.toRadians(angle.toDouble())) * pointRadius).toFloat()

            // Half the star's side, so the bitmap fills an 8 dp square centred on the point.
            val starSize = DisplayUtils.viewDpToPx(4, this).toFloat()

            val left = cx2 - starSize
            val right = cx2 + starSize
            val top = cy2 - starSize
            val bottom = cy2 + starSize

            if (thumbBounds != null) {
                thumbBounds!!.left = left
                thumbBounds!!.right = right
                thumbBounds!!.top = top
                thumbBounds!!.bottom = bottom
            } else {
                thumbBounds = RectF(left, top, right, bottom)
            }

            if (starBitmap != null) {
                // A null source rectangle scales the whole bitmap into thumbBounds.
                canvas.drawBitmap(starBitmap, null, thumbBounds!!, null)
            }
        }
    }
}
