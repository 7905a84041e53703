/*
 * Shows the cycle statistics screen: initData titles the toolbar, reports a show event and asks
 * the view model to load, and the finished observer then copies the view model's latest date,
 * average period and cycle lengths and their offsets into the bound views. The binding is created
 * in getLayoutView and read by getContentView and the observer, so it must be inflated before
 * either runs.
 */
package com.health.luna.ui.history

import android.os.Bundle
import android.view.View
import com.appsky.calendar.periodtracker.R
import com.health.luna.CustomApp
import com.health.luna.databinding.ActivitySysarioCycleBinding
import com.health.luna.track.EventReport
import com.health.luna.ui.base.ToolbarActivity
import com.health.luna.ui.history.viewmodel.SysarioCycleViewModel
import app.activity.ActivityStackManager

class SysarioCycleActivity : ToolbarActivity<SysarioCycleViewModel>() {

    /**
     * Assigned only in getLayoutView; any earlier read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mViewBind: ActivitySysarioCycleBinding

    override fun initData(savedInstanceState: Bundle?) {
        // Prefer the localized context, fall back to the application context
        val context = ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()
        setToolbarTitle(context.getString(R.string.App_my_mensens_cycle))

        setToolbarElevation(0F)

        EventReport.reportEventSimple("MyMenstrualCycle_Show")

        viewModel.loadSysarioData()

    }

    override fun getToolbarColor(): Int {
        return R.color.c1_1
    }

    override fun getLayoutView(): View {
        mViewBind = ActivitySysarioCycleBinding.inflate(this.layoutInflater)
        return super.getLayoutView()
    }

    override fun getContentView(): View {
        return mViewBind.root
    }

    override fun createObserver() {
        super.createObserver()

        // The emitted value is ignored; the values come from view model fields when finished
        // emits. Averages go through toString, while offsets are passed as they are.
        viewModel.ui.finished.observe(this) {

            mViewBind.tvStartDate.text = viewModel.latestDate

            mViewBind.viewAverageSysario.setEndValue(viewModel.avgPeriodLength.toString())
            mViewBind.viewSysarioDiff.setEndValue(viewModel.periodOffset)

            mViewBind.viewAverageCycle.setEndValue(viewModel.avgCycleLength.toString())
            mViewBind.viewCycleDiff.setEndValue(viewModel.cycleOffset)

        }

    }
}
