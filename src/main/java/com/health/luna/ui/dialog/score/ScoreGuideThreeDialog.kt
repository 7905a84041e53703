/*
 * Shows a bottom-sheet rating dialog that the user cannot cancel, with a text field and five stars
 * that can grow in one after another. Every view comes from the binding set in createContentView,
 * and the lazy star lists read that binding, so nothing may touch them before it is set. The close
 * button calls onDismissCallback and then clears it. OK clears the callback without calling it and
 * passes the typed text to onConfirm. Both buttons then dismiss the dialog, so onDismiss never
 * reports the same close twice.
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

import androidx.fragment.app.DialogFragment

import com.appsky.calendar.periodtracker.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.health.luna.databinding.DialogScoreThreeGuideBinding
import com.health.luna.ui.base.BaseBottomDialogFragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import scope.ApplicationScope
import click.bindClick as clickWithTrigger
class ScoreGuideThreeDialog(
    private val mode: Int = NONE,
    private val onConfirm: ((String) -> Unit)? = null,
    var onDismissCallback: ((DialogFragment) -> Unit)? = null
) : BaseBottomDialogFragment() {
    companion object {
        /**
         * This mode skips the star animation. Any other value counts how many stars play before
         * the follow-up step runs.
         */
        const val NONE = 0
    }

    /**
     * The stars are listed in binding order 1 to 5, and each list index sets both its start delay
     * and the comparison with mode.
     */
    private val starViews by lazy {
        arrayListOf(
            mViewBind.ivStar1,
            mViewBind.ivStar2,
            mViewBind.ivStar3,
            mViewBind.ivStar4,
            mViewBind.ivStar5,
        )
    }
    /**
     * Holds one AnimatorSet per star in the same order as starViews, so index i animates star i+1.
     */
    private val starAnimators by lazy {
        arrayListOf<AnimatorSet>().apply {
            starViews.forEach { view ->
                add(AnimatorSet().apply {
                    playTogether(
                        ObjectAnimator.ofFloat(view, View.SCALE_X, 0f, 0.55f, 1.1f, 1f).apply {
                            duration = 400
                            interpolator = LinearInterpolator()
                        },
                        ObjectAnimator.ofFloat(view, View.SCALE_Y, 0f, 0.55f, 1.1f, 1f).apply {
                            duration = 400
                            interpolator = LinearInterpolator()
                        }
                    )
                })
            }
        }
    }

    private lateinit var mViewBind: DialogScoreThreeGuideBinding
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback?.invoke(this)
    }

    override fun onStart() {
        super.onStart()
        (view?.parent as? View)?.let { bottomSheet ->
            BottomSheetBehavior.from(bottomSheet).apply {
                // Opens the sheet fully each time the fragment starts. The sheet is the parent of
                // the content view.
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        mViewBind = DialogScoreThreeGuideBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Only the close or OK buttons can dismiss the dialog. OK stays disabled until
        // EditTextWatcher sees text.
        isCancelable = false
        mViewBind.tvOk.isEnabled = false
        mViewBind.tv1Tip.text =
            getString(R.string.App_Rate10, getString(com.tradplus.ads.core.R.string.app_name))

        mViewBind.tvTitle.text = getString(R.string.App_Rate9, getString(com.tradplus.ads.core.R.string.app_name))
        mViewBind.ivClose.clickWithTrigger {
            // The callback fires here and is then cleared, so the onDismiss that dismiss()
            // triggers does not call it again.
            onDismissCallback?.invoke(this)
            onDismissCallback = null
            dismiss()
        }
        mViewBind.tvOk.clickWithTrigger {
            onDismissCallback = null
            onConfirm?.invoke(mViewBind.etView.text.toString())
            dismiss()
        }
        mViewBind.etView.addTextChangedListener(EditTextWatcher(mViewBind))
        val runnable: Runnable? = Runnable { }
        if (mode == NONE) return
        // Does not restart the sequence while an earlier run is still animating.
        if (starAnimators.any { it.isRunning }) return
        // The stars are opaque but at zero scale, so each one grows from nothing when its animator
        // starts.
        starViews.forEach {
            it.alpha = 1f
            it.scaleX = 0f
            it.scaleY = 0f
        }
        ApplicationScope.launch {
            starAnimators.forEachIndexed { index: Int, animatorSet: AnimatorSet ->
                withContext(Dispatchers.Main) {
                    animatorSet.start()
                }
                // Once the dialog is dismissed, the remaining stars and the action are skipped.
                // (Not isVisible: it is false until the dialog's window is attached, after the
                // first star starts.)
                if (!isAdded) return@launch
                // Stars start 200 ms apart, so their 400 ms animations overlap.
                delay(200)
                // Once the requested number of stars has been shown, run the follow-up action
                if (index >= mode - 1) {
                    if (runnable == null) return@launch
                    delay(600)
                    withContext(Dispatchers.Main) {
                        runnable.run()
                    }
                    return@launch
                }
            }
        }

    }

}
