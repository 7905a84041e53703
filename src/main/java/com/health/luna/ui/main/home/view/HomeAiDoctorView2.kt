/*
 * Shows the home-screen AI doctor entry: a robot animation next to a clickable content area.
 * Clicks on the content area go to aiDoctorClickAction, which the owner sets. When the view sits
 * in an AppCompatActivity, it listens for app-wide scroll-state events. While the page scrolls,
 * the robot slides 50dp left and tilts 30 degrees, and it returns to rest when scrolling stops.
 * Each direction's animator set is kept so the other direction can cancel it, and both sets are
 * released on detach.
 */
package com.health.luna.ui.main.home.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.databinding.LayoutHomeAiDoctor2Binding
import com.health.luna.utils.LogUtil
import ui.pager.DensityUtils
import app.event.ScrollStateEvent
import click.ViewClickBinder
import kotlinx.coroutines.Dispatchers

class HomeAiDoctorView2(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs, 0) {
    val binding = LayoutHomeAiDoctor2Binding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Only one of these two sets is meant to drive the robot at a time, so each branch of the
     * scroll handler cancels the other set after starting its own.
     */
    var hideAnimatorSet: AnimatorSet? = null
    var showAnimatorSet: AnimatorSet? = null
    var checkScrollAction: (() -> Boolean)? = null
    /**
     * This is true from the first scrolling event until a non-scrolling one arrives, so repeated
     * scrolling events do not restart the hide animation.
     */
    private var isShifted = false
    private val animationDuration = 800L
    /**
     * This must be assigned before the first click on clAiContent, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var aiDoctorClickAction: () -> Unit

    init {
        val marginStartPx = DensityUtils.dpToPx(7).toInt()
        binding.lottieRobot.apply {
            (layoutParams as ViewGroup.MarginLayoutParams).marginStart = marginStartPx
            // Assigning the same params object back makes the view request a new layout, so the
            // changed margin takes effect.
            layoutParams = layoutParams
        }
        ViewClickBinder.bind(binding.clAiContent) {
            aiDoctorClickAction()
        }
        // Any other kind of context gets no scroll observer, so the robot stays at rest.
        if (context is AppCompatActivity) {
            // Slides the robot aside while the page scrolls and brings it back when scrolling stops
            ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
                context,
                ScrollStateEvent::class.java.name,
                Lifecycle.State.CREATED,
                Dispatchers.Main.immediate,
                false
            ) { received: Any ->
                val bean = received as ScrollStateEvent
                LogUtil.debug("MainScrollEvent isScrolling:${bean.isScrolling}")
                if (bean.isScrolling) {
                    if (!isShifted) {
                        isShifted = true
                        // The animation starts from the robot's current offset rather than zero. A
                        // hide that interrupts a half-finished return therefore carries on from
                        // where the robot is, for example from -20dp to -50dp, without a jump.
                        val translateX = ObjectAnimator.ofFloat(
                            binding.lottieRobot,
                            "translationX",
                            binding.lottieRobot.translationX,
                            DensityUtils.dpToPx(-50).toFloat()
                        )
                        val rotate = ObjectAnimator.ofFloat(
                            binding.lottieRobot,
                            "rotation",
                            binding.lottieRobot.rotation,
                            30f
                        )
                        translateX.duration = animationDuration
                        rotate.duration = animationDuration
                        hideAnimatorSet = AnimatorSet().apply {
                            playTogether(translateX, rotate)
                            start()
                        }
                        // Cancelling leaves the return animation's values where they are, and the
                        // new set has already read those values as its start point.
                        showAnimatorSet?.cancel()
                    }
                } else {
                    // This branch has no guard, so every non-scrolling event starts a fresh 800 ms
                    // return from the current position. Once the robot is already at 0, that
                    // return animates from 0 to 0 and nothing visibly moves.
                    isShifted = false
                    val translateX = ObjectAnimator.ofFloat(
                        binding.lottieRobot,
                        "translationX",
                        binding.lottieRobot.translationX,
                        0f
                    )
                    val rotate = ObjectAnimator.ofFloat(
                        binding.lottieRobot,
                        "rotation",
                        binding.lottieRobot.rotation,
                        0f
                    )
                    translateX.duration = animationDuration
                    rotate.duration = animationDuration
                    showAnimatorSet = AnimatorSet().apply {
                        playTogether(translateX, rotate)
                        start()
                    }
                    hideAnimatorSet?.cancel()
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling stops the hide set where it is, instead of jumping the robot to the shifted
        // end position as end() would.
        hideAnimatorSet?.cancel()
        hideAnimatorSet = null
        // Ending the return animation puts the robot at rest before the references are dropped.
        showAnimatorSet?.end()
        showAnimatorSet = null
    }
}
