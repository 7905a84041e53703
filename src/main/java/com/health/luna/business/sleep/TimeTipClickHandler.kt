/*
 * Click listener that creates a new sleep time tip dialog and shows it with showSafely on the
 * sleep monitor activity's fragment manager.
 */
package com.health.luna.business.sleep

import android.view.View
import com.health.luna.business.sleep.dialog.SleepTimeTipDialog
import kotlin.jvm.functions.Function1

internal class TimeTipClickHandler(private val activity: SleepMonitorActivity) : Function1<View, Unit> {
    override operator fun invoke(view: View) {
        SleepTimeTipDialog().showSafely(activity.supportFragmentManager)
    }
}
