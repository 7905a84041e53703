/*
 * Shows the microphone permission screen for sleep sound recording and closes itself once
 * RECORD_AUDIO is granted. The open button, the allow text and the hand image all lead to one
 * handler. That handler either opens the system permission page directly or makes a runtime
 * request through XXPermissions. onResume re-checks the grant on every return to the screen. When
 * the permission is granted it starts recording for AppSettings.sleepCurEntityId, returns
 * RESULT_OK and finishes. Back and skip both open PermissionAudioDescActivity through
 * resultLauncher.
 */
package com.health.luna.business.sleep

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import app.activity.ActivityStackManager
import app.callback3.PermissionResultCallback
import app.settings2.AppSettings
import com.appsky.calendar.periodtracker.R
import com.health.luna.CustomApp
import com.health.luna.business.sleep.dialog.PermOpenOperationDialog
import com.health.luna.business.sleep.record.SoundRecordManager
import com.health.luna.databinding.ActivityPermissionAudioBinding
import com.health.luna.model.OpenFrom
import com.health.luna.track.EventReport
import com.health.luna.track.custom.PermissionReportHelper
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.base.BaseViewModel
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import click.bindClick
import util.WindowInsetsHelper
import util.WindowUtils
class PermissionAudioSettingActivity : BaseActivity<BaseViewModel>() {
    // Set when the user is sent to the system permission page
    var permissionRequested = false
    /**
     * Registered as a field initializer so registration happens before the activity starts, as the
     * Activity Result API requires; results go to PermissionResultCallback.onActivityResult.
     */
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
            PermissionResultCallback(this)::onActivityResult)

    /**
     * Assigned in getLayoutView and read in initData, so reading it before inflation throws.
     */
    lateinit var mViewBind: ActivityPermissionAudioBinding

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Replaces the default back behaviour: instead of closing, back reports an event and opens
     * PermissionAudioDescActivity; the skip button calls this same callback.
     */
    val backCallback = onBackPressedDispatcher.addCallback {
        EventReport.reportEventSimple("Recording_Permission_Close_Click")
        resultLauncher.launch(Intent(this@PermissionAudioSettingActivity, PermissionAudioDescActivity::class.java))
        return@addCallback
    }

    override fun getLayoutView(): View {
        mViewBind = ActivityPermissionAudioBinding.inflate(layoutInflater)

        return mViewBind.root

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        WindowUtils.setupWindow(window)
        super.onCreate(savedInstanceState)
    }

    /**
     * Runs on first display and again after returning from the system page. If permission is
     * already granted on first display, the screen finishes at once and reports nothing, because
     * permissionRequested is still false.
     */
    override fun onResume() {
        super.onResume()
        if (XXPermissions.isGranted(this, Manifest.permission.RECORD_AUDIO)) {
            if (permissionRequested) {
                PermissionReportHelper.uploadPermission(this, true)
                EventReport.reportEventSimple("Sum_RecordingPermission_Opened")
            }
            // Starts recording for the current sleep entity as soon as access exists, before
            // handing control back.
            SoundRecordManager.startRecord(AppSettings.sleepCurEntityId)

            setResult(Activity.RESULT_OK, Intent())
            finish()
        } else {
            // permissionRequested is never reset, so each later resume while still denied reports
            // the rejection again.
            if (permissionRequested) {
                EventReport.reportEventSimple("Sum_RecordingPermission_Rejected")
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        WindowUtils.setupWindow(window)
        WindowInsetsHelper.applyStatusBarMargin(0, mViewBind.tvSkip)
        window.navigationBarColor = getColor(R.color.sleep_c1_1_start)

        EventReport.reportEventSimple("Recording_Permission_Show")

        mViewBind.run {
            // Reads the string from the current top activity, falling back to the application
            // context. The colour span covers exactly the app name inside the formatted text; for
            // example, a name at index 10 with 8 characters gets a span from 10 to 18 with an
            // exclusive end.
            val appName = ActivityStackManager.getCurrentActivity()?.getString(R.string.App_Record_Aduio_Permission) ?: CustomApp.instance.getString(R.string.App_Record_Aduio_Permission)
            val text: String = getString(R.string.App_Record_Audio_Desc1, appName)
            val builder = SpannableStringBuilder(text)
            val start = text.indexOf(appName)
            builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(this@PermissionAudioSettingActivity, R.color.c6)), start, start + appName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            tvNoMicrophoneAccess.text = builder

            val appName2 = ActivityStackManager.getCurrentActivity()?.getString(R.string.app_name) ?: CustomApp.instance.getString(R.string.app_name)
            val formattedString =
                String.format(ActivityStackManager.getCurrentActivity()?.getString(R.string.App_Sleep_Tutorial_Step4_First_Content) ?: CustomApp.instance.getString(R.string.App_Sleep_Tutorial_Step4_First_Content), appName2)
            tvStep4FirstContent.text = formattedString

            // Skip behaves the same as the system back action.
            tvSkip.bindClick() { backCallback.handleOnBackPressed() }
            tvAllow.bindClick { shimmerOpen.performClick() }
            ivHand.bindClick { shimmerOpen.performClick() }
            shimmerOpen.bindClick {
                EventReport.reportEventSimple("Recording_Permission_Open_Click")

                // Only this branch sets permissionRequested, so only a trip to the system page
                // leads onResume to report opened or rejected. The runtime request result is
                // handled by AudioSettingPermissionCallback instead.
                if (AppSettings.recordPermissionNeverDenied) {
                    permissionRequested = true
                    XXPermissions.startPermissionActivity(this@PermissionAudioSettingActivity, Permission.RECORD_AUDIO)

                } else {
                    XXPermissions.with(this@PermissionAudioSettingActivity).permission(Permission.RECORD_AUDIO).request(AudioSettingPermissionCallback(this@PermissionAudioSettingActivity))
                }
            }
            // Opens the how-to dialog tagged with OpenFrom.Sleep; its callback does nothing.
            tvHowToOpen.bindClick {
                EventReport.reportEventSimple("Recording_Permission_HowtoOpen_Click")
                PermOpenOperationDialog(OpenFrom.Sleep) {
                }.show(supportFragmentManager, "")
            }
        }
    }

}
