/*
 * Shows a list whose contents come only from the view model's newsList. The view model reloads on
 * every resume, so coming back from a detail page refreshes the list. Each emitted list replaces
 * the adapter's rows and toggles the empty group.
 */
package com.health.luna.ui.news

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.camera.core.processing.a_2
import com.health.luna.databinding.ActivityReadNewsBinding
import com.health.luna.ui.base.BaseActivity

/** The news read before (from "Mine"), newest first; empty shows the empty picture. */
class ReadNewsActivity : BaseActivity<ReadNewsViewModel>() {

    companion object {
        const val flag = 0
    }

    private lateinit var binding: ActivityReadNewsBinding
    private val adapter = ReadNewsAdapter()

    /** The row last opened. */
    var clickPosition = -1

    override fun getLayoutView(): View {
        binding = ActivityReadNewsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewReady() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        adapter.setOnItemChildClickListener(a_2(24, adapter, this))
    }

    override fun createObserver() {
        super.createObserver()
        viewModel.newsList.observe(this) {
            adapter.setList(it)
            binding.groupEmpty.isVisible = it.isEmpty()
        }
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, the first included, so the list is loaded here rather than in
        // onViewReady; results arrive through the newsList observer.
        viewModel.loadData()
    }
}
