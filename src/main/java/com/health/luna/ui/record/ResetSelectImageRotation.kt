/*
 * Undoes the 180-degree turn that SymptomsTimeClick gives the symptoms select image by setting its
 * rotation to 0.
 */
package com.health.luna.ui.record

import com.health.luna.databinding.LayoutRecordSymptomsBinding

internal class ResetSelectImageRotation(private val binding: LayoutRecordSymptomsBinding): () -> Unit {

    override fun invoke() {
        binding.selectImage.rotation = 0f
    }
}
