/*
 * Dialog that explains camera permission. Confirming runs onCallBack and closes the dialog. Any
 * other dismissal runs onDismissListener, which callers use to finish their activity.
 */
package com.health.luna.business.measure.heartrate.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.health.luna.databinding.DialogCameraPermissionsBinding
import com.health.luna.ui.base.BaseDialogFragment
import click.bindClick as fastClick

/**
 * 相机权限申请
 */
class CameraPermissionsDialog(
    val onCallBack: () -> Unit,
    var onDismissListener: ((DialogFragment) -> Unit)?
) : BaseDialogFragment() {
    /**
     * Assigned in createContentView, which must run before initViews reads it.
     */
    lateinit var binding: DialogCameraPermissionsBinding

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.invoke(this)
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        binding =
            DialogCameraPermissionsBinding.inflate(inflater)
        return binding.root
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.tvOk.fastClick {
            // The listener is cleared before dismiss so that confirming does not also run the
            // dismissal action, such as finishing the caller's activity.
            onDismissListener = null
            onCallBack.invoke()
            dismiss()
        }
    }
}
