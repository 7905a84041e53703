/*
 * A bottom dialog that asks the user to turn on notifications, plus NoticeGuideLauncher, which
 * decides whether to show it at all. tryShow calls the alternative callback and returns null when
 * notifications are already usable. Otherwise it reads the last show time from MMKV and shows the
 * dialog only if that time is not on today's date. Inside the dialog, the open button requests the
 * permission. Once notifications are usable, the permission callback or the next onResume writes
 * defaultValue into both stored guide times. onResume then reports success, refreshes the push
 * token and dismisses. The caller's onDismissed runs on every dismissal.
 */
package com.health.luna.notify.guide

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.DialogFragment
import app.adconfig.RemoteConfigHelper
import click.ViewClickBinder
import com.appsky.calendar.periodtracker.R
import com.health.luna.CustomApp
import com.health.luna.databinding.DialogGuideNotifyPerBinding
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.base.BaseBottomDialogFragment
import com.tencent.mmkv.MMKV
import notify.NotificationSettingsHelper
import app.settings2.AppSettings
import util.DateUtils
import util.MmkvStore

class NoticeGuideDialog(
    private val onSkip:(()->Unit)? = null,
    private val onDismissed: ((DialogFragment) -> Unit)? = null ) : BaseBottomDialogFragment() {
    private lateinit var binding: DialogGuideNotifyPerBinding

    companion object{
        /**
         * Written as a Long into AppSettings.lastShowNoticeGuideTime and
         * lastShowMeasureNoticeGuideTime once notifications are usable.
         */
        const val defaultValue=0
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base dismissal for every path that closes the dialog, including the close
        // button and the success check in onResume.
        onDismissed?.invoke(this)
    }


    override fun onResume() {
        super.onResume()
        // This re-check catches the user returning from the permission prompt or a settings
        // screen. Only this path dismisses the dialog after a successful grant.
        if(NotificationSettingsHelper.hasUsableNotifications(requireContext())){
            AppSettings.lastShowNoticeGuideTime=defaultValue.toLong()
            AppSettings.lastShowMeasureNoticeGuideTime=defaultValue.toLong()
            EventReport.reportEventSimple("AllowNotice_Dialog_Open_Success")
            RemoteConfigHelper.refreshPushToken()
            dismiss()
        }
    }



    override fun createContentView(inflater: LayoutInflater, parent: ViewGroup?): View {
        binding=DialogGuideNotifyPerBinding.inflate(inflater)
        return binding.root
    }

    override fun initViews(savedInstanceState: Bundle?) {
        EventReport.reportEventSimple("AllowNotice_Dialog_Show")
        binding.apply {
            // The colored App_Notice_Title2 text, wrapped in a font tag that uses color c5, is
            // passed as the format argument of App_Notice_Title1, and Html.fromHtml renders the
            // markup.
            titleText.text=(Html.fromHtml(
                getString(R.string.App_Notice_Title1,
                    "<font color='${resources.getColor(R.color.c5)}"+"'> ${getString(R.string.App_Notice_Title2)} "+"</font>")))
            ViewClickBinder.bind(closeImage){
                EventReport.reportEventSimple("AllowNotice_Dialog_Close_Click")
                dismiss()
            }
            ViewClickBinder.bind(openText){
                // The callback only resets the stored times and leaves dismissal to onResume.
                NotificationSettingsHelper.requestNotificationPermission(requireActivity()){
                    //回到这里判断权限有没有开启
                    if(NotificationSettingsHelper.hasUsableNotifications(requireContext())){
                        AppSettings.lastShowNoticeGuideTime=defaultValue.toLong()
                        AppSettings.lastShowMeasureNoticeGuideTime=defaultValue.toLong()
                    }

                }
                // Reported as soon as the request is started, before any result is known.
                EventReport.reportEventSimple("AllowNotice_Dialog_Open_Click")
            }
        }

    }


    object NoticeGuideLauncher {
        /**
         * 尝试展示提示，如果未授予交付通知权限且满足间隔则弹窗引导。
         * @param activity BaseActivity 用于显示对话框
         * @param alternative  权限已开或已展示过会回调此。
         * @param onDismissed  对话框关闭时回调。
         */

        fun tryShow(
            activity: BaseActivity<*>?,
            alternative: (() -> Unit)? = null,
            onDismissed: ((DialogFragment) -> Unit)? = null
        ): NoticeGuideDialog? {
            // Case one: notifications are usable and either the API level is below 34 or
            // full-screen intents are allowed. Nothing needs guiding, so the alternative runs.
            if (NotificationSettingsHelper.hasUsableNotifications(CustomApp.getContextWrapper())) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE ||
                    NotificationManagerCompat.from(CustomApp.getContextWrapper()).canUseFullScreenIntent()) {
                    alternative?.invoke()
                    return null
                }
            }
            activity?.let {act ->
                if (NotificationSettingsHelper.hasUsableNotifications(CustomApp.getContextWrapper())) {
                    alternative?.invoke()
                    return null
                }
                //读取上次展示引导弹框的时间，读取失败按0处理
                val lastShowTime = try {
                    (MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()).decodeLong("key_last_show_notice_guide_time")
                } catch (e: Exception) {
                    e.printStackTrace()
                    0L
                }
                // For example, a stored time from yesterday passes this check. The new time is
                // recorded before the dialog is shown.
                if (!DateUtils.isSameDay(
                        System.currentTimeMillis(),
                        lastShowTime
                    )
                ) {
                    AppSettings.lastShowNoticeGuideTime = System.currentTimeMillis()
                    val d  = NoticeGuideDialog(onSkip = alternative, onDismissed = onDismissed)
                    // The dialog is returned so the caller can keep a reference to it.
                    d.showSafely(act.supportFragmentManager)
                    return d
                }
                alternative?.invoke()
                return null
            } ?: run {
                alternative?.invoke()
                return null
            }
        }


    }
}
