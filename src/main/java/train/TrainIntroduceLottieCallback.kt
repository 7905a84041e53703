package train

import android.view.View
import anim.AnimationComposition
import anim.ResultListener
import com.health.luna.business.train.ui.TrainIntroduceActivity

class TrainIntroduceLottieCallback(private val activity: TrainIntroduceActivity) : ResultListener {
    override fun onResult(result: Any?) {
        // result must be an AnimationComposition, or the cast throws.
        val data = result as AnimationComposition
        with(activity.binding) {
            // The cover image is hidden only once the animation is loaded, and the animation takes
            // its place.
            this.coverImage.visibility = View.GONE
            this.trainAnimation.visibility = View.VISIBLE
            this.trainAnimation.setComposition(data)
            this.trainAnimation.f()
        }
    }
}
