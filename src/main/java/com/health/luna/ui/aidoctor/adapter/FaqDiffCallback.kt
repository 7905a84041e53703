/*
 * Gives DiffUtil its rules for FAQ rows: same row when i18nId matches, unchanged when the two
 * entities are equal.
 */
package com.health.luna.ui.aidoctor.adapter

import androidx.recyclerview.widget.DiffUtil
import com.health.luna.db.table.AiDoctorFaqEntity

class FaqDiffCallback : DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        oldItem as AiDoctorFaqEntity
        newItem as AiDoctorFaqEntity
        return oldItem.i18nId == newItem.i18nId
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        oldItem as AiDoctorFaqEntity
        newItem as AiDoctorFaqEntity
        // This uses AiDoctorFaqEntity's own equals, so whatever that compares decides whether a
        // row is bound again.
        return oldItem == newItem
    }
}
