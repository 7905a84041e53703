/*
 * Shows the weight history list, or an empty view whose button adds a first weight when the list
 * is empty. initView builds one loadData closure that refreshes the unit label and loads the list.
 * It runs once at startup and again after a weight is confirmed in the dialog. mViewBind is
 * lateinit, so getLayoutView must assign it before initView or getContentView read it.
 */
package com.health.luna.ui.weight

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.activity.ActivityStackManager
import app.event.WeightChangedEvent
import app.settings2.AppSettings
import com.appsky.calendar.periodtracker.R
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.CustomApp
import com.health.luna.databinding.ActivityWeightHistoryBinding
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseViewModel
import com.health.luna.ui.base.ToolbarActivity
import com.health.luna.ui.dialog.HWChooseDialog

class WeightHistoryActivity : ToolbarActivity<BaseViewModel>() {
    lateinit var mViewBind: ActivityWeightHistoryBinding

    override fun initView(bundle: Bundle?) {
        EventReport.reportEventSimple("Weight_History_Show")
        setToolbarTitle(getString(R.string.App_Weight_History))
        setToolbarAlpha(0f)

        mViewBind.apply {
            // Prefer the top activity's context, fall back to the application context
            val context = ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()
            val addButtonText = context.getString(R.string.App_Add_Weight)
            emptyView.setRefreshText(addButtonText)

            // The context and unit are read again on every call, so a reload after the dialog
            // shows the current unit. The callback's flag sets the empty view and the scroll
            // content to opposite visibility.
            val loadData = {
                val unitContext = ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()
                unitText.text = unitContext.getString(R.string.App_Weight_Unit) + "(" + AppSettings.getWeightUnit() + ")"
                weightHistoryList.loadData(lifecycleScope, source = 1, callback = {
                    emptyView.isVisible = !it
                    contentScroll.isVisible = it
                })
            }

            emptyView.setOnRefreshListener {
                // The dialog opens with the stored weight, or a default, converted to the selected
                // unit system.
                HWChooseDialog(
                    HWChooseDialog.Type.Weight,
                    AppSettings.convertHeightToUnit(AppSettings.weightHeightUnit, AppSettings.userWeightOrDefault),
                    AppSettings.weightHeightUnit,
                ) { _, _ ->
                    val event = WeightChangedEvent()
                    // Listeners elsewhere are notified through the application-scope bus, keyed by
                    // the event class name, before this screen reloads its own list.
                    ApplicationScopeViewModelProvider.getApplicationScopeViewModel().postEvent(event, WeightChangedEvent::class.java.name)
                    loadData.invoke()
                }.showSafely(supportFragmentManager)
            }

            loadData.invoke()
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
            ActivityWeightHistoryBinding.inflate(layoutInflater)
        return super.getLayoutView()
    }

    companion object {
        const val ZERO_VALUE: Int = 0
    }
}
