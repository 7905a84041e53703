/*
 * Shows a period-cycle chart screen: a vertical list of cycle rows, plus a marker line and label
 * for the average cycle length. On every onResume it asks CalendarChartModel for chart data. The
 * chartLiveData observer then either shows the empty layout, or copies avgDays and maxCycleDays
 * from the data rows into fields, positions the average line and hands the list to the inner
 * adapter. Each adapter row draws two bars whose horizontal bias is a day count divided by that
 * row's maxCycleDays.
 */
package com.health.luna.ui.sysario

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.appsky.calendar.periodtracker.R
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.luna.databinding.ActivitySysarioChartBinding
import com.health.luna.model.DataType
import com.health.luna.track.EventReport
import com.health.luna.ui.adapter.decoration.VerticalDividerItemDecoration
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.calendar.CalendarEditActivity
import com.health.luna.ui.viewmodel.CalendarChartModel
import util.WindowInsetsHelper.applyStatusBarMargin
import click.bindClick as clickTrigger
import util.WindowUtils
import ui.pager.dpToPx
class SysarioChartActivity : BaseActivity<CalendarChartModel>() {
    /**
     * Assigned in getLayoutView; because it is lateinit, any read before that assignment throws.
     */
    lateinit var binding: ActivitySysarioChartBinding

    companion object {
        /**
         * Adapter position of the row whose date range gets the App_CurrentCycle1 prefix.
         */
        private const val DEFAULT_INDEX = 0
    }

    /**
     * Filled from the last Data item of each non-empty emission and kept between emissions;
     * maxDays is the denominator of the average-line bias.
     */
    private var maxDays = 0
    private var avgDays = 0
    /**
     * Created on first use in initData; the 25dp footer view only adds blank space after the last
     * row.
     */
    private val chartAdapter by lazy {
        ChartAdapter().apply {
            addFooterView(View(this@SysarioChartActivity).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,25f.dpToPx())
            })
        }
    }


    override fun isAnswerPage(): Boolean {
        return true
    }

    override fun getLayoutView(): View {
        binding = ActivitySysarioChartBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewReady() {
    }

    override fun initData(savedInstanceState: Bundle?) {
        WindowUtils.setLightStatusBar(window, true)
        applyStatusBarMargin(0, binding.backImage)

        EventReport.reportEventSimple("Me_ChartsReports_Period_Show")

        binding.backImage.clickTrigger {
            finish()
        }

        binding.editLayout.clickTrigger {
            EventReport.reportEventSimple("Me_ChartsReports_Period_Add_Click")
            CalendarEditActivity.Launcher.start(this, false)
        }

        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.chartRecycler.layoutManager = layoutManager
        binding.chartRecycler.addItemDecoration(
            VerticalDividerItemDecoration(
                this,
                36f.dpToPx(),
                0,
                1
            )
        )
        binding.chartRecycler.adapter = chartAdapter

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Reloading here rather than once in initData refreshes the chart after returning from
        // CalendarEditActivity, which the edit button opens.
        viewModel.getChartData()
    }

    override fun observeNetworkState() {
        viewModel.chartLiveData.observe(this) {
            // An empty list still resets the average label to 0, so no value from an earlier
            // emission stays on screen.
            if (it.isEmpty()) {
                binding.averageText.text = getString(R.string.App_avg_day_text, "0")
                binding.emptyLayout.visibility = View.VISIBLE
                binding.dataLayout.visibility = View.GONE
            } else {
                binding.emptyLayout.visibility = View.GONE
                binding.dataLayout.visibility = View.VISIBLE
                // When several Data items are present, the values of the last one win; items of
                // any other type are ignored here.
                it.forEach { itChart ->
                    if (itChart.type == DataType.Data) {
                        itChart.chartData.apply {
                            this@SysarioChartActivity.avgDays = this.avgDays
                            maxDays = this.maxCycleDays
                        }
                    }
                }
                // The layout params are edited and then assigned back, so the view picks up the
                // new bias.
                val layoutParams = (binding.averageLine.layoutParams as ConstraintLayout.LayoutParams)
                // Places the line along the chart's width; for example, avgDays 28 and maxDays 35
                // give a bias of 0.8.
                layoutParams.horizontalBias = (avgDays.toFloat() / maxDays.toFloat())
                binding.averageLine.layoutParams = layoutParams
                binding.averageText.text = getString(R.string.App_avg_day_text, avgDays.toString())
                chartAdapter.setList(it)
            }
        }
    }

    /**
     * Multi-type adapter with only the Data type registered, so convert fills rows of that type
     * alone.
     */
    private inner class ChartAdapter :
        BaseMultiItemQuickAdapter<CalendarChartModel.ChartAndAdData, BaseViewHolder>(null) {
        init {
            addItemType(DataType.Data.ordinal, R.layout.item_sysario_chart)
        }

        override fun convert(holder: BaseViewHolder, item: CalendarChartModel.ChartAndAdData) {
            if (holder.itemViewType == DataType.Data.ordinal) {
                // Row 0 gets the App_CurrentCycle1 text before its start-end range, and every
                // later row shows the range alone.
                if(holder.adapterPosition==DEFAULT_INDEX){
                    holder.setText(
                        R.id.tv_cycle,this@SysarioChartActivity.getString(R.string.App_CurrentCycle1)+"${item.chartData.startDate}-${item.chartData.endDate}"
                    )
                }else{
                    holder.setText(
                        R.id.tv_cycle,
                        "${item.chartData.startDate}-${item.chartData.endDate}"
                    )
                }
                holder.setText(
                    R.id.tv_day,
                    this@SysarioChartActivity.getString(R.string.App_day_texts,item.chartData.cycleDays)
                )
                val viewProBg = holder.getView<View>(R.id.view_pro_bg)
                val layoutParams = viewProBg.layoutParams as ConstraintLayout.LayoutParams
                item.chartData.apply {
                    // The Float divisor keeps the quotient fractional; for example, cycleDays 30
                    // over maxCycleDays 40 gives 0.75.
                    layoutParams.horizontalBias =
                        cycleDays / maxCycleDays.toFloat()
                }
                viewProBg.layoutParams = layoutParams

                val viewPro = holder.getView<View>(R.id.view_pro)
                val proParams = viewPro.layoutParams as ConstraintLayout.LayoutParams
                item.chartData.apply {
                    // Uses the same scale for sysarioDays, so 5 over 40 puts this bar at 0.125.
                    proParams.horizontalBias =
                        sysarioDays / maxCycleDays.toFloat()
                }
                viewPro.layoutParams = proParams
            }
        }

    }
}
