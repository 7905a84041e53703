/*
 * Reserves a gap above each list item at or past dividerStartPosition and, if a color is given,
 * paints it as a bar. getItemOffsets makes the space and onDraw fills the same strip above each
 * attached child, so both use the same height and start position.
 */
package com.health.luna.ui.adapter.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class VerticalDividerItemDecoration(private val context: Context,private val dividerHeight: Int,
                                    private val dividerColor: Int?,private val dividerStartPosition:Int) : RecyclerView.ItemDecoration() {
    /**
     * Null leaves the default offset; set a value to add top space to adapter position 0 or bottom
     * space to the last item.
     */
    var firstItemOffset: Int? = null
    var lastItemOffset: Int? = null

    var leftInset = 0
    var rightInset = 0

    /**
     * Null when no color is given: the gap is still reserved by getItemOffsets but never painted.
     */
    private val paint: Paint? = dividerColor?.let { color ->
        Paint().apply {
            this.color = color
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val position = parent.getChildAdapterPosition(view)
        // Index of the last item, e.g. 5 items give 4.
        val itemCount = state.itemCount - 1
        // + 0 定制 first item first line offset
        if (position == 0) {
            firstItemOffset?.let {
                outRect.top = it
            }
            // + 1 定制 last item bottom offset
        }
        if (position == itemCount) {
            lastItemOffset?.let {
                outRect.bottom = it
            }
        }

        // Runs after the position-0 case, so when dividerStartPosition is 0 or below, the divider
        // height replaces firstItemOffset.
        if(position>=dividerStartPosition){
            outRect.top=this.dividerHeight
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)

        if (paint == null) return // no divider color, nothing to draw

        // draw inner lines
        val childCount = parent.childCount
        (0 until childCount).forEach {
            val childAt = parent.getChildAt(it)
            val position=parent.getChildAdapterPosition(childAt)
            if(position>=dividerStartPosition) {
                // The insets narrow only the painted bar, not the reserved gap; with a child top
                // of 200 and a height of 2, the bar covers y 198 to 200.
                val l = childAt.left + this.leftInset
                val r = childAt.right - this.rightInset
                val t = childAt.top - this.dividerHeight
                val b = childAt.top

                paint?.let { p ->
                    dividerColor?.let { p.color = it }
                    canvas.drawRect(l.toFloat(), t.toFloat(), r.toFloat(), b.toFloat(), p)
                }
            }
        }
    }
}
