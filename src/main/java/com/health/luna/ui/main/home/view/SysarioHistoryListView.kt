/*
 * Turns groups of SysarioEntity records into list rows and hands them to
 * SysarioHistoryListAdapter. Rows are year headers (type 0) or cycle rows (type 1). setDatas is
 * suspending: it builds the rows on the IO dispatcher, then sets them on the adapter on the main
 * thread. Groups are read newest first: group 0 becomes the current cycle, ending today, and each
 * later group ends the day before the first date of the group listed just before it.
 */
package com.health.luna.ui.main.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.health.luna.databinding.LayoutHomeSysarioHistoryListBinding
import com.health.luna.db.table.SysarioEntity
import com.health.luna.model.SysarioCycle
import com.health.luna.repository.SysarioRepository
import home.listener.SysarioHistoryItem
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.time.TimeUtils
import util.DateUtils

/**
 * Shows the sysario history as a list, with optional year headers, from groups of entries passed to
 * setDatas.
 */
class SysarioHistoryListView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    val binding = LayoutHomeSysarioHistoryListBinding
        .inflate(LayoutInflater.from(context), this, true)

    private val adapter = SysarioHistoryListAdapter()
    /**
     * Starts at 0; setDatas sets it to 1 on both this view and the adapter.
     */
    var source = 0

    init {
        binding.historyList.adapter = adapter
        // With nested scrolling off, the list moves with the scrolling parent that contains this
        // view.
        binding.historyList.isNestedScrollingEnabled = false;
    }

    // 需要时为该组数据所在的年份添加年份标题
    private fun ensureYearHeader(
        view: SysarioHistoryListView,
        cycleItems: MutableList<SysarioHistoryItem>,
        group: List<SysarioEntity>,
        addYear: Boolean
    ) {
        if (addYear) {
            val calendar = Calendar.getInstance()
            // A group's year comes from the epoch millis of its first entry, in the device's
            // default time zone.
            calendar.timeInMillis = group.first().time
            val year = calendar.get(Calendar.YEAR)
            // Adds a header only if no existing row already has that year, so consecutive groups
            // in the same year share one header placed before the first of them.
            if (cycleItems.find { it.year == year } == null) {
                cycleItems.add(SysarioHistoryItem(0, year = year))
            }
        }
    }

    suspend fun setDatas(datas: List<List<SysarioEntity>>, addYear: Boolean) {
        source = 1
        adapter.source = 1
        val cycles = withContext(Dispatchers.IO) {
            val cycleItems = ArrayList<SysarioHistoryItem>()
            for ((index, group) in datas.withIndex()) {
                val cycles = group.map { it.date }
                // The first group is built as cycle type 2, with today's yyyy-MM-dd date as its
                // end and its dates taken from getCycleDates.
                if (index == 0) {
                    ensureYearHeader(this@SysarioHistoryListView, cycleItems, group, addYear)
                    cycleItems.add(
                        SysarioHistoryItem(
                            1, cycle = SysarioCycle(
                                    2,
                                    SysarioRepository.buildCycles( cycles,
                                        DateUtils.formatMillis(
                                            TimeUtils.currentTimeMillis(), "yyyy-MM-dd"
                                            ),
                                        SysarioRepository.getCycleDates(cycles)
                                    )
                                )
                            )
                    )
                } else {
                    ensureYearHeader(this@SysarioHistoryListView, cycleItems, group, addYear)
                    val startDayInt = group.first().date
                    // The next (later) period's start ends this cycle.
                    val endDay = datas[index - 1].first().date

                    cycleItems.add(
                        SysarioHistoryItem(
                            1, cycle = SysarioCycle(
                            1,
                            SysarioRepository.buildCycles( cycles,
                                    LocalDate.parse(endDay).minusDays(1).format(DateTimeFormatter.ofPattern("yyyy-MM-dd")),
                                    arrayListOf(endDay)
                                )
                            )
                        )
                    )
                }
            }
            cycleItems
        }
        // The adapter is only touched on the main thread, after all rows are built.
        withContext(Dispatchers.Main) {
            adapter.setList(cycles)
        }
    }
}
