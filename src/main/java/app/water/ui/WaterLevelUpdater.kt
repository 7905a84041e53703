/*
 * Updates the amount label on each animation frame, moving it from target toward target plus delta
 * as the ball travels from startY to endY.
 */
package app.water.ui

import android.animation.ValueAnimator
import com.health.luna.business.water.WaterRepository
import com.health.luna.business.water.widget.WaterDrinkView
import kotlin.math.abs

/**
 * 水位水动效数据更新器
 */
class WaterLevelUpdater(
    val startY: Float,
    val endY: Float,
    val view: WaterDrinkView,
    val translation: Float
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val frac = abs(startY - endY)
        // With no travel, the final amount is shown at once. Otherwise progress is 1 minus the
        // remaining distance over the total distance.
        if (frac == 0f) {
            val amount = (view.target + view.delta)
            view.binding.proText.text =
                "${WaterRepository.formatAmount(amount)}".toString()
        } else {
            val amount =
                (view.target + view.delta * (1 - abs(((animation.animatedValue as Float) - translation) / frac)))
            view.binding.proText.text =
                WaterRepository.formatAmount(amount).toString()
        }
    }
}
