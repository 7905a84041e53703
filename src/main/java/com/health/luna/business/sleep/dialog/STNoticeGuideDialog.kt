/*
 * Bottom-sheet dialog that guides the user to turn on notifications and reports the outcome
 * through onResult. initViews sends a show event, switches to a morning text and icon, and wires
 * the two buttons. The open button requests notification permission and, in that request's
 * callback, stores two values in MMKV. onResume checks again each time the dialog comes back to
 * the foreground, so a return from settings with usable notifications closes it and calls
 * onResult(true).
 */
package com.health.luna.business.sleep.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.appsky.calendar.periodtracker.R
import com.health.luna.databinding.DialogStNoticeGuideBinding
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseBottomDialogFragment
import com.tencent.mmkv.MMKV
import java.util.Calendar
import java.util.Date
import click.bindClick as click
import notify.NotificationSettingsHelper
import app.time.TimeUtils
import util.MmkvStore

class STNoticeGuideDialog(private val onResult: (Boolean) -> Unit) : BaseBottomDialogFragment() {
    /**
     * Builds the dialog with an empty callback, so onResult(true) and onResult(false) have no
     * effect.
     */
    constructor() : this({})

    private lateinit var binding: DialogStNoticeGuideBinding

    override fun onDismiss(dialog: DialogInterface) {
        // The state is read at close time, so the close event is sent only while notifications are
        // still unusable. When onResume dismisses after success, this check is false and no close
        // event is sent.
        if (!NotificationSettingsHelper.hasUsableNotifications(requireContext()))
            EventReport.reportEventSimple("AllowNotice_Dialoge_Close_Click")
        super.onDismiss(dialog)
    }

    override fun onResume() {
        super.onResume()
        if (NotificationSettingsHelper.hasUsableNotifications(requireContext())) {
            EventReport.reportEventSimple("AllowNotice_Dialoge_Open_Success")
            dismiss()
            onResult(true)
        }
    }

    override fun onStart() {
        expandOnStart = true
        super.onStart()
    }

    override fun createContentView(inflater: LayoutInflater, root: ViewGroup?): View {
        binding = DialogStNoticeGuideBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.apply {
            EventReport.reportEventSimple("AllowNotice_Dialoge_Show")
            val curTime = TimeUtils.currentTimeMillis()
            // 是否在起床后
            var isGuoWu = false
            try {
                val date = Date(curTime)
                val calendar = Calendar.getInstance()
                calendar.time = date
                val hour = calendar[Calendar.HOUR_OF_DAY]
                // The range is inclusive, so 11:59 counts as morning and 12:00 does not; outside
                // it the layout's default text and icon stay.
                isGuoWu = hour in 6..11
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (isGuoWu) {
                contentText.setText(R.string.App_GetUp)
                iconView.setImageResource(R.mipmap.ic_home_sun)
            }
            nextText.click {
                EventReport.reportEventSimple("AllowNotice_Dialoge_Open_Click")
                // This callback does not close the dialog; it clears the new-user-guide flag and
                // records when the user went to notification settings.
                NotificationSettingsHelper.requestNotificationPermission(requireActivity()) {
                    try {
                        val mmkv = MMKV.defaultMMKV()
                        mmkv.encode("key_enter_new_user_guide", false)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    val now = TimeUtils.currentTimeMillis()
                    try {
                        // Falls back to the default MMKV instance when MmkvStore.cachedMmkv is null.
                        val store = MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()
                        store.encode("key_last_go_to_notice_set", now)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            skipText.click {
                // onResult(false) runs before dismiss, and onDismiss may then still send the close
                // event.
                onResult.invoke(false)
                dismiss()
            }
        }
    }

}
