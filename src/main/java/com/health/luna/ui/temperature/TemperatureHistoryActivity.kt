/*
 * Shows the temperature history list, or an empty view that invites the user to add a temperature.
 * A single loadData lambda refreshes the unit label and the list, and its callback switches
 * between the empty view and the content. When the user saves a value from the empty view's
 * dialog, a TemperatureChangeEvent is posted through the application-scope view model and the
 * screen then reloads.
 */
package com.health.luna.ui.temperature

import app.activity.ActivityStackManager
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.appsky.calendar.periodtracker.R
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.CustomApp
import com.health.luna.databinding.ActivityTemperatureHistoryBinding
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseViewModel
import com.health.luna.ui.base.ToolbarActivity
import com.health.luna.ui.dialog.HWChooseDialog
import app.event.TemperatureChangeEvent
import app.settings2.AppSettings

class TemperatureHistoryActivity : ToolbarActivity<BaseViewModel>() {
    lateinit var binding: ActivityTemperatureHistoryBinding

    override fun getContentView(): View = binding.root

    override fun getToolbarColor(): Int = R.color.toolbar_background

    override fun getLayoutView(): View {
        binding = ActivityTemperatureHistoryBinding.inflate(layoutInflater)
        return super.getLayoutView()
    }

    override fun initView(intent: Bundle?) {
        setToolbarTitle(getString(R.string.App_Temperature_History))
        setToolbarElevation(0f)
        EventReport.reportEventSimple("Temperature_History_Show")
        // The string is resolved from the current activity on the stack, and from the application
        // instance when there is none.
        binding.viewEmpty.setRefreshText(
            (ActivityStackManager.getCurrentActivity() ?: CustomApp.instance).getString(R.string.App_Add_Temp)
        )

        // Kept as a lambda so the first load and the reload after saving share one path; the unit
        // symbol is read again on each call, so the label follows any change of unit.
        val loadData: () -> Unit = {
            binding.tvTemperatureUnit.text =
                (ActivityStackManager.getCurrentActivity() ?: CustomApp.instance).getString(R.string.App_Temperature2) +
                    "(" + AppSettings.getTemperatureSymbol() + ")"
            // The callback reports whether there is history to show
            binding.rvTemperatureHistory.loadData(lifecycleScope, 1) {
                // Exactly one of the empty view and the scrolling content is visible at a time.
                binding.viewEmpty.isVisible = !it
                binding.nsvContent.isVisible = it
            }
        }

        binding.viewEmpty.setOnRefreshListener {
            HWChooseDialog(
                HWChooseDialog.Type.Temperature,
                AppSettings.convertWeightToUnit(AppSettings.temperatureUnit, null),
                AppSettings.temperatureUnit,
            ) { _, _ ->
                val event = TemperatureChangeEvent()
                // The event is keyed by the class name and posted before the reload, so other
                // listeners learn of the new value.
                ApplicationScopeViewModelProvider.getApplicationScopeViewModel().postEvent(event, TemperatureChangeEvent::class.java.name)
                loadData()
            }.showIfManagerReady(supportFragmentManager)
        }

        loadData()
    }
}
