/*
 * Inflates the card and a vertical list, then fills them on each setData call. The spans of one
 * sleep are read from the database in a lifecycle scope. The count, the total minutes and the rows
 * are all set from that one result. The scope comes from the owner given to createObserveEvent or,
 * failing that, from the view tree's owner. With neither, setData does nothing.
 */
package com.health.luna.business.sleep.report

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.appsky.calendar.periodtracker.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.luna.databinding.LayoutSleepSeeMobileBinding
import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.SleepSeeMobileEntity
import java.text.SimpleDateFormat
import kotlinx.coroutines.launch

/** Day report card: the times the phone was used during a sleep (count, total minutes, each span). */
class SleepSeeMobileView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    val binding = LayoutSleepSeeMobileBinding.inflate(LayoutInflater.from(context), this, true)

    private var owner: LifecycleOwner? = null

    private val adapter = object : BaseQuickAdapter<SleepSeeMobileEntity, BaseViewHolder>(R.layout.item_sleep_see_mobile) {
        override fun convert(holder: BaseViewHolder, item: SleepSeeMobileEntity) {
            // Each row shows the start as HH:mm in the device's time zone and the duration in
            // whole minutes, so 150000 ms shows 2.
            holder.setText(R.id.tv_start_time, SimpleDateFormat("HH:mm").format(item.startTime))
            holder.setText(R.id.tv_use_time, ((item.endTime - item.startTime) / 60000).toString())
        }
    }

    init {
        binding.rvData.layoutManager = LinearLayoutManager(context)
        binding.rvData.adapter = adapter
    }

    /** The queries of setData run in this owner's scope. */
    fun createObserveEvent(owner: LifecycleOwner) {
        this.owner = owner
    }

    /** sleepId -1 or a faker report shows no spans. */
    fun setData(sleepId: Long, faker: Boolean) {
        // Owners are looked up on every call, so createObserveEvent can be called after the view
        // is attached.
        val scope = (owner ?: findViewTreeLifecycleOwner())?.lifecycleScope ?: return
        scope.launch {
            val list = if (faker || sleepId == -1L) {
                emptyList()
            } else {
                SQLDatabase.getInstance().sleepSeeMobileDao.queryBySleepId(sleepId)
            }
            binding.tvTimes.text = list.size.toString()
            // The total is summed in milliseconds before dividing. Three 50-second spans give
            // 150000 / 60000 = 2 minutes, while each of their rows shows 0.
            binding.tvDur.text = (list.sumOf { it.endTime - it.startTime } / 60000).toString()
            // setList replaces all rows, so an empty result clears earlier spans.
            adapter.setList(list)
        }
    }
}
