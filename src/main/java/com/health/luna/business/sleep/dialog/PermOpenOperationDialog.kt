/*
 * Bottom-sheet guide that leads the user to grant either RECORD_AUDIO or ACTIVITY_RECOGNITION,
 * chosen by permStr, and reports analytics events along the way. initViews fills the texts and
 * icon for that permission and routes every tappable view to ivAllow2. The ivAllow2 handler either
 * opens the system permission page or requests the permission through XXPermissions. When the
 * dialog resumes, onResume checks the grant; on success it runs getPermissionAction, clears
 * reportOnDismiss and dismisses, so the close event in onDismiss is skipped after a grant.
 * awaitingPermissionResult carries the click over to that later resume.
 */
package com.health.luna.business.sleep.dialog

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.activity.ActivityStackManager
import com.appsky.calendar.periodtracker.R
import com.health.luna.CustomApp
import com.health.luna.databinding.DialogPermOpenOperationBinding
import com.health.luna.model.OpenFrom
import com.health.luna.model.OpenStyle
import com.health.luna.track.EventReport
import com.health.luna.track.custom.PermissionReportHelper
import com.health.luna.ui.base.BaseBottomDialogFragment
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import click.bindClick as setOnClickSingle
import app.settings2.AppSettings

/**
 * permStr selects which of the two flows runs; any other value leaves the texts at layout defaults
 * and sends no events. When openStyle is non-null, each Health event gets an extra "Style" pair
 * next to "from".
 */
class PermOpenOperationDialog(
    val permStr: String,
    val openFrom: OpenFrom,
    val openStyle: OpenStyle?,
    val getPermissionAction: () -> Unit
) : BaseBottomDialogFragment() {
    /**
     * Shortcut for the recording flow, with openStyle left null.
     */
    constructor(from: OpenFrom, permissionAction: () -> Unit) :
            this(Permission.RECORD_AUDIO, from, null, permissionAction)

    /**
     * Assigned in createContentView and read in initViews, so initViews must run after it or the
     * lateinit access throws UninitializedPropertyAccessException.
     */
    private lateinit var _binding: DialogPermOpenOperationBinding
    /**
     * This class sets it true only just before opening the system permission page, so onResume can
     * tell a return from that page, where it reports a rejection, from an ordinary resume such as
     * the first show.
     */
    var awaitingPermissionResult = false
    /**
     * Cleared right before a grant-triggered dismiss so onDismiss does not report a close-click
     * for a dialog that closed itself.
     */
    var reportOnDismiss = true

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Close events go out only while reportOnDismiss is still true; for example, after a
        // RECORD_AUDIO grant in onResume nothing is reported here.
        when {
            reportOnDismiss && permStr == Permission.ACTIVITY_RECOGNITION -> {
                if (openStyle == null) {
                    EventReport.reportEventPairs(
                        "Health_Permission_HowtoOpen_Close_Click", "from" to openFrom.agentStr)
                } else {
                    EventReport.reportEventPairs(
                        "Health_Permission_HowtoOpen_Close_Click", "from" to openFrom.agentStr, "Style" to openStyle.typeStr)
                }
            }
            reportOnDismiss && permStr == Permission.RECORD_AUDIO -> {
                EventReport.reportEventSimple("Recording_Permission_HowtoOpen_Close_Click")
            }
        }
    }

    /**
     * Runs on first show and again when the user comes back from settings or the permission
     * prompt; if the permission is already held, the action runs and the dialog closes at once.
     */
    override fun onResume() {
        super.onResume()
        if (permStr == Permission.RECORD_AUDIO) {
            if (XXPermissions.isGranted(context, Permission.RECORD_AUDIO)) {
                EventReport.reportEventSimple("Sum_RecordingPermission_Opened")
                getPermissionAction.invoke()
                // Set before dismiss() so the onDismiss branch sees the cleared flag.
                reportOnDismiss = false
                context?.let { PermissionReportHelper.uploadPermission(it, true) }
                dismiss()
            } else if (awaitingPermissionResult) {
                EventReport.reportEventSimple("Sum_RecordingPermission_Rejected")
            }
        } else if (permStr == Permission.ACTIVITY_RECOGNITION) {
            // ACTIVITY_RECOGNITION is a runtime permission only from Android Q (API 29); below
            // that isGranted stays false, so this branch never runs the action or dismisses there.
            var isGranted = false
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                isGranted = XXPermissions.isGranted(
                    CustomApp.getContextWrapper(), Permission.ACTIVITY_RECOGNITION)
            }
            if (isGranted) {
                context?.let { PermissionReportHelper.uploadPermission(it, true) }
                if (openStyle == null) {
                    EventReport.reportEventPairs(
                        "Dialog_Permission_Guide_Opened",
                        "from" to openFrom.agentStr)
                } else {
                    EventReport.reportEventPairs("Dialog_Permission_Guide_Opened",
                        "from" to openFrom.agentStr,
                        "Style" to openStyle.typeStr)
                }
                getPermissionAction()
                reportOnDismiss = false
                dismiss()
            } else if (awaitingPermissionResult) {
                if (openStyle == null) {
                    EventReport.reportEventPairs("Dialog_Permission_Guide_Rejected",
                        "from" to openFrom.agentStr)
                } else {
                    EventReport.reportEventPairs("Dialog_Permission_Guide_Rejected",
                        "from" to openFrom.agentStr,
                        "Style" to openStyle.typeStr)
                }
            }
        }
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        expandOnStart = true
        _binding = DialogPermOpenOperationBinding.inflate(layoutInflater)
        return _binding.root
    }

    override fun initViews(savedInstanceState: Bundle?) {
        val binding = _binding
        val permissionRecordAudio = permStr == Permission.RECORD_AUDIO
        val ivIcon = binding.ivIcon
        val tvNoticeAllow2 = binding.tvNoticeAllow2
        val tvNoticeDesc = binding.tvNoticeDesc
        val tvDesc = binding.tvDesc
        if (permissionRecordAudio) {
            // Strings come from the current activity when one is on the stack and fall back to the
            // app context wrapper otherwise.
            tvDesc.text = (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper())
                .getString(R.string.App_How_To_Open_Record_Audio)
            // The app name is passed as the format argument of the notice string.
            tvNoticeDesc.text = getString(R.string.App_Sleep_Tutorial_Step4_First_Content,
                (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.app_name))
            tvNoticeAllow2.text =
                (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Sleep19)
            ivIcon.setImageResource(R.drawable.svg_mic_none)
            EventReport.reportEventSimple("Recording_Permission_HowtoOpen_Show")
        } else if (permStr == Permission.ACTIVITY_RECOGNITION) {
            if (openStyle == null) {
                EventReport.reportEventPairs("Health_Permission_HowtoOpen_Show",
                    "from" to openFrom.agentStr)
            } else {
                EventReport.reportEventPairs("Health_Permission_HowtoOpen_Show",
                    "from" to openFrom.agentStr,
                    "Style" to openStyle.typeStr)
            }
            tvDesc.text = (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper())
                .getString(R.string.App_How_To_Open_Activity_Recognition)
            tvNoticeDesc.text = getString(R.string.App_Permission_Allow,
                (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.app_name))
            tvNoticeAllow2.text =
                (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Activity_Recognition)
            ivIcon.setImageResource(R.drawable.svg_monitor)
        }

        // These three views, and shimmerOpen below, all forward to ivAllow2, so its handler is the
        // one place that reports the click and starts the permission flow.
        binding.ivHand1.setOnClickSingle { binding.ivAllow2.performClick() }
        binding.ivHand2.setOnClickSingle { binding.ivAllow2.performClick() }
        binding.ivAllowBg.setOnClickSingle { binding.ivAllow2.performClick() }

        binding.ivAllow2.setOnClickSingle {
            when {permStr == Permission.ACTIVITY_RECOGNITION -> {
                if (openStyle == null) {
                    EventReport.reportEventPairs("Health_Permission_HowtoOpen_IGotIt_Click",
                        "from" to openFrom.agentStr)
                } else {
                    EventReport.reportEventPairs("Health_Permission_HowtoOpen_IGotIt_Click",
                        "from" to openFrom.agentStr,
                        "Style" to openStyle.typeStr)
                }
            }
                permStr == Permission.RECORD_AUDIO -> {
                    EventReport.reportEventSimple("Recording_Permission_HowtoOpen_IGotIt_Click")
                }
            }
            if (permStr == Permission.RECORD_AUDIO) {
                // When AppSettings.recordPermissionNeverDenied is true, the dialog marks
                // awaitingPermissionResult and opens the permission settings page directly;
                // otherwise it requests through XXPermissions and passes itself to
                // PermOpenDialogPermissionCallback.
                if (AppSettings.recordPermissionNeverDenied) {
                    awaitingPermissionResult = true
                    XXPermissions.startPermissionActivity(requireContext(), Permission.RECORD_AUDIO)
                } else {
                            XXPermissions.with(context)
                                .permission(Permission.RECORD_AUDIO)
                                .request(PermOpenDialogPermissionCallback(this))
                            }
                        } else if (permStr == Permission.ACTIVITY_RECOGNITION && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            // Same split for activity recognition, reached only on API 29 and
                            // above; on older versions the click sends its event and does nothing
                            // else.
                            if (AppSettings.isStepPermissionNeverDenied()) {
                                awaitingPermissionResult = true
                                XXPermissions.startPermissionActivity(requireContext(), Permission.ACTIVITY_RECOGNITION)
                            } else {
                                XXPermissions.with(context)
                                    .permission(Permission.ACTIVITY_RECOGNITION)
                                    .request(PermOpenDialogCallback(this))
                            }
                        }
                    }
                    // Closing here leaves reportOnDismiss true, so onDismiss reports the close
                    // event for the chosen permission.
                    binding.ivClose.setOnClickSingle {
                dismiss()
            }
        binding.shimmerOpen.setOnClickSingle {
            binding.ivAllow2.performClick()
        }
    }
}
