/*
 * Shows the cycle history screen with a row of filter chips above a list of cycles. The view
 * model's years pair decides which chips exist: All, recent three, recent six, and one chip per
 * list entry. Tapping a chip makes it the only selected one and reloads with its type and value. A
 * calendar repository change forces a reload, and each cycles emission is drawn into the history
 * list.
 */
package com.health.luna.ui.history

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.appsky.calendar.periodtracker.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.luna.CustomApp
import com.health.luna.databinding.ActivitySysarioHistoryBinding
import com.health.luna.model.SysarioSelectDate
import com.health.luna.repository.CalendarRepository
import com.health.luna.track.EventReport
import com.health.luna.ui.base.ToolbarActivity
import com.health.luna.ui.history.viewmodel.SysarioHistoryViewModel
import com.health.luna.ui.main.home.view.HomeSysarioLabelFlowView
import kotlinx.coroutines.launch
import app.activity.ActivityStackManager

class SysarioHistoryActivity : ToolbarActivity<SysarioHistoryViewModel>() {

    /**
     * Inflated in getLayoutView; initData and the observers read it afterwards.
     */
    lateinit var mViewBind: ActivitySysarioHistoryBinding

    /**
     * Created with the activity, so it exists before initData attaches the click listener and
     * assigns it to the RecyclerView.
     */
    val selectDateAdapter = SysarioSelectDateAdapter()

    /**
     * Mirrors each item's isSelect onto the text view's selected state, so the row layout can
     * style the chosen filter.
     */
    class SysarioSelectDateAdapter : BaseQuickAdapter<SysarioSelectDate, BaseViewHolder>(
        R.layout.item_sysario_select_date
    ) {
        @Suppress("SetTextI18n")
        override fun convert(holder: BaseViewHolder, item: SysarioSelectDate) {

            holder.getView<TextView>(R.id.tvSelectDate).apply {

                text = item.textValue
                isSelected = item.isSelect

            }

        }

    }

    override fun initData(savedInstanceState: Bundle?) {

        EventReport.reportEventSimple("CycleHistory_Show")

        // Prefer the localized context, fall back to the application context
        setToolbarTitle((ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_cycle_history))

        setToolbarElevation(0F)

        selectDateAdapter.setOnItemClickListener { _, _, position ->

            val item = selectDateAdapter.data[position]

            // Selection is exclusive: tapping position 2 leaves only index 2 with isSelect true.
            selectDateAdapter.data.forEachIndexed { index, entry -> entry.isSelect = index == position }

            // Several rows change state at once, so the whole list is rebound.
            selectDateAdapter.notifyDataSetChanged()

            // Types come from the list built in the years observer: 0 for All, 1 with value 3 or 6
            // for the recent chips, and 3 with the entry itself for list entries.
            viewModel.loadData(item.type, item.value)

        }

        mViewBind.rvSelectDate.apply {

            adapter = selectDateAdapter

            isNestedScrollingEnabled = false

        }

        mViewBind.flowLabel.setData(HomeSysarioLabelFlowView.LabelType.SYSARIO)

        // The first load uses the default arguments, which match the preselected All chip.
        viewModel.loadData()
    }

    override fun getToolbarColor(): Int {
        return R.color.c1_1
    }

    override fun getLayoutView(): View {
        mViewBind = ActivitySysarioHistoryBinding.inflate(this.layoutInflater)
        return super.getLayoutView()
    }

    override fun getContentView(): View {
        return mViewBind.root
    }

    override fun createObserver() {
        super.createObserver()

        CalendarRepository.calendarLiveData.observe(this) {

            // Any sysario change reloads the history as a refresh, whichever filter was chosen.
            viewModel.loadData(reload = true)

        }

        // Here finished closes the screen rather than filling in views.
        viewModel.ui.finished.observe(this) {

            finish()

        }

        viewModel.ui.years.observe(this) { pair ->

            pair.let {

                val year = it.first

                val dateList = it.second

                // Hidden when no recent chip would appear and the list is empty. For example,
                // first 2 with an empty list hides the row, while first 5 with an empty list shows
                // All and the recent three chip.
                if (year <= 3 && dateList.isEmpty()) {

                    mViewBind.rvSelectDate.visibility = View.GONE

                } else {

                    mViewBind.rvSelectDate.visibility = View.VISIBLE

                    val totalList = mutableListOf<SysarioSelectDate>()

                    // All is always added first and preselected, so every new list resets the
                    // selection to All.
                    totalList.add(
                        SysarioSelectDate(
                            0,
                            (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_All),
                            isSelect = true
                        )
                    )

                    if (year > 3) {

                        totalList.add(
                            SysarioSelectDate(
                                1,
                                (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Cycle_Recenter_Three),
                                3
                            )
                        )

                    }

                    // A value above 6 also passes the check above, so it yields both recent chips.
                    // For example, 7 gives All, three, six.
                    if (year > 6) {

                        totalList.add(
                            SysarioSelectDate(
                                1,
                                (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Cycle_Recenter_Six),
                                6
                            )
                        )

                    }

                    // Each entry becomes a type 3 chip whose text is its toString and whose value
                    // is the entry.
                    totalList.addAll(dateList.map { item ->

                        SysarioSelectDate(3, item.toString(), item)

                    })

                    // Replaces the adapter's whole data set.
                    selectDateAdapter.setList(totalList)

                }

            }

        }

        viewModel.ui.cycles.observe(this) {

            it.apply {

                // Launched in lifecycleScope, so the coroutine is cancelled when the activity is
                // destroyed.
                lifecycleScope.launch {

                    // The flag is false only when the pair's first value is 3, the type used for
                    // single list entries, and true for every other type.
                    mViewBind.sysarioHistoryList.setDatas(
                        this@apply.second, this@apply.first.run {
                            this != 3
                        }
                    )

                }


            }

        }

    }


}
