/*
 * Lets the user list, add, edit and delete reminder times for one reminder category, and turn that
 * category's reminder on or off. The category comes from the "type" intent extra. It decides which
 * store loads the list, which repository flag backs the switch, and which MMKV key the list is
 * saved under. The adapter holds the working list. Dialog edits change only that in-memory list,
 * and onPause writes the whole list back and marks the store confirmed. Switch changes go through
 * ReminderSwitchDelegate. If notifications are off at creation, a lifecycle coroutine checks them
 * again when the page resumes for the second time.
 */
package com.health.luna.business.reminder.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.ToastUtils
import com.health.luna.CustomApp
import com.health.luna.business.measure.heartrate.RateRemindStore
import com.health.luna.business.medicine.PickTimeBottomDialog
import com.health.luna.business.reminder.delegate.ReminderSwitchDelegate
import com.health.luna.business.water.WaterRemindRepository
import com.health.luna.business.water.ui.WaterSettingActivity
import com.health.luna.databinding.ActivityRemindTimeSetBinding
import com.health.luna.model.RemindClockItem
import com.health.luna.repository.ReminderRepository
import com.health.luna.track.EventReport
import com.health.luna.track.custom.PermissionReportHelper
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.base.BaseBottomDialogFragment
import com.health.luna.ui.base.BaseViewModel
import com.health.luna.ui.base.ToolbarActivity
import com.health.luna.ui.dialog.CommonTipsDialog
import com.health.luna.ui.step.StepPreferences
import com.health.luna.ui.temperature.TemperatureRemindPrefs
import com.health.luna.ui.weight.WeightRemindHelper
import app.time.TimeUtils
import reminder.ReminderChangeListener
import notify.NotificationSettingsHelper
import click.bindClick
import kotlinx.coroutines.launch
import util.MmkvStore

/**
 * 提醒时间设置页
 */
class RemindTimeSetActivity : ToolbarActivity<BaseViewModel>() {

    /**
     * Parsed lazily from the extra that start() writes with type.name, so the two round-trip. A
     * missing extra falls back to step, and a string that matches no constant makes valueOf throw.
     */
    private val type: ReminderRepository.RemindType by lazy {
        (intent.getStringExtra("type") ?: "step").let {
            ReminderRepository.RemindType.valueOf(
                it
            )
        }
    }


    /**
     * The adapter is shared with the water settings page. Tapping a row opens the time picker in
     * edit mode at that row's index.
     */
    private val timeAdapter: WaterSettingActivity.RemindTimeAdapter =
        WaterSettingActivity.RemindTimeAdapter().apply {

            setOnItemClickListener { _, _, position ->
                showRemindTimeBottomDialog(getItem(position), position)
            }

            // Any child-view click turns the category's reminder on and re-reads the stored flag
            // into the switch, so the switch shows what was actually saved.
            setOnItemChildClickListener { _, _, _ ->
                setRemindEnabled(true)
                binding.switchTotal.isChecked = isRemindEnabled()
            }

        }

    override fun initData(savedInstanceState: Bundle?) {

        initRecyclerView()

        // Each of the five handled categories loads its saved clocks from its own store.
        val data = when (getRemindType()) {
            ReminderRepository.RemindType.weight -> WeightRemindHelper.loadRemindClocks()
            ReminderRepository.RemindType.water -> WaterRemindRepository.loadRemindClocks()
            ReminderRepository.RemindType.temperature -> TemperatureRemindPrefs.getRemindClockList()
            ReminderRepository.RemindType.step -> StepPreferences.loadRemindClocks()
            ReminderRepository.RemindType.heart_rate -> RateRemindStore.loadRemindClockList()
            else -> TODO()
        }
        timeAdapter.setList(data)
        binding.switchTotal.isChecked = isRemindEnabled()

        val switchDelegate = ReminderSwitchDelegate()
        // When notifications are off at creation, the permission is checked again once the
        // user has left the page and comes back to it (the first resume follows creation), and
        // the delegate's switch follows the result. The check runs only once.
        if (!NotificationSettingsHelper.hasUsableNotifications(this)) {
            lifecycleScope.launch {
                var resumes = 0
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    // resumes is read before the increment. The resume right after creation sees 0
                    // and skips. The next resume, after the user comes back from elsewhere, sees 1
                    // and runs the check. Every later resume sees 2 or more and skips.
                    if (resumes++ != 1) return@repeatOnLifecycle
                    val isNotificationEnabled =
                        NotificationSettingsHelper.hasUsableNotifications(this@RemindTimeSetActivity)
                    // When permission has been granted in the meantime, the delegate's switch is
                    // turned on, the reminder is applied and a refresh is scheduled. The grant is
                    // also reported.
                    if (isNotificationEnabled) {
                        switchDelegate.switchView?.setChecked(true)
                        switchDelegate.applyReminder(true)
                        switchDelegate.scheduleRefresh()
                        PermissionReportHelper.uploadPermission(CustomApp.getContextWrapper(), true)
                        EventReport.reportNotifyOpen()
                    } else {
                        // Still denied, so the delegate's switch and the applied reminder are
                        // forced off.
                        switchDelegate.switchView?.setChecked(false)
                        switchDelegate.applyReminder(false)
                    }
                }
            }
        }
        // The delegate owns switchTotal from here on. Its listener mirrors each change into the
        // switch and into the adapter's per-row switch state.
        switchDelegate.bind(
            this,
            getRemindType(),
            binding.switchTotal, null,
            object : ReminderChangeListener {
                fun onDismissed() {
                    ;
                }

                override fun onSwitchChanged(changed: Boolean) {
                    binding.switchTotal.setChecked(changed)
                    timeAdapter.setSwitchChecked(changed)
                    // The check reads the step reminder flag whatever this page's type is. Confirm
                    // does nothing, so the switch stays off. Cancel turns the reminder back on and
                    // resyncs the switch and rows.
                    if (!changed && ReminderRepository.isStepRemindOpen()) {
                        val dialog = CommonTipsDialog(
                            getString(R.string.App_close_confirm),
                            getString(R.string.App_close_confirm_hint)
                        )
                        dialog.setCancel(getString(R.string.App_Cancel)) {
                            setRemindEnabled(true)
                            binding.switchTotal.isChecked = isRemindEnabled()
                            timeAdapter.setSwitchChecked(true)
                        }
                        dialog.setConfirm(getString(R.string.App_Comfirm)) {}
                        dialog.showIfNotAdded(supportFragmentManager)
                    }
                }
            })

        // A null item with position -1 opens the picker in add mode.
        binding.llAddInfo.bindClick {
            showRemindTimeBottomDialog(null, -1)
        }

        // The header text depends on the category, while the toolbar title is the same for all of
        // them.
        val title = when (getRemindType()) {
            ReminderRepository.RemindType.weight -> getString(R.string.App_Weight_Remind_Time)
            ReminderRepository.RemindType.water -> getString(R.string.App_Water_Remind_Time)
            ReminderRepository.RemindType.temperature -> getString(R.string.App_Temperature_Remind_Time)
            ReminderRepository.RemindType.step -> getString(R.string.App_Step_Remind_Time)
            ReminderRepository.RemindType.heart_rate -> getString(R.string.App_Rate_Remind_Time)
            else -> TODO()
        }
        binding.tvTitle.text = title
        setToolbarTitle(getString(R.string.App_NoticeSetting))
    }

    private fun initRecyclerView() {
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = timeAdapter
    }

    fun getRemindType(): ReminderRepository.RemindType {
        return type
    }

    fun isRemindEnabled(): Boolean {
        return when (getRemindType()) {
            ReminderRepository.RemindType.weight -> ReminderRepository.isWeightRemindOn()
            ReminderRepository.RemindType.water -> ReminderRepository.isWaterRemindOn()
            ReminderRepository.RemindType.temperature -> ReminderRepository.isTemperatureRemindOn()
            // The step reminder counts as on only when notifications are enabled and the step flag
            // is open.
            ReminderRepository.RemindType.step -> ReminderRepository.isNotificationEnabled() && ReminderRepository.isStepRemindOpen()
            ReminderRepository.RemindType.heart_rate -> ReminderRepository.isHeartRateRemindOn()
            else -> TODO()
        }
    }

    /**
     * Each category writes its own repository flag. A type that matches no branch changes nothing.
     */
    fun setRemindEnabled(isEnabled: Boolean) {
        if (getRemindType() == ReminderRepository.RemindType.water) {
            ReminderRepository.setWaterRemindOn(isEnabled)
        } else if (getRemindType() == ReminderRepository.RemindType.step) {
            ReminderRepository.setStepReminder(isEnabled)
        } else if (getRemindType() == ReminderRepository.RemindType.temperature) {
            ReminderRepository.setTemperatureRemindOn(isEnabled)
        } else if (getRemindType() == ReminderRepository.RemindType.heart_rate) {
            ReminderRepository.setHeartRateReminder(isEnabled)
        } else if (getRemindType() == ReminderRepository.RemindType.weight) {
            ReminderRepository.setWeightRemindOn(isEnabled)
        }
    }


    /**
     * One picker serves both add (position < 0) and edit (position >= 0). In edit mode the picked
     * time is written into the existing item object before the branch, so the adapter only needs a
     * redraw.
     */
    private fun showRemindTimeBottomDialog(item: RemindClockItem?, position: Int) {
        val dialog: BaseBottomDialogFragment = PickTimeBottomDialog(
            item?.time,
            picked@{ timeMillis: Long ->
                item?.time = timeMillis
                if (position < 0) {
                    // 精确到分钟比较
                    val isTimeExist = timeAdapter.data.any {
                        // Times are compared in whole minutes: 60000 ms. For example, 32415000 and
                        // 32445000 both divide to 540, so a second reminder at the same minute is
                        // rejected. In add mode from the button, item is null, so the earlier
                        // assignment did nothing.
                        timeMillis / 60000L == it.time / 60000L
                    }
                    if (isTimeExist) {
                        ToastUtils.showShort(R.string.App_Setting_Complete)// 时间重复了
                        return@picked
                    }
                    // item is null on the add path, so a new clock is built from the current time,
                    // true and the picked time.
                    val newItem = item ?: RemindClockItem(TimeUtils.currentTimeMillis(), true, timeMillis)
                    timeAdapter.addData(newItem)
                    timeAdapter.notifyDataSetChanged()
                    // Posting delays the scroll until the list has laid out the new last row.
                    binding.rvList.post { binding.rvList.scrollToPosition(timeAdapter.itemCount - 1) }
                    // Adding a time also switches the category on if it was off.
                    if (!isRemindEnabled()) {
                        setRemindEnabled(true)
                        binding.switchTotal.setChecked(isRemindEnabled())
                    }
                    ToastUtils.showShort(R.string.App_RecordNotice_AddSuccess)
                } else {
                    // The edit path skips the duplicate-minute check and just redraws the
                    // already-changed item.
                    timeAdapter.notifyDataSetChanged()
                }
            },
            {
                // The second callback deletes the row, but only in edit mode. In add mode there is
                // no row to remove.
                if (position >= 0) {
                    timeAdapter.removeAt(position)
                    timeAdapter.notifyDataSetChanged()
                }
            }
        )
        dialog.showSafely(supportFragmentManager)
    }

    /**
     * Runs on every pause, including when the user leaves for the system notification settings, so
     * the list on disk follows the adapter each time the page loses focus.
     */
    override fun onPause() {
        super.onPause()
        // The adapter's data is copied into a new ArrayList before it is handed to MMKV.
        val newData = ArrayList<RemindClockItem?>()
        newData.addAll(timeAdapter.data)
        // Each category marks its store as user-confirmed and saves the list under its own key. A
        // type with no branch is neither marked nor saved.
        if (getRemindType() == ReminderRepository.RemindType.water) {
            WaterRemindRepository.markUserConfirmed()
            MmkvStore.putObjectNow(newData, "KEY_WATER_REMIND_LIST", false)
        } else if (getRemindType() == ReminderRepository.RemindType.step) {
            StepPreferences.markUserConfirmed()
            MmkvStore.putObjectNow(newData, "KEY_STEP_REMIND_LIST", false)
        } else if (getRemindType() == ReminderRepository.RemindType.weight) {
            WeightRemindHelper.markWeightConfirmed()
            MmkvStore.putObjectNow(newData, "KEY_WEIGHT_REMIND_LIST", false)
        } else if (getRemindType() == ReminderRepository.RemindType.temperature) {
            TemperatureRemindPrefs.markUserConfirmed()
            MmkvStore.putObjectNow(newData, "KEY_TEMPERATURE_REMIND_LIST", false)
        } else if (getRemindType() == ReminderRepository.RemindType.heart_rate) {
            RateRemindStore.setUserConfirmed()
            MmkvStore.putObjectNow(newData, "KEY_RATE_REMIND_LIST", false)
        }
    }


    /**
     * Assigned in getLayoutView. Any code that reads binding before that call finds it
     * uninitialised.
     */
    private lateinit var binding: ActivityRemindTimeSetBinding;

    override fun getContentView(): View {
        return binding.root
    }

    /**
     * The binding is inflated before calling super, so binding.root is ready when getContentView
     * returns it.
     */
    override fun getLayoutView(): View {
        binding = ActivityRemindTimeSetBinding.inflate(layoutInflater)
        return super.getLayoutView()
    }

    /**
     * The category travels as its enum name under "type", which the lazy type property parses
     * back.
     */
    companion object RemindTimeSetLauncher {


        /**
         * @param type 调用那个界面
         */
        fun start(type: ReminderRepository.RemindType, activity: BaseActivity<*>) {
            val intent = Intent(activity, RemindTimeSetActivity::class.java)
            intent.putExtra("type", type.name)
            activity.startActivity(intent)
        }
    }

}
