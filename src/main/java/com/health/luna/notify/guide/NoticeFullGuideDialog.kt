/*
 * A bottom dialog that guides the user to allow full-screen intents for notifications. When the
 * views are set up it reports a show event and wires the buttons: cancel dismisses the dialog, and
 * open launches the system full-screen intent settings screen. The dialog stays open while the
 * user is in settings. On return, onResume checks the permission and, once it is granted, reports
 * success, refreshes the push token and dismisses itself.
 */
package com.health.luna.notify.guide

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.NotificationManagerCompat
import app.adconfig.RemoteConfigHelper
import click.ViewClickBinder
import com.health.luna.databinding.DialogGuideFullNotifyPerBinding
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseBottomDialogFragment
import notify.NotificationSettingsHelper

class NoticeFullGuideDialog : BaseBottomDialogFragment() {
    private lateinit var binding:DialogGuideFullNotifyPerBinding

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onResume() {
        super.onResume()
        //这里判断一下权限有没有开启，如果开启了就关闭弹框
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE){
            if(NotificationManagerCompat.from(requireContext()).canUseFullScreenIntent()){
                EventReport.reportEventSimple("AllowNotice_FSI_Dialog_Open_Success")
                RemoteConfigHelper.refreshPushToken()
                dismiss()
            }
        }
    }

    override fun createContentView(inflater: LayoutInflater, parent: ViewGroup?): View {
        // binding is lateinit and initViews reads it, so initViews depends on this inflation
        // having already run.
        binding= DialogGuideFullNotifyPerBinding.inflate(inflater)
        return binding.root
    }

    override fun initViews(savedInstanceState: Bundle?) {
        EventReport.reportEventSimple("AllowNotice_FSI_Dialog_Show")
        binding.apply {
            ViewClickBinder.bind(cancelText){
                EventReport.reportEventSimple("AllowNotice_FSI_Dialog_Close_Click")
                dismiss()
            }
            ViewClickBinder.bind(openText){
                // The dialog is not dismissed here. It stays behind the settings screen, and
                // onResume decides whether to close it on return.
                startActivity(NotificationSettingsHelper.fullScreenIntentSettingsIntent(requireContext()))
                EventReport.reportEventSimple("AllowNotice_FSI_Dialog_Open_Click")
            }
            // Both setting rows forward to openText, so the settings launch and its click event live
            // in one place.
            ViewClickBinder.bind(setFrame){
                openText.performClick()
            }
            ViewClickBinder.bind(setLayout){
                openText.performClick()
            }
            //用来适配三星
            setFrame.visibility=if(Build.BRAND=="samsung") View.GONE else View.VISIBLE
            // Order matters: each line reads the visibility set just above it. On the samsung
            // brand, setLayout and setGuideAnimation show and setFrame hides; on other brands it is the
            // reverse.
            setLayout.visibility=if(setFrame.visibility==View.VISIBLE) View.GONE else View.VISIBLE
            setGuideAnimation.visibility=if(setLayout.visibility==View.VISIBLE) View.VISIBLE else View.GONE
        }
    }
}
