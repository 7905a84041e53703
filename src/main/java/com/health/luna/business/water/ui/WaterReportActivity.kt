/*
 * Shows the water report screen. It inflates its binding, reads the launch source to set up back
 * handling, and wires the add, history, setting and reminder-switch controls. It also draws a
 * horizontal bar chart from WaterReportModel.reportLiveData. A report is loaded once in initData
 * and again when the history screen returns RESULT_OK with extraIsDel set to 1. Each new day list
 * selects its last entry, and the chart adapter passes the selected day to its listener while
 * binding that row.
 */
package com.health.luna.business.water.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.appsky.calendar.periodtracker.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.luna.ad.AdControl
import com.health.luna.business.water.WaterRepository
import com.health.luna.business.water.dialog.WaterAddNewDialog
import com.health.luna.business.water.viewmodel.WaterReportModel
import com.health.luna.databinding.ActivityWaterReportBinding
import com.health.luna.repository.ReminderRepository
import com.health.luna.ui.base.BaseActivity

/**
 * Today's water against the goal, a bar per day of the last month (a tap shows that day), adding
 * a cup, the history, the settings and the reminder switch.
 */
class WaterReportActivity : BaseActivity<WaterReportModel>() {

    /**
     * The name travels as the string extra "source", and initData parses it with valueOf, so an
     * extra holding a name not listed here throws IllegalArgumentException.
     */
    enum class Source { REPORT, HOME, BOX, PUSH }

    companion object Launcher {
        /**
         * The constant's name is stored, not its ordinal, so reordering the constants keeps old
         * intents readable.
         */
        fun start(context: Context, source: Source) {
            context.startActivity(Intent(context, WaterReportActivity::class.java).putExtra("source", source.name))
        }
    }

    /**
     * Assigned in getLayoutView, and initData and the listeners read it, so getLayoutView must run
     * before them or this throws.
     */
    lateinit var binding: ActivityWaterReportBinding

    /** The water reminder is on: leaving then offers its times. */
    val reminderEnabled: Boolean get() = ReminderRepository.isWaterRemindOn()

    /**
     * Created at construction, before any view exists; initData attaches it to rvData.
     */
    private val chartAdapter = WaterChartAdapter(WaterChartBindListener(this))

    /**
     * Registered as a property initializer so it exists before the activity starts, which the
     * result API needs. The report reloads only when the result is RESULT_OK and extraIsDel is 1;
     * a missing intent or extra counts as 0, so nothing reloads.
     */
    private val historyLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK && (it.data?.getIntExtra("extraIsDel", 0) ?: 0) == 1) {
            viewModel.loadReport(true)
        }
    }

    override fun getLayoutView(): View {
        binding = ActivityWaterReportBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Without the extra, REPORT is assumed.
        val source = Source.valueOf(intent.getStringExtra("source") ?: Source.REPORT.name)
        // The callback is enabled and tied to this activity's lifecycle, and the back icon's
        // listener receives the same callback object.
        val back = onBackPressedDispatcher.addCallback(this, true, BackPressedHandler(source, this))
        binding.ivBack.setOnClickListener { BackButtonClickListener(back).invoke(it) }
        binding.ivAdd.setOnClickListener {
            WaterAddNewDialog(AddEntityListener(this)).showIfNotAdded(supportFragmentManager)
        }
        binding.llAdd.setOnClickListener { AddClickListener(binding).invoke(it) }
        binding.ivHistory.setOnClickListener { historyLauncher.launch(Intent(this, WaterHistoryActivity::class.java)) }
        binding.ivSetting.setOnClickListener { startActivity(Intent(this, WaterSettingActivity::class.java)) }
        // The stored state is shown before the change listener is attached, so this first
        // assignment writes nothing back.
        binding.switchView.isChecked = reminderEnabled
        binding.switchView.setOnCheckedChangeListener { _, checked -> ReminderRepository.setWaterRemindOn(checked) }
        binding.rvData.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rvData.adapter = chartAdapter
        // selectedPosition is set before setList so the rows bound for the new list already see
        // it. With 30 days it is 29, the newest day; with an empty list it is -1 and nothing is
        // selected. The empty view shows when every total is 0, which also holds for an empty
        // list.
        viewModel.reportLiveData.observe(this) { days ->
            chartAdapter.selectedPosition = days.size - 1
            chartAdapter.setList(days)
            binding.rvData.scrollToPosition(days.size - 1)
            binding.llEmpty.visibility = if (days.all { it.total == 0f }) View.VISIBLE else View.GONE
        }
        AdControl.showBanner(binding.bannerAd, "Water_Home", null)
        viewModel.loadReport(true)
    }

    /** One bar per day, as high as the day's share of its goal; the selected day is told to listener. */
    class WaterChartAdapter(private val listener: OnChartBarClickListener) :
        BaseQuickAdapter<WaterReportModel.WaterData, BaseViewHolder>(R.layout.item_water_chart) {

        interface OnChartBarClickListener {
            fun bindData(waterData: WaterReportModel.WaterData)
        }

        /**
         * -1 means no bar is selected; convert compares it with each row's bindingAdapterPosition.
         */
        var selectedPosition = -1

        override fun convert(holder: BaseViewHolder, item: WaterReportModel.WaterData) {
            val position = holder.bindingAdapterPosition
            holder.setText(R.id.tv_date, item.date.substringAfterLast('-'))
            // The share is capped at 1 and is 0 without a positive goal: 1500 of 2000 gives 0.75,
            // and 2500 of 2000 gives 1.
            val ratio = if (item.target > 0) minOf(1f, item.total / item.target) else 0f
            val bar = holder.getView<View>(R.id.view_bar)
            val barHolder = holder.getView<View>(R.id.view_bar_holder)
            // The height is set once barHolder has been laid out, because its height is 0 before
            // that; a 200 px holder at 0.75 gives a 150 px bar.
            barHolder.post { bar.layoutParams = bar.layoutParams.apply { height = (barHolder.height * ratio).toInt() } }
            val selected = position == selectedPosition
            holder.setGone(R.id.group_float, !selected)
            if (selected) {
                holder.setText(R.id.tv_float_capacity, WaterRepository.formatWithUnit(item.total))
                // Runs on every bind of the selected row, not only on taps, so the listener fires
                // again whenever that row is redrawn.
                listener.bindData(item)
            }
            // The position captured at bind time is what the click selects.
            holder.itemView.setOnClickListener { WaterChartSelectListener(this, position).invoke(it) }
        }
    }
}
