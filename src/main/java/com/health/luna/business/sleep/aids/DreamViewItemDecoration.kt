/*
 * Gives each grid cell its spacing from its place in the list, treating even positions as the left
 * column and odd ones as the right. When DreamView has a header, adapter position 0 gets no
 * spacing and every other position is shifted down by one before the tests run.
 */
package com.health.luna.business.sleep.aids

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class DreamViewItemDecoration(
    private val dreamView: DreamView,
    private val leftSpacing: Int,
    private val rightSpacing: Int,
    private val firstRowTopSpacing: Int,
    private val verticalSpacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.setEmpty()
        var position = parent.getChildAdapterPosition(view)
        var count = parent.adapter?.itemCount ?: 0
        // With a header, adapter position 3 becomes 2: left column, not in the first row.
        if (dreamView.headView != null) {
            if (0 == position) {
                return
            } else {
                position--
                count--
            }
        }

        // The two sides are mirrored, so with 16 and 6 the outer edges get 16 and the two inner
        // edges add up to a 12 gap.
        when (position % 2) {
            0 -> {
                outRect.left = leftSpacing
                outRect.right = rightSpacing
            }

            1 -> {
                outRect.left = rightSpacing
                outRect.right = leftSpacing
            }
        }
        // The first two cells get firstRowTopSpacing on top; every other cell gets verticalSpacing
        // on both sides, so rows sit twice that value apart.
        if (position in 0..1) {
            outRect.top = firstRowTopSpacing
            outRect.bottom = verticalSpacing
        } else {
            if ((position == count - 2) && (position % 2 == 0) || (position == count - 1)) {
                outRect.top = verticalSpacing
                outRect.bottom = verticalSpacing
            } else {
                outRect.top = verticalSpacing
                outRect.bottom = verticalSpacing
            }
        }
    }
}
