/*
 * Lets the user pick a daily step target from a preset list and edit weight and height in metric
 * or imperial fields, then saves them when the screen pauses. The working values live in the
 * activity properties weight, heightCm, heightFeet and heightInches. The plus and minus buttons
 * only write new text into the edit fields. The text watchers and focus listeners attached in
 * initData are each given the activity itself. updateUnitViews shows one set of fields according
 * to AppSettings.weightHeightUnit and refills them from the properties, and onPause clamps weight
 * and height, writes them to AppSettings, adds a weight record when the stored weight changed and
 * posts a height event.
 */
package com.health.luna.ui.step

import com.health.luna.repository.ReminderRepository
import com.health.luna.business.reminder.ui.RemindTimeSetActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.appsky.calendar.periodtracker.R
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.databinding.ActivityStepSetBinding
import com.health.luna.db.table.WeightEntity
import com.health.luna.repository.RecordRepository
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseViewModel
import com.health.luna.ui.base.ToolbarActivity
import com.tencent.mmkv.MMKV
import app.event.HeightChangedEvent
import app.event.StepGoalChangedEvent
import app.settings2.AppSettings
import app.step.StepDefaultFocusListener
import app.step.StepFeetInchesWatcher
import app.step.StepFeetWatcher
import app.step.StepFieldFocusListener
import input.StepRangeFilter
import app.step.StepSetFocusListener
import app.step.StepTotalInchesWatcher
import app.step.StepUnitWatcher
import app.step.ZeroFillFocusListener
import app.ui.widget.UnitConverter
import util.MmkvStore
import util.DateUtils
import scope.ApplicationScope
import click.bindClick
import ui.pager.DensityUtils
import kotlinx.coroutines.launch

class StepSetActivity : ToolbarActivity<BaseViewModel>() {

    /**
     * Assigned in getLayoutView; getContentView, the lazy adapter and initData all read it, so
     * touching any of them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mViewBind: ActivityStepSetBinding

    /**
     * Created on first access, which also attaches it to recyclerTarget; that first access is the
     * setList call in initData, after the binding exists.
     */
    private val stepSelectAdapter by lazy {
        StepSelectAdapter().also { adapter ->
            mViewBind.recyclerTarget.adapter = adapter
        }
    }

    /**
     * Upper bound for heightCm and the etHeight filter; 304.8 is 120 × 2.54, the total that
     * updateUnitViews shows as 9 plus 12.
     */
    private val maxHeight = 304.8f
    private val maxFeet = 9
    private val maxInches = 12f
    /**
     * Read from AppSettings when the activity is constructed; onPause writes the clamped value
     * back.
     */
    var heightCm: Float = AppSettings.userHeightOrDefault
    /**
     * Whole-twelve part of the converted height, truncated toward zero; a converted value of 70.5
     * gives 5.
     */
    var heightFeet: Int = (UnitConverter.convertLength(0, heightCm, 1, 1) / 12).toInt()
    /**
     * Remainder after removing whole twelves, rounded by roundTo with 2; 70.5 gives 70.5 - 60 =
     * 10.5.
     */
    var heightInches: Float = UnitConverter.convertLength(0, heightCm, 1, 1).let {
        UnitConverter.roundTo(it - (it / 12).toInt() * 12, 2)
    }
    /**
     * Increment for the height, feet and inch buttons; inside StepSelectAdapter.convert a local of
     * the same name shadows it.
     */
    private val step = 1
    val defaultHeight = AppSettings.userHeightOrDefault
    private val maxWeight = 500f;
    /**
     * Working weight, clamped to 0..maxWeight on pause; the metric field shows it as is and the
     * lbs field shows its conversion.
     */
    var weight: Float = AppSettings.userWeightOrDefault
    val defaultWeight = AppSettings.userWeightOrDefault
    /**
     * The weight buttons move the unconverted weight by this much in both unit modes.
     */
    private val weightStep = 10

    override fun getContentView(): View {
        return mViewBind.root
    }

    /**
     * Inflates the binding first; getContentView returns its root and would throw on the lateinit
     * if read before this assignment.
     */
    override fun getLayoutView(): View {
        mViewBind = ActivityStepSetBinding.inflate(layoutInflater)
        return super.getLayoutView()
    }

    /**
     * Replaces the field's whole filter array with one StepRangeFilter; the parameters come as max
     * then min, but the filter is built with min then max.
     */
    private fun applyRangeFilter(editText: AppCompatEditText, max: Float, min: Float) {
        editText.filters = arrayOf<InputFilter>(StepRangeFilter(this, min, max))
    }

    /**
     * Writes value + step, capped at max and rounded to two decimals, into editText without
     * changing any activity property; a value already at or above max leaves the text untouched.
     * With 304.3, max 304.8 and step 1, the sum 305.3 is capped to 304.8.
     */
    private fun increaseValue(value: Float, max: Float, step: Int, editText: AppCompatEditText) {
        if (value >= max) {
            return
        }
        val next = value + step
        editText.setText(UnitConverter.roundTo(if (next > max) max else next, 2).toString())
    }

    /**
     * Mirror of increaseValue with a fixed floor of 0 instead of a max parameter; weight 5 with
     * weightStep 10 gives -5, written as 0.
     */
    private fun decreaseValue(value: Float, step: Int, editText: AppCompatEditText) {
        if (value <= 0f) {
            return
        }
        val next = value - step
        editText.setText(UnitConverter.roundTo(if (next < 0f) 0f else next, 2).toString())
    }

    /**
     * Wires every control on the screen; updateUnitViews runs before any filter, watcher or focus
     * listener is attached, so the first fill of the fields bypasses them, while later unit
     * toggles go through them.
     */
    override fun initData(savedInstanceState: Bundle?) {
        val binding = mViewBind

        EventReport.reportEventSimple("Sum_StepSetting_Show")
        setToolbarTitle(getString(R.string.App_Step16))
        // The toolbar icon opens the reminder time screen for the step reminder type.
        setRightMenuIcon(R.drawable.svg_icon_set_reminder) {
            RemindTimeSetActivity.RemindTimeSetLauncher.start(ReminderRepository.RemindType.step, this)
        }
        val items = if ("networkOut".equals("In", ignoreCase = true)) {
            arrayListOf(200, 2_000, 4_000, 6_000, 8_000, 10_000, 12_000, 15_000, 18_000)
        } else {
            arrayListOf(2_000, 4_000, 6_000, 8_000, 10_000, 12_000, 15_000, 18_000)
        }
        stepSelectAdapter.setList(items)
        // A target outside the presets is shown as a custom value
        if (items.indexOf(AppSettings.stepTarget) == -1) {
            binding.tvCustomStep.setText(AppSettings.stepTarget.toString())
        }

        binding.llCustomStep.bindClick { }

        updateUnitViews()
        // Each toggle stores the unit code and redraws the fields from the current properties;
        // updateUnitViews treats 0 as metric and any other code as imperial.
        binding.tvMetric.bindClick {
            AppSettings.weightHeightUnit = 0
            updateUnitViews()
        }
        binding.tvImperial.bindClick {
            AppSettings.weightHeightUnit = 1
            updateUnitViews()
        }

        // Tapping the row focuses the field and forces the soft keyboard; the decor view and
        // window token checks skip this when the window is not yet attached. The same block
        // repeats for the lbs, height, feet and inch rows.
        binding.llWeight.bindClick {
            binding.etWeight.requestFocus()
            val view = window.peekDecorView()
            if (view != null && view.windowToken != null) {
                val imm =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.toggleSoftInput(
                    0,
                    InputMethodManager.SHOW_FORCED
                )
                imm.showSoftInput(view, InputMethodManager.SHOW_FORCED)
            }
        }
        binding.llLbs.bindClick {
            binding.etLbs.requestFocus()
            val view = window.peekDecorView()
            if (view != null && view.windowToken != null) {
                val imm =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.toggleSoftInput(
                    0,
                    InputMethodManager.SHOW_FORCED
                )
                imm.showSoftInput(view, InputMethodManager.SHOW_FORCED)
            }
        }
        binding.ivWeightAdd.bindClick {
            EventReport.reportEventSimple("Sum_StepSetting_Weight_Click")
            increaseValue(weight, maxWeight, weightStep, binding.etWeight)
        }
        binding.ivWeightReduce.bindClick {
            EventReport.reportEventSimple("Sum_StepSetting_Weight_Click")
            decreaseValue(weight, weightStep, binding.etWeight)
        }
        // The step is added to weight before conversion, so each press moves the unconverted value
        // by weightStep and the lbs field shows the converted total; the cap and early return use
        // maxWeight, not lbsMax.
        binding.ivLbsAdd.bindClick {
            EventReport.reportEventSimple("Sum_StepSetting_Weight_Click")
            if (weight >= maxWeight) {
                return@bindClick
            }
            binding.etLbs.setText(
                UnitConverter.convertWeight(
                    0,
                    if (weight + weightStep > maxWeight) maxWeight else weight + weightStep,
                    1, 1
                ).toString()
            )
        }
        // Same as the add button, with a floor of 0 on the unconverted weight.
        binding.ivLbsReduce.bindClick {
            EventReport.reportEventSimple("Sum_StepSetting_Weight_Click")
            if (weight <= 0) {
                return@bindClick
            }
            binding.etLbs.setText(
                UnitConverter.convertWeight(
                    0,
                    if (weight - weightStep < 0) 0f else weight - weightStep,
                    1,
                    1
                ).toString()
            )
        }
        // Metric weight field accepts 0..maxWeight; the 0 passed to StepUnitWatcher and
        // StepSetFocusListener is the same code the metric toggle stores.
        applyRangeFilter(binding.etWeight, maxWeight, 0f)
        binding.etWeight.addTextChangedListener(StepUnitWatcher(this, 0, binding.etWeight))
        binding.etWeight.onFocusChangeListener =
            StepSetFocusListener(0f, maxWeight, 0, binding.etWeight, this)
        // Bounds for the lbs field come from converting the metric limits with the same call used
        // to fill it, so the filter and the displayed values share one scale.
        val lbsMax = UnitConverter.convertWeight(0, maxWeight, 1, 1)
        val lbsMin = UnitConverter.convertWeight(0, 0f, 1, 1)
        applyRangeFilter(
            binding.etLbs,
            lbsMax,
            lbsMin
        )
        binding.etLbs.addTextChangedListener(StepUnitWatcher(this, 1, binding.etLbs))
        binding.etLbs.onFocusChangeListener = StepSetFocusListener(
            lbsMin,
            lbsMax,
            1,
            binding.etLbs,
            this
        )

        binding.llHeight.bindClick {
            binding.etHeight.requestFocus()
            val view = window.peekDecorView()
            if (view != null && view.windowToken != null) {
                val imm =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.toggleSoftInput(
                    0,
                    InputMethodManager.SHOW_FORCED
                )
                imm.showSoftInput(view, InputMethodManager.SHOW_FORCED)
            }
        }
        binding.llFt.bindClick {
            binding.etFt.requestFocus()
            val view = window.peekDecorView()
            if (view != null && view.windowToken != null) {
                val imm =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.toggleSoftInput(
                    0,
                    InputMethodManager.SHOW_FORCED
                )
                imm.showSoftInput(view, InputMethodManager.SHOW_FORCED)
            }
        }
        binding.llIn.bindClick {
            binding.etIn.requestFocus()
            val view = window.peekDecorView()
            if (view != null && view.windowToken != null) {
                val imm =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.toggleSoftInput(
                    0,
                    InputMethodManager.SHOW_FORCED
                )
                imm.showSoftInput(view, InputMethodManager.SHOW_FORCED)
            }
        }

        // Metric height steps by 1 between 0 and maxHeight through increaseValue and
        // decreaseValue.
        binding.ivHeightAdd.bindClick {
            EventReport.reportEventSimple("Sum_StepSetting_Height_Click")
            increaseValue(heightCm, maxHeight, step, binding.etHeight)
        }
        binding.ivHeightReduce.bindClick {
            EventReport.reportEventSimple("Sum_StepSetting_Height_Click")
            decreaseValue(heightCm, step, binding.etHeight)
        }

        // Feet stay whole: the text is an Int clamped to 0..maxFeet, and at 9 the early return
        // refuses another press.
        binding.ivFtAdd.bindClick {
            EventReport.reportEventSimple("Sum_StepSetting_Height_Click")
            if (heightFeet >= maxFeet) {
                return@bindClick
            }
            binding.etFt.setText((if (heightFeet + step > maxFeet) maxFeet else heightFeet + step).toString())
        }
        binding.ivFtReduce.bindClick {
            EventReport.reportEventSimple("Sum_StepSetting_Height_Click")
            if (heightFeet <= 0) {
                return@bindClick
            }
            binding.etFt.setText((if ((heightFeet - step) < 0) 0 else heightFeet - step).toString())
        }
        // Inches use the shared helpers with a ceiling of maxInches, so 11.5 + 1 becomes 12.
        binding.ivInAdd.bindClick {
            EventReport.reportEventSimple("Sum_StepSetting_Height_Click")
            increaseValue(heightInches, maxInches, step, binding.etIn)
        }
        binding.ivInReduce.bindClick {
            EventReport.reportEventSimple("Sum_StepSetting_Height_Click")
            decreaseValue(heightInches, step, binding.etIn)
        }
        // Each height field gets its own range filter, text watcher and focus listener; etFt uses
        // only a zero-fill focus listener.
        applyRangeFilter(binding.etHeight, maxHeight, 0f)
        binding.etHeight.addTextChangedListener(
            StepTotalInchesWatcher(
                this,
                binding.etHeight
            )
        )
        binding.etHeight.onFocusChangeListener = StepDefaultFocusListener(
            binding.etHeight,
            this,
            maxHeight
        )
        applyRangeFilter(binding.etFt, maxFeet.toFloat(), 0f)
        binding.etFt.addTextChangedListener(StepFeetWatcher(this, binding.etFt))
        binding.etFt.onFocusChangeListener = ZeroFillFocusListener(binding.etFt)
        applyRangeFilter(binding.etIn, maxInches, 0f)
        binding.etIn.addTextChangedListener(StepFeetInchesWatcher(this, binding.etIn))
        binding.etIn.onFocusChangeListener =
            StepFieldFocusListener(binding.etIn, this, maxInches)
    }

    /**
     * Declared inner, so each instance is tied to the activity that created it; each row shows one
     * preset step target.
     */
    inner class StepSelectAdapter :
        BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_set_step, null) {

        /**
         * Rows arrive as Any and are read as Number; within this method step is the row's target
         * and shadows the activity's height increment.
         */
        override fun convert(holder: BaseViewHolder, item: Any) {
            val step = (item as Number).toInt()
            holder.setText(R.id.tv_step, step.toString())
            holder.setVisible(R.id.iv_check, AppSettings.stepTarget == step)
            // A tap stores the target under key_step_target in the cached MMKV instance or the
            // default one, printing any failure. It then posts StepGoalChangedEvent and rebinds
            // all rows, so each re-checks its mark against AppSettings.stepTarget. The event is
            // posted even when the write failed.
            holder.itemView.bindClick {
                EventReport.reportEventSimple("Sum_StepSetting_StepGoal_Click")
                try {
                    val mmkv: MMKV = MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()
                    mmkv.encode("key_step_target", step)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val event = StepGoalChangedEvent()
                ApplicationScopeViewModelProvider.getApplicationScopeViewModel().postEvent(event, StepGoalChangedEvent::class.java.name)
                notifyDataSetChanged()
            }
            // The divider is hidden only on the last row; getItemPosition looks the row up by
            // value, so with 8 presets the 18,000 row at index 7 equals itemCount - 1.
            holder.setVisible(
                R.id.iv_line,
                getItemPosition(step) != itemCount - 1
            )
        }
    }


    /**
     * Restyles the unit toggle, swaps which fields are visible and refills the shown fields from
     * the activity properties; setText here fires the watchers once initData has attached them.
     */
    private fun updateUnitViews() {
        val binding = mViewBind
        val unit = AppSettings.weightHeightUnit
        if (unit == 0) {
            binding.tvMetric.setBackgroundResource(R.drawable.shape_c1_1_27)
            binding.tvMetric.elevation = DensityUtils.dpToPx(1f).toFloat()
            binding.tvMetric.setTextColor(getColor(R.color.c6))
            binding.llHeight.visibility = View.VISIBLE
            binding.llWeight.visibility = View.VISIBLE
            binding.tvImperial.setBackgroundResource(R.color.transparent)
            binding.tvImperial.elevation = 0f
            binding.tvImperial.setTextColor(getColor(R.color.t2))
            binding.llFt.visibility = View.GONE
            binding.llIn.visibility = View.GONE
            binding.llLbs.visibility = View.GONE
            binding.etWeight.setText((weight).toString())
            binding.etHeight.setText((heightCm).toString())
        } else {
            binding.tvMetric.setBackgroundResource(R.color.transparent)
            binding.tvMetric.elevation = 0f
            binding.tvMetric.setTextColor(getColor(R.color.t2))
            binding.llHeight.visibility = View.GONE
            binding.llWeight.visibility = View.GONE
            binding.tvImperial.setBackgroundResource(R.drawable.shape_c1_1_27)
            binding.tvImperial.elevation = DensityUtils.dpToPx(1f).toFloat()
            binding.tvImperial.setTextColor(getColor(R.color.c6))
            binding.llFt.visibility = View.VISIBLE
            binding.llIn.visibility = View.VISIBLE
            binding.llLbs.visibility = View.VISIBLE
            binding.etLbs.setText(
                UnitConverter.convertWeight(
                    0,
                    weight,
                    1,
                    1
                ).toString()
            )
            binding.etHeight.setText((heightCm).toString())
            // Cap the imperial height at 9 ft 12 in
            if (heightFeet == 10) {
                heightFeet = 9
                heightInches = 12f
            }
            binding.etFt.setText(heightFeet.toString())
            binding.etIn.setText(heightInches.toString())
        }
    }

    /**
     * Runs on every pause, including when another screen opens on top. Values are clamped before
     * saving, so weight 620 is stored as 500 and heightCm -3 as 0.
     */
    override fun onPause() {
        super.onPause()
        weight = if (weight < 0f) {
            0f
        } else if (weight > maxWeight) {
            maxWeight
        } else {
            weight
        }
        // Compared before the write, so the weight record below is added only when the clamped
        // value differs from the stored one.
        val weightChanged = AppSettings.userWeight != weight
        AppSettings.userWeight = weight

        heightCm = if (heightCm < 0f) {
            0f
        } else if (heightCm > maxHeight) {
            maxHeight
        } else {
            heightCm
        }
        // Height is saved on every pause, whether or not it changed.
        AppSettings.userHeight = heightCm

        // A new weight record is added on a pause that changed the stored weight. It runs on the
        // application scope, so it is not tied to this activity's lifetime.
        if (weightChanged) ApplicationScope.launch {
            // The coroutine reads the activity's weight property when it runs, not a copy taken
            // here; time, date and addTime each call currentTimeMillis separately.
            WeightEntity(
                time = System.currentTimeMillis(),
                date = DateUtils.formatDateWithPattern(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"),
                addTime = System.currentTimeMillis()
            ).also {
                it.weight = weight
                RecordRepository.addWeightWithRecord(it)
            }
        }
        // The height event is posted on every pause, even when neither value changed.
        val event = HeightChangedEvent()
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().postEvent(event, HeightChangedEvent::class.java.name)
    }
}
