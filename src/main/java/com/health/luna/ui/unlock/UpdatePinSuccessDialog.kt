/*
 * A bottom-sheet dialog whose close icon and confirm button both simply dismiss it. Every
 * dismissal, whatever triggered it, goes through onDismiss, which forwards it to the optional
 * listener set through setDismissListener. initViews binds the clicks only if createContentView
 * has already inflated the binding.
 */
package com.health.luna.ui.unlock

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.health.luna.databinding.DialogUpdatePinSuccessBinding
import com.health.luna.ui.base.BaseBottomDialogFragment
import click.ViewClickBinder

class UpdatePinSuccessDialog: BaseBottomDialogFragment() {

    private var binding: DialogUpdatePinSuccessBinding?= null

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        binding= DialogUpdatePinSuccessBinding.inflate(inflater)
        return binding!!.root
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding?.run {
            ViewClickBinder.bind(ivClose) {
                dismiss()
            }
            ViewClickBinder.bind(tvConfirm) {
                dismiss()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss()
    }

    fun interface OnDismissListener {
        fun onDismiss()
    }

    private var dismissListener: OnDismissListener?= null

    /**
     * 设置监听器
     */
    fun setDismissListener(listener: OnDismissListener?) {
        // Passing null clears the listener. The listener is read only when the dialog is
        // dismissed, so it can be set before or after the dialog is shown.
        dismissListener= listener
    }

}
