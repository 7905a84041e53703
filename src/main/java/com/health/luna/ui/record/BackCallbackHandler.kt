/*
 * Decides what a back press on the record screen does: while the save button is enabled, it shows
 * a CommonTipDialog asking whether to save, and otherwise it runs onDiscard at once. Confirming
 * the dialog clicks the save button through PerformSaveClick. Dismissing it runs onDiscard through
 * DiscardAction.
 */
package com.health.luna.ui.record

import app.activity.ActivityStackManager
import androidx.activity.OnBackPressedCallback
import com.appsky.calendar.periodtracker.R
import com.health.luna.CustomApp
import com.health.luna.databinding.ActivityRecordHomeBinding
import com.health.luna.ui.dialog.CommonTipDialog


internal class BackCallbackHandler(
    private val binding: ActivityRecordHomeBinding,
    private val activity: RecordHomeActivity,
    private val onDiscard: () -> Unit
) : (OnBackPressedCallback) -> Unit {
    /**
     * The passed callback is not used; the choice depends only on binding.tvSave.isEnabled.
     */
    override fun invoke(callback: OnBackPressedCallback) {
        if (binding.tvSave.isEnabled) { //用户有做以下任一操作时，点击返回按钮弹出保存提示弹窗，否则直接返回退出
            // Falls back to CustomApp.instance when no current context is available.
            val title = (ActivityStackManager.getCurrentActivity() ?: CustomApp.instance).getString(R.string.App_PrenatalCheck_text16)
            val message = (ActivityStackManager.getCurrentActivity() ?: CustomApp.instance).getString(R.string.App_event_save_hint)
            val confirmText = (ActivityStackManager.getCurrentActivity() ?: CustomApp.instance).getString(R.string.App_Save)
            val closeText = (ActivityStackManager.getCurrentActivity() ?: CustomApp.instance).getString(R.string.App_Close)
            // The third constructor argument is null; the button texts, the colour and the
            // listeners are set as properties before show is called.
            val dialog = CommonTipDialog(title, message, null)
            dialog.onConfirm = PerformSaveClick(binding)
            dialog.confirmText = confirmText
            dialog.confirmTextColor = null
            dialog.closeText = closeText
            dialog.onDismissListener = DiscardAction(onDiscard)
            dialog.isCancelable = true
            // The dialog's class simple name is used as its fragment tag.
            dialog.show(activity.supportFragmentManager, CommonTipDialog::class.simpleName)
        } else {
            onDiscard.invoke()
        }
    }
}
