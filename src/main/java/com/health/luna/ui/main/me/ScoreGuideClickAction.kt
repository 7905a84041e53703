/*
 * This is a star-count callback for the rating guide. Exactly five stars opens a dialog that can
 * send the user to the app store. Any other count opens a feedback dialog that submits the typed
 * text and shows a toast.
 */
package com.health.luna.ui.main.me

import androidx.lifecycle.lifecycleScope
import api.LunaApiClient
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.ToastUtils
import com.health.luna.network.entity.req.FeedbackReq
import com.health.luna.ui.dialog.score.ScoreGuideSecondDialog
import com.health.luna.ui.dialog.score.ScoreGuideThreeDialog
import kotlinx.coroutines.launch
import util.DeviceUtils

/**
 * 评分引导对话框点击回调
 */
class ScoreGuideClickAction(
    private val fragment: MeFragment
) : (Int) -> Unit {
    override fun invoke(starCount: Int) {
        val count = starCount
        // Only the value 5 takes this branch, so 0, 1 to 4, or anything above 5 goes to the
        // feedback dialog.
        if (count == 5) {
            ScoreGuideSecondDialog(
                { DeviceUtils.openAppStore(fragment.requireContext()) },
                {}
            ).showSafely(fragment.parentFragmentManager)
        } else {
            ScoreGuideThreeDialog(
                count,
                { content ->
                    fragment.lifecycleScope.launch {
                        // The request runs in the fragment's lifecycle scope inside safeApiCall,
                        // so leaving the screen cancels it.
                        LunaApiClient.safeApiCall {
                            submitFeedback(FeedbackReq(content, ""))
                        }
                    }
                    // The toast appears right away and does not wait for the submission to finish
                    // or succeed.
                    ToastUtils.showShort(fragment.getString(R.string.App_Rating_Toast))
                },
                {}
            ).showSafely(fragment.parentFragmentManager)
        }
    }
}
