/*
 * Reacts to ad events on the answer screen. A reward toast is shown on start, and a click hides
 * the ask page and marks the ad as watched. setMuted(true) runs dealTwoGoAnswer in the background,
 * and setMuted(false) shows a different toast.
 */
package com.health.luna.business.answer.ui

import androidx.lifecycle.lifecycleScope
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.ToastUtils
import ads.NoOpAdCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import poly.ad.model.Platform

class AnswerAdListener(
    private val activity: AnswerActivity,
    private val sourceTag: String,
) : NoOpAdCallback() {

    override fun onStart() {
        ToastUtils.showShort(activity.getString(R.string.App_Reward_Toast))
    }

    override fun setMuted(mute: Boolean) {
        if (mute) {
            // lifecycleScope ties this job to the activity, so it is cancelled when the activity
            // is destroyed.
            activity.lifecycleScope.launch(Dispatchers.IO) {
                dealTwoGoAnswer(activity, sourceTag)
            }
        } else {
            ToastUtils.showShort(activity.getString(R.string.App_Ad12))
        }
    }

    override fun onAdClicked(platform: Platform, adId: String, price: Double) {
        activity.hideAskPage()
        activity.isAdWatched = true
    }
}
