package com.health.luna.business.pay.ui

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Waits 60 seconds, then dismisses it on Main unless the popup status is already Dismiss.
 */
suspend fun restoreAfterDelay(popupView: BasePopupView) {
    delay(60000)
    withContext(Dispatchers.Main) {
        if (popupView.popupStatus != PopupStatus.Dismiss) popupView.dismiss()
    }
}
