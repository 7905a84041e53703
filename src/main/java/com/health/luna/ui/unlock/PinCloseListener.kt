/*
 * Confirming the PIN-close dialog overwrites the "KEY_PIN_CODE_INFO" record with an empty PinCode,
 * sets the PIN switch to the state passed in, shows a toast, and turns biometric unlock off. It
 * then re-reads the record through UnlockManager and shows the update row only if that record
 * still has a non-empty email.
 */
package com.health.luna.ui.unlock

import android.content.Context
import android.view.View
import app.activity.ActivityStackManager
import app.settings2.AppSettings
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.ToastUtils
import com.health.luna.CustomApp
import com.health.luna.databinding.ActivityPrivacyProtectionBinding
import com.health.luna.network.entity.model.PinCode
import util.MmkvStore

class PinCloseListener(val binding: ActivityPrivacyProtectionBinding, val switchState: Boolean) : ConfirmClosePinDialog.Listener {
    override fun onConfirm() {
        val defaultPinCode = PinCode("", "")
        MmkvStore.putObjectNow(
            defaultPinCode,
            "KEY_PIN_CODE_INFO",
            true
        )
        binding.switchPinCode.isChecked = switchState
        val currentContext: Context = ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()
        ToastUtils.showShort(currentContext.getString(R.string.App_PinCode_Had_Close))
        binding.switchBiometric.run {
            isChecked = false
            // Biometric unlock is turned off in settings together with the PIN, because isChecked
            // was just set to false.
            AppSettings.setBiometricSwitchOpen(isChecked)
        }
        binding.rlUpdateContainer.run {
            var pin = UnlockManager.getPinInfo()
            visibility = if(pin.pinEmail.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }

    override fun onCancel() {
    }

}
