/*
 * Shows a bottom sheet where the user types free-text feedback, sends it to the server and reports
 * the outcome through resultCallback. Submit is enabled only while the text is non-blank, and
 * input is capped at 300 characters. Keyboard-height events from the app-wide event bus resize a
 * spacer below the content while the keyboard is shown, and set it back to zero when the keyboard
 * hides.
 */
package com.health.luna.business.sleep.zalvonor.dialog

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import api.LunaApiClient
import app.zalvonor.ui.KeyboardHeightEvent
import click.ViewClickBinder
import app.inputText.MaxLengthInputFilter
import app.ui.widget.getTextString
import app.ui.widget.setAfterTextChanged
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.ToastUtils
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.luna.business.sleep.zalvonor.ZalvoNorRepository
import com.health.luna.databinding.DialogZalvoNorEvaluateBinding
import com.health.luna.network.entity.req.ZalvoNorFeedbackReq
import com.health.luna.track.EventReport
import com.health.luna.ui.aidoctor.view.KeyboardStateHelper
import com.health.luna.ui.base.BaseBottomDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ZalvoNorEvaluateDialog : BaseBottomDialogFragment() {

    // 结果回调，true 表示提交成功
    var resultCallback: ((Boolean) -> Unit)? = null

    companion object {
        const val defaultCode = 0
    }

    /**
     * Assigned in createContentView, so every use in initViews depends on that method having run
     * first.
     */
    private lateinit var mViewBind: DialogZalvoNorEvaluateBinding

    private val repository by lazy { ZalvoNorRepository() }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        mViewBind = DialogZalvoNorEvaluateBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun initViews(savedInstanceState: Bundle?) {
        expandOnStart = true

        // Starts disabled because the field starts empty. The listener below turns it on as soon
        // as the text has a non-whitespace character.
        mViewBind.okText.isEnabled = false
        mViewBind.etInput.setAfterTextChanged {
            mViewBind.okText.isEnabled = !it.isBlank()
        }

        mViewBind.etInput.filters = arrayOf(MaxLengthInputFilter(300))

        ViewClickBinder.bind(mViewBind.cancelText) {
            EventReport.reportEventSimple("AI_Chat_Feedback_Cancel_Click")
            dismiss()
            // Fires after dismiss, and false means nothing was submitted.
            resultCallback?.invoke(false)
        }

        ViewClickBinder.bind(mViewBind.okText) {
            EventReport.reportEventSimple("AI_Chat_Feedback_Submit_Click")
            // Runs in the activity's lifecycleScope, not the fragment's, so the request's lifetime
            // follows the activity.
            requireActivity().lifecycleScope.launch {
                val result = LunaApiClient.safeApiCall {
                    LunaApiClient.api.dreamFeedback(ZalvoNorFeedbackReq(mViewBind.etInput?.getTextString() ?: ""))
                }

                // Success needs both no call error and an OK code in the response body. Anything
                // else keeps the dialog open with its text and shows a toast.
                if (result.error == null && result.data?.isCodeOk() == true) {
                    dismiss()
                    resultCallback?.invoke(true)
                } else {
                    ToastUtils.showShort(R.string.App_Reward_Toast)
                }
            }
        }

        // Focus is requested after 500 ms, then queued once more on contentLayout's message queue.
        mViewBind.root.postDelayed({
            mViewBind.contentLayout.post {
                mViewBind.etInput.requestFocus()
            }
        }, 500)

        // 键盘弹出时撑高占位视图，避免输入区域被键盘遮挡
        val eventBus = ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore
        eventBus.observeEvent(
            this,
            KeyboardHeightEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false
        ) { event: KeyboardHeightEvent ->
            if (event.isVisible) {
                val locationForK = IntArray(2)
                mViewBind.contentLayout.getLocationOnScreen(locationForK)
                // k is the screen y coordinate of contentLayout's top edge.
                val k = locationForK[1]

                // From Android 14 on, the navigation bar height is added to the reported keyboard
                // height before the comparison.
                val keyboardHeight = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE){
                    event.height + KeyboardStateHelper.navigationBarHeight()
                } else{
                    event.height
                }

                if (keyboardHeight > k) {
                    val target = mViewBind.spacer
                    target.layoutParams?.run {
                        // The spacer gets twice the difference. For example, a 900 px keyboard
                        // with k at 600 gives a 600 px spacer. If the keyboard is not taller than
                        // k, the spacer keeps its current height.
                        height = (keyboardHeight - k) * 2
                        target.layoutParams = this
                    }
                }
            } else {
                val target = mViewBind.spacer
                target.layoutParams?.run {
                    height = 0
                    target.layoutParams = this
                }
            }
        }
    }
}
