/*
 * A lock screen that must be passed before the app can be used. The user either types a four-digit
 * PIN on a 3-column keypad or, if biometric unlock is on and the device supports it, uses strong
 * biometrics. Each keypad tap updates pinInput and pinLength together and redraws the four dots.
 * On the fourth digit, the input is compared with the PinCode stored under "KEY_PIN_CODE_INFO".
 * Both success paths post UnlockSuccessEvent, show a toast, set UnlockManager.unlocked and finish.
 * A wrong PIN resets the input, and pressing back offers to quit the app.
 */
package com.health.luna.ui.unlock

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import app.activity.ActivityStackManager
import event.UnlockSuccessEvent
import app.settings2.AppSettings
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.ToastUtils
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.google.gson.reflect.TypeToken
import com.health.luna.CustomApp
import com.health.luna.databinding.ActivityUnlockBinding
import com.health.luna.network.entity.model.PinCode
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.base.BaseViewModel
import com.health.luna.ui.dialog.CommonTipsDialog
import click.ViewClickBinder
import util.MmkvStore
import util.WindowInsetsHelper

class UnLockActivity : BaseActivity<BaseViewModel>() {

    /**
     * The number of digits typed so far. It is kept equal to pinInput.length and reset to 0 after
     * a wrong PIN.
     */
    private var pinLength = 0

    private var pinInput: String = ""

    /**
     * Set after a wrong PIN so the next redraw at length 0 uses the default dot style once;
     * refreshPinDots then clears it.
     */
    private var wrongPin = false

    private lateinit var numberAdapter: InputNumberAdapter

    private lateinit var binding: ActivityUnlockBinding

    /**
     * A new instance replaces this one on every showBiometricPrompt call.
     */
    private lateinit var biometricPrompt: BiometricPrompt

    override fun getLayoutView(): View {
        binding = ActivityUnlockBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun isTopicDetailPage(): Boolean {
        return true
    }

    override fun initData(savedInstanceState: Bundle?) {
        // 处理适配
        WindowInsetsHelper.applyStatusBarMargin(0, binding.rlContainer)

        refreshPinDots()

        // 展示系统生物识别
        binding.ivBiometric.run {
            // The icon is visible only if the user turned biometric unlock on and the device can
            // perform BIOMETRIC_STRONG authentication. This visibility also decides whether the
            // prompt opens automatically below.
            visibility = if(AppSettings.isBiometricSwitchOpen() && BiometricManager.from(this@UnLockActivity).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS) View.VISIBLE else View.GONE
            ViewClickBinder.bind(this) {
                showBiometricPrompt()
            }
            // Opens the prompt as soon as the screen starts, so the user does not have to tap the
            // icon first.
            if (visibility == View.VISIBLE) {
                showBiometricPrompt()
            }
        }

        // 初始化键盘
        numberAdapter = InputNumberAdapter().apply {
            listener = object : InputNumberAdapter.OnItemClickListener {
                override fun onItemClick(item: InputNumberAdapter.InputNumberBean) {
                    // Type 1 is the delete key. A delete with nothing typed is ignored, so
                    // substring is never given a negative end index.
                    if (item.type == 1) { // 删除
                        if (pinLength == 0) {
                            return
                        }
                        pinLength--
                        pinInput = pinInput.substring(0, pinInput.length - 1)
                        refreshPinDots()
                    } else if (item.type == 0) { // 数字
                        // Type 0 is a digit, and item.content is appended to pinInput. Any other
                        // type, such as the type-2 cell, matches neither branch and does nothing.
                        pinLength++
                        pinInput += item.content
                        refreshPinDots()
                        // 数字输入完毕
                        if (pinLength == 4) {
                            // 校验密码正确性
                            val pinCode =
                                MmkvStore.getObject("KEY_PIN_CODE_INFO", object : TypeToken<PinCode>() {}, true) {
                                    // Fallback used when no PIN record is stored.
                                    PinCode("", "")
                                }
                            // 密码正确
                            if (pinInput == pinCode.pin) {
                                // Same success sequence as the biometric callback: post the event
                                // keyed by its class name, show a toast, mark the app unlocked and
                                // close this screen.
                                val eventBus = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
                                eventBus.postEvent(UnlockSuccessEvent(), UnlockSuccessEvent::class.java.name)
                                ToastUtils.showShort(getString(R.string.App_Release_Lock_Success))
                                UnlockManager.unlocked = true
                                finish()
                            } else { // 密码错误
                                binding.tvErrorHint.run {
                                    visibility = View.VISIBLE
                                    val currentContext: Context = ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()
                                    text = currentContext.getString(R.string.App_Input_PinCode_Error_And_Retry)
                                }
                                // Both counters are cleared together so pinLength keeps matching
                                // pinInput.length. Setting wrongPin makes the redraw below show
                                // the default style instead of the waiting style.
                                pinInput = ""
                                pinLength = 0
                                wrongPin = true
                                refreshPinDots()
                            }
                        }
                    }
                }
            }
        }
        // Builds 12 cells: digits 1 to 9, a type-2 cell with content -1, digit 0, and then the
        // delete key (type 1) with its icon.
        val numberList = ArrayList<InputNumberAdapter.InputNumberBean>()
        (1..12).forEach {
            if (it < 10) {
                numberList.add(InputNumberAdapter.InputNumberBean(0, it, null))
            } else if (it == 10) {
                numberList.add(InputNumberAdapter.InputNumberBean(2, -1, null))
            } else if (it == 11) {
                numberList.add(InputNumberAdapter.InputNumberBean(0, 0, null))
            } else {
                numberList.add(
                    InputNumberAdapter.InputNumberBean(
                        1, 0,
                        R.drawable.svg_setpincode_delete_number
                    )
                )
            }
        }
        // Replaces the adapter's existing items rather than adding to them, then notifies the
        // adapter of the full change.
        numberAdapter.items.run {
            clear()
            addAll(numberList)
        }
        numberAdapter.notifyDataSetChanged()

        binding.rvNumber.adapter = numberAdapter
        // Three columns turn the 12 cells into a 4-by-3 keypad.
        binding.rvNumber.layoutManager = GridLayoutManager(this, 3)

        // 忘记密码
        binding.tvForgetPinCode.run {
            // Underlines the whole existing label, from index 0 to its length.
            val spannableString = SpannableString(text)
            spannableString.setSpan(
                UnderlineSpan(),
                0,
                spannableString.length,
                0
            )
            text = spannableString
            // Opens ForgetPinCodeActivity on top of this screen without finishing it.
            ViewClickBinder.bind(this) {
                startActivity(Intent(this@UnLockActivity, ForgetPinCodeActivity::class.java))
            }
        }

    }

    /**
     * 唤起生物认证
     */
    private fun showBiometricPrompt() {
        // 创建BiometricPrompt
        biometricPrompt = BiometricPrompt(this, ContextCompat.getMainExecutor(this),
            object : BiometricPrompt.AuthenticationCallback() {
                // Errors, including the user pressing the negative button, are ignored, which
                // leaves the PIN keypad available.
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)

                }
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    // 生物信息识别成功后跳转
                    val eventBus = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
                    eventBus.postEvent(UnlockSuccessEvent(), UnlockSuccessEvent::class.java.name)
                    ToastUtils.showShort(getString(R.string.App_Release_Lock_Success))
                    UnlockManager.unlocked = true
                    finish()
                }
                // A rejected attempt leaves the prompt open for another try; nothing changes here.
                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()
                }
            })
        // 配置提示信息
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.App_Privacy_Protection_Biometric))
            .setSubtitle(getString(R.string.App_Please_User_Biomotric_Release))
            .setNegativeButtonText(getString(R.string.App_Cancel))
            .build()

        // 显示生物识别弹窗
        biometricPrompt.authenticate(promptInfo)
    }

    /**
     * Maps pinLength to dot styles passed to updatePinDot (0 default, 1 waiting, 2 entered). Dots
     * fill in the order first, second, third, fourth; for example, a length of 2 marks the first
     * and second dots as entered. A length of 0 draws all dots as waiting, or all as default once
     * right after a wrong PIN. A length of 4 or more draws all dots as entered.
     */
    private fun refreshPinDots() {
        when (pinLength) {
            0 -> {
                if (wrongPin) {
                    wrongPin = false
                    updatePinDot(0, binding.pinFirst)
                    updatePinDot(0, binding.pinFourth)
                    updatePinDot(0, binding.pinThird)
                    updatePinDot(0, binding.pinSecond)
                } else {
                    updatePinDot(1, binding.pinFirst)
                    updatePinDot(1, binding.pinFourth)
                    updatePinDot(1, binding.pinThird)
                    updatePinDot(1, binding.pinSecond)
                }
            }
            1 -> {
                updatePinDot(2, binding.pinFirst)
                updatePinDot(1, binding.pinFourth)
                updatePinDot(1, binding.pinThird)
                updatePinDot(1, binding.pinSecond)
            }
            2 -> {
                updatePinDot(2, binding.pinFirst)
                updatePinDot(1, binding.pinFourth)
                updatePinDot(1, binding.pinThird)
                updatePinDot(2, binding.pinSecond)
            }
            3 -> {
                updatePinDot(2, binding.pinFirst)
                updatePinDot(1, binding.pinFourth)
                updatePinDot(2, binding.pinThird)
                updatePinDot(2, binding.pinSecond)
            }
            else -> {
                updatePinDot(2, binding.pinFirst)
                updatePinDot(2, binding.pinFourth)
                updatePinDot(2, binding.pinThird)
                updatePinDot(2, binding.pinSecond)
            }
        }
    }

    /**
     * Type 0 selects the default background, type 1 the waiting background, and any other value
     * the entered background.
     */
    private fun updatePinDot(type: Int, view: View) {
        when (type) {
            0 -> {
                view.setBackgroundResource(R.drawable.svg_pincode_default_input)
            }
            1 -> {
                view.setBackgroundResource(R.drawable.svg_pincode_waiting_for_input)
            }
            else -> {
                view.setBackgroundResource(R.drawable.svg_pincode_always_entered_input)
            }
        }
    }

    /**
     * Back does not leave this screen directly. A confirmation dialog offers to quit, and its
     * cancel button does nothing.
     */
    override fun onBackPressed() {
        CommonTipsDialog(
            getString(R.string.App_Exit_Release_Lock),
            getString(R.string.App_Exit_Release_Lock_Will_Exit_App)
        ).apply {

            setCancel(getString(R.string.App_Cancel)) {

            }
            setConfirm(getString(R.string.App_Confirm)) {
                // Finishes every activity in this task, then ends the app's own process.
                finishAffinity()
                Process.killProcess(Process.myPid())
            }
        }.showIfNotAdded(supportFragmentManager)
    }

    companion object {

        const val INIT_STATE = 0

    }

}
