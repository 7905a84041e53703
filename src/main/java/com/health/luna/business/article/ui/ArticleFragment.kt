/*
 * Shows one article category as a vertical list of topic, video and news rows, loaded through the
 * view model by the category id in the fragment arguments and redrawn whenever
 * categoryDetailLiveData emits. While the list scrolls, the fragment keeps a clamped scroll offset
 * and a reached-bottom flag, broadcasts scrolling and idle events app-wide, and updates
 * InfoCategoryCheckHelper's shared per-category state. Once that state is checked and the list has
 * moved more than a screen height from the recorded position, it fetches recommended articles on
 * IO and shows the first in a dialog; an empty result re-records the state at the next idle.
 */
package com.health.luna.business.article.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import click.bindClick
import app.event.InfoEvent
import app.event.ScrollStateEvent
import ui.pager.DensityUtils
import com.appsky.calendar.periodtracker.R
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.business.BusinessRepository
import com.health.luna.business.article.viewmodel.ArticleViewModel
import com.health.luna.business.article.widget.ArticleTopicView
import com.health.luna.business.video.ui.VideoListView
import com.health.luna.databinding.FragmentArticleBinding
import com.health.luna.databinding.LayoutAliasTopicItemBinding
import com.health.luna.model.DataType
import com.health.luna.model.MyGoal
import com.health.luna.network.entity.resp.ArticlesDetailResp
import com.health.luna.repository.ArticleRepository
import com.health.luna.ui.adapter.decoration.VerticalDividerItemDecoration
import com.health.luna.ui.base.BaseFragment
import com.health.luna.ui.main.info.InfoCategoryCheckHelper
import com.health.luna.ui.news.NewsInfoView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.abs

class ArticleFragment : BaseFragment<ArticleViewModel>() {

    companion object {
        private const val INITIAL_STATE = 0
    }

    /**
     * Falls back to 0 when arguments are missing or lack the key; the same id keys every load call
     * and the shared check state.
     */
    private val categoryId by lazy {
        arguments?.getLong("category_id", 0L) ?: 0L
    }

    /**
     * Held as a Lazy so the adapter setup below reads value, and inflates it, only in pregnancy
     * mode; each of the three rows opens TopicAliasActivity with its own fixed alias.
     */
    private val topicItemBindingLazy: Lazy<LayoutAliasTopicItemBinding> = lazy {
        LayoutAliasTopicItemBinding.inflate(layoutInflater).apply {
            llBaby.bindClick {
                TopicAliasActivity.start(
                    requireAppActivity(),
                    "alias_pregnant_baby_weekly_change"
                )
            }
            llMom.bindClick {
                TopicAliasActivity.start(
                    requireAppActivity(),
                    "alias_pregnant_mother_weekly_change"
                )
            }
            llQa.bindClick {
                TopicAliasActivity.start(requireAppActivity(), "alias_pregnant_qa")
            }
        }
    }

    /**
     * Built once per fragment instance, so it outlives view recreation. The 80dp blank footer pads
     * the end of the list, and the topic header is added only if the goal is pregnancy when the
     * adapter is first created.
     */
    private val categoryAdapterLazy by lazy {
        CategoryAdapter().also {
            val emptyView = View(requireAppActivity())
            emptyView.layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dpToPx(80f))
            it.addFooterView(emptyView, -1, LinearLayout.VERTICAL)
            if (BusinessRepository.getGoal() == MyGoal.PREGNANCY) {
                it.addHeaderView(topicItemBindingLazy.value.root)
            }
        }
    }

    private var binding: FragmentArticleBinding? = null

    /**
     * Only ever 0 or negative: each scroll subtracts dy and the result is clamped to at most 0, so
     * an offset of -100 followed by dy -300 gives 200, clamped back to 0.
     */
    var scrollOffset = INITIAL_STATE
    var atBottom = false
    /**
     * Set when a recommendation request returns nothing, so the next idle scroll state writes the
     * check state again.
     */
    var pendingCheck = false

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentArticleBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onAfterInit() {
        viewModel.loadCategory(categoryId)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding?.apply {
            val layoutManager = LinearLayoutManager(
                requireAppActivity(),
                LinearLayoutManager.VERTICAL,
                false
            )
            this.categoryList.apply {
                this.layoutManager = layoutManager
                // Guards against stacking a second divider if initViews runs again on a list that
                // already has one. The skip count is one higher when the pregnancy header is
                // present.
                if (itemDecorationCount <= 0) {
                    val startSkipCount =
                        if (BusinessRepository.getGoal() == MyGoal.PREGNANCY) 2 else 1
                    addItemDecoration(
                        VerticalDividerItemDecoration(
                            requireAppActivity(),
                            DensityUtils.dpToPx(24f),
                            0,
                            startSkipCount
                        )
                    )
                }
                adapter = categoryAdapterLazy
            }
            // Pull-to-refresh on the empty view reloads the same category.
            emptyView.setOnRefreshListener {
                viewModel.loadCategory(categoryId)
            }
        }
        binding?.categoryList?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Idle consumes any pending check before posting false; every other scroll state
                // posts true, so listeners see whether this list is moving.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (pendingCheck) {
                        pendingCheck = false
                        InfoCategoryCheckHelper.updateCheckState(
                            categoryId,
                            scrollOffset,
                            atBottom
                        )
                    }
                    val core =
                        ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
                    core.postEvent(ScrollStateEvent(false), ScrollStateEvent::class.java.name)
                } else {
                    val core =
                        ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
                    core.postEvent(ScrollStateEvent(true), ScrollStateEvent::class.java.name)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The cast assumes the adapter is the quick adapter, and data.size counts only
                // data rows, not header or footer; passes with dy 0 change nothing.
                val itemCount = (recyclerView.adapter as BaseQuickAdapter<*, *>).data.size
                if (itemCount != 0 && dy != 0) {
                    scrollOffset -= dy
                    scrollOffset = scrollOffset.coerceAtMost(0)
                    // This compares the last visible adapter position with the last adapter
                    // position, which counts the header and footer.
                    atBottom = recyclerView.layoutManager
                        ?.let { it as? LinearLayoutManager }
                        ?.findLastVisibleItemPosition() == (recyclerView.adapter?.itemCount ?: 0) - 1
                    val states = InfoCategoryCheckHelper.categoryStates
                    // This only ever sets isVisible to true; the listener never writes false back.
                    if (atBottom) {
                        if (states.containsKey(categoryId)) {
                            states[categoryId]?.isVisible = atBottom
                        }
                    }

                    // Pop a recommendation once the list moved past the threshold in the expected direction
                    val state = if (states.containsKey(categoryId)) states[categoryId] else null
                    // Example with screenHeight 1200: position -2000 and offset -500 give delta
                    // 1500. If the bottom was seen, this passes because the list moved back up
                    // more than a screen. Otherwise it needs delta of -1201 or lower, meaning the
                    // list moved further down.
                    val canCheckPopRecommend = if (state != null && state.isChecked) {
                        val delta = scrollOffset - state.position
                        if (state.isVisible) {
                            delta > 0 && abs(delta) > InfoCategoryCheckHelper.screenHeight
                        } else {
                            delta <= 0 && abs(delta) > InfoCategoryCheckHelper.screenHeight
                        }
                    } else {
                        false
                    }

                    if (canCheckPopRecommend) {
                        // Clearing isChecked before launching stops later scroll callbacks from
                        // starting duplicate requests.
                        if (states.containsKey(categoryId)) {
                            states[categoryId]?.isChecked = false
                        }
                        // The request runs on IO, and the result is handled on Main because it
                        // writes fragment state and shows a dialog.
                        lifecycleScope.launch(Dispatchers.IO) {
                            val first = requestRecommendArticle()
                            withContext(Dispatchers.Main) {
                                if (first == null) {
                                    pendingCheck = true
                                } else {
                                    // showIfNotAdded keeps a second copy of the dialog from
                                    // stacking on top of one already shown.
                                    ArticleRecommendDialog(first, {}, 0)
                                        .showIfNotAdded(parentFragmentManager)
                                }
                            }
                        }
                    }

                }
            }
        })
    }

    /**
     * Uses today's stage and the current goal's value plus ArticleRepository.articleIds; returns
     * the first article, or null when the result is null or empty.
     */
    private suspend fun requestRecommendArticle(): ArticlesDetailResp? {
        val stage = BusinessRepository.calTodayStage()
        val cropId = BusinessRepository.getGoal().goal
        val articles = ArticleRepository.fetchRecommendArticles(
            cropId,
            stage,
            ArticleRepository.articleIds
        )
        return if (articles.isNullOrEmpty()) {
            null
        } else {
            articles[0]
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    /**
     * The adapter is detached before the binding is dropped because the lazy adapter lives on with
     * the fragment and is attached again to the new list in initViews.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding?.categoryList?.adapter = null
        binding = null
    }

    /**
     * An empty list hides the RecyclerView and shows the refreshable empty view; otherwise setList
     * replaces all data rows while the header and footer stay.
     */
    override fun onInitData() {
        viewModel.categoryDetailLiveData.observe(this) {
            if (it.isEmpty()) {
                binding?.categoryList?.visibility = View.GONE
                binding?.emptyView?.visibility = View.VISIBLE
            } else {
                binding?.emptyView?.visibility = View.GONE
                binding?.categoryList?.visibility = View.VISIBLE
                categoryAdapterLazy.setList(it)
            }
        }
        val core = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
        // Each InfoEvent records the current offset and bottom flag for this category, delivered
        // on the main thread while the fragment is at least CREATED.
        core.observeEvent(
            this,
            InfoEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false
        ) { _: InfoEvent ->
            InfoCategoryCheckHelper.updateCheckState(categoryId, scrollOffset, atBottom)
        }
    }

    /**
     * Row types are keyed by DataType ordinals; each type inflates its own layout.
     */
    inner class CategoryAdapter :
        BaseMultiItemQuickAdapter<ArticleViewModel.CategoryDetailItem, BaseViewHolder>(null) {

        init {
            addItemType(
                DataType.Data.ordinal,
                R.layout.item_article_category
            )
            addItemType(
                DataType.Video_List.ordinal,
                R.layout.item_video_list
            )
            addItemType(
                DataType.News_List.ordinal,
                R.layout.item_news_info_list
            )
        }

        /**
         * Fills only the view that matches the holder's type, and leaves the row unbound when that
         * type's payload is null. The topic view gets an empty callback.
         */
        override fun convert(holder: BaseViewHolder, item: ArticleViewModel.CategoryDetailItem) {
            if (holder.itemViewType == DataType.Data.ordinal) {
                item.topicInfo?.let {
                    holder.getView<ArticleTopicView>(R.id.view_article_topic)
                        .initData(it) {

                        }
                }
            } else if (holder.itemViewType == DataType.Video_List.ordinal) {
                item.videoPageData?.let {
                    holder.getView<VideoListView>(R.id.view_video_list)
                        .setData(VideoListView.VideoListSource.ARTICLES, this@ArticleFragment, it)
                }
            } else if (holder.itemViewType == DataType.News_List.ordinal) {
                item.newsList?.let {
                    holder.getView<NewsInfoView>(R.id.view_news_info_list)
                        .setData(NewsInfoView.NewsInfoSource.ARTICLES, it)
                }
            }
        }
    }

}
