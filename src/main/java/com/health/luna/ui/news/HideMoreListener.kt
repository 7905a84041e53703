/*
 * Sets binding.tvMore to GONE once the attached animator ends, so the view stays visible while it
 * animates and then takes no layout space.
 */
package com.health.luna.ui.news

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.health.luna.databinding.ActivityNewsOriginalBinding

class HideMoreListener(val binding: ActivityNewsOriginalBinding) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        binding.tvMore.visibility = View.GONE
    }
}
