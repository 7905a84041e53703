/*
 * Shows a support email address with a close icon and a copy action. Copying dismisses the dialog,
 * puts the address on the clipboard as plain text and, on older Android versions, shows a toast.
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
import com.health.luna.databinding.DialogContactInfoSleepBinding
import com.health.luna.ui.base.BaseDialogFragment
import click.bindClick as clickNoRepeat
/**
 * desc: 展示客服邮箱，并可复制到剪贴板
 */
class SleepContactInfoDialog : BaseDialogFragment() {

    private lateinit var binding: DialogContactInfoSleepBinding

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogContactInfoSleepBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // The label string is followed directly by the address, with no separator added here.
        binding.emailText.text = getString(R.string.App_Email) + "support@mail.example"
        binding.closeIcon.clickNoRepeat { dismiss() }
        binding.copyEmailText.clickNoRepeat {
            // Dismiss is called first. The clipboard service is then taken from the clicked view's
            // context rather than from the fragment.
            dismiss()
            val email = "support@mail.example"
            val cmb = it.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            cmb.setPrimaryClip(ClipData.newPlainText("", email))
            // Android 13+ shows its own confirmation when the clipboard changes
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                ToastUtils.showShort(R.string.App_CopySeccess)
            }
        }
    }
}
