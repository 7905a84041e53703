/*
 * Plays the water animation in a dialog that dismisses itself when the water ball animation ends,
 * then hands control back to the caller through the constructor callback. createContentView must
 * run before initViews, because initViews attaches the end listener to the binding it creates.
 * Every dismissal, whether from the animation or any other path, goes through onDismiss, which
 * runs the base handling first and then the callback.
 */
package com.health.luna.business.water.dialog

import android.animation.Animator
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.widget.setSystemBarsVisible
import com.health.luna.databinding.DialogWaterDrinkingBinding
import com.health.luna.ui.base.BaseDialogFragment

class WaterDrinkingDialog(private val onDismissCallback: () -> Unit) : BaseDialogFragment() {

    /**
     * Assigned in createContentView; being lateinit, reading it before then throws.
     */
    lateinit var mViewBind: DialogWaterDrinkingBinding

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Fires after the animation-driven dismiss() as well, so the caller's follow-up runs once
        // the dialog closes.
        onDismissCallback()
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        mViewBind = DialogWaterDrinkingBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Set here, after the base class has set the bars in onCreateView, so this setting wins.
        dialog?.window?.setSystemBarsVisible(true, false)
        // Close the dialog once the water animation has finished
        mViewBind.waterBallView.addAnimatorListener(
            object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    dismiss()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            }
        )
    }

}
