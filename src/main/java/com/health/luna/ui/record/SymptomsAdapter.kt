/*
 * Binds each integer symptom code to its text and icon from RecordEntity in the item_record_home
 * layout, and sets the item view to not clickable.
 */
package com.health.luna.ui.record

import com.appsky.calendar.periodtracker.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.luna.db.table.RecordEntity

class SymptomsAdapter :
    BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_record_home) {

    override fun convert(holder: BaseViewHolder, item: Int) {
        holder.itemView.isClickable = false
        holder.setText(R.id.tvValue, RecordEntity.getSymptomsValue(item))
        holder.setImageResource(R.id.ivIcon, RecordEntity.getSymptomsIcon(item))
    }
}
