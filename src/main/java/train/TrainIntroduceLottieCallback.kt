/*
 * When a Lottie composition has loaded, swaps the introduction screen's static cover for the
 * animation view and plays it.
 */
package train

import android.view.View
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener
import com.health.luna.business.train.ui.TrainIntroduceActivity

class TrainIntroduceLottieCallback(private val activity: TrainIntroduceActivity) : LottieListener<LottieComposition> {
    override fun onResult(result: LottieComposition) {
        val data = result
        with(activity.binding) {
            // GONE removes the cover from layout entirely rather than leaving an empty gap.
            this.ivCover.visibility = View.GONE
            this.lavTrain.visibility = View.VISIBLE
            this.lavTrain.setComposition(data)
            this.lavTrain.playAnimation()
        }
    }
}
