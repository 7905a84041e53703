/*
 * Lists tag strings by inflating item_book_tag for each item and setting the string as tvTag's
 * text; the adapter starts with no data.
 */
package com.health.luna.business.book.read.adapter

import com.appsky.calendar.periodtracker.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class TagAdapter : BaseQuickAdapter<String, BaseViewHolder>(
    R.layout.item_book_tag,
    null
) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tvTag, item)
    }
}
