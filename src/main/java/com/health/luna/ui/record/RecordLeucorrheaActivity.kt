/*
 * Screen listing leucorrhea kinds: it logs a show event, makes the toolbar transparent and fills a
 * list with the fixed codes 1 through 7 through LeucorrheaAdapter.
 */
package com.health.luna.ui.record

import android.os.Bundle
import android.view.View

import com.health.luna.databinding.ActivityRecordLeucorrheaBinding
import com.health.luna.track.AnalyticsTracker
import com.health.luna.ui.base.ToolbarActivity
import com.health.luna.ui.record.viewmodel.RecordLeucorrheaViewModel

class RecordLeucorrheaActivity : ToolbarActivity<RecordLeucorrheaViewModel>() {

    lateinit var mViewBind: ActivityRecordLeucorrheaBinding

    override fun createContentView(): View {
        // mViewBind is lateinit and getScrollRoot reads it, so it has to be assigned before
        // anything calls that method.
        mViewBind = ActivityRecordLeucorrheaBinding.inflate(layoutInflater)
        return super.createContentView()
    }

    override fun getScrollRoot(): View = mViewBind.root

    override fun initViews(savedInstanceState: Bundle?) {
        AnalyticsTracker.track("LeucorrheaInfo_Show")
        setToolbarAlpha(0f)

        // Stops the list from scrolling on its own inside the scrolling root.
        mViewBind.recyclerView.isNestedScrollingEnabled = false
        val adapter = LeucorrheaAdapter()
        adapter.setList(listOf(1, 2, 3, 4, 5, 6, 7))
        mViewBind.recyclerView.adapter = adapter

        // Posting defers refreshSuggestionTitle until after the content layout has been laid out.
        mViewBind.contentLayout.post(::refreshSuggestionTitle)
    }

}
