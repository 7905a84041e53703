package com.health.luna.business.sleep.dialog

import android.Manifest
import android.content.DialogInterface
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.appsky.calendar.periodtracker.R
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.databinding.DialogPerGuideBinding
import com.health.luna.model.OpenFrom
import com.health.luna.model.OpenStyle
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseBottomDialogFragment
import com.hjq.permissions.XXPermissions
import app.event.BusEvent
import click.bindClick as click
/**
 * Bottom-sheet guide for the ACTIVITY_RECOGNITION permission. Every analytics event it sends
 * carries the from screen, and adds the style only when it is non-null.
 */
class PermissionGuideDialog(
    private val onConfirm: (PermissionGuideDialog) -> Unit,
    private var onDismiss: (() -> Unit)?,
    private val onCancel: (() -> Unit)?,
    @StringRes private val titleResId: Int?,
    @StringRes private val desc1ResId: Int?,
    @StringRes private val desc2ResId: Int?,
    @ColorRes private val color: Int?,
    private val from: OpenFrom,
    private val style: OpenStyle?,
) :
    BaseBottomDialogFragment() {
    private val iconRes = R.drawable.ic_notice_icon
    private lateinit var binding: DialogPerGuideBinding
    private val permission = Manifest.permission.ACTIVITY_RECOGNITION

    /**
     * Cleared only when onResume finds the permission granted, so a dismiss after a grant does not
     * report a cancel.
     */
    var shouldReportCancel = true

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
    }

    /**
     * Runs for every dismiss, including the one triggered from onResume. onDismiss fires
     * here unless the open button has already set it to null.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss?.invoke()
        if (shouldReportCancel) {
            if (style == null) {
                EventReport.reportEventPairs(
                    "Dialog_Permission_Guide_Cancel",
                    Pair("Permission", permission),
                    Pair("From", from.agentStr)
                )
            } else
                EventReport.reportEventPairs(
                    "Dialog_Permission_Guide_Cancel",
                    Pair("Permission", permission),
                    Pair("From", from.agentStr),
                    Pair("style", style.typeStr)
                )
        }
    }

    /**
     * Rechecked on every resume, such as a return from system settings. When the permission is
     * granted, this posts BusEvent and closes the dialog. onCancel is not called on this
     * path, and any exception from the check is swallowed.
     */
    override fun onResume() {
        super.onResume()
        try {
            if (XXPermissions.isGranted(activity, permission)) {
                // Must be cleared before dismiss() so onDismiss sees the flag as false.
                shouldReportCancel = false
                val event = BusEvent()
                val core = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
                core.postEvent(event, BusEvent::class.java.name)
                if (style == null)
                    EventReport.reportEventPairs(
                        "Dialog_Permission_Guide_Opened",
                        Pair("from", from.agentStr)
                    )
                else
                    EventReport.reportEventPairs(
                        "Dialog_Permission_Guide_Opened",
                        Pair("from", from.agentStr),
                        Pair("Style", style.typeStr)
                    )
                dismiss()
            }
        } catch (e: Exception) {
        }
    }

    override fun createContentView(inflater: LayoutInflater, root: ViewGroup?): View {
        binding = DialogPerGuideBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews(savedInstanceState: Bundle?) {
        if (style == null)
            EventReport.reportEventPairs(
                "Dialog_Permission_Guide_Show",
                Pair("Permission", permission),
                Pair("From", from.agentStr)
            )
        else
            EventReport.reportEventPairs(
                "Dialog_Permission_Guide_Show",
                Pair("Permission", permission),
                Pair("From", from.agentStr),
                Pair("style", style.typeStr)
            )
        binding.ivIcon.setImageResource(iconRes)
        // Clearing onDismiss first keeps it from firing when onConfirm's handling later
        // dismisses this dialog.
        binding.shimmerOpen.click {
            onDismiss = null
            if (style == null)
                EventReport.reportEventPairs(
                    "Dialog_Permission_Guide_Click",
                    Pair("Permission", permission),
                    Pair("From", from.agentStr)
                )
            else
                EventReport.reportEventPairs(
                    "Dialog_Permission_Guide_Click",
                    Pair("Permission", permission),
                    Pair("From", from.agentStr),
                    Pair("style", style.typeStr)
                )
            onConfirm(this)
        }
        // The content root closes the sheet on tap. Views with their own listeners handle their
        // clicks before this runs.
        binding.root.click { this@PermissionGuideDialog.dismiss() }
        binding.tvHowToOpen.click {
            // The child dialog's callback posts BusEvent, runs onCancel, then closes this
            // guide.
            PermOpenOperationDialog(permission, from, style) {
                val event = BusEvent()
                val core = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
                core.postEvent(event, BusEvent::class.java.name)
                onCancel?.invoke()
                this@PermissionGuideDialog.dismiss()
            }.show(parentFragmentManager, "")
        }
        if (null == desc1ResId) {
            binding.tvDesc.visibility = View.GONE
        } else {
            binding.tvDesc.setText(desc1ResId)
            // The colour markup applies only when both desc2ResId and color are set.
            // Otherwise desc1ResId is shown as plain text.
            if (desc2ResId != null) {
                if (color != null) {
                    // desc1ResId is used as a format string and receives the highlight text, wrapped
                    // in a font tag, as its argument. For example, "Allow %1$s" becomes "Allow
                    // <font color='…'>highlight</font>".
                    val color = "<font color='${requireContext().getColor(color)}'>" +
                            getString(desc2ResId) + "</font>"
                    binding.tvDesc.text = Html.fromHtml(getString(desc1ResId, color))
                }
            }
        }
        if (null == titleResId) {
            binding.tvTitle.visibility = View.GONE
        } else {
            binding.tvTitle.setText(titleResId)
        }
    }
}
