/*
 * Shows a health news feed in a swipe-to-refresh list that pages in more items as the user nears
 * the end. Results from newsListLiveData either replace the list with entry animations (refresh)
 * or drop the footer's views and append. The adapter's visible-items callback drives paging,
 * toggles the back-to-top button and posts NewsLoadedEvent once per refresh, tracked by tipsShown.
 * binding is set in createContentView and must exist before newsAdapter is first read, because the
 * lazy adapter attaches itself to the recycler view.
 */
package com.health.luna.ui.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.news.NewsItemClickListener
import app.news.ViewUpdateTask
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.databinding.FragmentNewsBinding
import com.health.luna.ui.base.BaseFragment
import com.health.luna.utils.LogUtil
import com.ui.basers.R.anim
import app.event.NewsLoadedEvent
import app.event.TabReselectEvent
import app.event.VipStateEvent
import click.bindClick as setOnClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.pager.DensityUtils.dpToPx as fragmentDpToPx

class NewsFragment : BaseFragment<NewsViewModel>() {

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentNewsBinding.inflate(layoutInflater)
        return binding.root
    }

    lateinit var binding: FragmentNewsBinding
    /**
     * Last visible adapter position from the visible-items callback; the back-to-top click also
     * uses it to choose how to scroll.
     */
    private var loadedTotal = 0
    /**
     * Set once NewsLoadedEvent is posted after a refresh and cleared by the next refresh result;
     * tab reselection refreshes only while it is set.
     */
    private var tipsShown = false
    /**
     * Stays zero until a resume finds data, so that first resume never triggers the stale-data
     * reload.
     */
    private var lastRefreshTime = 0L
    var currentPosition = -1

    val newsType = NewsRepository.NewsType.Health

    companion object {
        const val DEFAULT_PAGE = 0
    }

    /**
     * Built on first access, and it wires itself in: the decoration gets half of the 12dp gap per
     * side, so neighbours end up 12dp apart, and an empty 80dp-high footer adds trailing space.
     */
    val newsAdapter: NewsAdapter by lazy {
        NewsAdapter().apply {

            binding.recyclerView?.adapter = this
            var itemSpace = fragmentDpToPx(12)
            val listMargin = fragmentDpToPx(18)
            val decoration: RecyclerView.ItemDecoration =
                NewsFragmentItemDecoration(this@NewsFragment, listMargin, itemSpace / 2)
            binding.recyclerView?.addItemDecoration(decoration)

            addFooterView(View(requireContext()).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    fragmentDpToPx(80)
                )
            })
            setOnItemChildClickListener(NewsItemClickListener(this, this@NewsFragment, 1))

        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.swipeRefresh.apply {
            val colorPrimary =
                ContextCompat.getColor(requireContext(), com.appsky.calendar.periodtracker.R.color.c5)
            setColorSchemeColors(colorPrimary)
            setOnRefreshListener {
                refreshNews()
            }
        }
        newsAdapter.registerCheckADShow(binding.recyclerView, visibleItemsCallback = {
            //3.加载更多的页面   size 刷新
            if (it.isNotEmpty()) {
                loadedTotal = it.last()
                // Header and footer count in itemCount, so paging waits for real rows; e.g.
                // header, footer and 30 items give itemCount 32, and a last visible position of 23
                // leaves 9 (under 10), which requests more.
                val extraItemCount = (if (newsAdapter.hasHeaderLayout()) 1 else 0) +
                        (if (newsAdapter.hasFooterLayout()) 1 else 0)
                if ((newsAdapter.itemCount > extraItemCount && (newsAdapter.itemCount - loadedTotal) < 10)) {
                    // The offset counts only entries whose news is non-null.
                    viewModel.loadData(newsType, false, newsAdapter.data.count { it.news != null })
                }
                val topPosition = it[0]
                // Shown whenever the first visible position is not 0; each flip of visibility
                // restarts a 300ms fade-in.
                val showIvTop = topPosition != 0
                val currentShow = binding.ivTop.isVisible
                if (showIvTop != currentShow) {
                    binding.ivTop.isVisible = showIvTop
                    binding.ivTop.alpha = 0f
                    binding.ivTop.animate().setDuration(300).alpha(1f)
                }
                if (showIvTop && !tipsShown) {
                    val event = NewsLoadedEvent()
                    ApplicationScopeViewModelProvider.getApplicationScopeViewModel().postEvent(event, NewsLoadedEvent::class.java.name)
                    tipsShown = true
                }
            }
        })
        binding.ivTop.setOnClick {
            // Jump close to the top first so the smooth scroll stays short
            if (loadedTotal < 5) {
                binding.recyclerView.scrollToPosition(0)
            } else {
                binding.recyclerView.scrollToPosition(5)
                binding.recyclerView.smoothScrollToPosition(0)
            }
        }
    }

    private fun refreshNews() {
        LogUtil.debugWithTag("==science refresh==", "FloLog")
        // Turns the spinner on itself so refreshes from onResume and tab reselection show it too;
        // an error or the refresh result turns it off.
        binding.swipeRefresh?.isRefreshing = true
        viewModel.loadData(newsType, true, 0)
    }

    override fun onResume() {
        super.onResume()
        val extraItemCount = (if (newsAdapter.hasHeaderLayout()) 1 else 0) +
                (if (newsAdapter.hasFooterLayout()) 1 else 0)
        // Only header or footer rows means no news yet, so every resume reloads until data
        // arrives.
        if (newsAdapter.itemCount <= extraItemCount) {
            refreshNews()
        } else {
            // 判断当前时间距离上一次刷新是否已大于30分钟，则刷新
            val refreshInterval = System.currentTimeMillis() - lastRefreshTime
            // The 1,800,000 ms gap is measured from the previous resume with data, not the
            // previous refresh; e.g. resumes at minute 0 and minute 45 reload, while resumes every
            // 20 minutes never do.
            if (lastRefreshTime != 0L && refreshInterval >= 30 * 60 * 1000) {
                binding.swipeRefresh?.isRefreshing = true
                binding.recyclerView?.scrollToPosition(0)
                viewModel.loadData(newsType, true, 0)
            }
            lastRefreshTime = System.currentTimeMillis()
        }
    }

    /**
     * Covers the casts of the typed event callbacks to (Any) -> Unit below.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onInitData() {

        viewModel.errorCodeLiveData.observe(this) {
            binding.swipeRefresh?.isRefreshing = false
        }
        // Each emission destructures into the items, the refresh flag, and rankOrigin, which
        // decides whether the refresh tip appears.
        viewModel.newsListLiveData.observe(this) { (data, isRefresh, rankOrigin) ->
            binding.run {
                if (isRefresh) {
                    tipsShown = false
                    val event = NewsLoadedEvent()
                    ApplicationScopeViewModelProvider.getApplicationScopeViewModel().postEvent(event, NewsLoadedEvent::class.java.name)
                    swipeRefresh.isRefreshing = false
                    newsAdapter.setList(data)
                    swipeRefresh.post(ViewUpdateTask(this@NewsFragment, 0))
                    val recyclerView = binding.recyclerView
                    val context = recyclerView.context
                    val controller = AnimationUtils.loadLayoutAnimation(
                        context,
                        anim.layout_animation_from_bottom
                    )
                    recyclerView.layoutAnimation = controller
                    recyclerView.scheduleLayoutAnimation()
                    data.isEmpty()
                    // The tip fades in over 300ms, holds for 1800ms, then fades out; the coroutine
                    // belongs to lifecycleScope, so it is cancelled when the fragment is
                    // destroyed.
                    if (rankOrigin == 0) {
                        lifecycleScope.launch {
                            binding.tvRefreshTips.isVisible = true
                            binding.tvRefreshTips.alpha = 0f
                            binding.tvRefreshTips.animate().setDuration(300).alpha(1f)
                            delay(1800L)
                            binding.tvRefreshTips.animate().setDuration(300).alpha(0f)
                        }
                    }
                } else {
                    if (newsAdapter.hasFooterLayout()) {
                        newsAdapter.footerLayout?.removeAllViews()
                        // The footer sits after the optional header and every data row; e.g. a
                        // header and 20 items put it at position 21.
                        val footerPosition = (if (newsAdapter.hasHeaderLayout()) 1 else 0) + newsAdapter.data.size
                        if (footerPosition != -1) {
                            newsAdapter.notifyItemRemoved(footerPosition)
                        }
                    }
                    newsAdapter.addData(data)
                }
            }
        }
        val onTabReselect: (TabReselectEvent) -> Unit = {
            if (tipsShown) {
                binding.recyclerView?.scrollToPosition(0)
                refreshNews()
            }
        }
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
            this,
            TabReselectEvent::class.java.name,
            Lifecycle.State.RESUMED,
            Dispatchers.Main.immediate,
            false,
            onTabReselect as (Any) -> Unit
        )
        val onVipState: (VipStateEvent) -> Unit = {
            if (it.isVip) {
                binding.recyclerView.scrollToPosition(0)
                viewModel.loadData(newsType, true, 0)
            }
        }
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
            this,
            VipStateEvent::class.java.name,
            Lifecycle.State.RESUMED,
            Dispatchers.Main.immediate,
            false,
            onVipState as (Any) -> Unit
        )
    }

    override fun onAfterInit() {
    }
}
