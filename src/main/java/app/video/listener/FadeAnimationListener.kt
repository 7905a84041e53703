/*
 * Animator update listener whose behaviour is chosen by type. Type 0 fades a video fragment's seek
 * bar, time and duration texts in while keeping the progress bar hidden. Any other type feeds the
 * animated value to an AnimatedView and redraws it. ViewTouchDispatcher drives type 0 with a
 * 0-to-1 animator, and VideoFadeListener performs the opposite fade.
 */
package app.video.listener

import android.animation.ValueAnimator
import com.health.luna.business.video.ui.VideoFragment
import widget.AnimatedView

class FadeAnimationListener(
    private val targetObject: Any,
    private val type: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            // Video fragment: fade the seek controls in, hide the progress
            0 -> {
                val fragment = targetObject as VideoFragment
                // animatedValue is cast to Float, so the animator must be built with ofFloat. At t
                // = 0.5 the three controls are half opaque.
                val t = animation.animatedValue as Float
                fragment.binding?.videoSeek?.alpha = t
                fragment.binding?.timeText?.alpha = t
                fragment.binding?.durationText?.alpha = t
                fragment.binding?.videoProgress?.alpha = 0f
            }
            // Custom view: store the animated value and redraw
            else -> {
                val view = targetObject as AnimatedView
                // The Float? cast lets a null animated value reach the view instead of throwing.
                view.animationValue = animation.animatedValue as Float?
                view.invalidate()
            }
        }
    }
}
