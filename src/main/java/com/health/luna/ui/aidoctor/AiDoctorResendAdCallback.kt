/*
 * Handles the rewarded ad shown before an AI doctor message is resent. A toast appears when the ad
 * starts, and a successful setMuted resends the message and sets rewardAdWatched.
 */
package com.health.luna.ui.aidoctor

import ads.NoOpAdCallback
import androidx.lifecycle.lifecycleScope

import app.debug.AdPlatformSettings

import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.ToastUtils
import com.health.luna.db.table.AIDoctorMessageEntity

class AiDoctorResendAdCallback(
    private val entity: AIDoctorMessageEntity,
    private val activity: AiDoctorChatActivity
) : NoOpAdCallback() {

    override fun onStart() {
        ToastUtils.showShort(R.string.RewardAD_Toast)
    }

    override fun setMuted(success: Boolean) {
        if (success) {
            // Status 0 is written before updateMessage so the row redraws with it, then the same
            // entity is resent.
            entity.status = 0
            activity.chatAdapter.updateMessage(entity)
            activity.viewModel.adCloseAskToAiDoctor(activity.lifecycleScope, entity)
            AdPlatformSettings.rewardAdWatched = true
        }
    }
}
