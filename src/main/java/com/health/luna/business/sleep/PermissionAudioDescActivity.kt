/*
 * Explains why microphone access is needed and highlights the permission name in the description.
 * The open button requests RECORD_AUDIO through XXPermissions, or, when the stored flag is set,
 * goes straight to the permission settings page and marks waitingForResult. onResume decides the
 * outcome on every return: if access is granted it reports, sets RESULT_OK and finishes, and if
 * access is still missing it reports a rejection only after a trip to settings. Back presses and
 * the skip icon share one callback.
 */
package com.health.luna.business.sleep

import app.activity.ActivityStackManager
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import click.ViewClickBinder
import com.appsky.calendar.periodtracker.R
import com.health.luna.CustomApp
import com.health.luna.databinding.ActivityPermissionAudioDescBinding
import com.health.luna.track.EventReport
import com.health.luna.track.custom.PermissionReportHelper
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.base.BaseViewModel
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import app.settings2.AppSettings
import util.WindowInsetsHelper
import util.WindowUtils
class PermissionAudioDescActivity : BaseActivity<BaseViewModel>() {

    /**
     * This is registered at construction, so system back and the skip icon (through
     * handleOnBackPressed) both report the close event and finish without setting a result.
     */
    val backCallback = onBackPressedDispatcher.addCallback {
        EventReport.reportEventSimple("Recording_Permission_Second_Close_Click")
        finish()
    }

    lateinit var mViewBind: ActivityPermissionAudioDescBinding

    override fun getLayoutView(): View {
        mViewBind = ActivityPermissionAudioDescBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun initData(bundle: Bundle?) {
        WindowUtils.setupWindow(window)
        val ivSkip = mViewBind.ivSkip
        WindowInsetsHelper.applyStatusBarMargin(0, ivSkip)
        window.setNavigationBarColor(getColor(R.color.sleep_c1_1_start))
        EventReport.reportEventSimple("Recording_Permission_Second_Show")
        // Takes the permission label from the foreground activity when there is one, and falls
        // back to the application instance.
        val name = ActivityStackManager.getCurrentActivity() ?: CustomApp.instance
        val string = name.getString(R.string.App_Record_Aduio_Permission)
        val content = getString(R.string.App_Record_Audio_Desc, string)
        val span = SpannableStringBuilder(content)
        // The colored span covers exactly the inserted label, located by its first occurrence in
        // the formatted text.
        val start = content.indexOf(string)
        span.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.c6)),
            start,
            start + string.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        mViewBind.tvNoMicrophoneAccess.text = span
        ViewClickBinder.bind(ivSkip) {
            backCallback.handleOnBackPressed()
        }
        ViewClickBinder.bind(mViewBind.shimmerOpen) {
            EventReport.reportEventSimple("Recording_Permission_Second_Open_Click")
            //记录是否拒绝过录音权限
            val hasDenied = AppSettings.recordPermissionNeverDenied
            if (hasDenied) {
                //如果已经拒绝，直接弹出系统界面
                waitingForResult = true
                XXPermissions.startPermissionActivity(
                    this@PermissionAudioDescActivity,
                    Permission.RECORD_AUDIO
                )
            } else {
                XXPermissions.with(this@PermissionAudioDescActivity)
                    .permission(Permission.RECORD_AUDIO)
                    .request(AudioDescPermissionCallback(this@PermissionAudioDescActivity))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        WindowUtils.setupWindow(window)
        super.onCreate(savedInstanceState)
    }

    // Set when the permission settings page was opened, checked again on return
    var waitingForResult = false
    override fun onResume() {
        super.onResume()
        // Checked on every resume, including the first, so a permission that is already granted
        // closes the screen at once with RESULT_OK.
        if (XXPermissions.isGranted(this, Permission.RECORD_AUDIO)) {
            PermissionReportHelper.uploadPermission(this@PermissionAudioDescActivity, true)
            EventReport.reportEventSimple("Sum_RecordingPermission_Opened")
            setResult(RESULT_OK, Intent())
            finish()
        } else {
            if (waitingForResult) {
                EventReport.reportEventSimple("Sum_RecordingPermission_Rejected")
                // Cleared after reporting, so each trip to settings yields at most one rejection
                // event.
                waitingForResult = false
            }
        }
    }

    companion object {
        const val defaultFlag = 0
    }
}
