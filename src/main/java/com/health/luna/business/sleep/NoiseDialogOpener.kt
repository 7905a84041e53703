/*
 * Click listener that shows a freshly created noise dialog through the sleep monitor activity's
 * fragment manager.
 */
package com.health.luna.business.sleep

import android.view.View
import com.health.luna.ui.noise.dialog.NoiseDialog
import kotlin.jvm.functions.Function1

internal class NoiseDialogOpener(private val activity: SleepMonitorActivity) : Function1<View, Unit> {
    override operator fun invoke(view: View) {
        NoiseDialog().show(activity.supportFragmentManager, "")
    }
}
