/*
 * Lets the user manage temperature reminder times and choose the temperature unit. Reminders are
 * loaded from TemperatureRemindPrefs into RemindTimeAdapter, and PickTimeBottomDialog adds, edits
 * or removes them in the adapter's data. The list is written to MmkvStore on every pause. Toggling
 * a row switch flips the global reminder flag and marks resultChanged, which makes a back press
 * return RESULT_OK.
 */
package com.health.luna.ui.temperature

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import click.ViewClickBinder
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.luna.business.medicine.PickTimeBottomDialog
import com.health.luna.databinding.ActivityTemperatureSettingBinding
import com.health.luna.model.RemindClockItem
import com.health.luna.repository.ReminderRepository
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseViewModel
import com.health.luna.ui.base.ToolbarActivity
import util.DateUtils
import util.MmkvStore
import app.settings2.AppSettings
import app.time.TimeUtils
import wheel.UnitWheelListener

class TemperatureSettingActivity : ToolbarActivity<BaseViewModel>() {
    lateinit var binding: ActivityTemperatureSettingBinding

    /**
     * Set only by a row-switch click and read by the back callback.
     */
    var resultChanged: Boolean = false

    val remindAdapter: RemindTimeAdapter = RemindTimeAdapter().apply {
        setOnItemClickListener { _, _, position ->
            showRemindTimeBottomDialog(data[position], position)
        }
        // Any row's switch toggles the global temperature reminder flag rather than that row's
        // item, and switchTotal is then synced to the stored value.
        setOnItemChildClickListener { _, _, _ ->
            ReminderRepository.setTemperatureRemindOn(!ReminderRepository.isTemperatureRemindOn())
            binding.switchTotal.isChecked = ReminderRepository.isTemperatureRemindOn()
            resultChanged = true
        }
    }

    init {
        // Registered in init, so back presses go through this callback. It sets a result only when
        // something changed and always finishes.
        onBackPressedDispatcher.addCallback {
            if (resultChanged) {
                setResult(Activity.RESULT_OK, Intent())
            }
            finish()
        }
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
    }

    override fun getContentView(): View = binding.root

    override fun getToolbarColor(): Int = R.color.toolbar_background

    override fun getLayoutView(): View {
        binding = ActivityTemperatureSettingBinding.inflate(layoutInflater)
        return super.getLayoutView()
    }

    override fun initView(intent: Bundle?) {
        this.intent.getStringExtra("intent_key_from")
        EventReport.reportEventSimple("Temperature_Setting_Show")
        setToolbarTitle(getString(R.string.App_Temperature_Setting))
        setRightMenuIcon(R.drawable.svg_icon_set_reminder) {
            showRemindTimeDialog()
        }
        setToolbarElevation(0f)
        // The reminders come from, and on pause go back to, the list the temperature push reads.
        remindAdapter.setList(TemperatureRemindPrefs.getRemindClockList())

        binding.tvUnit.text = AppSettings.getTemperatureSymbol()
        // temperatureUnit is passed directly as the wheel index, so this order ties index 0 to ℃
        // and index 1 to ℉.
        val units = arrayListOf("℃", "℉")
        binding.wheelView.apply {
            setData(units)
            setDefaultPosition(AppSettings.temperatureUnit)
        }
        binding.wheelView.setOnWheelChangedListener(UnitWheelListener(this))
        // Toggles the wheel panel. The arrow is rotated 270° while the panel is open and 90° while
        // it is closed.
        ViewClickBinder.bind(binding.llyUnit) {
            if (binding.clWheelView.isVisible) {
                binding.clWheelView.isVisible = false
                binding.ivUnitArrow.rotation = 90f
            } else {
                binding.clWheelView.isVisible = true
                binding.ivUnitArrow.rotation = 270f
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        // Stores a new ArrayList built from the adapter's data under the reminder key, so later
        // adapter edits do not touch the stored list object.
        MmkvStore.putObjectNow(ArrayList(remindAdapter.data), TemperatureRemindPrefs.KEY_TEMPERATURE_REMIND_LIST, false)
    }

    private fun showRemindTimeDialog() {
        showRemindTimeBottomDialog(null, -1)
    }

    // A negative position adds a new reminder, otherwise the reminder at that position is edited
    private fun showRemindTimeBottomDialog(item: RemindClockItem?, position: Int) {
        // When editing, the item's time is updated in place, so the edit branch only needs a
        // refresh.
        PickTimeBottomDialog(initialMillis = item?.time, onSave = {
            item?.run {
                time = it
            }
            if (position < 0) {
                // Times are compared by whole minute using integer division. For example, 480000
                // ms and 510000 ms both give 8 and count as a duplicate.
                val findRepeatedTime = remindAdapter.data.any { value ->
                    value.time / 60_000L == it / 60_000L
                }
                if (findRepeatedTime) {
                    ToastUtils.showShort(R.string.App_Setting_Complete)
                    return@PickTimeBottomDialog
                }

                // On the add path the item is null, so a new item is created with a fresh id from
                // TimeUtils.nextId and isOpen set to true.
                val newItem = item ?: RemindClockItem(uniqueKey = TimeUtils.nextId(), isOpen = true, time = it)
                remindAdapter.addData(newItem)
                remindAdapter.notifyDataSetChanged()
                // Adding a reminder turns the global reminder flag on if it was off.
                if (!ReminderRepository.isTemperatureRemindOn()) {
                    ReminderRepository.setTemperatureRemindOn(true)
                    binding.switchTotal.isChecked = ReminderRepository.isTemperatureRemindOn()
                }
                ToastUtils.showShort(R.string.App_RecordNotice_AddSuccess)
            } else {
                remindAdapter.notifyDataSetChanged()
            }
        }) {
            // The trailing callback removes the edited row; for a new reminder (position -1) there
            // is nothing to remove.
            if (position >= 0) {
                remindAdapter.removeAt(position)
                remindAdapter.notifyDataSetChanged()
            }
        }.showSafely(supportFragmentManager)
    }

    inner class RemindTimeAdapter :
        BaseQuickAdapter<RemindClockItem, BaseViewHolder>(R.layout.item_remind_time) {

        init {
            // Registering the switch as a child view is what routes its clicks to
            // setOnItemChildClickListener instead of the item click.
            addChildClickViewIds(R.id.switch_view)
        }

        override fun convert(holder: BaseViewHolder, item: RemindClockItem) {
            // The divider is hidden on the last row, whose position is found by looking up the
            // item in the data.
            holder.getView<View>(R.id.v_div).isGone = getItemPosition(item) == data.size - 1
            holder.setText(
                R.id.tv_time, DateUtils.formatMillis(item.time, "HH:mm")
            )
            holder.getView<SwitchCompat>(R.id.switch_view).isChecked = item.isOpen
        }
    }
}
