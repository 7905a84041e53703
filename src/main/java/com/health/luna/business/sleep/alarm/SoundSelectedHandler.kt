/*
 * Records the picked alarm sound on the activity and shows its name in the sound label.
 */
package com.health.luna.business.sleep.alarm

import com.health.luna.databinding.ActivitySleepClockSettingBinding
import com.health.luna.network.entity.resp.SoundEntity

internal class SoundSelectedHandler(
    private val activity: SleepClockSettingActivity,
    private val binding: ActivitySleepClockSettingBinding,
) : (SoundEntity) -> Unit {
    override fun invoke(sound: SoundEntity) {
        // The sound wait loop later reads this stored sound to build the preview URL.
        activity.selectedSound = sound
        binding.tvSoundName.text = sound?.name
    }
}
