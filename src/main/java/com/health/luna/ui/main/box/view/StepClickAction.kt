/*
 * Logs the box step click event, then opens the step screen tagged with the box source.
 */
package com.health.luna.ui.main.box.view

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.health.luna.track.EventReport
import com.health.luna.ui.step.StepActivity

internal class StepClickAction(
    private val context: Context
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        EventReport.reportEventSimple("Box_Step_Click")
        // The stored context must be an AppCompatActivity, or this cast throws ClassCastException.
        StepActivity.start(context as AppCompatActivity, StepActivity.Companion.Source.Box)
    }
}
