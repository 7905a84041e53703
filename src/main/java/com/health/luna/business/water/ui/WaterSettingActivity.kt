/*
 * Edits the water unit, cup size, daily goal and reminder times. Sizes live in ml in
 * WaterRepository; toShown and format turn them into the text of the inputs. onPause parses that
 * text back with toMl and stores it in MmkvStore together with the reminder list. Rows are added
 * or edited through PickTimeBottomDialog with RemindTimeSaveAction and RemindTimeRemoveAction.
 * onRemindItemChildClick and the master switch keep ReminderRepository's switch and the rows'
 * switches in step.
 */
package com.health.luna.business.water.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.water.WaterSettingFocusListener
import com.appsky.calendar.periodtracker.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.luna.business.medicine.PickTimeBottomDialog
import com.health.luna.business.water.WaterRemindRepository
import com.health.luna.business.water.WaterRepository
import com.health.luna.databinding.ActivityWaterSettingBinding
import com.health.luna.model.RemindClockItem
import com.health.luna.repository.ReminderRepository
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.base.BaseViewModel
import java.util.Locale
import util.DateUtils
import util.MmkvStore

/**
 * Water settings: the unit (ml or oz), the cup size, the daily goal, and the reminder times with
 * their master switch. Sizes are kept in ml and shown in the chosen unit; they are saved on leaving.
 */
class WaterSettingActivity : BaseActivity<BaseViewModel>() {

    companion object {
        /**
         * Ounces per millilitre: 500 ml shows as 16.9 oz, and 10 oz typed back converts to about
         * 295.9 ml.
         */
        private const val OZ_PER_ML = 0.0338f

        /** A tap on a time's switch: any open time turns the reminder on, none open turns it off. */
        fun onRemindItemChildClick(
            adapter: RemindTimeAdapter, activity: WaterSettingActivity,
            baseAdapter: BaseQuickAdapter<*, *>, view: View, i: Int
        ) {
            // The row's isOpen flag is flipped in place; i is the position the child click
            // reports.
            val item = adapter.data[i]
            item.isOpen = !item.isOpen
            // Order matters: opening a row first turns the master switch on, then the master
            // switch is turned off if no row is still open. With two rows and one open, closing
            // that one therefore switches the reminder off.
            if (item.isOpen && !ReminderRepository.isWaterRemindOn()) {
                ReminderRepository.setWaterRemindOn(true)
            }
            if (adapter.isAllClosed() && ReminderRepository.isWaterRemindOn()) {
                ReminderRepository.setWaterRemindOn(false)
            }
            // Setting isChecked to a new value fires the switchTotal listener from initData, which
            // stores the state again and redraws the rows through setSwitchChecked.
            activity.binding.switchTotal.isChecked = ReminderRepository.isWaterRemindOn()
            baseAdapter.notifyDataSetChanged()
        }
    }

    lateinit var binding: ActivityWaterSettingBinding
    /**
     * RemindTimeSaveAction adds new times to this adapter's data and redraws it.
     */
    val remindTimeAdapter = RemindTimeAdapter()

    /** The smallest cup, 50 ml, in the shown unit. */
    val minValue: Float get() = toShown(50f)

    /** The cup size as typed, in the shown unit. */
    var currentValue: Float
        get() = binding.cupCapacityInput.text.toString().toFloatOrNull() ?: 0f
        set(value) = binding.cupCapacityInput.setText(format(value))

    /**
     * Assigns binding, which every other method reads, so this must run before them.
     */
    override fun getLayoutView(): View {
        binding = ActivityWaterSettingBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding.ivBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        // Any unit other than "ml" is treated as oz here and in toShown, toMl and format.
        val unit = WaterRepository.capacityUnit
        binding.tvUnit.text = unit
        binding.tvCupUnit.text = unit
        binding.tvTargetUnit.text = unit
        // Wheel index 0 is ml and 1 is oz, matching the order of the list set just before.
        binding.wheelView.also {
            it.setData(arrayListOf("ml", "oz"))
            it.setDefaultPosition(if (unit == "ml") 0 else 1)
        }.setOnWheelChangedListener(UnitPickerListener(binding, this))
        binding.llUnit.setOnClickListener { ToggleWheelClickListener(binding).invoke(it) }
        binding.llCupCapacity.setOnClickListener { FocusCapacityClickListener(binding, this).invoke(it) }
        binding.llTarget.setOnClickListener { FocusTargetClickListener(binding, this).invoke(it) }
        binding.cupCapacityInput.onFocusChangeListener = WaterSettingFocusListener(this)
        // The inputs are filled from the stored ml values converted to the current unit.
        refreshCupCapacity()
        refreshTargetCapacity()

        // The switch is set before its listener is attached, so this first value is not written
        // back.
        binding.switchTotal.isChecked = ReminderRepository.isWaterRemindOn()
        binding.switchTotal.setOnCheckedChangeListener { _, checked ->
            ReminderRepository.setWaterRemindOn(checked)
            remindTimeAdapter.setSwitchChecked(checked)
        }
        // The rows learn the master state before the list arrives, so the first draw already
        // disables their switches when it is off.
        remindTimeAdapter.setSwitchChecked(binding.switchTotal.isChecked)
        remindTimeAdapter.setList(WaterRemindRepository.loadRemindClocks())
        // A tap on a row opens the picker for that row's time at its position, which lets the time
        // be edited or deleted.
        remindTimeAdapter.setOnItemClickListener { _, _, position -> showRemindTime(remindTimeAdapter.data[position], position) }
        remindTimeAdapter.setOnItemChildClickListener { adapter, view, position ->
            onRemindItemChildClick(remindTimeAdapter, this, adapter, view, position)
        }
        // A null item with position -1 makes the dialog add a new time.
        binding.ivRemind.setOnClickListener { showRemindTime(null, -1) }
        // The list is found by id under the root; if it is absent, the adapter is never attached.
        binding.root.findViewById<RecyclerView>(R.id.rv_list)?.let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = remindTimeAdapter
        }
    }

    /** position -1 adds a time; otherwise the time at position is edited or deleted. */
    private fun showRemindTime(item: RemindClockItem?, position: Int) {
        // The delete action is passed only for an existing row; a new time gets none.
        PickTimeBottomDialog(item?.time, RemindTimeSaveAction(item, position, this),
            if (position >= 0) RemindTimeRemoveAction(position, this) else null)
            .showSafely(supportFragmentManager)
    }

    private fun toShown(ml: Float) = if (WaterRepository.capacityUnit == "ml") ml else ml * OZ_PER_ML

    private fun toMl(shown: Float) = if (WaterRepository.capacityUnit == "ml") shown else shown / OZ_PER_ML

    /**
     * ml is shown as a whole number with the fraction cut off, so 250.9 becomes "250". oz gets one
     * decimal with Locale.US, so the separator is always '.', which toFloatOrNull can parse back.
     */
    private fun format(value: Float) =
        if (WaterRepository.capacityUnit == "ml") value.toInt().toString() else String.format(Locale.US, "%.1f", value)

    /**
     * Rewrites the typed size through format: in ml "300.7" becomes "300", and empty or unparsable
     * text becomes "0".
     */
    fun refreshValue() {
        currentValue = currentValue
    }

    fun refreshCupCapacity() {
        binding.cupCapacityInput.setText(format(toShown(WaterRepository.cupCapacity)))
    }

    fun refreshTargetCapacity() {
        binding.targetInput.setText(format(toShown(WaterRepository.targetCapacity)))
    }

    /**
     * Inputs that don't parse leave the stored values unchanged. Parsed ones are converted to ml
     * before being kept in WaterRepository and MmkvStore.
     */
    override fun onPause() {
        super.onPause()
        binding.cupCapacityInput.text.toString().toFloatOrNull()?.let {
            WaterRepository.cupCapacity = toMl(it)
            MmkvStore.putDouble("cup_water_capacity", WaterRepository.cupCapacity.toDouble())
        }
        binding.targetInput.text.toString().toFloatOrNull()?.let {
            WaterRepository.targetCapacity = toMl(it)
            MmkvStore.putDouble("target_capacity", WaterRepository.targetCapacity.toDouble())
        }
        // The reminder list is written on every pause, whether or not it changed.
        MmkvStore.putObjectNow(remindTimeAdapter.data, "KEY_WATER_REMIND_LIST", false)
    }

    /**
     * The reminder times, each with its own switch; all look off while the master switch is off.
     * itemClickListener and itemChildClickListener get the row's layout position.
     */
    class RemindTimeAdapter : BaseQuickAdapter<RemindClockItem, BaseViewHolder>(R.layout.item_remind_time) {
        var itemClickListener: ((RemindClockItem, Int) -> Unit)? = null
        var itemChildClickListener: ((View, RemindClockItem, Int) -> Unit)? = null
        /**
         * Changing it redraws all rows; in edit mode each switch stays enabled even while the
         * master switch is off.
         */
        var isEditMode = false
            set(value) {
                field = value
                notifyDataSetChanged()
            }
        /**
         * Starts true, so rows show their own state until setSwitchChecked is first called.
         */
        private var switchChecked = true

        init {
            // Registers switch_view so taps on it reach the child click listener rather than the
            // row click.
            addChildClickViewIds(R.id.switch_view)
            // Both listeners report the data position plus the header count, which is a layout
            // position and not a data index.
            setOnItemClickListener { _, _, position ->
                itemClickListener?.invoke(data[position], position + headerLayoutCount)
            }
            setOnItemChildClickListener { _, view, position ->
                itemChildClickListener?.invoke(view, data[position], position + headerLayoutCount)
            }
        }

        fun setSwitchChecked(checked: Boolean) {
            switchChecked = checked
            notifyDataSetChanged()
        }

        /**
         * An empty list also counts as all closed.
         */
        fun isAllClosed() = data.none { it.isOpen }

        override fun convert(holder: BaseViewHolder, item: RemindClockItem) {
            holder.setText(R.id.tv_time, DateUtils.formatDateWithPattern(item.time, "HH:mm"))
            holder.getView<SwitchCompat>(R.id.switch_view).apply {
                // A row shows as on only when both the row and the master switch are on. Its
                // switch can be tapped only when the master switch is on or edit mode is set.
                isChecked = item.isOpen && switchChecked
                isEnabled = switchChecked || isEditMode
            }
            // The divider is hidden on the last data row; the header count is subtracted so the
            // position matches the data index.
            holder.setGone(R.id.v_div, holder.bindingAdapterPosition - headerLayoutCount == data.size - 1)
        }
    }
}
