/*
 * Clicks the save button in code, so the button's own click listener does the saving.
 */
package com.health.luna.ui.record

import com.health.luna.databinding.ActivityRecordHomeBinding

internal class PerformSaveClick(private val binding: ActivityRecordHomeBinding) : () -> Unit {
    override fun invoke() {
        binding.tvSave.performClick()
    }
}
