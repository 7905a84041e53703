/*
 * Sets a list item's relative padding: 6dp on top and 16dp at the bottom when padding is
 * requested, and zero on every side otherwise.
 */
package com.health.luna.business.sleep.report

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.ui.metrics.DisplayUtils

class ItemPaddingAction(
    private val holder: BaseViewHolder,
    private val activity: RemindWakeUpActivity,
) : (Boolean) -> Unit {
    override fun invoke(showPadding: Boolean) {
        if (showPadding) {
            // Relative padding lets start and end follow layout direction, though both are zero
            // here.
            holder.itemView.setPaddingRelative(
                0,
                DisplayUtils.contextDpToPx(activity, 6),
                0,
                DisplayUtils.contextDpToPx(activity, 16)
            );
        } else {
            holder.itemView.setPaddingRelative(0, 0, 0, 0);
        }
    }
}
