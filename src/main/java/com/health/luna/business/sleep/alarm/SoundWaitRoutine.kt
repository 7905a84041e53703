/*
 * Waits for an alarm sound to be ready before previewing it. The elapsed-time counter is held in a
 * shared IntRef, so the caller and this loop see the same count. On success and on timeout alike,
 * the loop hides loading on the main thread and then cancels the scope.
 */
package com.health.luna.business.sleep.alarm

import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.ToastUtils
import com.health.luna.databinding.ActivitySleepClockSettingBinding
import com.health.luna.repository.ConfigRepository
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/*
 * Polls every 300 ms until the alarm sound is ready, then opens the preview;
 * gives up with a toast once more than 10 s have passed.
 */
internal class SoundWaitRoutine(
    private val activity: SleepClockSettingActivity,
    private val elapsedMillis: Ref.IntRef,
    private val binding: ActivitySleepClockSettingBinding,
) {
    /**
     * If the counter starts at zero, the timeout check first sees 10,200 on the 35th pass. That is
     * about 10.5 s after start, counting the opening 300 ms wait.
     */
    suspend fun run(scope: CoroutineScope) {
        delay(300)
        while (true) {
            // Returns quietly if the scope was cancelled from outside during the last delay.
            if (!scope.isActive) return
            val clockType = activity.getClockType()
            val soundUrl = activity.selectedSound?.url?.let { ConfigRepository.toAbsoluteUrl(it) }.orEmpty()
            if (AlarmRepository.isResourceReady(clockType, soundUrl)) {
                withContext(Dispatchers.Main) {
                    activity.toggleLoading()
                    FullClockAlarmNoNewsActivity.startPreview(
                        activity,
                        activity.getClockType(),
                        activity.selectedSound?.url?.let { ConfigRepository.toAbsoluteUrl(it) }.orEmpty(),
                        binding.switchVibrate.isChecked,
                        activity.delayMillis,
                    )
                }
                // Cancelling alone does not stop this loop. ensureActive then throws
                // CancellationException, which ends run.
                scope.cancel()
                scope.coroutineContext.ensureActive()
            } else {
                if (elapsedMillis.element > 10_000) {
                    withContext(Dispatchers.Main) {
                        activity.toggleLoading()
                        ToastUtils.showShort(R.string.App_Reward_Toast)
                    }
                    scope.cancel()
                    scope.coroutineContext.ensureActive()
                }
            }
            elapsedMillis.element += 300
            delay(300)
        }
    }
}
