/*
 * Keeps the fragment, card layout and button text passed to bindViews, and the other members work
 * through them. Before bindViews, refreshPlaceHolder and showPermissionDialog return without doing
 * anything. bindViews wires the button click and four bus-event handlers to the fragment, then
 * refreshes once. A click goes through onGoToSleepClick, which opens the running monitor, starts
 * monitoring, or shows the permission guide. The guide's confirm, dismiss and cancel actions call
 * back into this helper.
 */
package com.health.luna.business.sleep.report

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.activity.ActivityStackManager
import app.event.BusEvent
import app.event.SleepRecordEndEvent
import app.settings2.AppSettings
import com.appsky.calendar.periodtracker.R
import com.common.android.flowbus.observeEvent
import com.health.luna.business.sleep.SleepMonitorActivity
import com.health.luna.business.sleep.dialog.PermissionGuideDialog
import com.health.luna.db.SQLDatabase
import com.health.luna.model.OpenFrom
import com.hjq.permissions.XXPermissions
import event.SleepRefreshEvent
import event.SleepTipsEvent
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * The "start your first night" card of the sleep report pages: shown while no night is recorded,
 * its button starts sleep monitoring (after the activity-recognition permission guide).
 */
class SleepReportHelper {
    /**
     * Set only by bindViews and null before that.
     */
    private var fragment: Fragment? = null
    private var layout: ViewGroup? = null
    private var startText: TextView? = null

    /**
     * space is handed to SleepTipsSpaceUpdater, which changes its visibility on tip events only
     * while the card is not GONE.
     */
    fun bindViews(fragment: Fragment, layout: ViewGroup, space: View, startText: TextView, scrollView: View?) {
        this.fragment = fragment
        this.layout = layout
        this.startText = startText
        startText.setOnClickListener(GoToSleepClickListener(this))
        fragment.observeEvent<SleepRecordEndEvent>(onReceived = SleepRecordEndLabelUpdater(layout, startText, fragment))
        fragment.observeEvent<BusEvent>(onReceived = GoToSleepEventHandler(this))
        fragment.observeEvent<SleepTipsEvent>(onReceived = SleepTipsSpaceUpdater(layout, space))
        fragment.observeEvent<SleepRefreshEvent>(onReceived = SleepRefreshPlaceholderHandler(this))
        // The first refresh sets the card's state before any event arrives.
        refreshPlaceHolder()
    }

    /**
     * Same effect as refreshPlaceHolder.
     */
    fun refresh() {
        refreshPlaceHolder()
    }

    /** Shows the card only while no full night is stored; its button reads "monitoring" while one runs. */
    fun refreshPlaceHolder() {
        val fragment = fragment ?: return
        // The count query runs in the fragment's lifecycleScope. A count of 0 shows the card, and
        // any stored night hides it.
        fragment.lifecycleScope.launch {
            val count = SQLDatabase.getInstance().sleepDao.loadCount()
            val layout = layout ?: return@launch
            layout.visibility = if (count == 0) View.VISIBLE else View.GONE
            startText?.setText(if (AppSettings.sleepMonitorRunning) R.string.App_Sleep_Content16 else R.string.App_Action)
        }
    }

    fun startSleepMonitor() {
        OpenSleepMonitorAction(this)()
    }

    fun showPermissionDialog() {
        val manager = fragment?.childFragmentManager ?: return
        // The same flag object goes to both the confirm and the dismiss action, so both read and
        // write one value.
        val requested = Ref.BooleanRef()
        PermissionGuideDialog(
            onConfirm = PermissionGuideConfirmAction(requested, this),
            onDismiss = PermissionGuideDismissAction(requested, this),
            onCancel = PermissionGuideCancelAction(this),
            titleResId = R.string.App_Permission1,
            desc1ResId = R.string.App_Permission2,
            desc2ResId = R.string.App_Permission3,
            color = R.color.c6,
            from = OpenFrom.SleepReport,
            style = null
        ).showSafely(manager)
    }

    companion object {
        /** A running night opens the monitor; otherwise the permission is checked before starting one. */
        fun onGoToSleepClick(helper: SleepReportHelper) {
            // With no current activity the click is ignored.
            val activity = ActivityStackManager.getCurrentActivity() ?: return
            // The running check comes first, so an active night opens the monitor without looking
            // at the permission.
            if (AppSettings.sleepMonitorRunning) {
                SleepMonitorActivity.start(activity, OpenFrom.SleepReport)
            } else if (XXPermissions.isGranted(activity, "android.permission.ACTIVITY_RECOGNITION")) {
                helper.startSleepMonitor()
            } else {
                // Without the activity-recognition permission, the guide dialog is shown instead
                // of starting.
                helper.showPermissionDialog()
            }
        }
    }
}
