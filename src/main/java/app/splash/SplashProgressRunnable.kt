/*
 * Replaces the running progress animator with a linear one from the current progress to 100. It is
 * timed to end splashDelayMs after startTime, and SplashProgressScaleListener applies each value.
 */
package app.splash

import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import com.health.luna.ui.splash.SplashActivity
import kotlin.jvm.internal.Ref

/** 取消当前进度动画，在剩余时间内把进度推进到 100 */
class SplashProgressRunnable(
    val activity: SplashActivity,
    val curProgress: Ref.IntRef,
    val startTime: Long,
) : Runnable {
    override fun run() {
        // Listeners are dropped first so that cancel delivers no cancel or end callbacks to them.
        activity.progressAnimator?.removeAllListeners()
        activity.progressAnimator?.cancel()
        val animator = ValueAnimator.ofInt(curProgress.element, 100)
        val time = activity.splashDelayMs - (System.currentTimeMillis() - startTime)
        // E.g. splashDelayMs 5000 with 6000 ms elapsed gives -1000, clamped to 0, so the bar jumps
        // to 100.
        animator.duration = Math.max(time, 0L)
        animator.interpolator = LinearInterpolator()
        val max = 100
        animator.addUpdateListener(SplashProgressScaleListener(max, activity, curProgress))
        activity.fallbackAnimator = animator
        animator.start()
    }
}
