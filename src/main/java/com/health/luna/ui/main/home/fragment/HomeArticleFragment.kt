/*
 * Shows a paginated two-column grid of articles mixed with native ad slots, and fills those slots
 * with ads as they scroll into view. loadNextPage asks the view model for a page, and the observer
 * on viewModel.articles applies the reply: page 1 replaces the list, later pages are appended, and
 * page moves on only after a non-empty reply. The loading and refreshPending flags keep one
 * request in flight at a time, and turn a page-1 reload asked for mid-load into a fresh request
 * once the current reply arrives. Refresh and SVIP events reset page to 1 and reload, and a footer
 * button loads the next page on demand.
 */
package com.health.luna.ui.main.home.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import event.ArticleRefreshEvent
import app.event.VipStateEvent
import com.appsky.calendar.periodtracker.R
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.ad.AdControl
import com.health.luna.business.article.model.ArticleAndAdData
import com.health.luna.business.article.viewmodel.ArticleViewModel
import com.health.luna.databinding.FragmentHomeArticleBinding
import com.health.luna.databinding.LayoutHomeListBottomBinding
import com.health.luna.model.DataType
import com.health.luna.repository.ArticleRepository
import com.health.luna.repository.ConfigRepository
import com.health.luna.ui.adapter.ScrollVisibilityTracker
import com.health.luna.ui.base.BaseFragment
import com.health.luna.ui.main.home.HomeScrollCheckHelper
import com.health.luna.ui.main.home.delegate.VpScrollCheck
import com.tradplus.crosspro.R as TradplusR
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.health.luna.ui.main.home.widget.HomeArticleClickListener
import poly.ad.core.ADType
import poly.ad.core.NativeType
import poly.ad.model.Platform
import click.bindClick
import ui.pager.DensityUtils
import ads.NoOpAdCallback

class HomeArticleFragment :
    BaseFragment<ArticleViewModel>() {

    val scrollCheck = VpScrollCheck()
    private var binding: FragmentHomeArticleBinding? = null
    /**
     * Next page number to request: it starts at 1, refresh events set it back to 1, and the
     * articles observer advances it after each non-empty reply.
     */
    var page = 1
    /**
     * Read from ArticleRepository in initViews and sent with every request; a null value is sent
     * as an empty list.
     */
    private var articleIds: List<Long>? = null

    companion object {
        private const val ZERO_INDEX = 0
    }
    private val pageSize = 11 // 每页文章数

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View {
        binding = FragmentHomeArticleBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onAfterInit() {
        loadNextPage()
    }

    /**
     * Set from the moment a request is sent until the articles observer has handled its reply;
     * while it is set, loadNextPage sends nothing.
     */
    private var loading = false
    /**
     * Set when a page-1 reload is asked for during a load; the observer then drops the reply that
     * arrives and requests page 1 again.
     */
    private var refreshPending = false
    override fun initViews(savedInstanceState: Bundle?) {
        articleIds = ArticleRepository.articleIds
        // Retrying from the empty view asks for the current page, which is still 1 after an empty
        // first reply, because empty replies do not advance page.
        binding?.viewEmpty?.setOnRefreshListener {
            loadNextPage()
        }

        binding?.let{ view->
            var visibilityListener = object : ScrollVisibilityTracker.NoOpItemVisibilityListener() {
                override fun onScrolled(firstVisibleItem: Int, lastVisibleItem: Int) {
                }
                override fun onVisibleItemsChanged(visibleItems: ArrayList<Int>, nextPage: Boolean) {

                    // Positions are layout positions, and the header offset maps them to data
                    // indices, so with a header, position 3 reads data item 2. A position past the
                    // data, such as the footer, throws, and the empty catch skips it along with
                    // any other failure for that item.
                    visibleItems.forEach { i ->
                        try {
                            val data = articleAdapter.data.get(i - if (articleAdapter.hasHeaderLayout()) 1 else 0)
                            if (data.type == DataType.Native3) {
                                val viewHolder = binding?.rvData?.findViewHolderForLayoutPosition(i)
                                if (viewHolder is BaseViewHolder) {

                                    showAd(viewHolder, data)

                                }
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
            }
            view.rvData.let {
                val tag = HomeArticleFragment::class.simpleName ?: ""
                scrollCheck.bindScrollCheck(tag, it)
                val visibilitML = ScrollVisibilityTracker(it, visibilityListener)
                visibilitML.onlyVisibleItems = true
                it.addOnScrollListener(visibilitML.createScrollListener())
                // Reading articleAdapter here runs its lazy setup on first use, and that setup
                // already attaches it to rvData. So this branch runs only when the view is
                // recreated and the new RecyclerView needs the existing adapter, a grid layout and
                // the spacing decoration.
                if (it.adapter !== articleAdapter) {
                    it.layoutManager = GridLayoutManager(requireAppActivity(), 2)
                    // The decoration is added only when none exists, so item offsets are not
                    // applied twice.
                    if (it.itemDecorationCount <= 0) it.addItemDecoration(SpaceItemDecoration())
                    it.adapter = articleAdapter
                }
            }
        }


    }

    /**
     * Built once per fragment instance. The first access sets up the current rvData with a
     * two-column grid, the spacing decoration, the footer and the click listener, then attaches
     * itself.
     */
    private val articleAdapter by lazy {
        ArticleAdapter().also {
            val layoutManager = GridLayoutManager(requireAppActivity(), 2)
            binding?.rvData?.layoutManager = layoutManager
            if ((binding?.rvData?.itemDecorationCount ?: 0) <= 0) {
                binding?.rvData?.addItemDecoration(SpaceItemDecoration())
            }
            it.addFooterView(bottomBinding.root, -1, 1)
            binding?.rvData?.adapter = it
            it.setOnItemClickListener(HomeArticleClickListener(requireAppActivity()))
        }
    }
    /**
     * Footer row, inflated once and reused; its more text button loads the following page.
     */
    private val bottomBinding: LayoutHomeListBottomBinding by lazy {
        LayoutHomeListBottomBinding.inflate(layoutInflater).apply {
            bottomView.refreshData()
            moreText.bindClick {
                loadNextPage()
            }
        }
    }
    // 加载文章数据
    fun loadNextPage() {
        // While a request is in flight, calls for any later page are dropped.
        if (loading) {
            // A reload from page 1 asked for mid-load runs once the load in flight has posted.
            if (page == 1) refreshPending = true
            return
        }
        loading = true
        // Asks for pageSize items of the current page with the stored article ids; the reply
        // arrives through viewModel.articles.
        viewModel.requestArticles(pageSize, page, articleIds.orEmpty(), ZERO_INDEX, DataType.Native3)
    }


    private fun showAd(holder: BaseViewHolder, data: ArticleAndAdData) {
        // A true tag marks a holder that already had an ad requested, so repeated visibility
        // callbacks for the same slot stop here.
        if (holder.itemView.tag == true) {
            return
        }
        val ivAdBg = holder.getView<View>(R.id.placeholderAd)
        // An ad is requested when one is ready or when the placeholder is still visible. The tag
        // is set before the call, so later visibility callbacks skip this slot.
        if (AdControl.isAdReady(ADType.NATIVE) || ivAdBg.visibility == View.VISIBLE) {
            holder.itemView.tag = true
            // The ad is placed in rl_ad under a name ending in the item's adPosition. The lambda
            // hides the item's first child view, and a click on the ad hides the placeholder.
            AdControl.showNative(
                holder.getView<ViewGroup>(R.id.rl_ad), NativeType.Native3, "Home_Post_List_" + data.adPosition, {
                    (holder.itemView as ViewGroup).getChildAt(0).visibility = View.GONE
                },
                object : NoOpAdCallback() {
                    override fun onAdClicked(platform: Platform, adId: String, value: Double) {
                        super.onAdClicked(platform, adId, value)
                        holder.getView<View>(R.id.placeholderAd).visibility = View.GONE
                    }
                }
            )
        }
    }

    // 文章列表适配器
    inner class ArticleAdapter : BaseMultiItemQuickAdapter<ArticleAndAdData, BaseViewHolder>(null) {
        init {
            // Item types are keyed by DataType ordinals, so each item's type picks either the
            // article layout or the ad placeholder layout.
            addItemType(
                DataType.Data.ordinal,
                R.layout.item_home_article
            )
            addItemType(
                DataType.Native3.ordinal,
                R.layout.layout_native_3_placeholder
            )
            addChildClickViewIds(R.id.root)
        }

        override fun convert(holder: BaseViewHolder, item: ArticleAndAdData) {
            if (holder.itemViewType == DataType.Data.ordinal) {
                // When an article has no cover, the image view is cleared, so a reused holder does
                // not keep the previous article's picture.
                item.articleInfo?.let { article ->
                    article.getArticleCover()?.let {
                        Glide.with(holder.getView<View>(R.id.iv_cover).context).load(it)
                            .into(holder.getView<ImageView>(R.id.iv_cover))
                    } ?: Glide.with(holder.getView<View>(R.id.iv_cover).context).clear(holder.getView<ImageView>(R.id.iv_cover))
                    holder.setText(TradplusR.id.tv_name, article.title)
                    holder.setText(R.id.tv_desc, article.description)
                }
            } else {
                // Ad holders are kept out of recycling, so the loaded ad and the true tag set in
                // showAd stay with that slot.
                holder.setIsRecyclable(false)
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets go of the destroyed views; after this, binding?. calls do
        // nothing until createContentView runs again.
        binding = null
    }

    override fun onInitData() {
        // A refresh event sets page to 1 before loading, so a refresh that arrives mid-load is
        // queued through refreshPending.
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
            this,
            ArticleRefreshEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false
        ) { _: ArticleRefreshEvent ->
            page = 1
            loadNextPage()
        }
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
            this,
            VipStateEvent::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) { it: VipStateEvent ->
            if (it.isSvip) {
                // withResumed holds the reload until the fragment is resumed, and runs it at once
                // if it already is.
                lifecycleScope.launch {
                    lifecycle.withResumed {
                        page = 1
                        loadNextPage()
                    }
                }
            }
        }
        viewModel.articles.observe(this) {
            // A queued reload discards this reply. It clears loading so that loadNextPage is not
            // blocked, then starts over at page 1.
            if (refreshPending) {
                refreshPending = false
                loading = false
                page = 1
                loadNextPage()
                return@observe
            }
            if (it.isNotEmpty()) {
                // Page 1 replaces the whole list and shows the footer; any later page is appended
                // below the rows already shown.
                if (page == 1) {
                    binding?.viewEmpty?.visibility = View.GONE
                    articleAdapter.setList(it)
                    bottomBinding.root.visibility = View.VISIBLE
                } else {
                    HomeScrollCheckHelper.nativeShown = false
                    articleAdapter.addData(it)
                }
                // The more text shows only when the first item's adPosition is at least pageSize;
                // with pageSize 11, a value of 11 shows it and 5 hides it.
                page++
                bottomBinding.moreText.isVisible = it[0].adPosition >= pageSize
            } else {
                // An empty page 1 shows the empty view, clears the list and hides the footer. An
                // empty later page only hides the more text, and page stays the same.
                if (page == 1) {
                    binding?.viewEmpty?.visibility = View.VISIBLE
                    articleAdapter.setList(ArrayList())
                    bottomBinding.root.visibility = View.GONE
                }
                bottomBinding.moreText.visibility = View.GONE
            }
            loading = false
        }
    }

    // 网格列表间距装饰
    class SpaceItemDecoration : RecyclerView.ItemDecoration() {
        /**
         * Holds the adapter position of the view measured most recently; only getItemOffsets
         * writes it.
         */
        var lastPosition = -1
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            // Here right holds 12dp and left holds 6dp. The 12dp value goes on each cell's outer
            // edge and 6dp on its inner edge, so two neighbouring cells leave 12dp between them.
            val right = DensityUtils.dpToPx(12f)
            val left = DensityUtils.dpToPx(6f)
            lastPosition = parent.getChildAdapterPosition(view)
            when (parent.adapter?.getItemViewType(lastPosition)) {
                DataType.Data.ordinal, DataType.Native3.ordinal -> {
                    // Even adapter positions are treated as the left column. For example, position
                    // 3 gets 6dp left, 12dp right and 16dp top, while positions 0 and 1 get 8dp
                    // top. Other view types, such as the footer, get no offsets.
                    if (lastPosition % 2 == 0) {
                        outRect.left = right
                        outRect.right = left
                    } else {
                        outRect.left = left
                        outRect.right = right
                    }
                    outRect.top =
                        if (lastPosition > 1) {
                            DensityUtils.dpToPx(16f)
                        } else {
                            DensityUtils.dpToPx(8f)
                        }
                }
            }
        }
    }

}
