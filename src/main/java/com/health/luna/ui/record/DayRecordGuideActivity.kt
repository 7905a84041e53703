/*
 * Builds the guide from two view-model LiveData streams. initView wires the header and both
 * observers, and initData then asks the view model for both data sets, whose results fill the top
 * cycle card and the symptoms card. The symptoms and report-shortcut sections sit in ViewStubs and
 * are inflated lazily the first time their binding is read, so each is inflated at most once. The
 * companion flag is raised in initView and lowered in onDestroy.
 */
package com.health.luna.ui.record

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.appsky.calendar.periodtracker.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import android.content.Intent
import com.health.luna.databinding.ActivityDayRecordGuideBinding
import com.health.luna.databinding.LayoutFunBinding
import com.health.luna.databinding.LayoutRecordSymptomsBinding
import com.health.luna.model.CommonSource
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.record.viewmodel.DayRecordGuideViewModel
import click.bindClick as click
import util.DateUtils
import app.time.TimeUtils

/**
 * The day guide opened from the home cycle card: the cycle stage with its curve, the current and next
 * period and the fertile window, the symptoms most often logged, shortcuts to the reports, and articles.
 */
class DayRecordGuideActivity : BaseActivity<DayRecordGuideViewModel>() {

    enum class Source(val value: String) { HOME_CIRCLE("HomeCircle") }

    companion object {
        /** Set while the page is open. */
        var flag = false

        fun start(activity: AppCompatActivity, source: Source) {
            // The show event is reported before the activity starts, with the source's string
            // value as the From parameter; the source itself is not put into the intent.
            EventReport.reportEventPairs("DailyGuide_Show", Pair("From", source.value))
            activity.startActivity(Intent(activity, DayRecordGuideActivity::class.java))
        }
    }

    lateinit var binding: ActivityDayRecordGuideBinding

    /** The day the guide is about: today. */
    val currentDate: String = DateUtils.formatMillis(TimeUtils.currentTimeMillis(), "yyyy-MM-dd")

    /**
     * Binds each symptom row from SymptomData: the name, the count as text, and an icon resource
     * set on the background image.
     */
    private val symptomAdapter = object :
        BaseQuickAdapter<DayRecordGuideViewModel.SymptomData, BaseViewHolder>(R.layout.item_symptom) {
        override fun convert(holder: BaseViewHolder, item: DayRecordGuideViewModel.SymptomData) {
            holder.setText(R.id.tv_item_name, item.symptomName)
            holder.setText(R.id.tv_item_times, item.symptomCount.toString())
            holder.setImageResource(R.id.iv_bg, item.symptomIconId)
        }
    }

    /**
     * Reading this the first time sets the stub's layout and inflates it. A ViewStub can be
     * inflated only once, so all access must go through this lazy property. The list adapter and
     * the select-layout click are attached at that moment.
     */
    private val symptomsBinding: LayoutRecordSymptomsBinding by lazy {
        binding.vsSymptoms.layoutResource = R.layout.layout_record_symptoms
        LayoutRecordSymptomsBinding.bind(binding.vsSymptoms.inflate()).also {
            it.symptomList.layoutManager = LinearLayoutManager(this)
            it.symptomList.adapter = symptomAdapter
            it.selectLayout.click(SymptomsSelectClickListener(it, this))
        }
    }

    /**
     * Inflated the first time initView reads funBinding.root; each of the four rows gets its own
     * listener holding this activity.
     */
    private val funBinding: LayoutFunBinding by lazy {
        binding.vsFun.layoutResource = R.layout.layout_fun
        LayoutFunBinding.bind(binding.vsFun.inflate()).also {
            it.llSysarioCycle.click(SysarioChartClickListener(this))
            it.llTemperature.click(TemperatureReportClickListener(this))
            it.llWeight.click(WeightReportClickListener(this))
            it.llWater.click(WaterReportClickListener(this))
        }
    }

    override fun getLayoutView(): View {
        binding = ActivityDayRecordGuideBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        flag = true
        binding.ivBack.click { finish() }
        binding.llEdit.click { RecordHomeActivity.start(this, "DayRecordGuide") }
        // Reading funBinding here forces the inflation, so the report shortcuts always appear,
        // while the symptoms section is inflated only when its first card arrives.
        funBinding.root.isVisible = true
        binding.viewArticle.setData(this, source = CommonSource.DayRecordGuide)

        viewModel.topAndSecondLiveData.observe(this) { data ->
            binding.llTop.isVisible = data.isTopShow
            val sysario = data.sysarioData
            binding.clSysario.isVisible = sysario.isShowSysario
            binding.tvSysarioTitle.text = sysario.title
            binding.tvSysarioSubTitle.text = sysario.subSysarioTitle
            binding.tvEasyDate.text = sysario.easyDateStr
            binding.tvCurPeriod.text = sysario.curSysarioStr
            binding.tvNextPeriod.text = sysario.nextSysarioStr
            binding.viewSysario.setData(sysario.sysarioStage)
            binding.viewSysarioChart.setPoints(sysario.sysarioChartList)
            binding.llSecond.isVisible = data.recordPrepareData.isShowPrepare || data.recordChangeData.isShowChange
            binding.clRecord.isVisible = data.eventRecordData.isShowEventRecord
        }
        viewModel.symptomCardLiveData.observe(this) { card ->
            symptomsBinding.root.isVisible = card.isShowSymptoms
            symptomsBinding.timesText.text = card.totalTimes.toString()
            // A null list clears the adapter instead of leaving old rows in place.
            symptomAdapter.setList(card.symptomDataList.orEmpty())
        }
    }

    override fun initData() {
        viewModel.requestTopSecondData(null)
        viewModel.requestSymptoms()
    }

    override fun onDestroy() {
        super.onDestroy()
        flag = false
    }
}
