/*
 * Runs endless one-second linear rotations on refresh icons and keeps at most one animator per
 * caller-given id in a map, so a later call can end it. endAll ends and forgets every tracked
 * animator.
 */
package app.ui.refresh

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatImageView
import com.appsky.calendar.periodtracker.R
import java.util.HashMap

class RefreshAnimationManager {

    val animators = HashMap<Int, ObjectAnimator>()
    var lastAnimatedId = -1

    fun startRotation(view: AppCompatImageView, viewId: Int): ObjectAnimator {
        lastAnimatedId = viewId
        // Cancelling the old animator before replacing it stops two animators from rotating the
        // same view.
        if (animators.containsKey(viewId)) {
            animators.remove(viewId)?.cancel()
        }
        val animator = ObjectAnimator.ofFloat(view, View.ROTATION, 0f, 360f).apply {
            duration = 1000
            interpolator = LinearInterpolator()
            repeatCount = Animation.INFINITE
            repeatMode = ValueAnimator.RESTART
        }
        view.setImageResource(R.drawable.svg_refresh)
        animators[viewId] = animator

         if (!animator.isRunning) {
             animator.start()
         }
        return animator
    }

    fun stopRotation(viewId: Int?) {
        // A null id means the id of the latest startRotation call, even if that one was already
        // stopped.
        val id = viewId ?: lastAnimatedId
        if (animators.containsKey(id)) {
            // end() jumps to 360°, which looks the same as 0°, so the icon comes to rest upright
            // and not mid-turn.
            animators[id]?.end()
            animators.remove(id)
        }
    }

    fun endAll() {
        for(animation in animators) {
            animation.value.end()
        }
        animators.clear()
    }
}
