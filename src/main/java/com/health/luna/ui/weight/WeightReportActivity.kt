/*
 * Shows the user's weight records as a line chart, a BMI view, a short history list and the change
 * between the two latest entries, with toolbar shortcuts to history, reminder time and weight
 * settings. Data always comes from viewModel.loadWeightFromDb(), which fills
 * uiState.weightLiveData; the observer set up in createObserver renders every update. A reload is
 * triggered on first setup, when the settings screen returns RESULT_OK, after an ad following a
 * saved weight, and on each WeightChangedEvent. The reminder delegate is bound in initData and has
 * its references cleared in onDestroy.
 */
package com.health.luna.ui.weight

import app.time.AgentCore
import app.analytics.CoreBehaviorEvent
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import click.bindClick as setClickFullElseClick
import com.appsky.calendar.periodtracker.R
import com.common.android.flowbus.observeEvent
import com.common.android.flowbus.postEvent
import com.google.gson.JsonObject
import com.health.luna.ad.AdControl
import com.health.luna.business.reminder.delegate.ReminderSwitchDelegate
import com.health.luna.business.reminder.ui.RemindTimeSetActivity
import com.health.luna.business.reminder.ui.RemindTimeSetDialog
import com.health.luna.databinding.ActivityWeightReportBinding
import com.health.luna.db.table.WeightEntity
import com.health.luna.repository.ReminderRepository
import com.health.luna.track.EventReport
import com.health.luna.ui.base.ToolbarActivity
import com.health.luna.ui.dialog.HWChooseDialog
import com.health.luna.ui.weight.viewmodel.WeightReportViewModel
import ui.pager.DensityUtils.dpToPx as contextDpToPx
import app.ui.metrics.DisplayUtils
import app.event.CalendarEvent
import app.event.WeightChangedEvent
import java.math.BigDecimal
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import app.ui.widget.UnitConverter
import reminder.ReminderChangeListener
import app.settings2.AppSettings
import app.tint.ImageTinter

/**
 * The screen is built from the ToolbarActivity hooks (getLayoutView, initData, createObserver,
 * getContentView) plus onResume and onBackPressed.
 */
class WeightReportActivity : ToolbarActivity<WeightReportViewModel>() {

    companion object {

        /**
         * Puts the caller's label under the "from" extra, which the from property reads back and
         * onBackPressed compares with "Home".
         */
        fun start(context: Context, from: String) {
            context.startActivity(Intent(context, WeightReportActivity::class.java).apply {
                putExtra("from", from)
            })
        }
    }
    /**
     * Assigned in getLayoutView; as a lateinit property, any read before that assignment throws.
     */
    lateinit var viewBinding: ActivityWeightReportBinding

    private val reminderDelegate = ReminderSwitchDelegate()

    /**
     * Falls back to "Report" when the starting intent has no "from" extra, so analytics and the
     * back check always get a non-null value.
     */
    val from: String by lazy {
        intent.getStringExtra("from") ?: "Report"
    }

    /**
     * Right margin of 6dp, used only for the first toolbar icon; the other two share the 4dp
     * variant below.
     */
    private val toolbarRightViewParams1 by lazy {
        LinearLayout.LayoutParams(
            contextDpToPx(46),
            contextDpToPx(46)
        ).apply {
            setMargins(0, 0, contextDpToPx(6), 0)
        }
    }
    private val toolbarRightViewParams2 by lazy {
        LinearLayout.LayoutParams(
            contextDpToPx(46),
            contextDpToPx(46)
        ).apply {
            setMargins(0, 0, contextDpToPx(4), 0)
        }
    }

    init {
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                viewModel.loadWeightFromDb()
            }
        }
    }

    /**
     * Only this launcher's RESULT_OK from the settings screen triggers a reload; screens opened
     * with plain startActivity do not.
     */
    private val settingLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                viewModel.loadWeightFromDb()
            }
        }

    /**
     * Settings icon: a 46dp square with 11dp padding on every side leaves a 24dp drawing area (46
     * - 2 × 11).
     */
    private val toolbarRightView2 by lazy {
        AppCompatImageView(this).apply {
            setPadding(
                DisplayUtils.viewDpToPx(11, this),
                DisplayUtils.viewDpToPx(11, this),
                DisplayUtils.viewDpToPx(11, this),
                DisplayUtils.viewDpToPx(11, this)
            )
            setImageResource(R.drawable.svg_set_settings)
            isClickable = true
            setBackgroundResource(R.drawable.ripple_c4_mask_oval)
            ImageTinter.tintImage(ContextCompat.getColor(context,R.color.t1),this)

            // Opens the settings screen through settingLauncher so a changed unit or weight
            // reloads the data when it returns with RESULT_OK.
            setClickFullElseClick {
                EventReport.reportEventSimple("Weight_Home_Setting_Click")
                val intent = Intent(this@WeightReportActivity, WeightSettingActivity::class.java)
                intent.putExtra("intent_key_from", "from_weight_report")
                settingLauncher.launch(intent)
            }
        }
    }

    /**
     * Reminder icon; it opens the weight reminder time screen without sending an analytics event.
     */
    private val toolbarRightView3 by lazy {
        AppCompatImageView(this).apply {
            setPadding(
                DisplayUtils.viewDpToPx(11, this),
                DisplayUtils.viewDpToPx(11, this),
                DisplayUtils.viewDpToPx(11, this),
                DisplayUtils.viewDpToPx(11, this)
            )
            setImageResource(R.drawable.svg_icon_set_reminder)
            isClickable = true
            setBackgroundResource(R.drawable.ripple_c4_mask_oval)
            ImageTinter.tintImage(ContextCompat.getColor(context,R.color.t1),this)
            setClickFullElseClick {
                RemindTimeSetActivity.RemindTimeSetLauncher.start(
                    ReminderRepository.RemindType.weight,
                    this@WeightReportActivity
                )
            }
        }
    }

    /**
     * History icon; it does the same as the "more" text in initData.
     */
    private val toolbarRightView1 by lazy {
        AppCompatImageView(this).apply {
            setPadding(
                DisplayUtils.viewDpToPx(11, this),
                DisplayUtils.viewDpToPx(11, this),
                DisplayUtils.viewDpToPx(11, this),
                DisplayUtils.viewDpToPx(11, this)
            )
            setImageResource(R.drawable.svg_icon_history)
            isClickable = true
            setBackgroundResource(R.drawable.ripple_c4_mask_oval)
            ImageTinter.tintImage(ContextCompat.getColor(context,R.color.t1),this)
            setClickFullElseClick {
                EventReport.reportEventSimple("Weight_Home_MoreHistory_Click")
                this@WeightReportActivity.startActivity(
                    Intent(this@WeightReportActivity, WeightHistoryActivity::class.java)
                )
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        EventReport.reportEventPairs("Weight_Home_Show", kotlin.Pair("from", from))
        setToolbarTitle(getString(R.string.App_Step18))
        setToolbarElevation(0f)
        // Icons appear in the order they are added: history, then reminder, then settings.
        addToolbarView(toolbarRightView1, toolbarRightViewParams1)
        addToolbarView(toolbarRightView3, toolbarRightViewParams2)
        addToolbarView(toolbarRightView2, toolbarRightViewParams2)
        // The delegate keeps this activity, the switch and the listener, and onDestroy clears them
        // again.
        reminderDelegate.bind(this, ReminderRepository.RemindType.weight, viewBinding.switchView, viewBinding.clReminder,
            WeightReminderListener()
        )
        // Initial load; the result arrives through the weightLiveData observer set up in
        // createObserver.
        viewModel.loadWeightFromDb()

        AdControl.showBanner(viewBinding.bannerAd, "Weight", null)

        // The masks swallow input while the sample data is shown
        viewBinding.viewMask.setOnClickListener { }
        // Asks the root's parent not to intercept the current gesture; returning false leaves the
        // event unconsumed by this listener.
        viewBinding.viewMask2.setOnTouchListener { _, _ ->
            viewBinding.root.parent.requestDisallowInterceptTouchEvent(true)
            false
        }

        // Uses plain startActivity, unlike the settings icon, so returning from here does not
        // reload the weight list.
        viewBinding.tvSetRemnider.setClickFullElseClick {
            EventReport.reportEventSimple("Weight_Home_SetReminder_Click")
            val intent = Intent(this@WeightReportActivity, WeightSettingActivity::class.java)
            intent.putExtra("intent_key_from", "from_weight_report")
            startActivity(intent)
        }
        viewBinding.llyAdd.setClickFullElseClick {
            val jsonObject = JsonObject()
            jsonObject.addProperty("sub_behavior_id", "Weight")
            AgentCore.instance.postEvent(CoreBehaviorEvent("Core_Function_Use_SuxD", jsonObject))
            // The chosen value and unit are ignored in confirm; after the ad, the screen only
            // reloads from the database.
            HWChooseDialog(type = HWChooseDialog.Type.Weight,
                defaultWeight = AppSettings.convertHeightToUnit(AppSettings.weightHeightUnit, AppSettings.userWeightOrDefault),
                weightUnit = AppSettings.weightHeightUnit,
                confirm = { _, _ ->
                    showAd("Add_Weight_Save") {
                        viewModel.loadWeightFromDb()
                    }
                }
            ).apply {
                showSafely(supportFragmentManager)
            }
        }
        viewBinding.tvMore.setClickFullElseClick {
            EventReport.reportEventSimple("Weight_Home_MoreHistory_Click")
            startActivity(Intent(this@WeightReportActivity, WeightHistoryActivity::class.java))
        }
    }

    override fun getContentView(): View {
        return viewBinding.root
    }

    override fun getToolbarColor(): Int {
        return R.color.c1_1
    }

    /**
     * The analytics event and the Home calendar event are sent before deciding whether to leave.
     */
    override fun onBackPressed() {
        EventReport.reportEventSimple("Weight_Home_Back_Click")
        if(from == "Home") {
            postEvent(CalendarEvent(4))
        }
        val list = viewModel.uiState.weightLiveData.value?.first
        if (list != null && list.isNotEmpty()){
            // When weightLiveData's flag is missing, it counts as true, so the normal back action
            // runs.
            val isClose = viewModel.uiState.weightLiveData.value?.second ?: true
            if(isClose == false){
                // With a non-empty list and a false flag, the reminder time dialog is shown
                // instead, and the activity finishes only from its callback.
                RemindTimeSetDialog.show(ReminderRepository.RemindType.weight, this){
                    finish()
                }
            }else{
                super.onBackPressed()
            }
        }else{
            super.onBackPressed()
        }
    }

    /**
     * Drops the delegate's references to this activity, its switch and the listener.
     */
    override fun onDestroy() {
        super.onDestroy()
        reminderDelegate.activity = null
        reminderDelegate.switchView = null
        reminderDelegate.listener = null
    }

    /**
     * Runs on each resume, so coming back from the reminder screen updates both views: the
     * reminder card hides once the weight reminder is on, and the switch mirrors that state.
     */
    override fun onResume() {
        super.onResume()
        viewBinding.clReminder.setVisibility(if (ReminderRepository.isWeightRemindOn()) View.GONE else View.VISIBLE)
        viewBinding.switchView.isChecked = ReminderRepository.isWeightRemindOn()
    }

    /**
     * Sets viewBinding before delegating to super, so getContentView and later code can read it.
     */
    override fun getLayoutView(): View {
        viewBinding = ActivityWeightReportBinding.inflate(layoutInflater)
        return super.getLayoutView()
    }

    /**
     * A nested class, not an inner one, so it holds no reference to the activity; switch changes
     * are ignored and only opening a reminder is reported.
     */
    class WeightReminderListener : ReminderChangeListener {
        override fun onSwitchChanged(isOn: Boolean) {
        }

        override fun onOpenReminder() {
            EventReport.reportEventSimple("Weight_Home_OpenReminder_Click")
        }
    }

    override fun createObserver() {
        super.createObserver()
        // Any WeightChangedEvent while the lifecycle is at least CREATED reloads the list on the
        // main thread.
        observeEvent<WeightChangedEvent>(Dispatchers.Main.immediate, Lifecycle.State.CREATED, false) {
            viewModel.loadWeightFromDb()
        }

        this.viewModel.uiState.weightLiveData
            .observe(this) { uiData ->
                    var isWeightInList = uiData.second
                    viewBinding.let { binding ->
                        val bmiView = binding.bmiView
                        val maskView2 = binding.viewMask2
                        // A true flag shows both masks, draws the list reversed, fixes BMI at 13.9
                        // and passes the history list its first three records.
                        if (isWeightInList) {
                            binding.viewMask.setVisibility(View.VISIBLE)
                            maskView2.setVisibility(View.VISIBLE)
                            // Example: given [A, B, C, D], the chart gets [D, C, B, A], the change
                            // compares A (new) with B (old), and the history gets [A, B, C].
                            val weightList = uiData.first.reversed()
                            updateWeightChange(weightList)
                            binding.weightLineChar.setPoints(
                                weightList
                            )

                            bmiView.binding.clBmiEmpty.setVisibility(View.GONE)
                            bmiView.setBmiUi(13.9f)
                            binding.rvWeightHistory.loadData(lifecycleScope, list = weightList.reversed().take(3).toMutableList())

                        } else {
                            binding.viewMask.setVisibility(View.GONE)
                            maskView2.setVisibility(View.GONE)
                            // Here the list keeps its given order (oldest first), and BMI comes
                            // from the latest entry's weight, or 0 if that weight is null.
                            val weightList = uiData.first
                            updateWeightChange(weightList)
                            binding.weightLineChar.setPoints(weightList)
                            bmiView.setData(weightList.last().weight?.toFloat()
                                ?: 0f)

                            // Without a list argument, the history view is left to load its own
                            // data.
                            binding.rvWeightHistory.loadData(lifecycleScope)
                        }
                    }
                }
    }

    /**
     * Compares the last two entries of weightList, taking the last as new and the one before as
     * old; with exactly one entry it shows "-" and hides the arrow.
     */
    private fun updateWeightChange(weightList: List<WeightEntity>) {
        viewBinding.run {
            val size = weightList.size
            if (size == 1) {
                ivArrow.setVisibility(View.GONE)
                tvWeightDiff.setText("-")
            } else {
                ivArrow.setVisibility(View.VISIBLE)
                val newWeight = weightList[weightList.lastIndex].weight
                val newWeightText: String = AppSettings.getConvertedValue(newWeight).toString()
                // Both weights pass through their converted string form into BigDecimal, so the
                // difference is exact: 60.3 - 60.1 gives 0.2, where float math could give 0.19999.
                val decimalNewWeight = BigDecimal(newWeightText)
                val oldWeight = weightList[weightList.lastIndex - 1].weight
                val oldWeightText: String = AppSettings.getConvertedValue(oldWeight).toString()
                val decimalOldWeight = BigDecimal(oldWeightText)
                val changeWeight = decimalNewWeight.subtract(decimalOldWeight)
                // compareTo ignores scale, so 60.0 and 60.00 count as no change and show "-".
                if (changeWeight.compareTo(BigDecimal.valueOf(0)) == 0) {
                    ivArrow.setVisibility(View.GONE)
                    tvWeightDiff.setText("-")
                } else if (changeWeight < BigDecimal.valueOf(0)) {
                    ivArrow.setImageResource(R.drawable.svg_ic_down)
                    ImageTinter.tintImage(ContextCompat.getColor(ivArrow.context,R.color.color_bmi_low),ivArrow)
                    // A loss is shown unsigned with a down arrow: new 58.5 and old 60.0 give -1.5,
                    // displayed as "1.5" followed by the weight unit.
                    val value = abs(changeWeight.toFloat())
                    val valueString =
                        UnitConverter.formatDecimal(
                            value,
                            1
                        ) + AppSettings.getWeightUnit()
                    tvWeightDiff.setText(valueString)
                } else {
                    ivArrow.setImageResource(R.drawable.svg_ic_up)
                    ImageTinter.tintImage(ContextCompat.getColor(ivArrow.context,R.color.color_bmi_obesity),ivArrow)
                    // A gain is already positive and is shown with an up arrow in the obesity
                    // colour, rounded by formatDecimal to one decimal place.
                    val value = changeWeight.toFloat()
                    val valueString =
                        UnitConverter.formatDecimal(
                            value,
                            1
                        ) + AppSettings.getWeightUnit()
                    tvWeightDiff.setText(valueString)
                }
            }
        }
    }

}
