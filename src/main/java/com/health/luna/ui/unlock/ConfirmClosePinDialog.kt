/*
 * Bottom dialog with three tap targets that each dismiss it first and then tell the optional
 * listener: the confirm text calls onConfirm, while the close icon and the cancel text both call
 * onCancel.
 */
package com.health.luna.ui.unlock

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.health.luna.databinding.DialogConfirmClosePincodeBinding
import com.health.luna.ui.base.BaseBottomDialogFragment
import click.bindClick

class ConfirmClosePinDialog : BaseBottomDialogFragment() {
    private var binding: DialogConfirmClosePincodeBinding? = null

    interface Listener {
        fun onConfirm()
        fun onCancel()
    }

    /**
     * Nullable, so with no listener set every button just dismisses the dialog.
     */
    var listener: Listener? = null

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogConfirmClosePincodeBinding.inflate(inflater)
        // initViews reaches the views through binding?.run, so clicks are wired only after this
        // has set binding.
        return binding!!.root
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding?.run {
            closeIcon.bindClick {
                dismiss()
                listener?.onCancel()
            }

            confirmText.bindClick {
                dismiss()
                listener?.onConfirm()
            }

            cancelText.bindClick {
                dismiss()
                listener?.onCancel()
            }
        }
    }
}
