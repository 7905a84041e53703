package com.health.luna.business.sleep.report

import androidx.recyclerview.widget.DiffUtil
import com.appsky.calendar.periodtracker.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.luna.db.table.SnoreLabelEntity

/**
 * The row of sound labels over the night's recordings: each label with its count, a red dot
 * while unread, the chosen one selected. source is the page showing it.
 */
class SnoreLabelAdapter(val source: Int = 0) :
    BaseQuickAdapter<SnoreLabelEntity, BaseViewHolder>(R.layout.item_sleep_record_label) {

    init {
        setDiffCallback(object : DiffUtil.ItemCallback<SnoreLabelEntity>() {
            override fun areItemsTheSame(oldItem: SnoreLabelEntity, newItem: SnoreLabelEntity) = oldItem.type == newItem.type

            override fun areContentsTheSame(oldItem: SnoreLabelEntity, newItem: SnoreLabelEntity) =
                oldItem == newItem && oldItem.count == newItem.count && oldItem.isSelect == newItem.isSelect && oldItem.isRead == newItem.isRead
        })
    }

    override fun convert(holder: BaseViewHolder, item: SnoreLabelEntity) {
        holder.setText(R.id.tvLabel, "${item.name.orEmpty()} ${item.count}")
        holder.setVisible(R.id.ivRed, !item.isRead)
        holder.getView<android.view.View>(R.id.clLabel).isSelected = item.isSelect
    }
}
