/*
 * Shows a guide screen that asks the user to grant ACTIVITY_RECOGNITION, and reports analytics
 * events tagged with the caller's OpenFrom and, when present, its OpenStyle. The open button has
 * two paths. It sends the user to the system permission page when the never-ask-again flag is set,
 * and otherwise it requests the permission through XXPermissions. On API 29 and up, the how-to
 * button opens PermOpenOperationDialog. onResume is where the outcome is read: once the permission
 * is granted, it posts a BusEvent on the application-scope view model and finishes. The
 * dialogShown and permissionRequested flags decide which extra events are reported on the way.
 */
package com.health.luna.business.sleep

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import com.appsky.calendar.periodtracker.R
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.CustomApp
import com.health.luna.business.sleep.dialog.PermOpenOperationDialog
import com.health.luna.databinding.ActivitySleepPermissionGuideBinding
import com.health.luna.model.OpenFrom
import com.health.luna.model.OpenStyle
import com.health.luna.track.EventReport
import com.health.luna.track.custom.PermissionReportHelper
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.base.BaseViewModel
import com.hjq.permissions.XXPermissions
import app.event.BusEvent
import click.bindClick as setOnClickSingle
import app.settings2.AppSettings
import util.WindowInsetsHelper
import util.WindowUtils

class SleepPermissionGuideActivity : BaseActivity<BaseViewModel>() {

    /**
     * Assigned in getLayoutView; initData dereferences it, so reading it before inflation throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: ActivitySleepPermissionGuideBinding

    /**
     * Set when the how-to dialog is opened and cleared at the end of each onResume that completes,
     * so it only suppresses the "Opened" event on the next resume.
     */
    var dialogShown = false
    /**
     * Set only on the system-settings path and never cleared, so the upload and "Rejected" reports
     * in onResume apply only after that path has been taken.
     */
    var permissionRequested = false


    /**
     * Hard cast: if the "From" extra is absent, the null cannot be cast to the non-null type and
     * this throws on first access.
     */
    val openFrom: OpenFrom by lazy { intent.getSerializableExtra("From") as OpenFrom }
    /**
     * Safe cast yields null when "style" is missing; a null style selects the two-argument form of
     * every event report below.
     */
    val openStyle: OpenStyle? by lazy { intent.getSerializableExtra("style") as? OpenStyle }


    override fun initData(bundle: Bundle?) {

        if (openStyle == null) {
            EventReport.reportEventPairs("Health_Permission_RejectAfter_Show", "From" to openFrom.agentStr)
        } else {
            EventReport.reportEventPairs(
                "Health_Permission_RejectAfter_Show",
                "From" to openFrom.agentStr,
                "style" to openStyle!!.typeStr
            )
        }



        viewBinding.apply {

            WindowUtils.setupWindow(window)
            WindowInsetsHelper.applyStatusBarMargin(0, tvSkip)

            // The highlighted string is substituted into App_Permission2 as its format argument to
            // build the title.
            val highlightedText = getString(R.string.App_Permission3)

            val fullText = getString(R.string.App_Permission2, highlightedText)
            viewBinding.tvTitle.text = fullText

            shimmerOpen.setOnClickSingle {
                // 跳转到应用管理 -> 权限

                if (openStyle == null) {
                    EventReport.reportEventPairs(
                        "Health_Permission_RejectAfter_Open_Click",
                        "From" to openFrom.agentStr
                    )
                } else {
                    EventReport.reportEventPairs(
                        "Health_Permission_RejectAfter_Open_Click",
                        "From" to openFrom.agentStr,
                        "style" to openStyle!!.typeStr
                    )
                }


                // 如果是拒绝并且勾选了不不再询问，则跳转到权限
                if (AppSettings.isStepPermissionNeverDenied()) {
                    permissionRequested = true
                    XXPermissions.startPermissionActivity(
                        this@SleepPermissionGuideActivity,
                        "android.permission.ACTIVITY_RECOGNITION"
                    )
                } else XXPermissions.with(this@SleepPermissionGuideActivity)
                    .permission("android.permission.ACTIVITY_RECOGNITION")
                    .request(SleepPermissionCallback(this@SleepPermissionGuideActivity))

            }
            tvSkip.setOnClickSingle {
                // Goes through the overridden onBackPressed, so skipping also reports the close
                // event.
                onBackPressed()
            }

            tvHowToOpen.setOnClickSingle {
                if (openStyle == null) {
                    EventReport.reportEventPairs(
                        "Health_Permission_HowtoOpen_Click",
                        "From" to openFrom.agentStr
                    )
                } else {
                    EventReport.reportEventPairs(
                        "Health_Permission_HowtoOpen_Click",
                        "From" to openFrom.agentStr,
                        "style" to openStyle!!.typeStr
                    )
                }
                // The dialog is shown only on API 29 and up, where ACTIVITY_RECOGNITION is a
                // runtime permission; on older versions the tap only reports the click.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // 显示如何打开dialog
                    dialogShown = true
                    // The dialog's callback mirrors the granted branch of onResume: it posts a
                    // BusEvent keyed by the class name, then finishes.
                    PermOpenOperationDialog("android.permission.ACTIVITY_RECOGNITION", openFrom, openStyle) {
                        val event = BusEvent()
                        val core = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
                        core.postEvent(event, BusEvent::class.java.name)
                        finish()
                    }.show(supportFragmentManager, "")

                }

            }
        }
    }

    /**
     * The close event is reported after super, so it is logged even though the activity is already
     * finishing.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (openStyle == null) {
            EventReport.reportEventPairs("Health_Permission_RejectAfter_Close_Click", "From" to openFrom.agentStr)
        } else {
            EventReport.reportEventPairs(
                "Health_Permission_RejectAfter_Close_Click",
                "From" to openFrom.agentStr,
                "style" to openStyle!!.typeStr
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Any exception from the grant check or the reporting is caught and dropped, so resume
        // continues without finishing.
        try {
            if (XXPermissions.isGranted(
                    this@SleepPermissionGuideActivity,
                    "android.permission.ACTIVITY_RECOGNITION"
                )
            ) {
                // Upload happens only after the settings path; a grant through the in-app request
                // is not uploaded here.
                if (permissionRequested) {
                    PermissionReportHelper.uploadPermission(CustomApp.getContextWrapper(), true)
                }
                // When the grant follows the how-to dialog, the "Opened" event is skipped.
                if (!dialogShown) {
                    if (openStyle == null) {
                        EventReport.reportEventPairs(
                            "Dialog_Permission_Guide_Opened",
                            "From" to openFrom.agentStr
                        )
                    } else {
                        EventReport.reportEventPairs(
                            "Dialog_Permission_Guide_Opened",
                            "From" to openFrom.agentStr,
                            "style" to openStyle!!.typeStr
                        )
                    }
                }
                // Runs on every resume where the permission is held, including the first one if it
                // was granted before launch, so the screen closes immediately.
                val event = BusEvent()
                val core = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
                core.postEvent(event, BusEvent::class.java.name)
                finish()
            } else if (permissionRequested) {

                if (openStyle == null) {
                    EventReport.reportEventPairs(
                        "Dialog_Permission_Guide_Rejected",
                        "From" to openFrom.agentStr
                    )
                } else {
                    EventReport.reportEventPairs(
                        "Dialog_Permission_Guide_Rejected",
                        "From" to openFrom.agentStr,
                        "style" to openStyle!!.typeStr
                    )
                }

            }
            // Reached in both outcomes, so the dialog flag lasts for a single resume.
            dialogShown = false
        } catch (_: Exception) {
        }
    }


    override fun getLayoutView(): View {
        viewBinding = ActivitySleepPermissionGuideBinding.inflate(layoutInflater)
        return viewBinding.root
    }


    object ActivityLauncher {
        fun start(context: Context, openFrom: OpenFrom, openStyle: OpenStyle?) {
            val intent = Intent(context, SleepPermissionGuideActivity::class.java)
            intent.putExtra("From", openFrom)
            // "style" is put only when non-null, which matches the safe-cast read in openStyle.
            openStyle?.let { intent.putExtra("style", it) }
            context.startActivity(intent)
        }
    }


}
