/*
 * LinearLayoutManager that permits vertical scrolling only while readScrollView.canScroll is true,
 * so clearing that flag freezes the list.
 */
package com.health.luna.business.book.read.ui

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class ReadScrollViewLayoutManager(
    private val readScrollView: ReadScrollView,
    context: Context?
) : LinearLayoutManager(context) {
    override fun canScrollVertically(): Boolean {
        return readScrollView.canScroll
    }
}
