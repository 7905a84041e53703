/*
 * Picker callback for the capacity unit: the chosen index sets all three unit labels and the
 * stored unit, then the activity redraws cup and target capacity.
 */
package com.health.luna.business.water.ui

import com.health.luna.business.water.WaterRepository
import com.health.luna.databinding.ActivityWaterSettingBinding
import picker.PickerListener

class UnitPickerListener(
    val binding: ActivityWaterSettingBinding,
    val activity: WaterSettingActivity
) : PickerListener {
    override fun onDismiss() {}

    override fun onShow() {}

    override fun onCancel() {}

    override fun onSelected(currentUnitIndex: Int) {
        // Index 0 means ml; every other index, not only 1, means oz.
        if (currentUnitIndex == 0) {
            binding.tvUnit.text = "ml"
            binding.tvCupUnit.text = "ml"
            binding.tvTargetUnit.text = "ml"
            WaterRepository.capacityUnit = "ml"
        } else {
            binding.tvUnit.text = "oz"
            binding.tvCupUnit.text = "oz"
            binding.tvTargetUnit.text = "oz"
            WaterRepository.capacityUnit = "oz"
        }
        // Both refreshes run after the stored unit has changed.
        activity.refreshCupCapacity()
        activity.refreshTargetCapacity()
    }
}
