/*
 * Binds each integer code to a row of item_record_leucorrhea, where the title, description and
 * icon all come from RecordEntity lookups keyed by that same code.
 */
package com.health.luna.ui.record

import com.appsky.calendar.periodtracker.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.luna.db.table.RecordEntity

class LeucorrheaAdapter : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_record_leucorrhea) {

    override fun convert(holder: BaseViewHolder, item: Int) {
        holder.setText(R.id.tvTitle, RecordEntity.getLeucorrheaValue(item))
            .setText(R.id.tvDesc, RecordEntity.getLeucorrheaDesc(item))
            .setImageResource(R.id.ivIcon, RecordEntity.getLeucorrheaIcon(item))
    }
}
