package com.health.luna.business.sleep.report

import androidx.viewpager2.widget.ViewPager2
import app.observer.SleepReportListener
import com.health.luna.databinding.FragmentReportBinding

class ReportPageChangeCallback(
    private val binding: FragmentReportBinding,
    private val fragment: ReportFragment,
) : ViewPager2.OnPageChangeCallback() {
    /**
     * position indexes topTexts and fragments alike. Every page fragment must implement
     * SleepReportListener, or the cast throws.
     */
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        val tvScrollCurrent = binding.tvScrollCurrent
        tvScrollCurrent.setText(fragment.topTexts[position])
        (fragment.fragments[position] as SleepReportListener).onConfirm()
    }
}
