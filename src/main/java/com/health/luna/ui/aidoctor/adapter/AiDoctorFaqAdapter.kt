/*
 * Shows each FAQ entry's question in the device's language and sets a tapped entry on faqClick of
 * the lazily created FaqClickEvents. FaqDiffCallback matches rows by i18nId.
 */
package com.health.luna.ui.aidoctor.adapter

import android.view.View
import androidx.lifecycle.MutableLiveData
import click.bindClick as bind
import com.appsky.calendar.periodtracker.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.luna.db.table.AiDoctorFaqEntity
import app.ui.metrics.DisplayUtils

class AiDoctorFaqAdapter :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_ai_doctor_qa, null) {
    val ui = lazy { FaqClickEvents() }

    init {
        setDiffCallback(FaqDiffCallback())
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        // A list item of any other type throws ClassCastException here.
        item as AiDoctorFaqEntity
        holder.setText(R.id.tvQaContent, DisplayUtils.getLocalizedString(item.questionMap))

        // The listener is rebound on each bind, so a recycled row reports its current entry.
        holder.getView<View>(R.id.llyItem).bind {
            ui.value.faqClick.value = item
        }
    }
}

/** The question a tap on the FAQ list chose. */
class FaqClickEvents {
    val faqClick = MutableLiveData<AiDoctorFaqEntity>()
}
