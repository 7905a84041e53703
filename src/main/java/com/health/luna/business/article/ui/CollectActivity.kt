/*
 * Shows the user's collected topics and articles in a two-column grid with full-width section
 * titles, loading pages through CollectModel. onResume asks for a fresh first page. Scrolling to
 * the bottom while hasMore is true asks for the next page. Both results arrive in
 * observeNetworkState, which replaces or appends adapter data and switches between the list and
 * the empty view. The adapter turns each item's CollectType into a view type and a layout.
 */
package com.health.luna.business.article.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.addCallback
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import click.bindClick as throttleClick
import com.appsky.calendar.periodtracker.R
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.luna.business.article.viewmodel.CollectModel
import com.health.luna.databinding.ActivityCollectBinding
import com.health.luna.repository.ConfigRepository
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.calendar.widget.CalendarHelper
import util.WindowInsetsHelper
import app.articleui.ArticleFragmentObserver
import app.articleui.CollectItemClickListener
import ui.pager.DensityUtils
import util.WindowUtils
class CollectActivity : BaseActivity<CollectModel>() {

    companion object {
        const val INITIAL_INDEX = 0
    }

    lateinit var binding: ActivityCollectBinding
    /**
     * Set from every result; while false, reaching the bottom requests no further page. It starts
     * true, so paging is allowed before any result has arrived.
     */
    var hasMore = true

    /**
     * Built on first access, which also installs the grid layout manager on rvData, so it reads
     * binding and must not be touched before getLayoutView has run.
     */
    val articleAdapter: ArticleAdapter by lazy {
        ArticleAdapter().apply {
            val layoutManager = GridLayoutManager(this@CollectActivity, 2)
            binding.rvData.layoutManager = layoutManager
            // Section titles span the full row, data items take one column
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // For example, a TopicTitle item gets span 2 and fills the row, while two
                    // TopicData items sit side by side at span 1 each.
                    return if (data[position].type != CollectModel.CollectType.TopicTitle &&
                        data[position].type != CollectModel.CollectType.ArticleTitle
                    ) 1 else 2
                }
            }
            // A blank footer 60dp tall leaves empty space under the last row.
            val footer = View(this@CollectActivity)
            footer.layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dpToPx(60f))
            // Index -1 appends the footer after any existing footers.
            addFooterView(footer, -1, LinearLayout.VERTICAL)
            // Child clicks come from iv_cover, the only id registered in the adapter's init.
            setOnItemChildClickListener(CollectItemClickListener(this@CollectActivity))
        }
    }

    /**
     * Assigns binding, which initData and the lazy adapter read afterwards.
     */
    override fun getLayoutView(): View {
        binding = ActivityCollectBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun isAnswerPage(): Boolean {
        return true
    }

    override fun initData(savedInstanceState: Bundle?) {
        WindowUtils.setLightStatusBar(window, true)
        WindowInsetsHelper.applyStatusBarMargin(0, binding.ivBack)

        // The back icon goes through the same dispatcher, so both the icon and the system back key
        // end in finish().
        val dispatcher = onBackPressedDispatcher.addCallback {
            finish()
        }
        binding.ivBack.throttleClick {
            dispatcher.handleOnBackPressed()
        }

        binding.rvData.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // canScrollVertically(1) is false once the list cannot move further down. A
                    // scroll that settles at the bottom while more pages exist therefore loads the
                    // next page with refresh set to false.
                    if (!recyclerView.canScrollVertically(1) && hasMore) {
                        viewModel.fetchData(false)
                    }
                }
            }
        })
        binding.rvData.adapter = articleAdapter
        // Pulling on the empty view retries a first-page load.
        binding.viewEmpty.setOnRefreshListener {
            viewModel.fetchData(true)
        }
    }

    override fun onViewReady() {
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Reloads from the first page on every resume, so the list is rebuilt each time the screen
        // returns to the front.
        viewModel.fetchData(true)
    }

    override fun observeNetworkState() {
        // Refresh results replace the list and paged results append to it. An empty refresh clears
        // the adapter and shows the empty view, while an empty paged result leaves the list as it
        // is. Example: a first load of 10 items calls setList, a later page of 10 calls addData
        // for 20 in total, and a refresh with no items empties it.
        viewModel.result.observe(this, ArticleFragmentObserver(2) {
            it as CollectModel.CollectResult
            val hasData = it.items.isEmpty().not()
            val refresh = it.refresh
            if (hasData) {
                binding.rvData.visibility = View.VISIBLE
                binding.viewEmpty.visibility = View.GONE
                if (refresh) {
                    articleAdapter.setList(it.items)
                } else {
                    articleAdapter.addData(it.items)
                }
            } else {
                if (refresh) {
                    articleAdapter.data.clear()
                    articleAdapter.notifyDataSetChanged()
                    binding.rvData.visibility = View.GONE
                    binding.viewEmpty.visibility = View.VISIBLE
                }
            }
            // Updated for empty and non-empty results alike.
            hasMore = it.hasMore
        })
    }

    /**
     * Layout id 0 is passed because each view type picks its own layout in onCreateDefViewHolder.
     */
    inner class ArticleAdapter :
        BaseQuickAdapter<CollectModel.CollectItem, BaseViewHolder>(0, null) {

        init {
            addChildClickViewIds(R.id.iv_cover)
        }

        override fun convert(holder: BaseViewHolder, item: CollectModel.CollectItem) {
            when (holder.itemViewType) {
                CollectModel.CollectType.TopicTitle.viewType -> {
                    holder.setText(R.id.tv_title, this@CollectActivity.getString(R.string.App_topic_text))
                }

                CollectModel.CollectType.TopicData.viewType -> {
                    val topic = item.topic
                    holder.setText(R.id.tv_name, topic?.topicName)
                    val url = topic?.topicCover
                    // With no cover, the image view's load is cleared so a recycled holder does
                    // not keep an earlier item's image, and the return skips the load below.
                    if (null == url) {
                        Glide.with(context).clear(holder.getView<ImageView>(R.id.iv_cover))
                        return
                    }
                    CalendarHelper.requestConfig(ConfigRepository, url, "<this>", url, Glide.with(context))
                        .into(holder.getView<ImageView>(R.id.iv_cover))
                }

                CollectModel.CollectType.ArticleTitle.viewType -> {
                    holder.setText(R.id.tv_title, this@CollectActivity.getString(R.string.App_article_text))
                }

                CollectModel.CollectType.ArticleData.viewType -> {
                    val article = item.article
                    holder.setText(R.id.tv_name, article?.title)
                    val url = article?.getArticleCover()
                    // Same clearing as for topics when the article has no cover.
                    if (null == url) {
                        Glide.with(context).clear(holder.getView<ImageView>(R.id.iv_cover))
                        return
                    }
                    CalendarHelper.requestConfig(ConfigRepository, url, "<this>", url, Glide.with(context))
                        .into(holder.getView<ImageView>(R.id.iv_cover))
                }
            }
        }

        override fun getDefItemViewType(position: Int): Int {
            // Each item's CollectType decides its view type, which both convert and
            // onCreateDefViewHolder switch on.
            return data[position].type.viewType
        }

        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            // Both title types share the title layout; every other type uses the data layout.
            val layout = when (viewType) {
                CollectModel.CollectType.TopicTitle.viewType,
                CollectModel.CollectType.ArticleTitle.viewType,
                -> R.layout.item_collect_title

                else -> R.layout.item_collect_data
            }
            return createBaseViewHolder(parent, layout)
        }
    }
}
