package com.health.luna.ui.step

import android.os.Looper
import com.appsky.calendar.periodtracker.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class StepArcProgressBarTest {
    @Test
    fun aStartingValueFromTheLayoutSweepsItsShareOfTheArc() {
        // 30 of the default 60 over the default 270 degrees
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.step_current_value, "30").build()
        val bar = StepArcProgressBar(RuntimeEnvironment.getApplication(), attrs)
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
        assertEquals(135f, bar.currentAngle, 0.01f)
        assertEquals(30f, bar.currentValue, 0.01f)
    }
}
