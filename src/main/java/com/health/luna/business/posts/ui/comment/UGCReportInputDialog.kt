/*
 * Bottom-sheet dialog with one text field: OK passes the field's text to reportClick and then
 * dismisses, while Cancel only dismisses. ReportTextWatcher enables OK only while the field is
 * non-empty. The binding exists from createContentView until onDestroyView. The global layout
 * listener added in initViews is removed in onDestroyView before the binding is cleared, while the
 * root view can still be reached.
 */
package com.health.luna.business.posts.ui.comment

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import click.bindClick as clicks
import com.health.luna.databinding.DialogUgcReportInputBinding
import com.health.luna.ui.base.BaseBottomDialogFragment
import app.ui.report.ReportInputLayoutListener

class UGCReportInputDialog(private val reportClick: (String) -> Unit) : BaseBottomDialogFragment() {
    private var binding: DialogUgcReportInputBinding? = null
    /**
     * One instance per dialog, because removeOnGlobalLayoutListener matches by reference and must
     * get the same object that was added.
     */
    private val layoutListener = ReportInputLayoutListener(this, 0)

    override fun onDestroyView() {
        super.onDestroyView()
        // Must run before `binding = null`, or the root view can no longer be reached.
        binding?.root?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        binding = null
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogUgcReportInputBinding.inflate(inflater)
        // binding was assigned on the line above, so `!!` cannot fail here.
        return binding!!.root
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding?.apply {
            tvCancel.clicks {
                dismiss()
            }
            tvOk.clicks {
                // The text is passed as typed, with no trimming, and dismiss runs after the
                // callback.
                etContent.text?.toString()?.let { reportClick(it) }
                dismiss()
            }

            etContent.addTextChangedListener(ReportTextWatcher(this))
            // 设置 ViewTreeObserver 监听布局变化

            root.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    companion object {
        const val DEFAULT_MODE = 0
    }

    private class ReportTextWatcher(private val binding: DialogUgcReportInputBinding) :
        TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Any non-empty text enables OK, for example a single space.
            binding.tvOk.isEnabled = !s.isNullOrEmpty()

        }

        override fun afterTextChanged(s: Editable?) {

        }
    }


}
