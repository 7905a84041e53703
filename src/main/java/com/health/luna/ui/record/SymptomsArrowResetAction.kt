/*
 * Resets the symptoms selector arrow to 0 degrees, undoing the 180 degree turn applied when the
 * range dialog opens.
 */
package com.health.luna.ui.record

import com.health.luna.databinding.LayoutRecordSymptomsBinding

internal class SymptomsArrowResetAction(private val binding: LayoutRecordSymptomsBinding) : () -> Unit {
    override operator fun invoke() {
        binding.selectImage.rotation = 0F
    }
}
