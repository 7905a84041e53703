/*
 * Collects free-text feedback for the AI chat and submits it. The confirm button stays disabled
 * until the input holds non-blank text. Cancel closes the dialog and reports false through
 * resultCallback. Confirm sends the text through AiDoctorRepository, and closes the dialog and
 * reports true only when the result carries data and no error. Keyboard events from the
 * application-scoped view model resize a spacer so the dialog stays above the soft keyboard.
 */
package com.health.luna.ui.aidoctor.dialog

import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import click.bindClick
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.databinding.DialogAiDoctorEvaluateBinding
import com.health.luna.repository.AiDoctorRepository
import com.health.luna.track.EventReport
import com.health.luna.ui.aidoctor.view.KeyboardStateHelper
import com.health.luna.ui.base.BaseDialogFragment
import app.ui.aidoctor.KeyboardEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.widget.getTextString
import app.ui.widget.setAfterTextChanged

class AiDoctorEvaluateDialog : BaseDialogFragment() {

    /**
     * Assigned in createContentView, which must run before initViews reads it.
     */
    private lateinit var mViewBind: DialogAiDoctorEvaluateBinding
    private val repository by lazy { AiDoctorRepository }
    /**
     * Receives true after a successful submit and false on cancel. It is not called when the
     * submit fails or returns neither data nor error.
     */
    var resultCallback: ((Boolean) -> Unit)? = null

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        mViewBind = DialogAiDoctorEvaluateBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun initViews(savedInstanceState: Bundle?) {
        mViewBind.apply {
            tvOk.isEnabled = false
            etInput.setAfterTextChanged {
                tvOk.isEnabled = it.isNotBlank()
            }
            // Caps input at 300 characters. Assigning the array replaces any filters already on
            // the field.
            etInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(300))
            tvCancel.bindClick {
                EventReport.reportEventSimple("AI_Chat_Feedback_Cancel_Click")
                dismiss()
                resultCallback?.invoke(false)
            }
            tvOk.bindClick {
                EventReport.reportEventSimple("AI_Chat_Feedback_Submit_Click")
                // Launched in the activity's scope, so the request is tied to the activity's
                // lifecycle rather than the dialog's.
                requireActivity().lifecycleScope.launch {
                    val input = etInput.getTextString().orEmpty()
                    val result = repository.aiDoctorFeedback(input)
                    // Success needs both no error and non-null data. If both are null, the dialog
                    // stays open and no toast is shown.
                    if (result.error == null && result.data != null) {
                        dismiss()
                        resultCallback?.invoke(true)
                    }
                    if (result.error != null) {
                        ToastUtils.showShort(R.string.App_Reward_Toast)
                    }
                }
            }

            // Waits 500 ms before focusing the field and opening the keyboard.
            root.postDelayed({
                etInput.requestFocus()
                KeyboardUtils.showSoftInput(etInput)
            }, 500)
        }
        // Grow the spacer below the dialog so the keyboard does not cover it
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
            .observeEvent(
                this,
                KeyboardEvent::class.java.name,
                Lifecycle.State.CREATED,
                Dispatchers.Main.immediate,
                false
            ) { event: KeyboardEvent ->
                mViewBind.apply {
                    if (event.isOpen) {
                        val arr = IntArray(2)
                        llyDialog.getLocationOnScreen(arr)
                        // Despite its name, this is the dialog's top y coordinate on screen, not a
                        // height.
                        val layoutHeight = arr[1]
                        // On API 34 and above, KeyboardStateHelper.navigationBarHeight() is added to the
                        // keyboard's reported top.
                        val offset = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                            event.top + KeyboardStateHelper.navigationBarHeight()
                        } else {
                            event.top
                        }
                        if (offset > layoutHeight) {
                            // Example: a keyboard offset of 1500 and a dialog top of 1200 give a
                            // spacer of 2 × 300 = 600 px. When the offset is not below the dialog
                            // top, the spacer keeps its previous height.
                            val newHeight = 2 * (offset - layoutHeight)
                            space.layoutParams?.let { params ->
                                params.height = newHeight
                                space.layoutParams = params
                            }
                        }
                    } else {
                        // Collapses the spacer when the keyboard closes.
                        space.layoutParams?.let { params ->
                            params.height = 0
                            space.layoutParams = params
                        }
                    }
                }
            }
    }
}
