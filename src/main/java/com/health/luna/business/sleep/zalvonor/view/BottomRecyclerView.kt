/*
 * Lays the list out, then sets stackFromEnd only when the content can scroll either way, so
 * overflowing lists anchor to the bottom and short ones start from the top.
 */
package com.health.luna.business.sleep.zalvonor.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class BottomRecyclerView(
    context: Context, attrs: AttributeSet?
) : RecyclerView(context, attrs) {
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        val shouldBottom = canScrollVertically(1) || canScrollVertically(-1)
        if ((layoutManager as? LinearLayoutManager)?.stackFromEnd != shouldBottom) {
            (layoutManager as? LinearLayoutManager)?.stackFromEnd = shouldBottom
            // Second pass lays children out again under the new flag; it is skipped when the flag
            // is already right.
            super.onLayout(changed, l, t, r, b)
        }

    }
}
