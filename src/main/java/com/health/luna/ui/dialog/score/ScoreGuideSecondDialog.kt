/*
 * Shows a bottom-sheet dialog that pops five star icons in one after another and keeps its OK
 * button disabled until that sequence ends. initViews wires the three buttons and calls playAnim,
 * which starts one lazily built scale animation per star from a coroutine on ApplicationScope,
 * switching to the main dispatcher for each start and for the final callback. The close and OK
 * handlers change onDismissCallback before dismissing, so onDismiss reports each dismissal at most
 * once and never after a confirm.
 */
package com.health.luna.ui.dialog.score

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.health.luna.databinding.DialogScoreSecondGuideBinding
import com.health.luna.ui.base.BaseBottomDialogFragment
import scope.ApplicationScope
import click.bindClick as click
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ScoreGuideSecondDialog(
    private val onConfirm: (() -> Unit)? = null,
    var onDismissCallback: ((DialogFragment) -> Unit)? = null
) : BaseBottomDialogFragment() {


    /**
     * Assigned in createContentView; starViews and starAnimators read it lazily, so they must not
     * be touched before the view is created.
     */
    lateinit var mViewBind: DialogScoreSecondGuideBinding

    private val starViews by lazy {
        arrayListOf<ImageView>().apply {
            add(mViewBind.ivStar1)
            add(mViewBind.ivStar2)
            add(mViewBind.ivStar3)
            add(mViewBind.ivStar4)
            add(mViewBind.ivStar5)
        }
    }

    /**
     * Each set scales a star on both axes from 0 through 0.55 and 1.1 back to 1 over 400 ms, so it
     * overshoots slightly before settling.
     */
    private val starAnimators by lazy {
        arrayListOf<AnimatorSet>().apply {
            val animTime = 400L
            starViews.forEach { view ->
                add(AnimatorSet().apply {
                    playTogether(
                        ObjectAnimator.ofFloat(view, View.SCALE_X, 0f, 0.55f, 1.1f, 1f).apply {
                            duration = animTime
                            interpolator = LinearInterpolator()
                        },
                        ObjectAnimator.ofFloat(view, View.SCALE_Y, 0f, 0.55f, 1.1f, 1f).apply {
                            duration = animTime
                            interpolator = LinearInterpolator()
                        }

                    )
                })
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Also runs for the cancel button, which does not touch the callback.
        onDismissCallback?.invoke(this)
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        mViewBind = DialogScoreSecondGuideBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Back presses and outside touches cannot dismiss the dialog, so it closes only through
        // the buttons.
        isCancelable = false
        mViewBind.tvOk.isEnabled = false
        mViewBind.ivClose.click {
            onDismissCallback?.invoke(this)
            // Cleared so the dismiss below does not make onDismiss call it a second time.
            onDismissCallback = null
            dismiss()
        }
        mViewBind.tvOk.click {
            // Cleared so a confirm is never also reported as a dismissal.
            onDismissCallback = null
            onConfirm?.invoke()
            dismiss()
        }
        mViewBind.tvCancel.click {
            dismiss()
        }
        // Runs once the star animation has finished
        playAnim(Runnable {
            mViewBind.tvOk.isEnabled = true
        })
    }

    private fun playAnim(onEnd: Runnable?) {
        // Stops a second sequence from starting while any star is still animating.
        if (starAnimators.any { it.isRunning }) return
        starViews.forEach { view ->
            view.alpha = 1f
            // Starting every star at zero scale keeps the later stars hidden until their turn.
            view.scaleX = 0f
            view.scaleY = 0f
        }
        // Must equal the number of stars; index 4 is the last.
        val count = 5
        ApplicationScope.launch {
            starAnimators.forEachIndexed { index, animator ->
                withContext(Dispatchers.Main) {
                    animator.start()
                }
                // Once the dialog is dismissed the loop stops and onEnd never runs, so tvOk
                // stays disabled. (Not isVisible: the first star starts before the dialog's window
                // is attached, so that check stopped every run and tvOk was never enabled.)
                if (!isAdded) {
                    return@launch
                }
                // The stars start 200 ms apart, at 0, 200, 400, 600 and 800 ms. After the last one
                // there are 200 + 600 ms more, so onEnd runs at about 1600 ms, well after that
                // star's 400 ms animation ends at 1200 ms.
                delay(200)
                if (index >= count - 1) {
                    onEnd ?: return@launch
                    delay(600)
                    withContext(Dispatchers.Main) {
                        onEnd.run()
                    }
                    return@launch
                }
            }
        }
    }
}
