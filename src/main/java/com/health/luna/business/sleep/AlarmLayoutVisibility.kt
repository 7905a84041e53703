/*
 * Suspending helper that makes the alarm row of the sleep-analyzing layout visible.
 */
package com.health.luna.business.sleep

import androidx.core.view.isVisible
import com.health.luna.databinding.LayoutSleepAnalyzingBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun showAlarmLayout(binding: LayoutSleepAnalyzingBinding) {
    // Switches to the main dispatcher because view properties must only be changed on the main
    // thread, whatever thread the caller is on.
    withContext(Dispatchers.Main) {
        binding.llAlarm.isVisible = true
    }
}
