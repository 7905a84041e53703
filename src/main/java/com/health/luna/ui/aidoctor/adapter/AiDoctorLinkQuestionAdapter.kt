/*
 * Lists linked questions as rows whose taps go to the base adapter's child-click listener,
 * registered for clLinkQuestion, instead of to LiveData.
 */
package com.health.luna.ui.aidoctor.adapter

import com.appsky.calendar.periodtracker.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.luna.db.table.AiDoctorFaqEntity
import app.ui.metrics.DisplayUtils

class AiDoctorLinkQuestionAdapter :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_ai_doctor_chat_link_question, null) {
    init {
        addChildClickViewIds(R.id.clLinkQuestion)
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        item as AiDoctorFaqEntity
        // An entry with a null or empty questionMap falls back to its plain question field, so a
        // question with no translations still shows its stored text.
        holder.setText(
            R.id.tvLinkQuestion,
            if (item.questionMap.isNullOrEmpty()) item.question else DisplayUtils.getLocalizedString(item.questionMap)
        )

    }
}
