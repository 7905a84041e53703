/*
 * Logs the box sleep click event, then starts the sleep home screen with an explicit intent; the
 * clicked view is ignored and the stored context is used.
 */
package com.health.luna.ui.main.box.view

import android.content.Context
import android.content.Intent
import android.view.View
import com.health.luna.business.sleep.HomeSleepActivity
import com.health.luna.track.EventReport

internal class SleepClickAction(
    private val context: Context
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        EventReport.reportEventSimple("Box_Sleep_Click")
        context.startActivity(Intent(context, HomeSleepActivity::class.java))
    }
}
