/*
 * Animates the water ball's vertical offset over 800 ms to show amount as a share of total. Each
 * frame goes to WaterLevelUpdater, and WaterDrinkView.ResetBusyListener is attached as the
 * animator's listener.
 */
package app.water.ui

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.health.luna.business.water.widget.WaterDrinkView

/**
 * 水位水动效线程
 */
class WaterLevelRunner(
    val view: WaterDrinkView,
    val amount: Float,
    val total: Float
) : Runnable {

    override fun run() {
        // 比例
        val percent = amount / total
        val height = view.binding.waterBallView.height
        // The offset counts down from the full height. With height 200, amount 150 and total 300,
        // it is 200 - 0.5 * 200 = 100. It is clamped to 0..height, so an over-full amount gives 0.
        var translation = (height - (percent * height))
        if (translation > height) {
            translation = height.toFloat()
        } else if (translation < 0f) {
            translation = 0f
        }

        val originY = view.binding.waterBallView.translationY
        val newY = translation
        ObjectAnimator.ofFloat(view.binding.waterBallView, View.TRANSLATION_Y, translation)
            .apply {
                duration = 800
                interpolator = AccelerateDecelerateInterpolator()
                addUpdateListener(
                    WaterLevelUpdater(
                        startY = originY,
                        endY = newY,
                        view = view,
                        translation = translation
                    )
                )
                addListener(WaterDrinkView.ResetBusyListener(view))
            }.start()
    }
}
