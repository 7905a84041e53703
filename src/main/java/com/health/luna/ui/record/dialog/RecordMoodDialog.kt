/*
 * Shows a bottom dialog where the user types feedback, optionally prefilled with inputContent, and
 * submits it to AiDoctorRepository.aiDoctorFeedback. The content binding is inflated in
 * createContentView and then used by initViews. initViews keeps a spacer sized to the soft
 * keyboard, enables OK only for non-blank text, and sends the request in the activity's lifecycle
 * scope. On a successful response the dialog closes and onSubmitListener receives the entered
 * text; an error shows a toast.
 */
package com.health.luna.ui.record.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import click.bindClick as singleClick
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.ToastUtils
import com.health.luna.databinding.DialogRecordMoodBinding
import com.health.luna.repository.AiDoctorRepository
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseBottomDialogFragment
import ui.pager.dp as dp2px
import app.ui.widget.getTextString
import app.ui.widget.setAfterTextChanged
import kotlinx.coroutines.launch

class RecordMoodDialog @JvmOverloads constructor(
    private val inputContent: String? = null,
) : BaseBottomDialogFragment() {

    /**
     * Set in createContentView. initViews and the submit coroutine read it, so they depend on that
     * call having happened first.
     */
    lateinit var mViewBind: DialogRecordMoodBinding

    /**
     * Called with the entered text only after the request succeeds and the dialog has been
     * dismissed.
     */
    var onSubmitListener: ((String) -> Unit)? = null

    private val repository by lazy { AiDoctorRepository }

    override fun applyDialogStyle() {
        setStyle(STYLE_NORMAL, R.style.CommonBottomDialogStyle2)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The window is not resized for the keyboard; the space below absorbs its height instead.
        dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        return dialog
    }

    override fun createContentView(
        inflater: LayoutInflater, container: ViewGroup?,
    ): View {
        mViewBind = DialogRecordMoodBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun initViews(savedInstanceState: Bundle?) {
        mViewBind.apply {
            main.initKeyboard(requireActivity(), true)
            // The space takes the keyboard's height while it is shown
            main.keyBoardChange = { isKeyboardVisible: Boolean, keyboardHeight: Int ->
                if (isKeyboardVisible) {
                    val location = IntArray(2)
                    llyDialog.getLocationOnScreen(location)
                    space.layoutParams?.let { params ->
                        params.height = keyboardHeight
                        space.layoutParams = params
                    }
                } else {
                    // When the keyboard hides, the spacer falls back to 1 dp rather than zero. A
                    // spacer without layout params is left as is.
                    space.layoutParams?.let { params ->
                        params.height = 1.dp2px.toInt()
                        space.layoutParams = params
                    }
                }
            }
            space.post {
            }
            etInput.setText(inputContent ?: "")
            // OK starts disabled and is updated on each text change: any non-blank content enables
            // it, while text of only spaces, such as three spaces, keeps it disabled.
            tvOk.isEnabled = false
            etInput.setAfterTextChanged { text: String ->
                tvOk.isEnabled = !text.isBlank()
            }
            tvCancel.singleClick {
                dismiss()
            }
            tvOk.singleClick {
                EventReport.reportEventSimple("AI_Chat_Feedback_Submit_Click")
                // The request runs in the activity's scope, not the dialog's, so it keeps going
                // after the dialog is dismissed. An empty string is sent when the input text is
                // null.
                requireActivity().lifecycleScope.launch {
                    val responseResult =
                        repository.aiDoctorFeedback(report = mViewBind.etInput.getTextString() ?: "")
                    // Success needs both no error and non-null data. A response with neither
                    // leaves the dialog open and shows no toast.
                    if (responseResult.error == null && responseResult.data != null) {
                        dismiss()
                        onSubmitListener?.invoke(etInput.getTextString())
                    }
                    if (responseResult.error != null) {
                        ToastUtils.showShort(R.string.App_Reward_Toast)
                    }
                }
            }
            // The cursor drawable is applied 500 ms after setup, from a callback posted on the
            // root view.
            root.postDelayed({
                etInput.textCursorDrawable =
                    ContextCompat.getDrawable(requireContext(), R.drawable.bg_input_cursor)
            }, 500)
        }

    }
}
