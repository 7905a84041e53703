/*
 * Animator listener that converts each animated value to a percentage of maxValue, then shows it,
 * keeps it in the IntRef and posts adLoader.
 */
package app.splash

import android.animation.ValueAnimator
import com.health.luna.ui.splash.SplashActivity
import kotlin.jvm.internal.Ref

/** 把动画值按 maxValue 换算成百分比进度 */
class SplashProgressScaleListener(val maxValue: Int, val activity: SplashActivity, val curProgress: Ref.IntRef) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // E.g. maxValue 100 and value 57 give 57; maxValue 200 gives 28 after truncation.
        val value = ((animation.animatedValue as Int).toFloat() / maxValue * 100f).toInt()
        activity.updateProgress(value)
        curProgress.element = value
        activity.binding.rootLayout.post(activity.adLoader)
    }
}
