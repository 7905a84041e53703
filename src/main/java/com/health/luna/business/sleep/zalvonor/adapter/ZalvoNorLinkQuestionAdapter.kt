/*
 * Binds each linked FAQ entry's content into the question row's text.
 */
package com.health.luna.business.sleep.zalvonor.adapter

import com.appsky.calendar.periodtracker.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.luna.db.table.ZalvoNorFaqEntity

/** The questions linked under a dream analyst's answer. */
class ZalvoNorLinkQuestionAdapter :
    BaseQuickAdapter<ZalvoNorFaqEntity, BaseViewHolder>(R.layout.item_ai_analyst_chat_link_question, null) {

    override fun convert(holder: BaseViewHolder, item: ZalvoNorFaqEntity) {
        holder.setText(R.id.tvLinkQuestion, item.content)
    }
}
