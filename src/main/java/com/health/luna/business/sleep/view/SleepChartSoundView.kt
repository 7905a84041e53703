/*
 * Draws sleep sound volumes as thin bars placed along a time axis from startTime to endTime, then
 * colours them with a gradient. onDraw paints the bars into an offscreen layer and fills the whole
 * view rect with the shader in SRC_IN mode, so the gradient shows only where bars exist. One bar
 * is drawn at highlightVolume instead of its real volume, chosen with the help of highlightRange.
 * yHeight caps every bar's height, and startAnimation raises it from 0 to the view height. Nothing
 * is drawn until shader is set.
 */
package com.health.luna.business.sleep.view

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.Utils
import ui.pager.dpToPx
import kotlin.math.min
import app.callback3.SleepRecordPlayBean

class SleepChartSoundView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(Utils.getApp().applicationContext, R.color.color_sleep_char_sound_gradient_3)
    }

    val xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)

    val rect = RectF()

    var shader: LinearGradient? = null

    val datas = ArrayList<SleepRecordPlayBean>()

    var startTime = 0L

    var endTime = 0L

    // Each bar and each gap is 1dp wide, so one bar step is 2dp.
    val barWidth = 1.dpToPx()

    val barGap = 1.dpToPx()
    // Volumes at or above this value draw at full height.
    val maxVolume = 120
    // Only the first five volumes of each item are drawn.
    val segmentCount = 5

    var highlightVolume: Int = 0

    // first is an index into datas, and second is an index into that item's volumes.
    var highlightRange: Pair<Int, Int> = 0 to 0

    var animator: ObjectAnimator? = null

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val shader = shader ?: return
        paint.reset()
        paint.color = ContextCompat.getColor(Utils.getApp().applicationContext, R.color.color_sleep_char_sound_gradient_3)
        // The layer bounds come from rect, which onMeasure sets. SRC_IN composites only against
        // what is drawn inside this layer.
        val saveCount = canvas.saveLayer(rect, paint)
        var currX = 0f

        var drawHighlight = false
        run bars@{
            datas.forEachIndexed { index, item ->
                run segment@{
                    item.volumes.take(segmentCount).forEachIndexed { index2, sleepSoundVolumeEntity ->
                        var startX = currX

                        if (index2 == 0) {
                            // The first bar of an item is placed by time as a fraction of the
                            // window times the width. For example, with startTime 0, endTime 1000,
                            // time 250 and width 400, the bar lands at x 100.
                            startX = sleepSoundVolumeEntity.time.let {
                                ((it - startTime).toFloat() / (endTime - startTime)) * width
                            }
                            // An item whose first bar would fall before the end of the previous
                            // bars is skipped entirely.
                            if (startX < currX) {
                                return@segment
                            }
                            // near the right edge, pull the segment back so its bars stay visible
                            if (startX + (barWidth + barGap) * 2 > width) {
                                // The segment moves back five steps only when the free space
                                // before it is wider than five steps, so it cannot overlap earlier
                                // bars.
                                if (startX - currX > (barWidth + barGap) * segmentCount) {
                                    startX -= (barWidth + barGap) * segmentCount
                                    currX = startX
                                }
                            }
                        }

                        // The highlight goes to the bar at highlightRange. If that bar is missing,
                        // it goes to the highlighted item's fifth bar, or to the first bar of a
                        // later item, or to a bar about to cross the right edge. The drawHighlight
                        // flag stops these fallbacks once one bar has used highlightVolume.
                        val volume = sleepSoundVolumeEntity.volume.toFloat().let {
                            if (index == highlightRange.first) {
                                if (index2 == highlightRange.second) {
                                    drawHighlight = true
                                    highlightVolume.toFloat()
                                } else {
                                    if (index2 == segmentCount - 1 && !drawHighlight) {
                                        drawHighlight = true
                                        highlightVolume.toFloat()
                                    } else {
                                        it
                                    }
                                }
                            } else if (index > highlightRange.first && !drawHighlight) {
                                drawHighlight = true
                                highlightVolume.toFloat()
                            } else {
                                if (!drawHighlight) {
                                    if (startX + barWidth + barGap > width) {
                                        drawHighlight = true
                                        highlightVolume.toFloat()
                                    } else {
                                        it
                                    }
                                } else {
                                    it
                                }
                            }
                        }

                        // For example, a volume of 60 gives a rate of 0.5, so in a 200px view the
                        // bar is 100px tall, unless yHeight is smaller.
                        val rate = min(volume / maxVolume, 1f)
                        // While yHeight is 0, every bar has zero height.
                        val barHeight = min(yHeight.toFloat(), height * rate)
                        val top = height - barHeight
                        val bottom = height.toFloat()

                        canvas.drawRect(startX, top, startX + barWidth, bottom, paint)

                        currX = barWidth + barGap + startX

                        // Once a bar passes the right edge, the remaining items are not drawn.
                        if (currX > width) {
                            return@bars
                        }

                    }
                }
            }
        }
        // The gradient fill now keeps only the pixels covered by bars.
        paint.xfermode = xfermode

        paint.shader = shader
        canvas.drawRect(rect, paint)
        paint.xfermode = null
        // Restoring the layer composites the tinted bars onto the view's canvas.
        canvas.restoreToCount(saveCount)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (measuredWidth == 0 || measuredHeight == 0) {
            return
        }
        // rect covers the whole view. Both the offscreen layer and the gradient fill use it.
        rect.set(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat())
    }

    // ObjectAnimator sets this property by reflection through the name "yHeight", so the setter
    // must keep that name.
    @Keep
    var yHeight: Int = 0
        set(value) {
            // The view redraws only when the value actually changes.
            if (field != value) {
                field = value
                invalidate()
            }
        }

    fun startAnimation() {
        animator?.cancel()
        // Animates from 0 to the current height over 1500 ms. If called before layout, the height
        // is 0 and the bars stay flat.
        animator = ObjectAnimator.ofInt(this, "yHeight", 0, height)
        animator?.duration = 1500
        animator?.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling stops the animator from updating a view that is no longer attached.
        animator?.cancel()
        animator = null
    }

}
