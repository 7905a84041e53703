package com.health.luna.business.sleep.aids

import com.health.luna.databinding.ActivityStoryDetailsBinding
import kotlinx.coroutines.delay
import util.BitmapTools

// Copies the loaded background image into the toolbar after a short delay
internal suspend fun applyBlurredCover(binding: ActivityStoryDetailsBinding) {
  // Waits 600 ms so ivBg has drawn its loaded image before it is captured.
  delay(600L)
  val bitmap = BitmapTools.captureView(binding.ivBg)
  binding.ivToolbarBg.setImageBitmap(bitmap)
}
