/*
 * Shows the body-temperature report screen: the latest reading, a history list, a chart, a
 * reminder card and toolbar shortcuts to history, reminder time and settings. Data flows one way:
 * every entry point (start, dialog save, settings return, app-wide change event) calls
 * viewModel.loadTemperatureFromDb(), and the two LiveData observers in observeNetworkState redraw
 * the views from the result. The binding is created in getLayoutView and must exist before
 * initData and the observers touch mViewBind. The reminder delegate is bound in initData and its
 * references are cleared in onDestroy.
 */
package com.health.luna.ui.temperature

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.appsky.calendar.periodtracker.R
import app.event.CalendarEvent
import app.event.TemperatureChangeEvent
import app.settings2.AppSettings
import app.tint.ImageTinter
import app.ui.metrics.DisplayUtils
import kotlinx.coroutines.Dispatchers
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.ad.AdControl
import com.health.luna.business.reminder.delegate.ReminderSwitchDelegate
import com.health.luna.business.reminder.ui.RemindTimeSetActivity
import com.health.luna.business.reminder.ui.RemindTimeSetDialog
import com.health.luna.databinding.ActivityTemperatureReportBinding
import com.health.luna.repository.FunctionUseRepository
import com.health.luna.repository.ReminderRepository
import com.health.luna.track.EventReport
import com.health.luna.ui.base.ToolbarActivity
import com.health.luna.ui.calendar.widget.CalendarHelper
import com.health.luna.ui.dialog.HWChooseDialog
import com.health.luna.ui.temperature.viewmodel.TemperatureReportViewModel
import reminder.ReminderChangeListener
import click.bindClick as click
class TemperatureReportActivity : ToolbarActivity<TemperatureReportViewModel>() {


    /**
     * Caller tag read from the launching intent and reused by analytics and back handling; falls
     * back to "Report" when the extra is absent. Navigator.start is the path that sets it.
     */
    private val fromSource: String by lazy {
        intent.getStringExtra("from") ?: "Report"
    }

    /**
     * Runs analytics and usage recording first, then builds the toolbar, binds the reminder switch
     * and starts the first data load; the click handlers below only start screens or open the
     * input dialog.
     */
    override fun initData(savedInstanceState: Bundle?) {
        EventReport.reportEventPairs("Temperature_Home_Show", "from" to fromSource)
        FunctionUseRepository.recordUse(FunctionUseRepository.FunctionType.Temperature)
        setToolbarTitle(getString(R.string.App_Temperature))
        setToolbarElevation(0f)
        // The history icon gets a 6dp right margin and the reminder and settings icons get 4dp,
        // via the two lazy LayoutParams below.
        addToolbarView(historyIcon, toolbarRightParams1)
        addToolbarView(reminderIcon, toolbarRightParams2)
        addToolbarView(settingsIcon, toolbarRightParams2)


        // The delegate keeps this activity, the switch and the listener until onDestroy nulls
        // them.
        reminderDelegate.bind(
            this,
            ReminderRepository.RemindType.temperature,
            mViewBind.switchView,
            mViewBind.clReminder,
            ReminderCallback()
        )

        // Results arrive later through entitiesLiveData and chartLiveData, observed in
        // observeNetworkState.
        viewModel.loadTemperatureFromDb()

        // The masks swallow clicks; touches on the second mask go to the first one
        mViewBind.viewMask.setOnClickListener { }
        // Returning the first mask's dispatch result makes the second mask consume touches
        // whenever the first does.
        mViewBind.viewMask2.setOnTouchListener { _, event ->
            mViewBind.viewMask.dispatchTouchEvent(event)
        }


        mViewBind.tvSetReminder.click {
            EventReport.reportEventSimple("Temperature_Home_SetReminder_Click")
            val intent = Intent(this, TemperatureSettingActivity::class.java)
            intent.putExtra("intent_key_from", "from_temperature_report")
            startActivity(intent)
        }

        mViewBind.llyEmptyTemperature.click {
            EventReport.reportEventSimple("Temperature_Home_InputTemp_Click")
            showInputDialog()
        }

        mViewBind.llyAdd.click {
            EventReport.reportFunctionUse("Temperature")
            EventReport.reportEventSimple("Temperature_Home_Add_Click")
            showInputDialog()
        }
        mViewBind.tvMore.click {
            EventReport.reportEventSimple("Temperature_Home_MoreHistory_Click")
            startActivity(Intent(this, TemperatureHistoryActivity::class.java))
        }
        mViewBind.tvReadFullText.click {
            EventReport.reportEventSimple("Temperature_Home_ReadMore_Click")
            startActivity(Intent(this, TemperatureArticleActivity::class.java))
        }
        // The banner is loaded under the "Temp" placement key.
        AdControl.showBanner(mViewBind.bannerAd, "Temp", null)
    }

    /**
     * Opens the value picker with the user's temperature unit; after a save, showAd runs first and
     * its callback reloads the data so the new reading appears.
     */
    private fun showInputDialog() {
        HWChooseDialog(HWChooseDialog.Type.Temperature
            , AppSettings.convertWeightToUnit(AppSettings.temperatureUnit, null),
            AppSettings.temperatureUnit){ _ , _ ->
            showAd("Add_Temperature_Save"){
                viewModel.loadTemperatureFromDb()
            }
        }.showIfManagerReady(supportFragmentManager)
    }

    override fun getContentView(): View {
        return mViewBind.root
    }

    override fun getToolbarColor(): Int {
        return R.color.c1_1
    }

    /**
     * Assigned in getLayoutView; reading it earlier throws because it is lateinit.
     */
    lateinit var mViewBind: ActivityTemperatureReportBinding

    /**
     * Back press does up to three things in order: notify the calendar when opened from "Home",
     * then possibly intercept with the reminder dialog, else fall back to the default back action.
     */
    override fun onBackPressed() {
        EventReport.reportEventSimple("Temperature_Home_Back_Click")
        if (fromSource == "Home") {
            val event = CalendarEvent(3)
            CalendarHelper.postEvent(CalendarEvent::class.java, CalendarEvent::class.java.name,
                ApplicationScopeViewModelProvider.getApplicationScopeViewModel(), event)
        }
        // The dialog is only considered when at least one reading exists; an empty or missing list
        // goes straight to super.
        val temperatures = viewModel.ui.entitiesLiveData.value?.first
        if (temperatures != null && !temperatures.isNullOrEmpty()) {
            // A missing LiveData value counts as true, so the dialog is skipped. Only a loaded
            // false shows it, and then the activity finishes from the dialog callback instead of
            // super, which is why the method returns early.
            val opened = viewModel.ui.entitiesLiveData.value?.second ?: true
            if (!opened) {
                RemindTimeSetDialog.show(ReminderRepository.RemindType.temperature,
                    this) {
                    finish()
                }
                return
            }
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        reminderDelegate.activity = null
        reminderDelegate.switchView = null
        reminderDelegate.listener = null
    }

    /**
     * Re-read on every resume because the reminder may be switched in other screens; the card is
     * shown only while the reminder is off, and the switch mirrors the same stored state.
     */
    override fun onResume() {
        super.onResume()
        mViewBind.clReminder.visibility =
            if (!ReminderRepository.isTemperatureRemindOn()) View.VISIBLE else View.GONE
        mViewBind.switchView.isChecked = ReminderRepository.isTemperatureRemindOn()
    }

    override fun observeNetworkState() {
        super.observeNetworkState()
        // Any TemperatureChangeEvent posted on the application-scope bus triggers a reload, so
        // edits made elsewhere appear here.
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
            this,
            TemperatureChangeEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false
        ) { _: TemperatureChangeEvent ->
            viewModel.loadTemperatureFromDb()
        }

        viewModel.ui.entitiesLiveData.observe(this) {
            // When the pair's flag is true, both masks cover the list and only the first three
            // entries are loaded; when false, the masks are hidden and loadData gets no explicit
            // list.
            if (it.second) {
                mViewBind.viewMask.visibility = View.VISIBLE
                mViewBind.viewMask2.visibility = View.VISIBLE
                mViewBind.rvTemperatureHistory.loadData(
                    lifecycleScope, list = it.first.take(3)
                )
            } else {
                mViewBind.viewMask.visibility = View.GONE
                mViewBind.viewMask2.visibility = View.GONE
                mViewBind.rvTemperatureHistory.loadData(lifecycleScope)
            }
            mViewBind.apply {
                val latestTemperature = viewModel.latestTemperature
                // A latest value of exactly 0f is treated as "no reading", so the empty prompt
                // replaces the temperature text.
                val noTemperature = latestTemperature == 0f
                val tvTodayTemperature = mViewBind.tvTodayTemperature
                val llyEmptyTemperature = mViewBind.llyEmptyTemperature
                if (noTemperature) {
                    llyEmptyTemperature.visibility = View.VISIBLE
                    tvTodayTemperature.visibility = View.GONE
                } else {
                    llyEmptyTemperature.visibility = View.GONE
                    tvTodayTemperature.visibility = View.VISIBLE
                    tvTodayTemperature.text =
                        AppSettings.formatTemperature(latestTemperature)
                }
                articleCharView.bindTemperatureTexts()
            }
        }

        // A null chart value is drawn as an empty list; the loading indicator is dismissed only
        // after the chart finishes initData.
        viewModel.ui.chartLiveData.observe(this) { temperatures ->
            mViewBind.temperatureLineChart.initData(temperatures.orEmpty().toMutableList()) {
                dismissLoading()
            }
        }

    }

    override fun getLayoutView(): View {
        // The binding is inflated before super.getLayoutView() so that getContentView, which
        // returns mViewBind.root, has a value when the base class needs it.
        mViewBind = ActivityTemperatureReportBinding.inflate(layoutInflater)
        return super.getLayoutView()
    }

    private val reminderDelegate = ReminderSwitchDelegate()

    init {
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            viewModel.loadTemperatureFromDb()
        }
    }

    /**
     * Registered at construction time, as the Activity Result API requires before the activity
     * starts; on any return from settings the data is reloaded.
     */
    private val settingLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            viewModel.loadTemperatureFromDb()
        }

    companion object Navigator {

        /**
         * Sets the "from" extra that fromSource reads and that decides the calendar event on back
         * press.
         */
        fun start(context: Context, from: String) {
            val intent = Intent(context, TemperatureReportActivity::class.java)
            intent.putExtra("from", from)
            context.startActivity(intent)
        }

    }

    /**
     * Square 46dp touch target for toolbar icons, converted to pixels against this activity.
     */
    private val toolbarRightParams1 by lazy {
        LinearLayout.LayoutParams(DisplayUtils.contextDpToPx(this, 46), DisplayUtils.contextDpToPx(this, 46)).apply {
            setMargins(0, 0, DisplayUtils.contextDpToPx(this@TemperatureReportActivity, 6), 0)
        }
    }

    private val toolbarRightParams2 by lazy {
        LinearLayout.LayoutParams(DisplayUtils.contextDpToPx(this, 46), DisplayUtils.contextDpToPx(this, 46)).apply {
            setMargins(0, 0, DisplayUtils.contextDpToPx(this@TemperatureReportActivity, 4), 0)
        }
    }

    /**
     * Each toolbar icon is built lazily on first use in initData, with 11dp padding, an oval
     * ripple and the t1 tint; this one opens history just like the "more" link.
     */
    private val historyIcon by lazy {
        AppCompatImageView(this).apply {
            val pad = DisplayUtils.viewDpToPx(11, this)
            setPadding(pad, pad, pad, pad)
            setImageResource(R.drawable.svg_icon_history)
            isClickable = true
            setBackgroundResource(R.drawable.ripple_c4_mask_oval)
            ImageTinter.tintImage(ContextCompat.getColor(context, R.color.t1), this)
            click {
                EventReport.reportEventSimple("Temperature_Home_MoreHistory_Click")
                this@TemperatureReportActivity.startActivity(
                    Intent(this@TemperatureReportActivity, TemperatureHistoryActivity::class.java))
            }
        }
    }

    /**
     * Opens the reminder-time screen for the temperature reminder type through its own launcher,
     * without analytics.
     */
    private val reminderIcon by lazy {
        AppCompatImageView(this).apply {
            val pad = DisplayUtils.viewDpToPx(11, this)
            setPadding(pad, pad, pad, pad)
            setImageResource(R.drawable.svg_icon_set_reminder)
            isClickable = true
            setBackgroundResource(R.drawable.ripple_c4_mask_oval)
            ImageTinter.tintImage(ContextCompat.getColor(context, R.color.t1), this)
            click {
                RemindTimeSetActivity.RemindTimeSetLauncher.start(ReminderRepository.RemindType.temperature,
                    this@TemperatureReportActivity)
            }
        }
    }

    /**
     * Uses settingLauncher instead of startActivity so that closing settings triggers a reload.
     */
    private val settingsIcon by lazy {
        AppCompatImageView(this).apply {
            val pad = DisplayUtils.viewDpToPx(11, this)
            setPadding(pad, pad, pad, pad)
            setImageResource(R.drawable.svg_set_settings)
            isClickable = true
            setBackgroundResource(R.drawable.ripple_c4_mask_oval)
            ImageTinter.tintImage(ContextCompat.getColor(context, R.color.t1), this)
            click {
                EventReport.reportEventSimple("Temperature_Home_Setting_Click")
                val intent = Intent(this@TemperatureReportActivity, TemperatureSettingActivity::class.java)
                intent.putExtra("intent_key_from", "from_temperature_report")
                settingLauncher.launch(intent)
            }
        }
    }

    /**
     * Only opening the reminder is reported; switch changes are ignored here, and the screen state
     * is synced in onResume instead.
     */
    class ReminderCallback : ReminderChangeListener {
        override fun onOpenReminder() {
            EventReport.reportEventSimple("Temperature_Home_OpenReminder_Click")
        }

        override fun onSwitchChanged(isChecked: Boolean) {}
    }
}
