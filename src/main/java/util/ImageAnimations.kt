/*
 * Animates an image view in two ways: an endless rotation and a springy scale-up. The rotation
 * helper returns its started animator, which is the handle a caller needs to stop the loop.
 */
package util

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator

import androidx.appcompat.widget.AppCompatImageView
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce

/**
 * Starting from the current angle mod 360 avoids a jump when the view is already rotated. At 450
 * degrees the loop runs from 90 to 450, one full turn every 4 seconds at constant speed.
 */
fun AppCompatImageView.startRotationLoop(): ObjectAnimator =
    (rotation % 360).let { startAngle ->
        ObjectAnimator.ofFloat(
            this,
            "rotation",
            startAngle,
            startAngle + 360
        ).apply {
            duration = 4000
            interpolator = LinearInterpolator()
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            start()
        }
    }

/**
 * Both axes are set to 30% at once and then sprung back to full size by two separate animations.
 * Because both springs use the same low stiffness and bouncy damping, the axes overshoot and
 * settle together.
 */
fun AppCompatImageView.popIn() {
    scaleX = 0.3f
    scaleY = 0.3f
    SpringAnimation(
        this,
        DynamicAnimation.SCALE_X,
        1f
    ).apply {
        spring.apply {
            stiffness = SpringForce.STIFFNESS_LOW
            dampingRatio = SpringForce.DAMPING_RATIO_MEDIUM_BOUNCY
        }
        start()
        addEndListener(null)
    }
    SpringAnimation(
        this,
        DynamicAnimation.SCALE_Y,
        1f
    ).apply {
        spring.apply {
            stiffness = SpringForce.STIFFNESS_LOW
            dampingRatio = SpringForce.DAMPING_RATIO_MEDIUM_BOUNCY
        }
        start()
    }
}
