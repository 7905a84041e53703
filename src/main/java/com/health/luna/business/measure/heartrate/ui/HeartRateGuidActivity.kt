/*
 * Guide screen shown before heart-rate measuring. Tapping the know button asks for camera
 * permission through XXPermissions. When the permission is granted, HeartRateActivity opens with
 * the GUID origin and this screen closes. When it is denied, CameraPermissionsDialog either sends
 * the user to the permission settings or asks again. Back does not close the screen directly: it
 * first shows the reminder time dialog.
 */
package com.health.luna.business.measure.heartrate.ui

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.health.luna.business.reminder.ui.RemindTimeSetDialog
import com.health.luna.databinding.ActivityHeartRateGuidBinding
import com.health.luna.repository.ReminderRepository
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.base.BaseViewModel
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import util.WindowUtils
import util.WindowInsetsHelper
import click.bindClick as fastClick

/**
 * 心率指南页面
 */
class HeartRateGuidActivity : BaseActivity<BaseViewModel>() {
    lateinit var binding: ActivityHeartRateGuidBinding

    override fun isAnswerPage(): Boolean = true

    override fun initData(savedInstanceState: Bundle?) {
        WindowUtils.setLightStatusBar(this.window, true)

        // The back icon is pushed below the status bar so that it stays tappable.
        WindowInsetsHelper.applyStatusBarMargin(0, binding.backIcon)
        binding.backIcon.fastClick {
            onBackPressed()
        }
        binding.knowText.fastClick {
            //直接申请相机权限
            val activity = this@HeartRateGuidActivity
            ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.CAMERA
            )
            // The request result arrives through the callback below, not as a return value.
            XXPermissions.with(activity)
                .permission(Manifest.permission.CAMERA)
                .request(object : OnPermissionCallback {
                    override fun onGranted(
                        permissions: List<String>,
                        all: Boolean
                    ) {
                        // The guide is finished after launching so that back from measuring does
                        // not return here.
                        HeartRateActivity.start(
                            activity,
                            HeartRateActivity.OpenFrom.GUID
                        )
                        activity.finish()
                    }

                    override fun onDenied(
                        permissions: List<String>,
                        allDenied: Boolean
                    ) {
                        super.onDenied(permissions, allDenied)

                        // The dialog's confirm action chooses between opening settings and asking
                        // again. Dismissing it any other way finishes the guide.
                        CameraPermissionsDialog(
                            {
                                val doNotAskAgain = allDenied
                                // When allDenied is true, the settings screen is opened with
                                // HeartRateGuidPermissionListener handling the return. Otherwise
                                // the button click is replayed to request the permission again.
                                if (doNotAskAgain) {
                                    XXPermissions.startPermissionActivity(
                                        activity,
                                        Manifest.permission.CAMERA,
                                        HeartRateGuidPermissionListener(activity)
                                    )
                                } else {
                                    activity.binding.knowText.performClick()
                                }
                            },
                            {
                                activity.finish()
                            }
                        ).dismissAndShow(activity.supportFragmentManager)
                    }
                })
        }
    }

    /**
     * The screen finishes only from the dialog's callback, so the reminder time can be chosen
     * before leaving.
     */
    override fun onBackPressed() {
        //退出要可以选择好提醒时间
        RemindTimeSetDialog.show(
            ReminderRepository.RemindType.heart_rate,
            this
        ) {
            finish()
        }
    }

    /**
     * binding is created here, and initData reads it, so this must run first.
     */
    override fun getLayoutView(): View {
        binding = ActivityHeartRateGuidBinding.inflate(layoutInflater)
        return binding.root
    }
}
