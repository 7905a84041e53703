/*
 * Makes a ConstraintLayout behave as a springy button: pressing or focusing shrinks it to 90% over
 * 150 ms, and releasing or losing focus springs its scale back to 1 with a low-stiffness,
 * medium-bouncy spring. setPressed and onFocusChanged both call setTint. setTint cancels any
 * running spring before shrinking, and the new springs are stored on the view so the next press
 * can cancel them.
 */
package com.ui.basers.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce

class ConstraintSpringButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {
    /**
     * True while the 150 ms shrink is still running; the shrink's end listener clears it.
     */
    var running: Boolean = false
    private val pressedScale = 0.9f
    private var springAnimX: SpringAnimation? = null
    private var springAnimY: SpringAnimation? = null

    companion object {
        fun animateSpring(view: ConstraintSpringButton) {
            // 创建 X 轴上的弹簧动画
            val springX = SpringAnimation(view, DynamicAnimation.SCALE_X, 1f).apply {
                spring.stiffness = SpringForce.STIFFNESS_LOW
                spring.dampingRatio = SpringForce.DAMPING_RATIO_MEDIUM_BOUNCY
            }

            view.springAnimX = springX
            springX.start()
            springX.addEndListener(null)

            // 创建 Y 轴上的弹簧动画
            val springY = SpringAnimation(view, DynamicAnimation.SCALE_Y, 1f).apply {
                spring.stiffness = SpringForce.STIFFNESS_LOW
                spring.dampingRatio = SpringForce.DAMPING_RATIO_MEDIUM_BOUNCY
            }

            view.springAnimY = springY
            springY.start()
        }
    }

    private  fun setTint(gainFocus: Boolean) {
        val animator = animate()
        if (gainFocus) {
            // Stops an unfinished shrink or spring-back so the two animations don't fight over the
            // scale.
            animator.cancel()
            springAnimX?.cancel()
            springAnimY?.cancel()
            running = true
            animate().setDuration(150).scaleX(pressedScale).scaleY(pressedScale)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        running = false
                    }
                })
                .start()
        } else {
            // 松开后以弹簧动画恢复原始大小，缩小动画未结束时稍作延迟
            postDelayed({ animateSpring(this) }, if (running) 80L else 0L)
        }
    }

    override fun onFocusChanged(
        gainFocus: Boolean,
        direction: Int,
        previouslyFocusedRect: Rect?
    ) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        setTint(gainFocus)
    }

    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        setTint(pressed)
    }

}
