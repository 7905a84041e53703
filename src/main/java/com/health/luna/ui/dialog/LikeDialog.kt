/*
 * Shows a full-window dialog that plays an animation and closes itself when the animation ends or
 * is cancelled, or on any touch of its root view.
 */
package com.health.luna.ui.dialog

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.appsky.calendar.periodtracker.R
import com.health.luna.databinding.DialogLikeBinding
import com.health.luna.ui.base.BaseDialogFragment

import util.WindowUtils

class LikeDialog : BaseDialogFragment() {

    lateinit var mViewBind: DialogLikeBinding

    override fun isFlowDialog() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.InputDialogStyle)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Stopping the animation here means it no longer runs once the dialog has closed.
        mViewBind.animationView.cancelAnimation()
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        mViewBind = DialogLikeBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initViews(savedInstanceState: Bundle?) {
        dialog?.window?.let { window ->
            context?.let {
                val mode = it.resources.configuration.uiMode
                // Infix and binds tighter than !=, so only the night bits are compared:
                // UI_MODE_NIGHT_NO and UI_MODE_NIGHT_UNDEFINED both give true, and only
                // UI_MODE_NIGHT_YES gives false.
                val lightStatusBar = mode and android.content.res.Configuration.UI_MODE_NIGHT_MASK != android.content.res.Configuration.UI_MODE_NIGHT_YES
                WindowUtils.setLightStatusBar(window, lightStatusBar)
            }
        }
        // The listener returns true and dismisses on the first event it receives, so even an
        // ACTION_DOWN anywhere on the root closes the dialog.
        mViewBind.root.setOnTouchListener { _, _ ->
            dismiss()
            true
        }
        mViewBind.animationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                dismiss()
            }

            override fun onAnimationCancel(animation: Animator) {
                dismiss()
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
    }
}
