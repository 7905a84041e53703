/*
 * Runs a timed loading sequence on the pre-pregnancy view. After 3.5 seconds it switches the text
 * to the ready string, hides the loading frame and shows the result animation from animationPath
 * for 1.2 seconds. The finally block restores the loading text, hides the loading layout, calls
 * onFinished, and resets needAnimator and job. Because that cleanup sits in finally, it also runs
 * if the coroutine is cancelled during either delay.
 */
package com.health.luna.ui.main.home.view

import android.view.View
import com.appsky.calendar.periodtracker.R
import com.health.luna.CustomApp
import app.activity.ActivityStackManager
import kotlinx.coroutines.delay

private class SetLottieAnimatorLaunch(
    private val view: HomeTopPrePregnancyAssemblyView,
    private val delayMillis: Long,
    private val clearNeedAnimator: Boolean,
    private val onFinished: () -> Unit,
    private val animationPath: String
) {
    suspend fun run() {
        try {
            delay(3500)
            view.bindVsSysarioLoading.loadingText.text =
                (ActivityStackManager.currentActivity ?: CustomApp.getContextWrapper()).getString(R.string.App_Home_Ready)
            view.bindVsSysarioLoading.flyLoading.visibility = View.GONE
            view.bindVsSysarioLoading.sysarioLoadingAnimation.e()

            view.bindVsSysarioLoading.lvLoadingResult.visibility = View.VISIBLE
            view.bindVsSysarioLoading.lvLoadingResult.setAnimation(animationPath)
            view.bindVsSysarioLoading.lvLoadingResult.f()
            delay(1200)
        } finally {
            // 当动画结束则还原原本样式
            if (clearNeedAnimator) {
                view.setContentVisibility(false)
            }
            view.bindVsSysarioLoading.loadingText.text =
                (ActivityStackManager.currentActivity ?: CustomApp.getContextWrapper()).getString(R.string.App_Sysario_Loading_Data)
            view.bindVsSysarioLoading.sysarioLoadingAnimation.e()

            view.bindVsSysarioLoading.lvLoadingResult.e()
            view.bindVsSysarioLoading.root.visibility = View.GONE
            onFinished()
            view.needAnimator = false
            view.job = null
        }
    }
}
