/*
 * Screen for entering the email tied to a PIN, opened through Launcher with the PIN, a mode and a
 * biometric flag as intent extras. initData validates those extras, keeps the confirm button
 * enabled only while the trimmed input is non-empty, and on confirm checks the email format,
 * stores the PIN and email together, and finishes. In mode 0 it also posts a PinCodeUpdateEvent
 * with the biometric flag to the application-scope view model; in mode 1 it only shows a toast.
 */
package com.health.luna.ui.unlock

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.ToastUtils
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.databinding.ActivityInputEmailBinding
import com.health.luna.network.entity.model.PinCode
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.base.BaseViewModel
import app.event.PinCodeUpdateEvent
import click.bindClick
import util.MmkvStore
import util.WindowInsetsHelper

class InputEmailActivity : BaseActivity<BaseViewModel>() {
    private lateinit var binding: ActivityInputEmailBinding
    /**
     * Set from the intent; initData finishes the screen when it is null or empty, which is why the
     * later pinCode!! cannot throw.
     */
    private var pinCode: String? = ""
    /**
     * -1 means the extra was missing; 0 picks the set-email title and event, any other value the
     * modify title.
     */
    private var pinType : Int = 0
    private var openBiometric: Boolean = false

    override fun initData(savedInstanceState: Bundle?) {
        WindowInsetsHelper.applyStatusBarMargin(0, binding.rlHeader)
        pinCode = intent.getStringExtra("pinCode")
        pinType = intent.getIntExtra("type", -1)
        openBiometric = intent.getBooleanExtra("needOpenBiometric", false)

        if (pinCode.isNullOrEmpty() || pinType == -1) {
            finish()
            return
        }

        // 初始按钮状态
        updateConfirmState()

        // 让输入框自动获取焦点
        binding.etInputEmail.background = null
        binding.etInputEmail.requestFocus()

        binding.ivBack.bindClick {
            finish()
        }

        // 监听输入框内容变化
        binding.etInputEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateConfirmState()
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        binding.tvTitle.text = if (pinType == 0) {
            getString(R.string.App_InputEmail_Title_SetEmail)
        } else {
            getString(R.string.App_InputEmail_Title_ModifyEmail)
        }


        binding.tvConfirm.bindClick {
            // Trimmed, so an input of only spaces counts as empty.
            val input = binding.etInputEmail.text.toString().trim()
            binding.apply {
                if (input.isEmpty()) {
                    ToastUtils.showShort(getString(R.string.App_Input_Email_NotEmpty))
                    tvErrorHint.visibility = View.VISIBLE
                    tvErrorHint.text = getString(R.string.App_Input_Email_NotEmpty)
                    return@bindClick
                }
                val isValidEmail = input.matches(
                    Regex("^[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}$")
                )

                if (!isValidEmail) {
                    ToastUtils.showShort(getString(R.string.App_Input_Valid_Email))
                    tvErrorHint.visibility = View.VISIBLE
                    tvErrorHint.text = getString(R.string.App_Input_Valid_Email)
                    return@bindClick
                }
                val pinCodeObj = PinCode(pinCode!!, input)
                MmkvStore.putObjectNow(pinCodeObj, key = "KEY_PIN_CODE_INFO", isNewly = true)
                // Modes other than 0 and 1 still save the email and finish, just without an event
                // or toast.
                if (pinType == 0) {
                    val event = PinCodeUpdateEvent(openBiometric)
                    val core = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
                    val name = PinCodeUpdateEvent::class.java.name
                    core.postEvent(event, name)
                    ToastUtils.showShort(getString(R.string.App_Setting_PinCode_Success))
                } else if (pinType == 1) {
                    ToastUtils.showShort(getString(R.string.App_Modify_Email_Success))
                }
                finish()
            }

        }

    }

    private fun updateConfirmState() {
        // Called once at start and on every text change, so the button state follows the trimmed
        // text.
        val inputText = binding.etInputEmail.text.toString().trim()
        val tvConfirm = binding.tvConfirm
        if (inputText.isEmpty()) {
            tvConfirm.alpha = 0.3f // 不可点击状态
            tvConfirm.isEnabled = false
        } else {
            tvConfirm.alpha = 1f // 可点击状态
            tvConfirm.isEnabled = true
        }
    }


    override fun isTopicDetailPage(): Boolean = true

    override fun getLayoutView(): View {
        // binding is lateinit and set only here; initData reads it, so this has to run first.
        binding = ActivityInputEmailBinding.inflate(layoutInflater)
        return binding.root
    }
    object Launcher {
        /**
         * The extra keys here must match those read in initData; the context parameter only
         * accepts SetPinCodeActivity.
         */
        fun start(context: SetPinCodeActivity, pinCode: String, type: Int, openBiometric: Boolean) {
            val intent = Intent(context, InputEmailActivity::class.java).apply {
                putExtra("pinCode", pinCode)
                putExtra("type", type)
                putExtra("needOpenBiometric", openBiometric)

            }
            context.startActivity(intent)
        }
    }
}
