/*
 * Settings screen for the app lock that shows and toggles the PIN code and biometric unlock. Setup
 * first reconciles stored state: it turns the biometric flag off when no PIN is stored, shows the
 * update rows only when a PIN exists, and hides the biometric row unless the device reports strong
 * biometrics usable. Each switch click reverts the automatic toggle, then either launches
 * SetPinCodeActivity, opens ConfirmClosePinDialog, or flips the biometric setting directly. A
 * PinCodeUpdateEvent from the application-scope bus later refreshes the switches.
 */
package com.health.luna.ui.unlock

import android.os.Bundle
import android.view.View
import androidx.biometric.BiometricManager
import androidx.lifecycle.Lifecycle
import app.activity.ActivityStackManager
import app.event.PinCodeUpdateEvent
import app.settings2.AppSettings
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.ToastUtils
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.CustomApp
import com.health.luna.databinding.ActivityPrivacyProtectionBinding
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import util.WindowInsetsHelper
import click.bindClick as click
class PrivacyProtectionActivity : BaseActivity<BaseViewModel>() {

    /**
     * Assigned in getLayoutView; initView and the observer both read it, so they depend on that
     * call having run first.
     */
    lateinit var binding: ActivityPrivacyProtectionBinding

    override fun getLayoutView(): View {
        binding = ActivityPrivacyProtectionBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun isTopicDetailPage(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        WindowInsetsHelper.applyStatusBarMargin(0, binding.llHeader)
        binding.ivBack.click { finish() }

        //如果密码为空，将生物的状态置位false
        if (AppSettings.isBiometricSwitchOpen()) {
            val pinCodeBean = UnlockManager.getPinInfo()
            // isNullOrEmpty covers a null pin as well, so a biometric flag left on without any PIN
            // is cleared before the switches are filled in below.
            if (pinCodeBean.pin.isNullOrEmpty()) {
                AppSettings.setBiometricSwitchOpen(false)
            }
        }

        val pinCodeBean = UnlockManager.getPinInfo()
        // Read again after the reset above; the update email and update PIN rows only make sense
        // when a PIN exists.
        binding.rlUpdateContainer.visibility = if (pinCodeBean.pin.isNotEmpty()) View.VISIBLE else View.GONE

        val biometricManager = BiometricManager.from(this)
        // Any result other than BIOMETRIC_SUCCESS, such as no hardware or nothing enrolled, hides
        // the biometric row.
        val biometricManagerResult =
            biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)
        binding.rlBiometricContainer.visibility =
            if (biometricManagerResult == BiometricManager.BIOMETRIC_SUCCESS) View.VISIBLE else View.GONE

        val pinCodeState = UnlockManager.getPinInfo().pin.isNotEmpty()
        binding.switchPinCode.isChecked = pinCodeState
        val biometricState = AppSettings.isBiometricSwitchOpen()
        binding.switchBiometric.isChecked = biometricState

        binding.switchPinCode.click {
            // Undo the toggle the click already applied
            val oldPin = binding.switchPinCode.isChecked
            binding.switchPinCode.isChecked = !oldPin
            //如果没有输入过密码，跳转到密码设置界面
            if (UnlockManager.getPinInfo().pin.isEmpty()) {
                SetPinCodeActivity.SetPinCodeLauncher.start(this, 0, false)
                //如果有密码，说明这个密码开关是正在关闭密码本身
            } else {
                // After the undo above, isChecked holds the pre-click state, so this is the state
                // the user asked for: a checked switch gives false here, passed to
                // PinCloseListener.
                val switchStatus = !binding.switchPinCode.isChecked
                val dialog = ConfirmClosePinDialog()
                dialog.listener = PinCloseListener(binding, switchStatus)
                dialog.showSafely(supportFragmentManager)
            }
        }

        // The choice here depends on the PIN switch, not the stored PIN; with the PIN switch off,
        // the user goes to PIN setup with the boolean set to true instead of biometric being
        // enabled alone.
        binding.switchBiometric.click {
            // Undo the toggle the click already applied
            val oldBio = binding.switchBiometric.isChecked
            binding.switchBiometric.isChecked = !oldBio
            //如果没有输入过密码，跳转到密码设置界面
            if (!binding.switchPinCode.isChecked) {
                //要求挑战生物识别
                SetPinCodeActivity.SetPinCodeLauncher.start(this, 0, true)
            } else {
                //转为相反状态
                binding.switchBiometric.isChecked = !binding.switchBiometric.isChecked
                // The flip just above cancels the earlier undo, so in this branch the switch ends
                // one step from where it started and that value is persisted.
                AppSettings.setBiometricSwitchOpen(binding.switchBiometric.isChecked)
                if (!binding.switchBiometric.isChecked) {
                    // Falls back to the application context wrapper when no activity is current,
                    // so the toast text can still be resolved.
                    val context = ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()
                    ToastUtils.showShort(
                        context.getString(R.string.App_You_Had_Close_Biometric)
                    )
                } else {
                    val context = ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()
                    ToastUtils.showShort(
                        context.getString(R.string.App_You_Had_Open_Biometric)
                    )
                }
            }
        }

        binding.rlUpdateEmailContainer.click {
            SetPinCodeActivity.SetPinCodeLauncher.start(this, 2, false)
        }

        binding.rlUpdatePincodeContainer.click {
            SetPinCodeActivity.SetPinCodeLauncher.start(this, 1, false)

        }

    }

    override fun createObserver() {
        super.createObserver()

        // Delivered on Dispatchers.Main.immediate while at least CREATED, so the switch and row
        // updates below run on the main thread.
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
            this,
            PinCodeUpdateEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false
        ) { event: PinCodeUpdateEvent ->
            binding.rlUpdateContainer.visibility =
                if (UnlockManager.getPinInfo().pin.isNotEmpty()) View.VISIBLE else View.GONE

            val pinCodeState = UnlockManager.getPinInfo().pin.isNotEmpty()
            binding.switchPinCode.isChecked = pinCodeState
            // isOpen only ever turns biometric on; an event with isOpen false leaves the stored
            // flag and the switch as they are.
            if (event.isOpen) {
                AppSettings.setBiometricSwitchOpen(true)
                binding.switchBiometric.isChecked = AppSettings.isBiometricSwitchOpen()
            }
        }
    }

}
