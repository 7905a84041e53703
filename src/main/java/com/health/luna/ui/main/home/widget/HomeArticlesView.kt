/*
 * Shows a paged list of articles mixed with native ad slots and loads more pages on demand.
 * loadArticles asks ArticleViewModel for a page. The articles observer then either replaces the
 * list (page 1) or appends to it, moves pageIndex on and shows or hides the footer's more button.
 * The loading and refreshPending flags, which both of them use, keep one request in flight and
 * replay a page-1 reload that arrives mid-load. After each page is shown, checkVisibleAds runs on
 * the next frame to fill native slots that are on screen.
 */
package com.health.luna.ui.main.home.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import click.ViewClickBinder
import com.appsky.calendar.periodtracker.R
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.ad.AdControl
import com.health.luna.business.article.model.ArticleAndAdData
import com.health.luna.business.article.viewmodel.ArticleViewModel
import com.health.luna.databinding.LayoutHomeArticalBinding
import com.health.luna.databinding.LayoutHomeListBottom2Binding
import com.health.luna.model.DataType
import com.health.luna.repository.ArticleRepository
import com.health.luna.repository.ConfigRepository
import ui.pager.DensityUtils as DimenUtils
import event.ArticleRefreshEvent
import app.ad.AdHolderListener
import kotlinx.coroutines.Dispatchers
import poly.ad.core.ADType
import poly.ad.core.NativeType
import ui.pager.DensityUtils
class HomeArticlesView : ConstraintLayout {

    /**
     * Page size sent with each request; a page that returns at least this many items keeps the
     * more button visible.
     */
    private val pageSize = 11
    /**
     * Next page to request, starting at 1; it rises only after a non-empty result and is set back
     * to 1 by a refresh event.
     */
    var pageIndex = 1
    private var loading = false
    /**
     * Set when a page-1 reload is asked for while a load is running; the next result is then
     * dropped and page 1 is requested again.
     */
    private var refreshPending = false
    var callOutReCheckNative: (() -> Unit)? = null
    val mViewModel: ArticleViewModel by lazy {
        ArticleViewModel()
    }

    val binding: LayoutHomeArticalBinding by lazy {
        LayoutHomeArticalBinding.bind(this)
    }
    /**
     * Built on first access, and that first access is what sets the layout manager, footer,
     * adapter, spacing and click listener on rvData.
     */
    private val articleAdapter by lazy {
        ArticleAdapter()
            .apply {
                val layoutManager =
                    LinearLayoutManager(this@HomeArticlesView.context, RecyclerView.VERTICAL, false)
                binding.rvData.layoutManager = layoutManager

                // Adding the footer inflates bottomBinding, whose more button loads the next page.
                addFooterView(bottomBinding.root, -1, LinearLayout.VERTICAL)

                binding.rvData.run {
                    this.adapter = this@apply
                }
                binding.rvData.addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        // Each item gets 6dp below it and each item after the first also gets 6dp
                        // above, so neighbours sit 12dp apart and the first starts flush with the
                        // top.
                        if (parent.getChildAdapterPosition(view) > 0) {
                            outRect.top = DensityUtils.dpToPx(6.0f)
                        }
                        outRect.bottom = DensityUtils.dpToPx(6.0f)
                    }
                })

                setOnItemClickListener(HomeArticleClickListener(this@HomeArticlesView.context))

            }
    }

    private val bottomBinding by lazy {
        // Inflated with the activity's inflater, so a context that is not an AppCompatActivity
        // throws ClassCastException here.
        LayoutHomeListBottom2Binding.inflate((context as AppCompatActivity).layoutInflater).apply {
            ViewClickBinder.bind(moreText) {
                loadArticles()
            }
        }
    }

    constructor(context: Context, attributeSet: AttributeSet?) : this(
        context,
        attributeSet,
        0
    ) {
    }

    constructor(context: Context, attributeSet: AttributeSet?, i: Int) : super(
        context,
        attributeSet,
        i
    ) {
    }

    init {
        // The layout must be inflated into this view before binding is first read, because binding
        // binds to this view's children.
        LayoutInflater.from(context).inflate(R.layout.layout_home_artical, this)
        val activity = context as AppCompatActivity
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
            activity,
            ArticleRefreshEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false
        ) { _: ArticleRefreshEvent ->
            pageIndex = 1
            // A refresh event restarts from page 1; if a load is running, loadArticles turns this
            // into a pending refresh instead.
            loadArticles()
        }
        binding.viewEmpty?.run {
            setOnRefreshListener {
                // The empty view's refresh reloads with the current pageIndex, which is still 1
                // after an empty first page.
                loadArticles()
            }
        }

        mViewModel.articles.observe(context as LifecycleOwner, Observer {
            // A result that arrives while a refresh is pending is thrown away; loading is cleared
            // first so the new page-1 request is not blocked by its own flag.
            if (refreshPending) {
                refreshPending = false
                loading = false
                pageIndex = 1
                loadArticles()
                return@Observer
            }
            if (it.isNotEmpty()) {
                // Page 1 replaces the whole list and shows the footer; later pages are appended.
                if (pageIndex == 1) {
                    binding.viewEmpty.isVisible = false
                    articleAdapter.setList(it)
                    bottomBinding.root.isVisible = true
                } else {
                    articleAdapter.addData(it)
                }
                // Posted so the ad check runs after the new rows are laid out, when
                // findViewByPosition can return them.
                binding.rvData.post { checkVisibleAds(Rect()) }

                // For example, 11 items keep the more button visible while pageIndex moves on; 7
                // items hide it.
                pageIndex++
                bottomBinding.moreText.isVisible = it.size >= pageSize
            } else {
                // An empty later page keeps the rows already shown and only hides the more button.
                if (pageIndex == 1) {
                    binding.viewEmpty?.isVisible = true
                    articleAdapter.setList(ArrayList())
                    bottomBinding.root.isVisible = false
                }
                bottomBinding.moreText.isVisible = false
            }
            loading = false
        })
    }

    fun loadArticles() {
        if (loading) {
            // A reload from page 1 asked for mid-load runs once the load in flight has posted.
            if (pageIndex == 1) refreshPending = true
            return
        }
        // Cleared only by the articles observer, so until a result is posted every further call is
        // ignored or marked pending.
        loading = true
        // Asks for page pageIndex of pageSize items, passing the repository's article IDs and
        // DataType.Native6; the result arrives through mViewModel.articles.
        mViewModel.requestArticles(
            pageSize,
            pageIndex,
            ArticleRepository.articleIds,
            1,
            DataType.Native6
        )
    }

    inner class ArticleAdapter : BaseMultiItemQuickAdapter<ArticleAndAdData, BaseViewHolder>(null) {
        init {
            // The row layout is chosen by the DataType ordinal of each item: articles use the
            // topic article row, Native6 items a native ad placeholder.
            addItemType(DataType.Data.ordinal, R.layout.item_alias_topic_article)
            addItemType(DataType.Native6.ordinal, R.layout.layout_native_6_placeholder)
            addChildClickViewIds(R.id.root)
        }

        override fun convert(holder: BaseViewHolder, item: ArticleAndAdData) {
            when {
                holder.itemViewType == DataType.Data.ordinal -> {
                    item.articleInfo?.run {
                        // Rows without a cover clear Glide's load so that a recycled row does not
                        // keep an earlier article's image.
                        getArticleCover()?.let { cover ->
                            Glide.with(holder.getView<View>(R.id.iv_cover).context).load(cover)
                                .into(holder.getView<ImageView>(R.id.iv_cover))
                        } ?: Glide.with(holder.getView<View>(R.id.iv_cover).context).clear(holder.getView<ImageView>(R.id.iv_cover))
                        holder.setText(R.id.tv_name, title)
                        holder.setText(R.id.tv_desc, description)
                    }
                }
                holder.itemViewType == DataType.Native6.ordinal -> {
                    // Native6 rows only get 12dp side padding here; the ad itself is filled in by
                    // checkVisibleAds.
                    holder.getView<ConstraintLayout>(R.id.placeholderAd)
                        .setPadding(DimenUtils.dpToPx(12).toInt(), 0, DimenUtils.dpToPx(12).toInt(), 0)
                }
            }
        }

    }

    /**
     * Walks every loaded item and shows a native ad once in each Native6 slot whose row is on
     * screen; it does nothing while rvData itself is off screen. The same rect is reused for each
     * visibility check.
     */
    fun checkVisibleAds(rect: Rect) {
        if (binding.rvData.getLocalVisibleRect(rect)) {
            val layoutManager = binding.rvData.layoutManager
            articleAdapter.data.forEachIndexed { index, item ->
                when (item.type) {
                    DataType.Native6 -> {

                        val nativeView = if (layoutManager != null) layoutManager.findViewByPosition(index) else null

                        // The item view's tag records whether an ad has already been shown in it
                        if (nativeView == null || !nativeView.getLocalVisibleRect(rect)) {
                            // A row that is off screen is marked false, so its slot is filled
                            // again when its view is next visible.
                            nativeView?.tag = false

                            return@forEachIndexed
                        }

                        // A tag of true means this row already got an ad, so it is skipped.
                        if (nativeView?.tag == true) {
                            return@forEachIndexed
                        }

                        // Looked up by the same index as the row view and used as the adapter's
                        // BaseViewHolder.
                        val holder = binding.rvData.findViewHolderForLayoutPosition(index) as BaseViewHolder

                        val placeholderAd: View? = holder.getView(R.id.placeholderAd)
                        if (AdControl.isAdReady(ADType.NATIVE) || placeholderAd?.isVisible == true) {
                            // The tag is set before showing, so later checks do not request a
                            // second ad for the same row.
                            nativeView?.tag = true
                            // The placement name carries the item's adPosition, e.g. adPosition 3
                            // gives Home_Post_List_3; the lambda passed in hides the row's first
                            // child view.
                            AdControl.showNative(
                                holder.getView<ViewGroup>(R.id.rl_ad),
                                NativeType.Native6,
                                "Home_Post_List_${item.adPosition}",
                                {
                                    (holder.itemView as ViewGroup).getChildAt(0).visibility =
                                        View.GONE
                                },
                                AdHolderListener(holder, "Home_Post_List_${item.adPosition}")
                            )
                        }

                    }

                    else -> {

                    }
                }
            }
        }
    }
}
