/*
 * Both buttons dismiss the dialog before running their own callback. Any dismissal, these
 * included, also leads to onDismissCallback. A caller that sets both kinds of callback therefore
 * gets two calls when the dialog is closed through a button.
 */
package com.health.luna.ui.step

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.health.luna.databinding.DialogStepPerGuideBinding
import com.health.luna.ui.base.BaseDialogFragment

/**
 * Asks for the activity-recognition permission that step counting needs: open runs onOpen, the
 * close icon onCloseCallback; onDismissCallback runs whenever the dialog goes away.
 */
class StepPermissionGuideDialog(private val onOpen: () -> Unit) : BaseDialogFragment() {

    /**
     * Both are optional and set by the caller after construction; while null, nothing runs.
     */
    var onDismissCallback: (() -> Unit)? = null
    var onCloseCallback: (() -> Unit)? = null

    lateinit var binding: DialogStepPerGuideBinding

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogStepPerGuideBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.openText.setOnClickListener {
            dismiss()
            onOpen()
        }
        binding.closeIcon.setOnClickListener {
            dismiss()
            onCloseCallback?.invoke()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback?.invoke()
    }
}
