/*
 * A RecyclerView that sets stackFromEnd only when its content can scroll either way, so a list
 * that fits starts at the top.
 */
package com.health.luna.ui.aidoctor.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class BottomRecyclerView constructor(context: Context, attrs: AttributeSet?) :
    RecyclerView(context, attrs) {

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        val shouldStackFromEnd = canScrollVertically(1)
                || canScrollVertically(-1)
        // Layout runs a second time only when the flag actually changes, so later passes do not
        // repeat it.
        val shouldLayout = (layoutManager as? LinearLayoutManager)?.stackFromEnd != shouldStackFromEnd
        if (shouldLayout) {
            (layoutManager as? LinearLayoutManager)?.stackFromEnd = shouldStackFromEnd
            super.onLayout(changed, l, t, r, b)
        }
    }
}
