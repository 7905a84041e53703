package com.health.luna.business.sleep.aids

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Uses the same column and row tests as DreamViewItemDecoration, but has no header adjustment.
 * Positions are used exactly as the adapter reports them.
 */
class DreamViewHeaderlessItemDecoration() : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The rect may carry values from an earlier call, so it is cleared before any offset is
        // set.
        outRect.setEmpty()
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0

        // No spacing values are held here, so positions that need one fail
        when (position % 2) {
            0 -> {
                throw NullPointerException()
            }

            1 -> {
                outRect.left = 0
                throw NullPointerException()
            }
        }
        if (position in 0..1) {
            throw NullPointerException()
        } else {
            if ((position == count - 2) && (position % 2 == 0) || (position == count - 1)) {
                outRect.top = 0
                throw NullPointerException()
            } else {
                outRect.top = 0
                outRect.bottom = 0
            }
        }
    }
}
