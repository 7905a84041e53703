/*
 * Binds one reminder switch to its stored setting: bind keeps the views, type and listener, draws
 * the state once, then handles each click. Turning off stores false at once, and turning on stores
 * true at once only when notifications are already enabled. Otherwise it either requests
 * POST_NOTIFICATIONS through XXPermissions or, if NotificationSettingsHelper.neverAskAgain is set,
 * shows a dialog whose confirm opens the permission page and whose cancel switches back off.
 * applyReminder and refreshState map each RemindType to its repository setter and getter.
 */
package com.health.luna.business.reminder.delegate

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import app.activity.ActivityStackManager
import com.appsky.calendar.periodtracker.R
import com.health.luna.repository.ReminderRepository
import com.health.luna.ui.dialog.CommonTipsDialog
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import click.bindClick as click
import notify.NotificationSettingsHelper
import reminder.PermissionRequestCallback
import reminder.PermissionStartCallback
import reminder.ReminderChangeListener

/**
 * Keeps a reminder switch in sync with its stored setting and asks for the
 * notification permission before a reminder is turned on.
 */
class ReminderSwitchDelegate {

    /**
     * Kept so the click handler and refreshState can read and set the checked state after bind
     * returns.
     */
    var switchView: SwitchCompat? = null
    private var container: ViewGroup? = null
    /**
     * Set only by bind, so calling applyReminder or refreshState before bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var reminderType: ReminderRepository.RemindType
    /**
     * The runtime permission request uses this context, while the dialog uses the current activity
     * from ActivityStackManager.
     */
    var activity: Context? = null
    var listener: ReminderChangeListener? = null

    /**
     * Re-reads the state 500 ms later on the container's queue, and does nothing if no container
     * was bound.
     */
    fun scheduleRefresh() {
        container?.postDelayed({
            refreshState()
        }, 500)
    }

    fun bind(
        context: Context?,
        reminderType: ReminderRepository.RemindType,
        switchView: SwitchCompat,
        container: ViewGroup?,
        listener: ReminderChangeListener? = null
    ) {
        this.switchView = switchView
        this.container = container
        this.reminderType = reminderType
        this.activity = context
        this.listener = listener

        // Draws the stored state before the click handler is attached, so the switch starts out
        // matching the repository.
        refreshState()

        // set listener for switch
        this.switchView?.click {
            // The checked value read here picks the path: true takes the enable path below, and
            // false the disable path.
            val checked = this.switchView!!.isChecked
            val switchView = this.switchView!!
            // The listener hears onOpenReminder on every click, in either direction and before any
            // setting is written.
            this.listener?.onOpenReminder()
            if (checked) {
                if (ReminderRepository.isNotificationEnabled()) {
                    // With notifications allowed, true is stored now and the view is re-read after
                    // 500 ms.
                    switchView.isChecked = true
                    applyReminder(true)
                    scheduleRefresh()
                } else {

                    // Kept local so it can be passed to PermissionRequestCallback as a function
                    // reference, and it returns null without showing anything when there is no
                    // current activity.
                    fun tips(): CommonTipsDialog? {
                        val activity = ActivityStackManager.getCurrentActivity() ?: return null
                        val dialog = CommonTipsDialog(
                            title = activity.getString(R.string.App_Notice_Dialog_Title).orEmpty(),
                            content = activity.getString(R.string.App_TakeMedicine33).orEmpty()
                        )
                        // Confirm leaves the switch checked and opens the system permission page,
                        // but writes no setting here.
                        dialog.setConfirm(activity.getString(R.string.App_OpenNow).orEmpty()) {
                            XXPermissions.startPermissionActivity(
                                ActivityStackManager.getCurrentActivity(),
                                Permission.POST_NOTIFICATIONS,
                                PermissionStartCallback(this)
                            )
                        }
                        // Cancel undoes the toggle: the switch goes back off and false is stored,
                        // which also notifies the listener.
                        dialog.setCancel(activity.getString(R.string.App_Cancel).orEmpty()) {
                            this.switchView?.isChecked = false
                            applyReminder(false)
                        }
                        // The cast requires the current activity to be an AppCompatActivity, and
                        // any other type throws ClassCastException.
                        dialog.showIfNotAdded((activity as AppCompatActivity).supportFragmentManager)
                        return dialog
                    }

                    // With neverAskAgain set, no runtime request is made and the dialog is shown
                    // directly.
                    if (NotificationSettingsHelper.neverAskAgain) {
                        tips()
                    } else {
                        // The request runs with the bound context, and PermissionRequestCallback
                        // receives the switch, this delegate and the tips function.
                        XXPermissions.with(this.activity)
                            .permission(Permission.POST_NOTIFICATIONS)
                            .request(PermissionRequestCallback(switchView, this, ::tips))
                    }
                }
            } else {
                // Turning off needs no permission check and is stored straight away.
                switchView.isChecked = false
                applyReminder(false)
            }
        }
    }

    /**
     * Writes on to the repository setting for the bound type, then tells the listener, and types
     * with no branch of their own go through setRemindOn keyed by type.
     */
    fun applyReminder(on: Boolean) {
        when (reminderType) {
            ReminderRepository.RemindType.Glucose -> ReminderRepository.setGlucoseRemind(on)
            ReminderRepository.RemindType.Vaccination -> ReminderRepository.setVaccinationRemind(on)
            ReminderRepository.RemindType.sysarioStart -> ReminderRepository.setSysarioStart(on)
            ReminderRepository.RemindType.Milestones -> ReminderRepository.setMilestonesRemind(on)

            ReminderRepository.RemindType.ForecastPush -> ReminderRepository.setForecastPush(on)
            ReminderRepository.RemindType.QuestionPush -> ReminderRepository.setQuestionPush(on)
            ReminderRepository.RemindType.SymptomPush -> ReminderRepository.setSymptomPush(on)
            ReminderRepository.RemindType.EffectPush -> ReminderRepository.setEffectPush(on)
            ReminderRepository.RemindType.NotePush -> ReminderRepository.setNotePush(on)

            ReminderRepository.RemindType.Arthritis -> ReminderRepository.setArthritisRemind(on)
            ReminderRepository.RemindType.Anxiety -> ReminderRepository.setAnxietyRemind(on)
            ReminderRepository.RemindType.USG -> ReminderRepository.setUsgRemind(on)
            ReminderRepository.RemindType.train -> ReminderRepository.setTrainReminder(on)
            ReminderRepository.RemindType.Medicine -> ReminderRepository.setMedicineRemind(on)

            else -> ReminderRepository.setRemindOn(reminderType, on)
        }
        // Runs after every write, whether it comes from a click, the dialog's cancel or an outside
        // caller.
        listener?.onSwitchChanged(on)
    }

    /**
     * Sets the switch and container from storage only, writing nothing and not notifying the
     * listener.
     */
    fun refreshState() {

        // true means the reminder counts as on. Several types also need notifications allowed.
        // Types without a branch read their stored switch.
        val close = when (reminderType) {
            ReminderRepository.RemindType.Glucose -> ReminderRepository.isGlucoseRemindOn()
            ReminderRepository.RemindType.Vaccination -> ReminderRepository.isVaccinationRemindOn()
            ReminderRepository.RemindType.sysarioStart -> ReminderRepository.isSysarioStartOn() && ReminderRepository.isNotificationEnabled()
            ReminderRepository.RemindType.Milestones -> ReminderRepository.isMilestonesRemindOn()
            ReminderRepository.RemindType.ForecastPush -> ReminderRepository.forecastPush && ReminderRepository.isNotificationEnabled()
            ReminderRepository.RemindType.QuestionPush -> ReminderRepository.isQuestionPushOn()
            ReminderRepository.RemindType.SymptomPush -> ReminderRepository.isSymptomPushOn()
            ReminderRepository.RemindType.EffectPush -> ReminderRepository.isEffectPushOn()
            ReminderRepository.RemindType.NotePush -> ReminderRepository.notePush && ReminderRepository.isNotificationEnabled()
            ReminderRepository.RemindType.Arthritis -> ReminderRepository.arthritisRemind && ReminderRepository.isNotificationEnabled()
            ReminderRepository.RemindType.Anxiety -> ReminderRepository.anxietyRemind && ReminderRepository.isNotificationEnabled()
            ReminderRepository.RemindType.USG -> ReminderRepository.usgRemind && ReminderRepository.isNotificationEnabled()
            ReminderRepository.RemindType.train -> ReminderRepository.isRemindOn(ReminderRepository.RemindType.train) && ReminderRepository.isNotificationEnabled()
            ReminderRepository.RemindType.Medicine -> ReminderRepository.isMedicineRemindOn()
            else -> ReminderRepository.isRemindOn(reminderType)
        }
        // A reminder that is on hides the container and checks the switch, and one that is off
        // shows the container unchecked. For example, ForecastPush stored as true with
        // notifications disabled reads as off, so the container shows.
        if (close) {
            container?.visibility = View.GONE
            switchView?.isChecked = true
        } else {
            container?.visibility = View.VISIBLE
            switchView?.isChecked = false
        }
    }
}
