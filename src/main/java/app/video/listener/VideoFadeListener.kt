/*
 * Reverse of FadeAnimationListener's type 0. It hides the seek bar and both time texts at once and
 * fades videoProgress back in as 1 - t.
 */
package app.video.listener

import android.animation.ValueAnimator
import com.health.luna.business.video.ui.VideoFragment

class VideoFadeListener(
    private val fragment: VideoFragment
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val t = animation.animatedValue as Float
        fragment.binding?.videoSeek?.alpha = 0f
        fragment.binding?.timeText?.alpha = 0f
        fragment.binding?.durationText?.alpha = 0f
        // Although named a fade, videoProgress alpha is 1 - t. At t = 0.25 this gives 0.75.
        fragment.binding?.videoProgress?.alpha = 1 - t
    }
}
