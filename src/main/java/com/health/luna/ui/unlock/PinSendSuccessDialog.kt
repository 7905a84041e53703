/*
 * Bottom sheet confirming that a PIN was emailed, naming the address from
 * UnlockManager.getPinInfo() and offering a route to NoReceiverEmailActivity. Only the confirm
 * button calls listener; closing the sheet or following the no-email link just dismisses it.
 */
package com.health.luna.ui.unlock

import app.activity.ActivityStackManager
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import click.bindClick as singleClick
import com.appsky.calendar.periodtracker.R
import com.health.luna.CustomApp
import com.health.luna.databinding.DialogPinSendSuccessBinding
import com.health.luna.ui.base.BaseBottomDialogFragment

class PinSendSuccessDialog() : BaseBottomDialogFragment() {

    /**
     * Set in createContentView; initViews touches views only through let, so it does nothing if
     * binding is still null.
     */
    var binding: DialogPinSendSuccessBinding?= null
    var listener: OnConfirmListener?= null

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogPinSendSuccessBinding.inflate(inflater)
        return binding!!.root
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding?.let {
            it.tvHadSendPinToEmailRemind.text = String.format((ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_PIN_Had_Send_Your_Email), UnlockManager.getPinInfo().pinEmail)
            // Wraps the layout's existing text so the whole line is underlined, marking it as a
            // link.
            val spannableString = SpannableString(it.tvNoReceiverEmail.text)
            spannableString.setSpan(UnderlineSpan(), 0, spannableString.length, 0)
            it.tvNoReceiverEmail.text = spannableString
            it.ivClose.singleClick {
                dismiss()
            }
            it.tvConfirm.singleClick {
                dismiss()
                listener?.onConfirm()
            }
            it.tvNoReceiverEmail.singleClick {
                // The activity starts before dismiss, while the dialog's context is still
                // attached.
                startActivity(Intent(context, NoReceiverEmailActivity::class.java))
                dismiss()
            }
        }
    }

    interface OnConfirmListener {
        fun onConfirm()
    }
}
