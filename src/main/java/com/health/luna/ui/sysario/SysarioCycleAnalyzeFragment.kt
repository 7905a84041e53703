/*
 * Shows one cycle-history tab: a range header with two marker lines and a list comparing each
 * cycle's sysario days and cycle length on a shared day scale. Factory.newInstance stores the
 * DateType ordinal in the arguments, and initViews restores it into dteType. onAfterInit then
 * requests history data for that type, so initViews must run before onAfterInit. The chartListData
 * observer positions the normal-range markers from SysarioRepository.stats and the first row's
 * compareDays, then passes the rows to the lazily built adapter, whose first access also wires up
 * the RecyclerView.
 */
package com.health.luna.ui.sysario

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.appsky.calendar.periodtracker.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.luna.databinding.FragmentSysarioCycleAnalyzeBinding
import com.health.luna.repository.SysarioRepository
import com.health.luna.ui.base.BaseFragment
import com.health.luna.ui.viewmodel.SysarioAnalyzeViewModel
import ui.pager.dpToPx
import app.ui.widget.UnitConverter

class SysarioCycleAnalyzeFragment : BaseFragment<SysarioAnalyzeViewModel>() {

    private companion object {
        /**
         * Argument key for the DateType ordinal; Factory writes it and initViews reads it.
         */
        const val KEY_DATE_TYPE = "KEY_DATE_TYPE"
    }

    /**
     * Nullable, so the data observer skips its updates while no view is inflated.
     */
    var binding: FragmentSysarioCycleAnalyzeBinding? = null

    /**
     * Set in initViews from the arguments and read by onAfterInit; reading it earlier throws
     * because it is lateinit.
     */
    private lateinit var dteType: SysarioCycleHistoryActivity.DateType

    /**
     * First accessed inside the data observer; that access sets rvCount's layout manager, footer
     * and offset decoration, and then attaches this adapter to rvCount.
     */
    private val chartAdapter by lazy {
        ChartAdapter().apply {
            val layoutManager = LinearLayoutManager(requireAppActivity(), RecyclerView.VERTICAL, false)
            binding?.rvCount?.layoutManager = layoutManager
            val footer = View(requireAppActivity()).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    20f.dpToPx()
                )
            }
            addFooterView(footer)
            // The count check stops a second offset decoration from stacking on the same
            // RecyclerView.
            if ((binding?.rvCount?.itemDecorationCount ?: 0) <= 0) {
                binding?.rvCount?.addItemDecoration(object : RecyclerView.ItemDecoration() {
                    // The first item gets a larger top gap than the following ones
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        if (parent.getChildAdapterPosition(view) > 0) {
                            outRect.top = 16f.dpToPx()
                        }else{
                            outRect.top = 38f.dpToPx()
                        }
                    }
                })
            }
            binding?.rvCount?.adapter = this
        }
    }

    override fun createContentView(inflater: LayoutInflater,container: ViewGroup?): View {
        binding = FragmentSysarioCycleAnalyzeBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onAfterInit() {
        viewModel.reqHistoryPageData(dteType)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Missing arguments or a missing key fall back to the ALL ordinal.
        val index = arguments?.getInt(KEY_DATE_TYPE, SysarioCycleHistoryActivity.DateType.ALL.ordinal)
            ?: SysarioCycleHistoryActivity.DateType.ALL.ordinal
        dteType = SysarioCycleHistoryActivity.DateType.values()[index]
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onInitData() {
        viewModel.chartListData.observe(this) {
            binding ?: return@observe
            // A non-empty list fills the range header and the rows; an empty one shows the empty
            // view over rootView.
            if (it!!.isNotEmpty()) {
                val analyzeText = getString(
                    R.string.App_analyze_text8,
                    "${SysarioRepository.stats.normalMin}",
                    "${SysarioRepository.stats.normalMax}"
                )
                binding?.tvRange?.text = analyzeText
                // The first row's compareDays sets the scale for both markers; for example,
                // normalMin 21 and normalMax 35 over 45 place them near 0.47 and 0.78 of the
                // width.
                val totalDays: Float = it[0].compareDays.toFloat()
                val notCompareDays = SysarioRepository.stats.normalMin.toFloat()
                val days = SysarioRepository.stats.normalMax.toFloat()
                val oddsStart = notCompareDays / UnitConverter.roundTo(totalDays, 3)
                val oddsEnd = days / UnitConverter.roundTo(totalDays, 3)
                val startParams = binding?.lineStart?.layoutParams as ConstraintLayout.LayoutParams
                startParams.horizontalBias = oddsStart
                binding?.lineStart?.layoutParams = startParams
                val endParams = binding?.lineEnd?.layoutParams as ConstraintLayout.LayoutParams
                endParams.horizontalBias = oddsEnd
                binding?.lineEnd?.layoutParams = endParams
                // Reading chartAdapter here triggers its lazy setup on the first non-empty
                // emission.
                chartAdapter.setList(it)
            } else {
                showEmptyView(binding?.rootView!!)
            }
        }
    }

    private inner class ChartAdapter :
        BaseQuickAdapter<SysarioAnalyzeViewModel.SysarioChartData, BaseViewHolder>(R.layout.item_sysario_abalyze_chart) {

        override fun convert(holder: BaseViewHolder, item: SysarioAnalyzeViewModel.SysarioChartData) {
            // Every hyphen in both dates becomes a dot, and the two dates are joined by " - ".
            holder.setText(
                R.id.tvDateRange,
                item.startDate.replace("-", ".") + " - " + item.endDate.replace("-", ".")
            )
            val difDays = item.difDays
            // A zero difference uses App_analyze_text12. A negative one passes its absolute value
            // to App_analyze_text13, so -3 shows as 3. A positive one goes into App_analyze_text14
            // as is.
            when {
                difDays == 0 -> {
                    holder.setText(
                        R.id.tvDif,
                        resources.getString(R.string.App_analyze_text12)
                    )
                }
                difDays < 0 -> {
                    holder.setText(
                        R.id.tvDif,
                        resources.getString(R.string.App_analyze_text13, kotlin.math.abs(difDays).toString())
                    )
                }
                else -> {
                    holder.setText(
                        R.id.tvDif, resources.getString(
                            R.string.App_analyze_text14, difDays.toString()
                        )
                    )
                }
            }
            val setLine = item.sysarioDays
            holder.setText(
                R.id.tvSysario, "$setLine"
            )
            // Sysario days are scaled to the row's compareDays, and the width percent is capped at
            // 1. For example, 5 over 45 gives about 0.11.
            val blueLine = setLine / UnitConverter.roundTo(item.compareDays.toFloat(), 3)
            val lnParamsT = (holder.getView<TextView>(R.id.tvSysario).layoutParams as ConstraintLayout.LayoutParams)
            lnParamsT.matchConstraintPercentWidth = if(blueLine > 1f){ 1f }else{ blueLine }

            val cycleDays = item.cycleDays
            holder.setText(R.id.tvCycle, "$cycleDays")
            // isInNormalRange picks the normal or the abnormal background for the cycle-length
            // label.
            if(item.isInNormalRange){
                holder.setBackgroundResource(R.id.tvCycle,R.drawable.shape_bg_analyze_normal)
            }else{
                holder.setBackgroundResource(R.id.tvCycle,R.drawable.shape_bg_analyze_abnormal)
            }
            // Cycle length uses the same compareDays scale; for example, 30 over 45 gives about
            // 0.67, and anything above compareDays is held at full width.
            val greyLine = cycleDays / UnitConverter.roundTo(item.compareDays.toFloat(), 3)
            val lnParams = (holder.getView<TextView>(R.id.tvCycle).layoutParams as ConstraintLayout.LayoutParams)
            lnParams.matchConstraintPercentWidth = if(greyLine > 1f){ 1f }else{ greyLine }

        }
    }

    object Factory {
        /**
         * Only the ordinal is stored, so the DateType order must be the same when it is written
         * here and when initViews reads it back.
         */
        fun newInstance(dteType : SysarioCycleHistoryActivity.DateType): SysarioCycleAnalyzeFragment {
            return SysarioCycleAnalyzeFragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_DATE_TYPE,dteType.ordinal)
                }
            }
        }
    }
}
