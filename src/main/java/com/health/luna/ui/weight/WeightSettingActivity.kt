/*
 * Lets the user choose the height/weight unit system and set a height, and holds a list of weight
 * reminder times. Unit and height changes are stored in AppSettings, and updateDisplay redraws the
 * labels from there. The height dialog sets hasChanged, and the back callback turns that flag into
 * RESULT_OK for the caller. Reminder times live in remindTimeAdapter's data: a row tap opens the
 * time picker for that row, and a switch tap flips the row's isOpen.
 */
package com.health.luna.ui.weight

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.isVisible
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.luna.business.medicine.PickTimeBottomDialog
import com.health.luna.databinding.ActivityWeightSettingBinding
import com.health.luna.model.RemindClockItem
import com.health.luna.repository.ReminderRepository
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseBottomDialogFragment
import com.health.luna.ui.base.BaseViewModel
import com.health.luna.ui.base.ToolbarActivity
import com.health.luna.ui.dialog.HWChooseDialog
import app.callback.WeightSettingCallback
import click.bindClick as bind
import util.DateUtils
import app.time.TimeUtils
import app.settings2.AppSettings
import app.ui.widget.UnitConverter

class WeightSettingActivity : ToolbarActivity<BaseViewModel>() {
    lateinit var mViewBind: ActivityWeightSettingBinding

    /**
     * Set to true only by the height dialog's confirm callback. It is read once, on back.
     */
    var hasChanged = false

    /**
     * A row tap passes that row's item and index, so the picker edits it in place. Child clicks
     * are registered only for switch_view in the adapter's init, so the SwitchCompat cast matches
     * the clicked view.
     */
    val remindTimeAdapter = RemindTimeAdapter().apply {
        setOnItemClickListener { _, _, position ->
            showRemindTimeBottomDialog(data[position], position)
        }
        setOnItemChildClickListener { _, view, position ->
            data[position].isOpen = (view as SwitchCompat).isChecked
        }
    }

    /**
     * Back is handled here so the result is set only after a change. Otherwise the caller gets the
     * default canceled result.
     */
    private val backCallBack = onBackPressedDispatcher.addCallback {
        if (hasChanged) {
            setResult(Activity.RESULT_OK, Intent())
        }
        finish()
    }

    private val addReminderActivityResultHandler =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    override fun initView(savedInstanceState: Bundle?) {
        intent.getStringExtra("intent_key_from")
        EventReport.reportEventSimple("Weight_Setting_Show")
        setToolbarTitle(getString(R.string.App_Weight_Setting))
        setRightMenuIcon(R.drawable.svg_icon_set_reminder) { }
        setToolbarAlpha(0f)
        mViewBind.apply {
            updateDisplay()

            // The list index matches weightHeightUnit: 0 is cm/kg and 1 is ft·in/lbs, the same
            // mapping updateDisplay uses.
            val arrayList = arrayListOf("cm/kg", "ft·in/lbs")

            wheelView.also {
                it.setData(arrayList)
                it.setDefaultPosition(AppSettings.weightHeightUnit)
            }.setOnWheelChangedListener(WeightSettingCallback(this@WeightSettingActivity))

            // Toggles the wheel panel. The arrow turns to 270 degrees when the panel is open and
            // to 90 when it is closed.
            llyUnit.bind {
                if (clWheelView.isVisible) {
                    clWheelView.isVisible = false
                    ivUnitArrow.rotation = 90f
                } else {
                    clWheelView.isVisible = true
                    ivUnitArrow.rotation = 270f
                }
            }

            llyHeight.bind {
                EventReport.reportEventSimple("Weight_Setting_AddHeight_Click")
                // The dialog opens with the stored height, or a default, in the current unit
                // system. On confirm, the labels and the wheel position are reset from
                // AppSettings.
                HWChooseDialog(
                    HWChooseDialog.Type.Height,
                    UnitConverter.convertLength(
                        0,
                        AppSettings.userHeightOrDefault,
                        AppSettings.weightHeightUnit,
                        1
                    ),
                    AppSettings.weightHeightUnit,
                ) { _, _ ->
                    updateDisplay()
                    wheelView.setDefaultPosition(AppSettings.weightHeightUnit)
                    hasChanged = true
                }.showSafely(supportFragmentManager)
            }
        }
    }

    /**
     * A negative position means add a new time. Any other position edits the row at that index.
     * The confirm callback first writes the time into the given item, which does nothing when item
     * is null. The delete callback removes a row only when the dialog was opened for an existing
     * one.
     */
    private fun showRemindTimeBottomDialog(item: RemindClockItem?, position: Int) {
        val dialog: BaseBottomDialogFragment = PickTimeBottomDialog(item?.time, { time ->
            item?.time = time
            if (position < 0) {
                // Reminders are compared by minute; a duplicate time is not added again
                if (remindTimeAdapter.data.any { time / 60000 == it.time / 60000 }) {
                    ToastUtils.showShort(R.string.App_Setting_Complete)
                } else {
                    // A new row gets a fresh id and starts enabled.
                    val newItem = item ?: RemindClockItem(TimeUtils.nextId(), true, time)
                    remindTimeAdapter.addData(newItem)
                    remindTimeAdapter.notifyDataSetChanged()
                    // Adding a time turns the master weight reminder on if it was off. The switch
                    // is then set from the repository's value.
                    if (!ReminderRepository.isWeightRemindOn()) {
                        ReminderRepository.setWeightRemindOn(true)
                        mViewBind.switchTotal.isChecked = ReminderRepository.isWeightRemindOn()
                    }
                    ToastUtils.showShort(R.string.App_RecordNotice_AddSuccess)
                }
            } else {
                remindTimeAdapter.notifyDataSetChanged()
            }
        }, {
            if (position >= 0) {
                remindTimeAdapter.removeAt(position)
                remindTimeAdapter.notifyDataSetChanged()
            }
        })
        dialog.showSafely(supportFragmentManager)
    }

    /**
     * Reads AppSettings every time, so it can be called after any dialog or wheel change.
     */
    fun updateDisplay() {
        mViewBind.apply {
            tvUnit.text = "${if (AppSettings.weightHeightUnit == 0) "cm" else "ft·in"}/${
                AppSettings.getWeightUnit()
            }"
            val height = AppSettings.userHeight
            // A stored height of -1f shows an empty label.
            tvHeight.text = if (height == -1f) "" else AppSettings.formatHeight(height)
        }
    }

    override fun getContentView(): View {
        return mViewBind.root
    }

    override fun getToolbarColor(): Int {
        return R.color.c1_1
    }

    override fun getLayoutView(): View {
        mViewBind =
            ActivityWeightSettingBinding.inflate(layoutInflater)
        return super.getLayoutView()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    inner class RemindTimeAdapter :
        BaseQuickAdapter<RemindClockItem, BaseViewHolder>(R.layout.item_remind_time, null) {

        init {
            addChildClickViewIds(R.id.switch_view)
        }

        /**
         * The last row has no divider. With three items, rows 0 and 1 show it and row 2 hides it.
         */
        override fun convert(holder: BaseViewHolder, item: RemindClockItem) {
            holder.getView<View>(R.id.v_div).isVisible =
                getItemPosition(item) != data.size - 1

            holder.setText(R.id.tv_time, DateUtils.formatMillis(item.time, "HH:mm"))
            holder.getView<SwitchCompat>(R.id.switch_view).isChecked = item.isOpen
        }
    }

    companion object {
        const val ZERO_VALUE: Int = 0
    }
}
