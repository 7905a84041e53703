/*
 * A topic detail screen that loads a topic by the alias passed in its intent and shows its
 * articles in a paged list with native ad slots mixed in. The flow is: onViewReady asks the view
 * model for the topic; the topic observer stores topicInfo and switches between the empty view and
 * the list; it then starts the first article page, sets up either the header or the reduced
 * layout, and reads the saved-collection state; the articles observer appends each page and
 * decides whether paging continues. A scroll tracker drives the status bar tint, the next-page
 * loads and the ad display. The pageIndex, hasMoreData and loading fields coordinate paging
 * between these callbacks, and collected and saving coordinate the collect button.
 */
package com.health.luna.business.article.ui

import com.health.luna.ui.base.AdResultCallback
import util.WindowInsetsHelper
import ads.NoOpAdCallback
import androidx.core.graphics.ColorUtils
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import click.ViewClickBinder
import com.appsky.calendar.periodtracker.R
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.luna.ad.AdControl
import com.health.luna.business.article.model.ArticleAndAdData
import com.health.luna.business.article.viewmodel.TopicAliasModel
import com.health.luna.databinding.ActivityAliasTopicBinding
import com.health.luna.databinding.LayoutAliasTopicTopBinding
import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.TopicCollectEntity
import com.health.luna.model.DataType
import com.health.luna.network.entity.model.TopicInfo
import com.health.luna.repository.ConfigRepository
import com.health.luna.track.EventReport
import com.health.luna.ui.adapter.ScrollVisibilityTracker
import com.health.luna.ui.base.BaseActivity
import kotlin.math.abs
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.articleui.TopicItemClickListener
import poly.ad.core.ADType
import poly.ad.core.NativeType
import poly.ad.model.Platform
import app.time.TimeUtils
import ui.pager.DensityUtils
import util.WindowUtils
/**
 * 话题详情页面
 */
class TopicAliasActivity : BaseActivity<TopicAliasModel>() {

    override fun isAnswerPage(): Boolean = true

    /**
     * The result does not come back here; it arrives through viewModel.topic, observed in
     * observeNetworkState. The empty view's refresh sends the same request.
     */
    override fun onViewReady() {
        this.viewModel.requestAliasTopic(alias)
    }

    /**
     * This is the only place binding is assigned, so any use of binding before it runs throws for
     * an uninitialized lateinit.
     */
    override fun getLayoutView(): View {
        binding = ActivityAliasTopicBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * This value is passed to requestArticles and also decides whether paging continues. If a
     * page's first item has adPosition 12 or more, another page is requested; at 5 paging stops.
     */
    private val adPositionThreshold = 12
    /**
     * Starts at 1 and grows only when a non-empty page arrives, so the articles observer can tell
     * the first page by checking for 1.
     */
    private var pageIndex = 1

    /**
     * 是否还有下一页
     */
    private var hasMoreData = false


    private lateinit var binding: ActivityAliasTopicBinding
    /**
     * Stays null until the topic observer receives a non-null topic. Until then, paging,
     * collecting and the scroll tint all do nothing.
     */
    private var topicInfo: TopicInfo? = null

    /**
     * 话题信息修饰部分
     */
    private val topBindingLazy = lazy {
        // The topic fields are copied only when the header is first inflated. Every access happens
        // inside a branch where topicInfo is non-null, so the fields are filled, but a later topic
        // value does not refresh them.
        LayoutAliasTopicTopBinding.inflate(layoutInflater).apply {
            topicInfo?.let { info ->
                tvName.text = info.topicName
                info.topicCover?.let {
                    Glide.with(this@TopicAliasActivity).load(ConfigRepository.withBaseUrl(it))
                        .into(ivCover)
                }
                auditorInfo.root.visibility = View.GONE
                viewLine.visibility = View.GONE
                viewLine2.visibility = View.VISIBLE
                tvTopicDesc.text = info.topicDesc
            }
        }
    }

    /**
     * 文章列表的适配器
     */
    private val adapterLazy = lazy {
        // The first access also sets the layout manager and the decoration on dataList, so binding
        // must already exist. That first access happens in initData when the adapter is attached.
        ArticleAdapter().apply {
            LinearLayoutManager(this@TopicAliasActivity, RecyclerView.VERTICAL, false)
                .also { man ->
                    binding.dataList.layoutManager = man
                    binding.dataList.addItemDecoration(object :
                        RecyclerView.ItemDecoration() {
                        override fun getItemOffsets(
                            outRect: Rect,
                            view: View,
                            parent: RecyclerView,
                            state: RecyclerView.State
                        ) {
                            parent.getChildAdapterPosition(view)
                            view.let {
                                // Only article rows get 10dp above and below, so two adjacent
                                // articles end up 20dp apart. Header, footer and ad rows get no
                                // extra spacing.
                                val holder = binding.dataList.findContainingViewHolder(view)
                                if (holder != null && holder.itemViewType == DataType.Data.ordinal) {
                                    outRect.top = DensityUtils.dpToPx(10f)
                                    outRect.bottom = DensityUtils.dpToPx(10f)
                                }
                            }
                        }
                    })
                }
            // A blank footer 60dp tall, so the last article can scroll clear of the bottom edge.
            addFooterView(
                View(this@TopicAliasActivity).apply {
                    layoutParams =
                        ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dpToPx(60f))
                }, -1, RecyclerView.VERTICAL
            )
            // Clicks on child views registered in ArticleAdapter (R.id.root) go to
            // TopicItemClickListener.
            setOnItemChildClickListener(
                TopicItemClickListener(this@TopicAliasActivity, 1)
            )
        }
    }

    private val articleAdapter get() = adapterLazy.value

    /**
     * 是否已经添加到收藏
     */
    private var collected = false

    /**
     * 是否正处于收藏变更过程中
     */
    private var saving = false

    companion object {

        /**
         * 启动话题页面
         * @param alias 话题别名
         */
        fun start(context: Context, alias: String) {
            Intent(context, TopicAliasActivity::class.java).apply {
                putExtra(KEY_ALIAS, alias)
                context.startActivity(this)
            }
        }

        private const val KEY_ALIAS = "key_alias"
        /**
         * A topicId above this value marks a normal topic, which gets the header, the scroll tint
         * and the collect button. A value at or below it gets the reduced layout.
         */
        const val DEFAULT_VALUE = 0

        /**
         * 更新是否收藏的图标
         */
        private fun updateCollectIcon(activity: TopicAliasActivity) {
            // Tints the icon with SRC_IN: c5 when collected, white when not.
            activity.binding.collectIcon.setColorFilter(
                if (activity.collected) ContextCompat.getColor(activity, R.color.c5) else ContextCompat.getColor(activity, R.color.white),
                PorterDuff.Mode.SRC_IN
            )
        }
    }

    private lateinit var alias: String

    override fun initData(savedInstanceState: Bundle?) {
        //沉浸式初始化
        WindowUtils.setLightStatusBar(window, true)
        WindowInsetsHelper.applyStatusBarMargin(0, binding.backIcon)
        WindowInsetsHelper.applyStatusBarMargin(0, binding.view)
        // With no alias the activity finishes, and the return skips all the listener setup below.
        alias = intent.getStringExtra(KEY_ALIAS) ?: ""
        if (alias.isEmpty()) finish().also { return }
        EventReport.reportEventSimple("Info_Topic_Show")
        //返回拦截
        val finishCallback = onBackPressedDispatcher.addCallback {
            AdControl.showInterIfAllowed(this@TopicAliasActivity, "Topic_Alias_Back", AdResultCallback { finish() })
        }
        ViewClickBinder.bind(binding.backIcon) {
            finishCallback.handleOnBackPressed()
        }
        binding.dataList.addOnScrollListener(
            ScrollVisibilityTracker(
                binding.dataList,
                object : ScrollVisibilityTracker.NoOpItemVisibilityListener() {
                    override fun onScrolled(addType: Int, dy: Int) {
                        topicInfo?.let {
                            if (it.topicId > DEFAULT_VALUE) {
                                //只有正常分类模式才需要色调渐变
                                val fraction =
                                    min(abs(dy) / topBindingLazy.value.ivCover.height.toFloat(), 1f)
                                val interpolation = ColorUtils.blendARGB(
                                    resources.getColor(R.color.transparent),
                                    resources.getColor(R.color.c1_1),
                                    fraction
                                )
                                DensityUtils.setStatusBarColor(this@TopicAliasActivity, interpolation)
                                binding.view.setBackgroundColor(interpolation)
                                // The status bar icon style changes only at the two ends of the
                                // range; values in between keep whichever style was set last.
                                if (fraction == 1f) {
                                    WindowUtils.setLightStatusBar(window, true)
                                } else if (fraction == 0f) {
                                    WindowUtils.setLightStatusBar(window, false)
                                }
                            }
                        }
                    }

                    override fun onVisibleItemsChanged(items: ArrayList<Int>, isIdle: Boolean) {
                        // When the list can no longer scroll down and more pages exist, the next
                        // page is requested. The loading flag stops repeated calls while a request
                        // is in flight.
                        if (!binding.dataList.canScrollVertically(1) && hasMoreData) loadNextPage()
                        items.forEach {
                            try {
                                //adapter带有头布局时存在索引映射关系
                                val headAdaptIndex =
                                    if (this@TopicAliasActivity.articleAdapter.hasHeaderLayout()) 1 else 0
                                val data = articleAdapter.data[it - headAdaptIndex]
                                // Only ad-slot rows are handed to showAd; article rows are already
                                // bound by convert.
                                if (data.type == DataType.Native6) {
                                    (binding.dataList.findViewHolderForLayoutPosition(it) as? BaseViewHolder)?.let { holder ->
                                        showAd(holder, data)
                                    }
                                }
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
            ).createScrollListener()
        )
        binding.dataList.adapter = articleAdapter
        //收藏按钮
        ViewClickBinder.bind(binding.collectIcon) {
            topicInfo?.let {
                if (!saving) {
                    saving = true
                    lifecycleScope.launch {
                        val topicCollectDao = SQLDatabase.getInstance().topicCollectDao()
                        if (collected) {
                            topicCollectDao.deleteById(it.topicId)
                            collected = false
                        } else {
                            topicCollectDao.insertOrUpdate(TopicCollectEntity(it.topicId, TimeUtils.currentTimeMillis()))
                            collected = true
                        }
                        withContext(Dispatchers.Main) {
                            updateCollectIcon(this@TopicAliasActivity)
                            saving = false
                        }
                    }
                }
            }
            EventReport.reportEventSimple("Info_Topic_Collect_Click")
        }
        binding.viewEmpty.setOnRefreshListener {
            this.viewModel.requestAliasTopic(alias)
        }
    }

    private var loading = false

    /**
     * Sets loading before the request, and the articles observer clears it when any result
     * arrives, whether it is empty or not.
     */
    private fun loadNextPage() {
        if (loading) return
        loading = true
        topicInfo?.apply {
            // Requests page pageIndex for this topic. The view model's articles LiveData delivers
            // the result.
            viewModel.requestArticles(null, adPositionThreshold, pageIndex, topicId)
        }
    }

    /**
     * Post List广告展示流程
     * @param holder 辅助holder用于快速定位需要展示的ViewGroup
     */
    private fun showAd(holder: BaseViewHolder, articleAndAdData: ArticleAndAdData) {
        //一刷出来之后就无需后续重复刷新广告
        if (holder.itemView?.getTag() == true) return
        // The itemView tag marks a holder whose ad has already been requested. That tag stays with
        // the view when the holder is reused for another row.
        val placeHolder =
            holder.getView<View>(R.id.placeholderAd)
        // The ad is shown when a native ad is ready, or when this row's placeholder is still
        // visible.
        if (AdControl.isAdReady(ADType.NATIVE) || (placeHolder != null && placeHolder.isVisible)) {
            holder.itemView?.tag = true
            val rlAd = holder.getView<ViewGroup>(R.id.rl_ad)
            // The placement name comes from the row's adPosition; for example, adPosition 12 gives
            // "Post_List_12". The lambda hides the item's first child view, and an ad click hides
            // the placeholder.
            AdControl.showNative(
                rlAd,
                NativeType.Native6,
                "Post_List_${articleAndAdData.adPosition}",
                {
                    (holder.itemView as ViewGroup).getChildAt(0).visibility = View.GONE
                },
                object : NoOpAdCallback() {
                    override fun onAdClicked(platform: Platform, adId: String, ecpm: Double) {
                        super.onAdClicked(platform, adId, ecpm)
                        holder.getView<View>(R.id.placeholderAd).visibility = View.GONE
                    }
                })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * 文章适配器
     */
    inner class ArticleAdapter : BaseMultiItemQuickAdapter<ArticleAndAdData, BaseViewHolder>(null) {

        /**
         * The item types are keyed by DataType ordinals, which must match the itemViewType checks
         * in the decoration and in convert.
         */
        init {
            addItemType(DataType.Data.ordinal, R.layout.item_alias_topic_article)
            addItemType(DataType.Native6.ordinal, R.layout.layout_native_6_placeholder)
            addChildClickViewIds(R.id.root)
        }

        /**
         * Only article rows are bound here; ad rows are filled later by showAd. When an article
         * has no cover, Glide clears the ImageView so a reused row does not keep the previous
         * cover.
         */
        override fun convert(holder: BaseViewHolder, item: ArticleAndAdData) {
            if (holder.itemViewType == DataType.Data.ordinal) {
                item.articleInfo?.let {
                    it.getArticleCover()?.let { coverUrl ->
                        Glide.with(holder.getView<View>(R.id.iv_cover).context).load(ConfigRepository.withBaseUrl(coverUrl)).into(holder.getView<ImageView>(R.id.iv_cover))
                    } ?: Glide.with(holder.getView<View>(R.id.iv_cover).context).clear(holder.getView<ImageView>(R.id.iv_cover))
                    holder.setText(R.id.tv_name, it.title)
                    holder.setText(R.id.tv_desc, it.description)
                }
            }
        }
    }


    override fun observeNetworkState() {
        this.viewModel.topic.run {
            observe(this@TopicAliasActivity) {
                // A null topic shows the empty view, whose refresh retries the request.
                if (it == null) {
                    binding.viewEmpty.visibility = View.VISIBLE
                    binding.dataList.visibility = View.GONE
                    return@observe
                }
                topicInfo = it
                binding.viewEmpty.visibility = View.GONE
                binding.dataList.visibility = View.VISIBLE
                //文章首页加载
                loadNextPage()
                topicInfo?.also { info ->
                    //有任何一个内容属退化状态
                    if (info.topicId <= DEFAULT_VALUE) {
                        binding.collectIcon.visibility = View.GONE
                        //列表根布局退化再后面
                        (binding.dataList.layoutParams as ConstraintLayout.LayoutParams).apply {
                            topToTop = ConstraintLayout.LayoutParams.UNSET
                            topToBottom = R.id.view_bg
                            binding.dataList.layoutParams = this
                        }
                    } else {
                        //恢复状态栏沉浸式
                        WindowUtils.setLightStatusBar(window, false)
                        binding.backIcon.setColorFilter(
                            ContextCompat.getColor(
                                this@TopicAliasActivity,
                                R.color.white
                            ),
                            PorterDuff.Mode.SRC_IN
                        )
                        binding.collectIcon.visibility = View.VISIBLE
                        if (!articleAdapter.hasHeaderLayout()) {
                            articleAdapter.addHeaderView(topBindingLazy.value.root)
                        }
                    }
                }
                // Reads the saved state off the main thread and only ever sets collected to true;
                // ids of 0 or below are skipped.
                lifecycleScope.launch(Dispatchers.IO) {
                    val id = topicInfo?.topicId ?: 0L
                    if (id <= 0L) return@launch
                    SQLDatabase.getInstance().topicCollectDao().apply {
                        if (containsId(id)) {
                            collected = true
                            withContext(Dispatchers.Main) {
                                updateCollectIcon(this@TopicAliasActivity)
                            }
                        }
                    }
                }
            }
        }
        this.viewModel.articles.run {
            observe(this@TopicAliasActivity) {
                // A non-empty page is appended and advances pageIndex; an empty page stops paging.
                // In both cases loading is cleared.
                val size = it.size
                if (size > 0) {
                    this@TopicAliasActivity.articleAdapter.addData(it)
                    //是否还有下一页
                    val firstPage = pageIndex == 1
                    pageIndex += 1
                    hasMoreData = it[0].adPosition >= adPositionThreshold
                    //第一页导入
                    topicInfo?.let { info ->
                        //更改顶部内容
                        if (firstPage && info.topicId > DEFAULT_VALUE && info.topicCover.isNullOrEmpty()) {
                            it[0].articleInfo?.let { articleInfo ->
                                articleInfo.cover?.let { coverUrl ->
                                    Glide.with(this@TopicAliasActivity).load(ConfigRepository.withBaseUrl(coverUrl)).into(topBindingLazy.value.ivCover)
                                }
                            }
                        }
                    }
                } else {
                    hasMoreData = false
                }
                loading = false
            }
        }
    }

}
