/*
 * Shows a charts-and-reports menu whose entries open report screens, using one of two stub layouts
 * chosen by the user's goal. getLayoutView inflates the root binding, and initData then styles the
 * status bar, wires the back button, logs a show event and touches exactly one lazy stub binding.
 * A PREGNANCY goal gets the temperature, weight and water layout, and any other goal gets the
 * layout that also opens SysarioChartActivity. Each entry reports its click event first and then
 * starts its report screen.
 */
package com.health.luna.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.health.luna.business.BusinessRepository
import com.health.luna.business.water.ui.WaterReportActivity
import com.health.luna.databinding.ActivityChartBinding
import com.health.luna.databinding.LayoutFunBinding
import com.health.luna.databinding.LayoutPregnancyChartBinding
import com.health.luna.model.MyGoal
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.base.BaseViewModel
import com.health.luna.ui.sysario.SysarioChartActivity
import com.health.luna.ui.temperature.TemperatureReportActivity
import com.health.luna.ui.weight.WeightReportActivity
import click.bindClick
import util.WindowUtils
import util.WindowInsetsHelper.applyStatusBarMargin
class ChartActivity : BaseActivity<BaseViewModel>() {

    /**
     * Assigned in getLayoutView and read by initData and both lazy stub bindings, so getLayoutView
     * must run first, or access throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityChartBinding

    private val sysarioChartBinding by lazy {
        // A ViewStub can be inflated only once, and lazy makes this run at most one time, on first
        // access.
        val layoutView = binding.sysarioChartStub.inflate()
        LayoutFunBinding.bind(layoutView).apply {
            llSysarioCycle.bindClick {
                EventReport.reportEventSimple("Me_ChartsReports_Period_Click")
                startActivity(Intent(this@ChartActivity, SysarioChartActivity::class.java))
            }
            llTemperature.bindClick {
                EventReport.reportEventSimple("Me_ChartsReports_Temperature_Click")
                TemperatureReportActivity.start(this@ChartActivity, "Report")
            }
            llWeight.bindClick {
                EventReport.reportEventSimple("Me_ChartsReports_Weight_Click")
                WeightReportActivity.start(this@ChartActivity, "Report")
            }
            llWater.bindClick {
                EventReport.reportEventSimple("Me_ChartsReports_Water_Click")
                WaterReportActivity.start(this@ChartActivity, WaterReportActivity.Source.REPORT)
            }
        }
    }

    private val pregnancyChartBinding by lazy {
        // Only initialised when the goal is PREGNANCY, so otherwise this stub is never inflated.
        val layoutView = binding.pregnancyChartStub.inflate()
        LayoutPregnancyChartBinding.bind(layoutView).apply {
            // These handlers match the temperature, weight and water entries above, but this
            // layout has no entry for SysarioChartActivity.
            temperatureLayout.bindClick {
                EventReport.reportEventSimple("Me_ChartsReports_Temperature_Click")
                TemperatureReportActivity.start(this@ChartActivity, "Report")
            }
            weightLayout.bindClick {
                EventReport.reportEventSimple("Me_ChartsReports_Weight_Click")
                WeightReportActivity.start(this@ChartActivity, "Report")
            }
            waterLayout.bindClick {
                EventReport.reportEventSimple("Me_ChartsReports_Water_Click")
                WaterReportActivity.start(this@ChartActivity, WaterReportActivity.Source.REPORT)
            }
        }
    }

    override fun onViewReady() {
    }

    override fun initData(savedInstanceState: Bundle?) {
        WindowUtils.setLightStatusBar(window, true)
        applyStatusBarMargin(0, binding.ivBack)
        EventReport.reportEventSimple("Me_ChartsReports_Show")
        binding.ivBack.bindClick { finish() }

        // Accessing the lazy binding inflates the matching chart stub
        if (BusinessRepository.getGoal() == MyGoal.PREGNANCY) {
            pregnancyChartBinding
        } else {
            sysarioChartBinding
        }
    }

    override fun isAnswerPage() = true

    /**
     * This empty override means the screen adds no network-state handling of its own.
     */
    override fun observeNetworkState() {}

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun getLayoutView(): View {
        binding = ActivityChartBinding.inflate(layoutInflater)
        return binding.root
    }

    companion object

}
