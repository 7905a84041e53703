/*
 * Progress animator listener that pushes each animated value to the splash progress display,
 * stores it in the IntRef and posts adLoader on the root layout.
 */
package app.splash

import android.animation.ValueAnimator
import com.health.luna.ui.splash.SplashActivity
import kotlin.jvm.internal.Ref

class SplashProgressListener(val activity: SplashActivity, val curProgress: Ref.IntRef) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = ((animation.animatedValue as Int).toFloat() / 100f * 100f).toInt()
        activity.updateProgress(value)
        curProgress.element = value
        activity.binding.rootLayout.post(activity.adLoader)
    }
}
