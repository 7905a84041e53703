/*
 * Activity base that, after the inherited observers, forwards the ViewModel's loading events: a
 * show event calls showMessage with its message, a dismiss event calls dismissLoading.
 */
package com.health.luna.ui.base

abstract class BaseLoadingActivity<VM : BaseViewModel> : BaseActivity<VM>() {
    companion object {
        const val DEFAULT_FLAGS = 0
    }

    override fun createObserver() {
        super.createObserver()
        viewModel.uiLoadingChange.showDialog.observe(this) { message ->
            showMessage(message!!)
        }
        viewModel.uiLoadingChange.dismissDialog.observe(this) {
            dismissLoading()
        }
    }
}
