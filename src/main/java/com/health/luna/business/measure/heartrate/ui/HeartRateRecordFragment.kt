/*
 * Shows heart-rate records as a list, with three header views stacked above them: a status filter,
 * a single summary value and a trend chart. initViews inflates the headers and wires their clicks.
 * onAfterInit starts the first load, and the uiState observer set up in onInitData pushes each
 * result into the headers, the chart and the list. selectedStatus is shared by the filter picker,
 * the event handlers and refreshData, and it is sent with every refresh. Record-changed and
 * cycle-update events from the application-scope bus also trigger a refresh while the fragment is
 * started.
 */
package com.health.luna.business.measure.heartrate.ui

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.appsky.calendar.periodtracker.R
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.ad.AdControl
import com.health.luna.business.measure.heartrate.HeartRateRepository
import com.health.luna.business.measure.heartrate.ui.adapter.HeartRateRecordAdapter
import com.health.luna.business.measure.heartrate.viewmodel.HeartRateRecordModel
import com.health.luna.databinding.FragmentHeartRateRecordBinding
import com.health.luna.databinding.LayoutHeartRateSimpleDataBinding
import com.health.luna.databinding.LayoutHeartRateStatusBinding
import com.health.luna.databinding.LayoutTrendChartBinding
import com.health.luna.network.UserControl
import com.health.luna.ui.adapter.decoration.VerticalDividerItemDecoration
import com.health.luna.ui.base.BaseFragment
import com.health.luna.ui.dialog.TextPickerDialog
import com.health.luna.utils.LogUtil
import com.tencent.mmkv.MMKV
import click.bindClick as needSingleClick
import ui.pager.DensityUtils
import ui.pager.DensityUtils.dpToPx as dp
import app.event.CycleUpdateEvent
import event.HeartRateRecordChangedEvent
import util.MmkvStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HeartRateRecordFragment : BaseFragment<HeartRateRecordModel>() {
    companion object {
        /**
         * Picker index that stands for the "All" entry when more than one status is offered, so
         * choosing it clears the filter.
         */
        const val initialPosition = 0
    }

    /**
     * Assigned in createContentView; other code reaches it through safe calls, so work done while
     * it is null is skipped.
     */
    private var binding: FragmentHeartRateRecordBinding? = null

    /**
     * The first access attaches the adapter to viewRecent and adds the footer. It reads binding,
     * so the first access must come after createContentView, or the adapter is never attached to
     * the list.
     */
    private val adapter: HeartRateRecordAdapter by lazy {
        val heartRateRecordAdapter = HeartRateRecordAdapter()
        binding?.viewRecent?.adapter = heartRateRecordAdapter
        // Empty space below the last record
        val footerView = View(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                dp(150)
            )
        }
        heartRateRecordAdapter.addFooterView(footerView)
        heartRateRecordAdapter.setOnItemClickListener { _, _, _ ->
        }
        heartRateRecordAdapter
    }

    /**
     * The list order sets the cycling order of the summary arrows; entries are matched to
     * HeartRateRepository.recordDataType by their index, not by their position here.
     */
    private val simpleTypes = listOf(
        HeartRateRecordModel.SimpleType.Recent,
        HeartRateRecordModel.SimpleType.Max,
        HeartRateRecordModel.SimpleType.Min,
        HeartRateRecordModel.SimpleType.Average,
    )

    /**
     * These lateinit headers are assigned only in initViews, inside binding?.let. onResume and the
     * uiState observer read them and would throw if they were still unassigned.
     */
    private lateinit var simpleBinding: LayoutHeartRateSimpleDataBinding
    private lateinit var statusBinding: LayoutHeartRateStatusBinding
    lateinit var barchartBinding: LayoutTrendChartBinding

    /**
     * A null value means no filter, which is shown as the "All" label and sent as a null status to
     * refresh.
     */
    private var selectedStatus: HeartRateRepository.Status? = null

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentHeartRateRecordBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onAfterInit() {
        refreshData()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding?.let { binding ->

            simpleBinding = LayoutHeartRateSimpleDataBinding.inflate(layoutInflater)
            barchartBinding = LayoutTrendChartBinding.inflate(layoutInflater)
            statusBinding = LayoutHeartRateStatusBinding.inflate(layoutInflater)
            statusBinding.viewSource.setup("https://www.health.harvard.edu/heart-health/what-your-heart-rate-is-telling-you")

            // Header positions 0, 1 and 2 fix the order above the records: status, then summary,
            // then chart.
            adapter.addHeaderView(statusBinding.root, 0)
            adapter.addHeaderView(simpleBinding.root, 1)
            adapter.addHeaderView(barchartBinding.root, 2)

            // The chart is masked while the trend is neither unlocked nor covered by VIP. onResume
            // recomputes this because either flag can change while the fragment is not resumed.
            barchartBinding.maskGroup.isVisible =
                !HeartRateRepository.isTrendUnlocked && !UserControl.isVip()
            barchartBinding.chartView?.let { lBarChartView ->
                // Chart height follows the screen width minus the side margins
                lBarChartView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    // For example, on a 1080 px wide screen where dp(32) is 96 px, the height is
                    // (1080 - 96) * 0.55 = 541.2, which becomes 541 px.
                    height = ((Resources.getSystem().displayMetrics.widthPixels - dp(32)) * 0.55f).toInt()
                    barchartBinding.chartView?.requestLayout()
                }
            }

            // Tapping the lock opens a rewarded ad under this placement name, with a listener that
            // holds this fragment.
            barchartBinding.lockLayout.needSingleClick {
                AdControl.showReward(
                    requireAppActivity(),
                    "Trend_Tracker_HR",
                    HeartRateRecordRewardListener(this@HeartRateRecordFragment)
                )
            }

            val verticalDividerItemDecoration = VerticalDividerItemDecoration(
                requireContext(),
                DensityUtils.dpToPx(12f),
                0,
                1
            )
            binding.viewRecent.addItemDecoration(verticalDividerItemDecoration)

            statusBinding.llStatus.needSingleClick {
                this@HeartRateRecordFragment.viewModel.uiState.value?.let { uiState ->
                    val status = mutableListOf(getString(R.string.App_All))
                    val s = uiState.status
                    val ss = s.toList()
                    if (ss.size == 1) {
                        status.clear()
                    }
                    status.addAll(s.map { getString(it.stringRes) })
                    // The initial index is the position of the current selection's label. With
                    // statuses [A, B], the list is [All, A, B]; picking 0 gives null and picking 2
                    // gives ss[1] = B.
                    TextPickerDialog(
                        status.indexOf(
                            getString(selectedStatus?.stringRes ?: R.string.App_All)
                        ),
                        status,
                    ) { selectIndex ->
                        selectedStatus = if (ss.size == 1) {
                            ss[selectIndex]
                        } else {
                            if (selectIndex == initialPosition) {
                                null
                            } else {
                                ss[selectIndex - 1]
                            }
                        }
                        // The label is updated first, then the data is reloaded with the new
                        // filter.
                        updateStatusText()
                        refreshData()
                    }.showIfNotAdded(parentFragmentManager)
                }
            }

            simpleBinding.ivLeft.needSingleClick {
                switchDataType(true)
            }

            simpleBinding.ivRight.needSingleClick {
                switchDataType(false)
            }

            // Forwards to tvAdd's click, so the guide button and the add button open the same
            // screen.
            binding.viewGuide.llAddNow.needSingleClick {
                binding.tvAdd.performClick()
            }

            binding.tvAdd.needSingleClick {
                HeartRateActivity.start(requireAppActivity(), HeartRateActivity.OpenFrom.LIST)
            }
        }
    }

    /**
     * Reloads with the current filter. showAd uses the same condition as the chart mask, so ads
     * are requested only while the trend is locked.
     */
    fun refreshData() {
        viewModel.refresh(
            status = selectedStatus,
            showAd = !HeartRateRepository.isTrendUnlocked && !UserControl.isVip(),
            isFetchAll = true,
        )
    }

    private fun updateStatusText() {
        statusBinding.tvStatus?.setText(selectedStatus?.stringRes ?: R.string.App_All)
    }

    /**
     * Sets the label for the given type and, when uiState exists, its value. Recent, Max and Min
     * are coloured by the result for their status and value, falling back to c5; Average is always
     * c5. If the matching record is null, the old value text stays.
     */
    private fun updateSimpleData(simpleType: HeartRateRecordModel.SimpleType) {
        simpleBinding.apply {
            tvSimple.setText(simpleType.stringRes)
            val color = ContextCompat.getColor(requireContext(), R.color.c5)
            viewModel.uiState.value?.let { uiState ->
                tvHeartRateSimpleValue.apply {
                    when (simpleType) {
                        HeartRateRecordModel.SimpleType.Recent -> {
                            uiState.recentData?.let {
                                text = it.bmpValue.toString()
                                setTextColor(
                                    HeartRateRepository.getResult(it.bmpStatus, it.bmpValue)?.color ?: color
                                )
                            }
                        }

                        HeartRateRecordModel.SimpleType.Average -> {
                            text = uiState.averageData.toString()
                            setTextColor(color)
                        }

                        HeartRateRecordModel.SimpleType.Max -> {
                            uiState.maxData?.let {
                                text = it.bmpValue.toString()
                                setTextColor(
                                    HeartRateRepository.getResult(it.bmpStatus, it.bmpValue)?.color ?: color
                                )
                            }
                        }

                        HeartRateRecordModel.SimpleType.Min -> {
                            uiState.minData?.let {
                                text = it.bmpValue.toString()
                                setTextColor(
                                    HeartRateRepository.getResult(it.bmpStatus, it.bmpValue)?.color ?: color
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        barchartBinding.maskGroup.isVisible =
            !HeartRateRepository.isTrendUnlocked && !UserControl.isVip()
    }

    /**
     * Moves one step through simpleTypes and wraps at both ends. From Max (position 1), previous
     * gives Recent; from Average (position 3), next gives 4, which wraps to Recent. If the stored
     * type is not found, currentIndex is -1: previous then gives the last entry and next gives the
     * first.
     */
    private fun switchDataType(previous: Boolean) {
        val currentType = HeartRateRepository.recordDataType
        val currentIndex = simpleTypes.indexOfFirst { currentType == it.index }
        val nextIndex = if (previous) currentIndex - 1 else currentIndex + 1
        // Wraps around at both ends of the list
        val simpleType = simpleTypes[
            when {
                nextIndex < 0 -> simpleTypes.size - 1
                nextIndex < simpleTypes.size -> nextIndex
                else -> 0
            }
        ]

        updateSimpleData(simpleType)
        // The choice is kept in memory and also written to MMKV so it lasts across launches. A
        // storage failure is only printed, and the in-memory value still holds.
        HeartRateRepository.recordDataType = simpleType.index
        try {
            // Uses the default MMKV instance when no cached one is available.
            val mmkv = MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()
            mmkv.encode("key_last_show_heart_rate_record_data_type", simpleType.index)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onInitData() {
        // Runs on each uiState emission and refreshes the whole screen from it.
        viewModel.uiState.observe(this) { uiState ->
            (binding)?.let { binding ->

                val guideBinding = binding.viewGuide
                // The guide texts are set only when there is no data, because the guide is hidden
                // otherwise.
                if (uiState.isHasData.not()) {
                    guideBinding.tvGuide.text = "${
                        getString(R.string.App_AddContent1)
                    }\n${getString(R.string.App_AddContent2)}"
                    guideBinding.tvAddRecord.text = "${getString(R.string.App_AddNow)}"
                }

                binding.llAdd.isVisible = uiState.isHasData
                // INVISIBLE keeps the guide's layout space, unlike GONE.
                guideBinding.root.visibility =
                    if (uiState.isHasData.not()) View.VISIBLE else View.INVISIBLE
                // While the guide shows, the list is scrolled to the top and the guide is pushed
                // below the source view: topMargin is 12dp plus that view's height, which is 0 if
                // it has not been laid out yet.
                if (guideBinding.root.isVisible) {
                    binding.viewRecent.scrollToPosition(0)
                    guideBinding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        val top = statusBinding.viewSource.height
                        topMargin = dp(12) + top
                    }
                }

                barchartBinding.adDescText.isVisible = uiState.isHasData
                barchartBinding.lockImage.isVisible = uiState.isHasData
            }

            // A status is chosen automatically only when none is selected: a single available
            // status becomes the selection, and a user's choice is never overwritten here.
            if (selectedStatus == null) {
                selectedStatus =
                    if (uiState.status.size == 1) uiState.status.first()
                    else null
            }

            updateStatusText()

            // Restores the summary type stored in the repository; if it matches no entry, the
            // summary is left unchanged.
            simpleTypes.find { it.index == HeartRateRepository.recordDataType }?.let {
                updateSimpleData(it)
            }

            // An empty bar list leaves the chart showing its previous contents.
            if (uiState.barEntryList.isNotEmpty()) {
                val maxValue = uiState.barEntryList.maxOf { it.value }

                // Adds 10% headroom, then rounds up to a multiple of 4. For example, a max of 70
                // gives 77, then (77 + 3) / 4 * 4 = 80, so the axis runs 0..80 with 5 labels.
                val realMaxValue = (maxValue * 1.1).toInt()

                LogUtil.debug("barEntryList ${uiState.barEntryList.size}")

                barchartBinding.chartView?.let { chartView ->
                    chartView.leftMaxValue = ((realMaxValue + 3) / 4 * 4).toFloat()
                    chartView.minValue = 0f
                    chartView.leftShowNumber = 5
                    // The same axis values are copied onto the inner chart view before it is
                    // redrawn.
                    chartView.chartView.setLeftMaxValue(chartView.leftMaxValue)
                    chartView.chartView.setLeftMinValue(chartView.minValue)
                    chartView.chartView.setLeftShowNumber(chartView.leftShowNumber)
                    chartView.postInvalidate()
                }
                barchartBinding.chartView?.setData(uiState.barEntryList)
            }

            // Each emission replaces the whole record list.
            adapter.setList(uiState.recordList)
        }

        // Listens on the application-scoped bus only while the fragment is at least STARTED, and
        // delivers on the main thread.
        val recordEventBus = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
        recordEventBus.observeEvent(
            this,
            HeartRateRecordChangedEvent::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) { value: HeartRateRecordChangedEvent ->
            lifecycleScope.launch {
                // Looks up the changed record. If it is found and its status differs from the
                // active filter, the filter is cleared so the record stays visible. The refresh
                // runs either way.
                viewModel.getRecordItem(value.value)?.let {
                    // Drop the status filter when the changed record no longer matches it
                    if (selectedStatus?.value != it.bmpStatus) {
                        selectedStatus = null
                    }
                }
                refreshData()
            }
        }

        val cycleEventBus = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
        // Cycle updates reload the records with the current filter.
        cycleEventBus.observeEvent(
            this,
            CycleUpdateEvent::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) { _: CycleUpdateEvent ->
            refreshData()
        }
    }
}
