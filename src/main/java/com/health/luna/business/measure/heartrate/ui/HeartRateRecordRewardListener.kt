/*
 * Reward ad callback for the heart-rate record fragment: it toasts when the ad starts. On
 * setMuted, whatever the flag, it hides the chart mask, refreshes the repository and reloads the
 * fragment's data.
 */
package com.health.luna.business.measure.heartrate.ui

import ads.NoOpAdCallback
import android.view.View
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.ToastUtils
import com.health.luna.business.measure.heartrate.HeartRateRepository

class HeartRateRecordRewardListener(private val fragment: HeartRateRecordFragment) : NoOpAdCallback() {
    override fun onStart() {
        ToastUtils.showShort(R.string.RewardAD_Toast)
    }

    override fun setMuted(enabled: Boolean) {
        fragment.barchartBinding.maskGroup.visibility = View.GONE
        HeartRateRepository.refresh()
        fragment.refreshData()
    }
}
