package com.health.luna.ui.meditation

import com.health.luna.databinding.ActivityMeditationDetailsBinding
import kotlinx.coroutines.delay
import util.BitmapTools

// Copies the blurred cover into the toolbar background once it has been drawn
class CoverReadyLoader(private val binding: ActivityMeditationDetailsBinding) {

    /**
     * Waits 600 ms for the blurred cover to draw before copying ivBg into the toolbar.
     */
    suspend fun load() {
        delay(600)
        binding.toolbarBackground.setImageBitmap(
            BitmapTools.captureView(binding.backgroundImage)
        )
    }
}
