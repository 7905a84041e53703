/*
 * List adapter that shows each string of its data in the tvTag view of an item_book_push_tag row.
 */
package com.health.luna.business.book.read.adapter

import com.appsky.calendar.periodtracker.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class PushTagAdapter : BaseQuickAdapter<String, BaseViewHolder>(
    R.layout.item_book_push_tag
) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tvTag, item)
    }
}
