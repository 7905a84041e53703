/*
 * Runs a timed loading-result sequence on the assembly view from a coroutine. It waits, hides
 * flyLoading, shows the ready text and plays animationFile in lvLoadingResult, then waits again
 * before resetting. The finally block makes the reset and onFinish also run when the coroutine is
 * cancelled or fails partway through. It also clears isNeedAnimator and job so the view can start
 * another run.
 */
package com.health.luna.ui.main.home.view

import android.content.Context
import androidx.core.view.isVisible
import app.activity.ActivityStackManager
import com.airbnb.lottie.LottieAnimationView
import com.appsky.calendar.periodtracker.R
import com.health.luna.CustomApp
import kotlinx.coroutines.delay

// Plays the loading result animation after the loading delay, then resets the loading layout
internal class LottieAnimatorTask(
    private val assemblyView: HomeTopSysarioAssemblyView,
    private val duration: Long,
    private val hideOnFinish: Boolean,
    private val onFinish: () -> Unit,
    private val animationFile: String
) {
    suspend fun run() {
        try {
            // A cancel during either delay goes straight to finishLoading, so the loading layout
            // is still reset.
            delay(3500L)

            var loadingResultView: LottieAnimationView

            // Show the loading result animation
            assemblyView.vsSysarioLoadingBinding.apply {
                loadingResultView = lvLoadingResult

                // Falls back to the app context wrapper when no activity is current.
                val context: Context = ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()
                loadingText.text = context.getString(R.string.App_Home_Ready)
                flyLoading.isVisible = false

                sysarioLoadingAnimation.e()

                loadingResultView.isVisible = true
                loadingResultView.setAnimation(animationFile)
                loadingResultView.f()
            }

            delay(1200L)
        } finally {
            finishLoading()
        }
    }

    /**
     * Finalizes the loading sequence, resets states, and calls the [onFinish] callback.
     */
    private fun finishLoading() {
        if (hideOnFinish) {
            assemblyView.showMainContent(isEmptyData = false)
        }
        assemblyView.vsSysarioLoadingBinding.apply {
            val context: Context = ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()
            loadingText.text = context.getString(R.string.App_Sysario_Loading_Data)
            sysarioLoadingAnimation.e()
            lvLoadingResult.e()
            root.isVisible = false
        }
        onFinish.invoke()
        // These are cleared only after onFinish, so the callback still sees the old values.
        assemblyView.isNeedAnimator = false
        assemblyView.job = null
    }
}
