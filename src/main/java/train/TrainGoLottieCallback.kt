package train

import android.view.View
import anim.AnimationComposition
import anim.ResultListener
import com.health.luna.business.train.ui.TrainGoActivity

class TrainGoLottieCallback(private val activity: TrainGoActivity) : ResultListener {
    override fun onResult(result: Any?) {
        // result must be an AnimationComposition, or the cast throws.
        val data = result as AnimationComposition
        with(activity.binding) {
            this.lavTrain.visibility = View.VISIBLE
            // Progress is reset to 0 before the composition is set.
            this.lavTrain.setProgress(0F)
            this.lavTrain.setComposition(data)
            this.lavTrain.f()
        }
    }
}
