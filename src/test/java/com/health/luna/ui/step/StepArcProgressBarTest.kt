/*
 * Checks the arc step bar under Robolectric in two ways. A starting value read from an attribute
 * set becomes an angle and a value once the main looper has run. A bar with its centre turned on
 * but no title attribute can be measured, laid out and drawn onto a bitmap without throwing.
 */
package com.health.luna.ui.step

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.appsky.calendar.periodtracker.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class StepArcProgressBarTest {
    @Test
    fun aStartingValueFromTheLayoutSweepsItsShareOfTheArc() {
        // 30 of the default 60 over the default 270 degrees
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.step_current_value, "30").build()
        val bar = StepArcProgressBar(RuntimeEnvironment.getApplication(), attrs)
        // Advancing the main looper two seconds lets any movement toward the starting value finish
        // before it is read; 30 / 60 × 270 = 135 degrees.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
        assertEquals(135f, bar.currentAngle, 0.01f)
        assertEquals(30f, bar.currentValue, 0.01f)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun showingTheCentreWithoutATitleStillDraws() {
        // a layout without a title attribute, with the centre (value, unit, title) turned on: it draws without a crash
        val bar = StepArcProgressBar(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build())
        bar.setNeedShowCenter(true)
        // Measure specs of 0 are UNSPECIFIED, so the bar picks its own size, and that size then
        // sets the bitmap it is drawn into.
        bar.measure(0, 0)
        bar.layout(0, 0, bar.measuredWidth, bar.measuredHeight)
        bar.draw(Canvas(Bitmap.createBitmap(bar.measuredWidth, bar.measuredHeight, Bitmap.Config.ARGB_8888)))
    }
}
