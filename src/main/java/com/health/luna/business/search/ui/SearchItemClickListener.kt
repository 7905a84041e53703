/*
 * Turns each item tap into a new SearchNextArticleAction, built from the tapped adapter, the
 * position and the search adapter, and runs it at once.
 */
package com.health.luna.business.search.ui

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

class SearchItemClickListener(private val searchAdapter: SearchActivity.SearchAdapter) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        SearchNextArticleAction(adapter, position, searchAdapter).invoke()
    }
}
