/*
 * When a Lottie composition has loaded, shows the training screen's animation view and plays the
 * composition on it.
 */
package train

import android.view.View
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener
import com.health.luna.business.train.ui.TrainGoActivity

class TrainGoLottieCallback(private val activity: TrainGoActivity) : LottieListener<LottieComposition> {
    override fun onResult(result: LottieComposition) {
        val data = result
        with(activity.binding) {
            this.lavTrain.visibility = View.VISIBLE
            // Rewinds progress to the start before the composition is swapped in and played.
            this.lavTrain.setProgress(0F)
            this.lavTrain.setComposition(data)
            this.lavTrain.playAnimation()
        }
    }
}
