/*
 * Screen that prefills the stored PIN email and, on confirm, sends the stored pin and email to the
 * recovery endpoint. The request runs in ApplicationScope, then switches to the main thread to
 * drop the loading message and either show a success dialog, whose confirm closes this screen, or
 * show an error toast.
 */
package com.health.luna.ui.unlock

import android.os.Bundle
import android.view.View
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.ToastUtils
import com.health.luna.databinding.ActivityForgetPincodeBinding
import com.health.luna.network.entity.model.PinCode
import com.health.luna.network.entity.req.SetPinCodeReq
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.base.BaseViewModel
import api.LunaApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import scope.ApplicationScope
import click.bindClick

class ForgetPinCodeActivity : BaseActivity<BaseViewModel>() {


    private lateinit var binding: ActivityForgetPincodeBinding
    override fun initData(savedInstanceState: Bundle?) {
        // Prefill only; the request below reads the stored info again at click time.
        val pinCode: PinCode = UnlockManager.getPinInfo()
        binding.inputEmail.setText(pinCode.pinEmail)
        binding.confirm.bindClick {
            showMessage(getString(R.string.App_Loading_Sending))
            ApplicationScope.launch {
                val info: PinCode = UnlockManager.getPinInfo()
                // runCatching turns a thrown request error into null, so failed calls and missing
                // bodies both end up in the error toast below.
                val response = runCatching { LunaApiClient.instance.api.recoveryPin(
                    SetPinCodeReq(
                        info.pin,
                        info.pinEmail
                    )
                ).execute() }.getOrNull()
                val body = response?.body()
                withContext(Dispatchers.Main){
                    dismissLoading()
                    // Only a body with code 0 counts as success; a null body compares as not equal
                    // and falls to the else branch.
                    if (body?.code == 0){
                        PinSendSuccessDialog().apply {
                            listener = object : PinSendSuccessDialog.OnConfirmListener {
                                override fun onConfirm() {
                                    finish()
                                }
                            }
                            showSafely(supportFragmentManager)
                        }
                    }else{
                        ToastUtils.showShort(getString(R.string.App_Exception_Error))
                    }

                }

            }

        }
        binding.back.bindClick { finish() }
    }

    override fun getLayoutView(): View {
        binding = ActivityForgetPincodeBinding.inflate(layoutInflater)
        return binding.root
    }
}
