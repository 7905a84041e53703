/*
 * Shows a bottom sheet that cannot be dismissed, where the user reviews and edits the list of
 * reminder clock times for one reminder type and then confirms it. The companion show() skips the
 * sheet and runs the callback at once when a stored confirmation flag for that type is set;
 * otherwise it creates the sheet with the type and callback. initViews loads the type's stored
 * clocks into the adapter, and taps open a time picker that adds, edits or removes rows. Every
 * path that closes the sheet first calls saveAndRefresh, which writes the adapter's list back
 * under a per-type key and sets the type's master switch, and dismissal then triggers the
 * callback.
 */
package com.health.luna.business.reminder.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.health.luna.CustomApp
import com.health.luna.business.measure.heartrate.RateRemindStore
import com.health.luna.business.medicine.PickTimeBottomDialog
import com.health.luna.business.water.WaterRemindRepository
import com.health.luna.business.water.ui.WaterSettingActivity
import com.health.luna.databinding.DialogRemindTimeSetBinding
import com.health.luna.model.RemindClockItem
import com.health.luna.repository.ReminderRepository
import com.health.luna.repository.ReminderRepository.RemindType
import com.health.luna.ui.base.BaseBottomDialogFragment
import com.health.luna.ui.dialog.CommonTipsDialog
import com.health.luna.ui.step.StepPreferences
import com.health.luna.ui.temperature.TemperatureRemindPrefs
import com.health.luna.ui.weight.WeightRemindHelper
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import app.activity.ActivityStackManager
import app.time.TimeUtils
import app.ui.widget.setSystemBarsVisible
import notify.NotificationSettingsHelper
import util.MmkvStore
import click.bindClick as click
import android.view.KeyEvent

class RemindTimeSetDialog : BaseBottomDialogFragment() {

    private lateinit var binding: DialogRemindTimeSetBinding
    /**
     * One adapter serves every reminder type; the click handlers below treat its positions as one
     * ahead of the data indexes.
     */
    private val adapter = WaterSettingActivity.RemindTimeAdapter()
    var remindType: RemindType = RemindType.water
    /**
     * remindType and onComplete are plain fields, not fragment arguments, so an instance the
     * system recreates comes back with the water default and no callback.
     */
    lateinit var onComplete: () -> Unit

    companion object {

        fun show(type: RemindType, activity: AppCompatActivity, onComplete: () -> Unit) {
            // Only water, step, temperature and weight have a confirmation flag checked here;
            // heart_rate and any other type always open the sheet.
            if (MmkvStore.getBoolean("KEY_WATER_USER_CONFIRM", false) && type == RemindType.water) {
                onComplete.invoke()
            } else if (MmkvStore.getBoolean("KEY_STEP_USER_CONFIRM", false)
                && type == RemindType.step
            ) {
                onComplete.invoke()
            } else if (MmkvStore.getBoolean("KEY_TEMPERATURE_USER_CONFIRM", false)
                && type == RemindType.temperature
            ) {
                onComplete.invoke()
            } else if (MmkvStore.getBoolean("KEY_WEIGHT_CONFIRM", false) && type == RemindType.weight) {
                onComplete.invoke()
            } else {
                // Both fields are assigned before showing, so initViews, which runs once the view
                // exists, already sees the right type.
                RemindTimeSetDialog().apply {
                    remindType = type
                    this.onComplete = onComplete
                }.showIfNotAdded(activity.supportFragmentManager)
            }
        }
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        expandOnStart = true
        binding = DialogRemindTimeSetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val bottomSheetBehavior = BottomSheetBehavior.from(
            dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!!
        )
        // Dragging is turned off so the sheet cannot be swiped closed; with outside taps and Back
        // also blocked in initViews, the sheet's own buttons are the only way out.
        bottomSheetBehavior.isDraggable = false
    }

    override fun initViews(savedInstanceState: Bundle?) {
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.setSystemBarsVisible(false, false)
        // The listener returns true for every Back key event, consuming it so Back never closes
        // the sheet; other keys pass through.
        dialog?.setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }

        binding.run {
            val layoutManager = LinearLayoutManager(context)
            rvList.layoutManager = layoutManager
            rvList.adapter = this@RemindTimeSetDialog.adapter

            // saveAndRefresh writes back to a per-type key, so a type added here also needs a
            // branch there and in the title, tip and switch mappings.
            val list = when (remindType) {
                RemindType.water -> WaterRemindRepository.loadRemindClocks()
                RemindType.step -> StepPreferences.loadRemindClocks()
                RemindType.weight -> WeightRemindHelper.loadRemindClocks()
                RemindType.temperature -> TemperatureRemindPrefs.getRemindClockList()
                RemindType.heart_rate -> RateRemindStore.loadRemindClockList()
                else -> TODO()
            }
            adapter.setList(list)

            // -1 adds a new reminder time
            llAddInfo.click {
                showTimePicker(null, -1)
            }
            tvTitle.text = when (remindType) {
                RemindType.water -> getString(R.string.App_Water_Remind_Time)
                RemindType.step -> getString(R.string.App_Step_Remind_Time)
                RemindType.weight -> getString(R.string.App_Weight_Remind_Time)
                RemindType.temperature -> getString(R.string.App_Temperature_Remind_Time)
                RemindType.heart_rate -> getString(R.string.App_Rate_Remind_Time)
                else -> TODO()
            }
            tvConfirm.click {
                // The sheet saves directly only when at least one clock is switched on and
                // notifications are usable; with every clock off, the user is first asked whether
                // to go and set some.
                if (adapter.data.any { it.isOpen }) {
                    if (NotificationSettingsHelper.hasUsableNotifications(CustomApp.getContextWrapper())) {
                        saveAndRefresh(this@RemindTimeSetDialog)
                        dismiss()
                    } else {
                        // Kept as a lambda because two branches below use it; it shows on the
                        // current activity, and both of its buttons save and close the sheet, the
                        // confirm button only after the notification settings page returns.
                        val showNoticeTips = {
                            ActivityStackManager.getCurrentActivity()?.let { activity ->
                                CommonTipsDialog(
                                    activity.getString(R.string.App_Notice_Dialog_Title),
                                    activity.getString(R.string.App_TakeMedicine33)
                                ).apply {
                                    setConfirm(activity.getString(R.string.App_OpenNow)) {
                                        XXPermissions.startPermissionActivity(
                                            activity,
                                            Permission.POST_NOTIFICATIONS
                                        ) {
                                            saveAndRefresh(this@RemindTimeSetDialog)
                                            this@RemindTimeSetDialog.dismiss()
                                        }
                                    }
                                    setCancel(activity.getString(R.string.App_Cancel)) {
                                        saveAndRefresh(this@RemindTimeSetDialog)
                                        this@RemindTimeSetDialog.dismiss()
                                    }
                                    showSafely((activity as AppCompatActivity).supportFragmentManager)
                                }
                            }
                        }
                        // When neverAskAgain is set, no request is made and the tip is shown
                        // directly; otherwise the system prompt comes first and the tip follows
                        // only if notification permission is not among those granted.
                        if (NotificationSettingsHelper.neverAskAgain) {
                            showNoticeTips.invoke()
                        } else {
                            XXPermissions.with(requireActivity())
                                .permission(Permission.POST_NOTIFICATIONS)
                                .request { permissions, _ ->
                                    if (permissions.contains(Permission.POST_NOTIFICATIONS)) {
                                        saveAndRefresh(this@RemindTimeSetDialog)
                                        dismiss()
                                    } else {
                                        showNoticeTips.invoke()
                                    }
                                }
                        }
                    }
                } else {
                    showSecondConfirmDialog()
                }
            }
        }

        // Adapter positions run one ahead of list indexes, so position 3 edits list item 2;
        // position 0 gives -1 and is ignored. The item itself goes to the picker and is changed in
        // place.
        adapter.itemClickListener = { item, index ->
            val position = index - 1
            if (position >= 0) {
                showTimePicker(item, position)
            }
        }
        // Uses the same one-row offset as the item click to find the list entry to remove.
        adapter.itemChildClickListener = { view, item, layoutPosition ->
            val position = layoutPosition - 1
            // (no clock here is marked default, so the "can't delete a default time" tip has no case)
            adapter.removeAt(position)
            adapter.notifyDataSetChanged()
        }
    }

    private fun isRemindOn(): Boolean {
        return when (remindType) {
            RemindType.water -> ReminderRepository.isWaterRemindOn()
            // Step counts as on only when its reminder is open and notifications are enabled,
            // while the other types check their own switch alone.
            RemindType.step -> ReminderRepository.isStepRemindOpen() && ReminderRepository.isNotificationEnabled()
            RemindType.weight -> ReminderRepository.isWeightRemindOn()
            RemindType.temperature -> ReminderRepository.isTemperatureRemindOn()
            RemindType.heart_rate -> ReminderRepository.isHeartRateRemindOn()

            else -> false
        }
    }

    private fun setRemindOn(on: Boolean) {
        when (remindType) {
            RemindType.water -> ReminderRepository.setWaterRemindOn(on)
            RemindType.step -> ReminderRepository.setStepReminder(on)
            RemindType.weight -> ReminderRepository.setWeightRemindOn(on)
            RemindType.temperature -> ReminderRepository.setTemperatureRemindOn(on)
            else -> {}
        }
    }

    /**
     * editIndex is -1 to add a clock or a list index to edit one; the picker's first callback
     * receives the chosen time and the second removes the edited row, doing nothing when adding.
     */
    private fun showTimePicker(item: RemindClockItem?, editIndex: Int) {
        PickTimeBottomDialog(item?.time, { time ->
            item?.time = time
            if (editIndex < 0) {
                // Reminder times are compared to the minute
                if (adapter.data.none { (time / 60000) == (it.time / 60000) }) {
                    // New clocks start switched on, with a fresh id from TimeUtils.nextId().
                    adapter.addData(item ?: RemindClockItem(TimeUtils.nextId(), true, time))
                    adapter.notifyDataSetChanged()
                    // Posted so the scroll runs after the list has laid out the new row.
                    binding.rvList.post { binding.rvList.scrollToPosition(adapter.itemCount - 1) }
                    // Adding a clock also turns the type's master reminder on and syncs
                    // switchTotal with the stored state.
                    if (!isRemindOn()) {
                        setRemindOn(true)
                        binding.switchTotal.isChecked = isRemindOn()
                    }
                    ToastUtils.showShort(R.string.App_RecordNotice_AddSuccess)
                } else {
                    ToastUtils.showShort(R.string.App_Setting_Complete)
                }
            } else {
                adapter.notifyDataSetChanged()
            }
        }, {
            if (editIndex >= 0) {
                adapter.removeAt(editIndex)
                adapter.notifyDataSetChanged()
            }
        }).showSafely(childFragmentManager)
    }

    private fun showSecondConfirmDialog() {
        val title = getString(R.string.App_Tip1)
        val content =
            when (remindType) {
                RemindType.water -> getString(R.string.App_Remind_Set_Tip1)
                RemindType.step -> getString(R.string.App_Remind_Set_Tip2)
                RemindType.weight -> getString(R.string.App_Remind_Set_Tip3)
                RemindType.temperature -> getString(R.string.App_Remind_Set_Tip4)
                RemindType.heart_rate -> getString(R.string.App_Remind_Set_Tip5)
                else -> TODO()
            }

        CommonTipsDialog(title, content)
            .apply {
                setConfirm(getString(R.string.App_GoTo_Set)) {
                    // Go to Set only puts the adapter into edit mode and leaves the sheet open;
                    // nothing is saved.
                    adapter.isEditMode = true
                }
                setBottomCancel(getString(R.string.App_Not_Tip)) {
                    saveAndRefresh(this@RemindTimeSetDialog)
                    this@RemindTimeSetDialog.dismiss()
                }
            }.showSafely(childFragmentManager)
    }

    private fun saveAndRefresh(timeSetDialog: RemindTimeSetDialog) {
        // The items are copied into a new list before storing, so later changes to the adapter's
        // list don't alter the list object handed to the store.
        val list = mutableListOf<RemindClockItem>()
        list.addAll(adapter.data)
        // Runs against the dialog passed in; each caller in this file passes this sheet itself.
        timeSetDialog.run {
            when (remindType) {
                RemindType.water -> {
                    WaterRemindRepository.markUserConfirmed()
                    MmkvStore.putObjectNow(list, "KEY_WATER_REMIND_LIST", false)
                }

                RemindType.step -> {
                    StepPreferences.markUserConfirmed()
                    MmkvStore.putObjectNow(list, "KEY_STEP_REMIND_LIST", false)
                }

                RemindType.weight -> {
                    WeightRemindHelper.markWeightConfirmed()
                    MmkvStore.putObjectNow(list, "KEY_WEIGHT_REMIND_LIST", false)
                }

                RemindType.temperature -> {
                    TemperatureRemindPrefs.markUserConfirmed()
                    MmkvStore.putObjectNow(list, "KEY_TEMPERATURE_REMIND_LIST", false)
                }

                RemindType.heart_rate -> {
                    RateRemindStore.setUserConfirmed()
                    MmkvStore.putObjectNow(list, "KEY_RATE_REMIND_LIST", false)
                }

                else -> {}
            }
            // The master switch follows the saved list: with two clocks of which neither is on,
            // isRemind is false and the type's reminder is switched off.
            val isRemind = list.filter { it.isOpen }.isNotEmpty()
            setRemindOn(isRemind)

            when (remindType) {
                RemindType.water -> WaterRemindRepository.markUserConfirmed()
                RemindType.step -> StepPreferences.markUserConfirmed()
                RemindType.weight -> WeightRemindHelper.markWeightConfirmed()
                RemindType.temperature -> TemperatureRemindPrefs.markUserConfirmed()
                RemindType.heart_rate -> RateRemindStore.setUserConfirmed()
                else -> {}
            }
        }
    }

    /**
     * Every way out of the sheet ends here, so the caller's callback, when one was set, runs once
     * on any dismissal, whether or not anything was saved.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (::onComplete.isInitialized) onComplete.invoke()
    }

}
