/*
 * A two-type list adapter that shows year header rows and sysario cycle rows, choosing the layout
 * from each item's type. A cycle row shows the day count between the first and last day status and
 * a date line, formatted one way for cycles type 2 and another way for other types. It also fills
 * a nested dot list from the cycle's days. Tapping a cycle row reports an event chosen by source
 * and opens the history detail screen with the cycle as an extra. The divider line is hidden on
 * the last row of the whole list.
 */
package com.health.luna.ui.main.home.view

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.activity.ActivityStackManager
import com.appsky.calendar.periodtracker.R
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.luna.CustomApp
import com.health.luna.repository.SysarioRepository
import com.health.luna.track.EventReport
import com.health.luna.ui.history.SysarioHistoryDetailActivity
import com.health.luna.ui.main.home.adapter.SysarioDaysDotAdapter
import home.listener.SysarioHistoryItem
import click.bindClick as clickWithTrigger
import util.DateUtils

class SysarioHistoryListAdapter : BaseMultiItemQuickAdapter<SysarioHistoryItem, BaseViewHolder>() {

    companion object {
        const val TYPE_YEAR = 0
        const val TYPE_CYCLE = 1
    }

    // 数据来源， 0:home page, 1:history page
    var source = 0

    init {
        addItemType(TYPE_YEAR, R.layout.item_sysario_history_list_year)
        addItemType(TYPE_CYCLE, R.layout.item_sysario_history_list)
    }

    override fun convert(holder: BaseViewHolder, item: SysarioHistoryItem) {
        // Any item type other than TYPE_YEAR is bound as a cycle row.
        if (item.type == TYPE_YEAR) {
            holder.setText(R.id.tvYear, item.year.toString())
        } else {
            val sysarioCycle = item.cycle
            // A cycle row whose cycle is null gets no text, dots or click handler set in this
            // bind.
            sysarioCycle?.let { cycle ->
                val days = SysarioRepository.daysBetween(cycle.dayStatus.last().date, cycle.dayStatus.first().date)
                // Type 2 puts the day count into App_Home53 and prefixes the smart-formatted first
                // date; other types append the day suffix and show the range from the first to the
                // last date.
                if (cycle.cyclesType == 2) {
                    holder.setText(
                        R.id.tvSysarioCycle,
                        holder.itemView.context.getString(R.string.App_Home53, days.toString())
                    )
                    val date = DateUtils.formatDateSmart(cycle.dayStatus.first().date)
                    // Falls back to the application context wrapper when there is no current
                    // activity.
                    val ctx = ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()
                    holder.setText(R.id.tvSysarioDate, ctx.getString(R.string.App_Home54) + date)
                } else {
                    val ctx = ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()
                    holder.setText(R.id.tvSysarioCycle, days.toString() + ctx.getString(R.string.App_Day))
                    holder.setText(
                        R.id.tvSysarioDate,
                        DateUtils.formatDateRange(cycle.dayStatus.first().date, cycle.dayStatus.last().date)
                    )
                }

                val daysRv = holder.getView<RecyclerView>(R.id.rvDaysDot)
                // A new dot adapter is made on every bind, so a recycled row never keeps the
                // previous cycle's days.
                val daysAdapter = SysarioDaysDotAdapter()
                daysAdapter.setList(cycle.dayStatus)
                daysRv.adapter = daysAdapter

                // The listener is replaced on each bind, and it reads item.cycle again when the
                // tap happens.
                holder.getView<View>(R.id.clItemSysarioCycle).clickWithTrigger {
                    if (source == 0) {
                        EventReport.reportEventSimple("Home_CycleHistory_OneRecord_Click")
                    } else if (source == 1) {
                        EventReport.reportEventSimple("CycleHistory_OneRecord_Click")
                    }

                    item.cycle?.let {
                        val intent = Intent(context, SysarioHistoryDetailActivity::class.java)
                        // The detail screen must read this same key.
                        intent.putExtra("intent_key_sysario_cycle", it)
                        context.startActivity(intent)
                    }
                }

                // data also holds the year rows, so only the final row of the whole list hides its
                // line; both branches set visibility because holders are recycled.
                if (holder.layoutPosition == data.size - 1) {
                    holder.setVisible(R.id.line, false)
                } else {
                    holder.setVisible(R.id.line, true)
                }

            }
        }
    }
}
