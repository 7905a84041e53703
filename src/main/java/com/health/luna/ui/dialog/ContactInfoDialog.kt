/*
 * Shows the support email address with a close icon and a copy action; copying dismisses the
 * dialog, puts the address on the system clipboard as plain text and may show a toast. initViews
 * relies on createContentView having set binding first, so the base class must call them in that
 * order.
 */
package com.health.luna.ui.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.ToastUtils
import com.health.luna.databinding.DialogContactInfoBinding
import com.health.luna.ui.base.BaseDialogFragment
import click.bindClick
class ContactInfoDialog : BaseDialogFragment() {

    private lateinit var binding: DialogContactInfoBinding
    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        // Inflated with the fragment's own layoutInflater and not attached to container; the root
        // is handed back for the base class to host.
        binding = DialogContactInfoBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.let {
            it.emailText.text =
                getString(R.string.App_Email) + "support@mail.example"
            it.closeIcon.bindClick {
                dismiss()
            }
            it.copyEmailText.bindClick {
                dismiss()
                val clipboard =
                    it.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(
                    ClipData.newPlainText(
                        "",
                        "support@mail.example"
                    )
                )
                // The toast is only shown below Android 13
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                    // From Android 13 the system itself shows a confirmation when an app copies to
                    // the clipboard, so this toast would duplicate it.
                    ToastUtils.showShort(R.string.App_CopySeccess)
                }
            }
        }
    }
}
