/*
 * Shows a cycle-stage guide graphic. Callers pass a SysarioRepository.SysarioStage to setData.
 * setData swaps the background picture and reveals the one position marker and highlighted label
 * for that stage. The layout is inflated once into this ConstraintLayout, and every later change
 * goes through the binding held in its field.
 */
package com.health.luna.ui.record.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.appsky.calendar.periodtracker.R
import com.health.luna.databinding.LayoutSysarioGuideBinding
import com.health.luna.repository.SysarioRepository

class SysarioGuideView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this view
     * as soon as it is constructed.
     */
    val binding = LayoutSysarioGuideBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Resets every marker and label to the default first, so only the current stage stays
     * highlighted when this is called again. The branches below match on the enum's declaration
     * order, so reordering SysarioStage changes what is shown.
     */
    fun setData(sysarioStage: SysarioRepository.SysarioStage) {
        // GONE rather than INVISIBLE, so hidden markers give up their space in the constraint
        // layout.
        binding.ivSysarioPos.visibility = View.GONE
        binding.ivFollicularPos.visibility = View.GONE
        binding.ivOvulation.visibility = View.GONE
        binding.ivLutePos.visibility = View.GONE
        binding.tvSysario.setTextColor(resources.getColor(R.color.t3))
        binding.tvFollicular.setTextColor(resources.getColor(R.color.t3))
        binding.tvOvulation.setTextColor(resources.getColor(R.color.t3))
        binding.tvLute.setTextColor(resources.getColor(R.color.t3))
        // Stage by position: 0 sysario, 1-2 follicular, 4 ovulation, any other luteal
        when (sysarioStage.ordinal) {
            0 -> {
                binding.ivBg.setImageResource(R.drawable.svg_sysario_guide_01)
                binding.ivSysarioPos.visibility = View.VISIBLE
                binding.tvSysario.setTextColor(resources.getColor(sg.bigo.ads.R.color.white))
            }

            // These two stages share the follicular picture, marker and label.
            1, 2 -> {
                binding.ivBg.setImageResource(R.drawable.svg_sysario_guide_03)
                binding.ivFollicularPos.visibility = View.VISIBLE
                binding.tvFollicular.setTextColor(resources.getColor(sg.bigo.ads.R.color.white))
            }

            4 -> {
                binding.ivBg.setImageResource(R.drawable.svg_sysario_guide_04)
                binding.ivOvulation.visibility = View.VISIBLE
                // Unlike the other stages, the ovulation label is highlighted with the app's c7_3
                // color instead of white.
                binding.tvOvulation.setTextColor(resources.getColor(R.color.c7_3))
            }

            else -> {
                // Reached for ordinal 3 and for any ordinal above 4, all of which show the luteal
                // picture and marker.
                binding.ivBg.setImageResource(R.drawable.svg_sysario_guide_02)
                binding.ivLutePos.visibility = View.VISIBLE
                binding.tvLute.setTextColor(resources.getColor(sg.bigo.ads.R.color.white))
            }
        }
    }
}
