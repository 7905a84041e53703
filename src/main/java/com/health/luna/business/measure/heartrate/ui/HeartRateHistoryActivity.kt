/*
 * Lists heart-rate records through HeartRateHistoryModel and lets the user filter them by status.
 * Each time the model's viewData changes, the adapter gets its rows. The picker's status list is
 * then replaced with the statuses that data contains.
 */
package com.health.luna.business.measure.heartrate.ui

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.recyclerview.widget.LinearLayoutManager
import com.appsky.calendar.periodtracker.R
import com.health.luna.business.measure.heartrate.HeartRateRepository
import com.health.luna.business.measure.heartrate.ui.adapter.HeartRateRecordAdapter
import com.health.luna.business.measure.heartrate.viewmodel.HeartRateHistoryModel
import com.health.luna.databinding.ActivityHeartRateHistoryBinding
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.dialog.TextPickerDialog

/** Every heart-rate record, newest first, filtered by the status picked in the header. */
class HeartRateHistoryActivity : BaseActivity<HeartRateHistoryModel>() {

    enum class OpenFrom { MeasureResult, Record }

    lateinit var mViewBind: ActivityHeartRateHistoryBinding
    var selectedStatus: HeartRateRepository.Status? = null
    private val adapter = HeartRateRecordAdapter()
    private var statuses: List<HeartRateRepository.Status> = emptyList()

    override fun getLayoutView(): View {
        mViewBind = ActivityHeartRateHistoryBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun initData(savedInstanceState: Bundle?) {
        val back = onBackPressedDispatcher.addCallback { finish() }
        mViewBind.backIcon.setOnClickListener { HeartRateHistoryBackClickListener(back).invoke(it) }
        mViewBind.recentList.layoutManager = LinearLayoutManager(this)
        mViewBind.recentList.adapter = adapter
        mViewBind.statusLayout.setOnClickListener {
            val names = statuses.map { getString(it.stringRes) }
            // With one status, no "All" entry is offered, so picker index i is statuses[i].
            // Otherwise index 0 is All and status i sits at i + 1.
            val items = if (statuses.size == 1) names else listOf(getString(R.string.App_All)) + names
            // Finds the selection by its label; with nothing selected, the picker opens at 0.
            val current = selectedStatus?.let { items.indexOf(getString(it.stringRes)) } ?: 0
            TextPickerDialog(current, items, HeartRateHistoryStatusListener(this, statuses))
                .showSafely(supportFragmentManager)
        }
        viewModel.viewData.observe(this) {
            statuses = it.statusSet.toList()
            adapter.setList(it.listData)
        }
        // Starts unfiltered: selectedStatus is null here, so the first load covers every status.
        mViewBind.statusText.setText(R.string.App_All)
        viewModel.loadData(selectedStatus)
    }
}
