/*
 * Shows a non-cancelable bottom dialog that asks for a one-to-five star rating. Once the dialog is
 * first drawn, all five stars pop in one after another. After that, an endlessly bouncing hand
 * hint appears and the OK text is enabled. Tapping a star cancels the hint, replays the pop-in up
 * to that star, and after a pause reports the star count through onStarSelected and dismisses. The
 * close icon, and any other dismissal, report through onDismissCallback instead.
 */
package com.health.luna.ui.dialog.score

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator

import androidx.core.view.doOnPreDraw
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope

import com.appsky.calendar.periodtracker.R
import com.health.luna.databinding.DialogScoreGuideBinding
import com.health.luna.ui.base.BaseBottomDialogFragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import click.bindClick
class ScoreGuideDialog(
    private val onStarSelected: ((Int) -> Unit)? = null,
    private var onDismissCallback: ((DialogFragment) -> Unit)? = null
) : BaseBottomDialogFragment() {
    /**
     * Assigned in createContentView; the lazy members below read it, so they must not be touched
     * before the view exists.
     */
    lateinit var mViewBind: DialogScoreGuideBinding
    private val starViews by lazy {
        arrayListOf(
            mViewBind.ivStar1,
            mViewBind.ivStar2,
            mViewBind.ivStar3,
            mViewBind.ivStar4,
            mViewBind.ivStar5
        )
    }
    /**
     * Holds one pop animation per star, in the same order as starViews, so index i animates star
     * i+1. Each star grows from 0, overshoots to 1.1 and settles at 1 over 500 ms.
     */
    private val starAnimators by lazy {
        ArrayList<AnimatorSet>().apply {
            for (view in starViews) {
                val animationSet =  AnimatorSet()
                val fadeOutIn1 = ObjectAnimator.ofFloat(view, View.SCALE_X, 0f, 0.55f, 1.1f, 1f).apply {
                    duration = 500L
                    interpolator = LinearInterpolator()
                }
                val fadeOutIn2 = ObjectAnimator.ofFloat(view, View.SCALE_Y, 0f, 0.55f, 1.1f, 1f).apply {
                    duration = 500L
                    interpolator = LinearInterpolator()
                }
                animationSet.playTogether(fadeOutIn1,fadeOutIn2)
                add(animationSet)
            }
        }
    }
    /**
     * Lifts the hand 20dp and back while shrinking it to 0.88, in 1440 ms cycles that repeat until
     * cancelled. The dp value is truncated to whole pixels, so at a density of 2.75 it becomes
     * -55px.
     */
    private val handAnimator by lazy {
        AnimatorSet().apply {
            val translation = ObjectAnimator.ofFloat(
                mViewBind.ivHand,
                View.TRANSLATION_Y,
                0f,
                -TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    20f,
                    Resources.getSystem().displayMetrics
                ).toInt()*1f,
                0f
            ).apply {
                duration = 1440L
                interpolator = LinearInterpolator()
                repeatCount = ValueAnimator.INFINITE
            }

            val scaleX = ObjectAnimator.ofFloat(mViewBind.ivHand, View.SCALE_X, 1f, 0.88f, 1f).apply {
                duration = 1440L
                interpolator = LinearInterpolator()
                repeatCount = ValueAnimator.INFINITE
            }
            val scaleY = ObjectAnimator.ofFloat(mViewBind.ivHand, View.SCALE_Y, 1f, 0.88f, 1f).apply {
                duration = 1440L
                interpolator = LinearInterpolator()
                repeatCount = ValueAnimator.INFINITE
            }
            playTogether(translation, scaleX, scaleY)
        }
    }

    companion object {
        private const val defaultStar = 0
    }

    /**
     * Zero means nothing chosen; playAnim ignores it and stores each nonzero star here before
     * animating.
     */
    private var selectedStar = defaultStar

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        mViewBind = DialogScoreGuideBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // With this set, the dialog can only be closed from the close icon or a star choice.
        isCancelable = false

        mViewBind.tvContent.text =
            getString(R.string.App_Rate2, getString(com.tradplus.ads.core.R.string.app_name))

        mViewBind.ivClose.bindClick {
            try {
                onDismissCallback?.invoke(this)
            }catch (e: Exception){}
            // Cleared before dismiss so onDismiss does not report the same close a second time.
            onDismissCallback = null
            dismiss()
        }


        mViewBind.ivStar1.bindClick { clickStar(1) }
        mViewBind.ivStar2.bindClick { clickStar(2) }
        mViewBind.ivStar3.bindClick { clickStar(3) }
        mViewBind.ivStar4.bindClick { clickStar(4) }
        mViewBind.ivStar5.bindClick { clickStar(5) }

        // Waits for layout so the intro runs on measured views; the full five-star run then
        // reveals the hand and enables OK.
        mViewBind.ivStar5?.doOnPreDraw {
            playAnim(5, Runnable {
                lifecycleScope.launch {
                    try {
                        mViewBind.ivHand?.visibility = View.VISIBLE
                        handAnimator.start()
                        mViewBind.tvOk?.isEnabled = true
                    } catch (_: Exception){}
                }
            })
        }
    }

    // Stops the hand hint, replays the stars up to the chosen one, then reports the rating and closes.
    private fun clickStar(star: Int) {
        if (handAnimator.isRunning) {
            handAnimator.cancel()
            mViewBind.ivHand?.visibility = View.GONE
        }
        playAnim(star, Runnable {
            lifecycleScope.launch {
                // Adds a short pause after the chosen star has settled, before the dialog closes.
                delay(400L)
                // Cleared so a rating is reported only through onStarSelected, not also as a plain
                // dismissal.
                onDismissCallback = null
                try {
                    onStarSelected?.invoke(selectedStar)
                }catch (e: Exception){}
                dismiss()
            }
        })
    }

    /**
     * Returns without calling onComplete when star is zero or any star animation is still running,
     * so taps during a run are dropped.
     */
    private fun playAnim(star: Int, onComplete: Runnable?) {
        if (star == defaultStar) return
        try {
            if (starAnimators.any { it.isRunning }) return

            // Hides every star first, so stars above the chosen count stay at scale zero after the
            // replay.
            starViews.forEach {
                it.alpha = 1f
                it.scaleX = 0f
                it.scaleY = 0f
            }

            selectedStar = star

            lifecycleScope.launch {
                // Starts the stars 100 ms apart and stops after the chosen one. For star 3, the
                // pops start at 0, 100 and 200 ms, the third ends at 700 ms, and onComplete runs
                // at about 900 ms.
                for ((idx, animation) in starAnimators.withIndex()) {
                    withContext(Dispatchers.Main){ animation.start() }
                    // Ends the sequence, skipping onComplete, once the fragment is no longer
                    // visible.
                    if(!isVisible) return@launch
                    delay(100L)
                    if(idx >= star - 1) {
                        onComplete?.let {
                            delay(600L)
                            withContext(Dispatchers.Main){ it.run() }
                        }
                        return@launch
                    }
                }
            }
        }catch (e: Exception){}
    }


    /**
     * Cancels the endless hand animation. It then calls onDismissCallback only if it is still set,
     * which happens for dismissals that did not pass through the close icon or a star choice.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        try {
            handAnimator.run {
                if(isRunning) cancel()
            }
            onDismissCallback?.invoke(this)
        }catch (e: Exception){}
    }
}
