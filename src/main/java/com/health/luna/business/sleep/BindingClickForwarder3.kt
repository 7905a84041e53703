/*
 * Click listener that turns a click on any view into a performClick on the sleep report list,
 * triggering that list's registered click behaviour.
 */
package com.health.luna.business.sleep

import android.view.View
import com.health.luna.databinding.LayoutSleepAnalyzingBinding
import kotlin.jvm.functions.Function1

internal class BindingClickForwarder3(
    private val binding: LayoutSleepAnalyzingBinding
) : Function1<View, Unit> {

    override operator fun invoke(view: View) {
        binding.listSleepReport.performClick()
    }
}
