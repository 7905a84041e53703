/*
 * Compound view that shows water intake against a target and opens the water settings screen from
 * its settings icon. It leaves its intake text alone the first time its window becomes visible.
 * After that, each later time the window becomes visible, it rewrites that text from
 * WaterRepository.
 */
package com.health.luna.business.water.widget

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.appsky.calendar.periodtracker.R
import com.health.luna.business.water.WaterRepository
import com.health.luna.business.water.ui.WaterSettingActivity
import com.health.luna.databinding.LayoutWaterBinding
import click.bindClick as setThrottleClickListener

class WaterView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: LayoutWaterBinding
    /**
     * Starts true so the first VISIBLE change only clears it. Later VISIBLE changes then refresh
     * the intake text.
     */
    private var needsRefresh = true

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_water, this)
        // The layout was inflated into this view itself, so bind(this) resolves its children from
        // this ConstraintLayout.
        binding = LayoutWaterBinding.bind(this)

        binding.settingImage.setThrottleClickListener {
            context.startActivity(Intent(context, WaterSettingActivity::class.java).apply {
                putExtra("source", 0)
            })
        }
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (visibility == VISIBLE) {
            if (needsRefresh) {
                // 首次屏幕可见
                needsRefresh = false
            } else {
                // Shows current intake, a slash and the target with any fraction dropped by toInt.
                // For example, 1200 and 2000.0 give "1200/2000".
                binding.curText.text =
                    WaterRepository.getCurrentIntakeMl().toString() + "/" + WaterRepository.targetCapacity.toInt()
            }
        }
    }
}
