/*
 * Collects free text for a report in a bottom dialog and passes it to the callback given at
 * construction. The content view is inflated into a nullable binding. initViews wires the buttons,
 * the text watcher and a global layout listener. onDestroyView removes that listener and clears
 * the binding. Confirming hands the entered text to the callback and dismisses.
 */
package com.health.luna.business.video.ui

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import click.ViewClickBinder
import com.health.luna.databinding.DialogReportInputBinding
import com.health.luna.ui.base.BaseBottomDialogFragment
import app.ui.report.ReportInputLayoutListener

class VideoReportInputDialog constructor(private val reportClick: (content: String) -> Unit) :
    BaseBottomDialogFragment() {
    // Used by the fragment manager when it re-creates the dialog; the caller's callback is gone then.
    constructor() : this({}) {
        // A secondary constructor body runs after all property initializers, so this false is not
        // overwritten by the initializer below.
        hasCallback = false
    }

    private var hasCallback = true
    private var binding: DialogReportInputBinding? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener is removed before the binding is cleared, because the root view is needed
        // to reach its observer.
        binding?.root?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogReportInputBinding.inflate(inflater)
        return binding!!.root
    }

    /**
     * Created with the dialog itself, so the same instance is added in initViews and removed in
     * onDestroyView.
     */
    private val layoutListener = ReportInputLayoutListener(this, 1)

    // Enables the confirm button only while some text has been entered
    class ButtonStateWatcher constructor(private val binding: DialogReportInputBinding) :
        TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Runs on every edit, so clearing the field disables the button again.
            binding.tvOk.isEnabled = !s.isNullOrEmpty()
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // A re-created dialog has no callback to deliver the content to, so it closes.
        if (!hasCallback) {
            dismiss()
            return
        }
        // Kept in a non-null local that the click lambdas capture.
        val binding = binding ?: return
        ViewClickBinder.bind(binding.tvCancel) {
            dismiss()
        }
        ViewClickBinder.bind(binding.tvOk) {
            val content = binding.etContent.text?.toString()
            // A null text skips the callback, but the dialog still closes.
            if (null != content) {
                reportClick.invoke(content)
            }
            dismiss()
        }
        binding.etContent.addTextChangedListener(ButtonStateWatcher(binding))
        binding.root.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
