/*
 * Event callback that hides the given alarm layout by setting it to GONE, so that it also stops
 * taking up layout space.
 */
package com.health.luna.business.sleep

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import event.AlarmHideEvent
import kotlin.jvm.functions.Function1

internal class ObsAlarmLayoutHider(private val layout: ConstraintLayout) : Function1<AlarmHideEvent, Unit> {
    override operator fun invoke(action: AlarmHideEvent) {
        layout.visibility = View.GONE
    }
}
