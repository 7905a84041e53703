/*
 * Shows one topic's articles as a paged list, with an optional cover header, native ads placed
 * between rows, and a button to save or remove the topic. The topic arrives as JSON in the intent.
 * initData parses it and wires up the list, scrolling and buttons, and onViewReady asks for the
 * first page. Each page the view model emits is appended by the articles observer, which also
 * advances pageNumber and sets hasMorePages. Later pages are requested by the scroll tracker when
 * the list cannot scroll further. binding must be set by getLayoutView, and topic by initData,
 * before the lazy header or adapter is first read.
 */
package com.health.luna.business.article.ui

import com.health.luna.ui.base.AdResultCallback
import ui.pager.DensityUtils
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
import com.appsky.calendar.periodtracker.R
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.luna.ad.AdControl
import com.health.luna.business.article.model.ArticleAndAdData
import com.health.luna.business.article.viewmodel.ArticleViewModel
import com.health.luna.databinding.ActivityTopicBinding
import com.health.luna.databinding.LayoutTopicTopBinding
import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.TopicCollectEntity
import com.health.luna.model.DataType
import com.health.luna.network.entity.model.TopicInfo
import com.health.luna.repository.ArticleRepository
import com.health.luna.repository.ConfigRepository
import com.health.luna.track.EventReport
import com.health.luna.ui.adapter.ScrollVisibilityTracker
import com.health.luna.ui.base.BaseActivity
import com.health.luna.utils.LogUtil
import ads.NoOpAdCallback
import app.articleui.TopicItemClickListener
import click.bindClick
import util.WindowInsetsHelper.applyStatusBarMargin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import poly.ad.core.ADType
import poly.ad.core.NativeType
import poly.ad.model.Platform
import app.time.TimeUtils
import json.GsonProvider
import util.WindowUtils
import ui.pager.DensityUtils.dpToPx as dp
import kotlin.math.abs
import kotlin.math.min

class TopicActivity : BaseActivity<ArticleViewModel>() {


    /**
     * Stores the topic as JSON under "topic_info", the key initData reads back; if that extra is
     * missing or empty, initData finishes the activity.
     */
    object Navigator {
        fun start(context: Context, topic: TopicInfo) {
            val intent = Intent(context, TopicActivity::class.java)
            intent.putExtra("topic_info", GsonProvider.toJson(topic))
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityTopicBinding
    /**
     * Passed to every load and also used as the threshold that decides hasMorePages in the
     * observer.
     */
    private val pageSize = 12
    /**
     * Starts at 1 and is incremented once per non-empty page, so it equals 2 right after the first
     * page arrives.
     */
    private var pageNumber = 1
    /**
     * Set in loadArticles and cleared only in the articles observer, so repeated scroll callbacks
     * cannot start overlapping loads.
     */
    private var isLoading = false
    /**
     * Ignores collect taps while a save or delete is still running; it is reset only after the
     * icon has been updated.
     */
    private var isCollecting = false
    /**
     * Set from the database check in onViewReady and flipped by each completed collect toggle.
     */
    private var isCollected = false
    private var hasMorePages = false
    /**
     * Taken once from ArticleRepository in initData and passed unchanged to every page request.
     */
    private lateinit var pageKeys: List<Long>
    companion object {
        // A topic id at or below this value disables the collect button, the header, the DB check
        // and the scroll tinting. The observer also uses it as index 0.
        const val DEFAULT_VALUE = 0
    }

    private lateinit var topic: TopicInfo

    /**
     * Reads topic, so it must not be touched before initData has parsed it. When both the auditor
     * cover and name are null or empty, the auditor row is hidden and viewLine2 replaces viewLine
     * as the divider.
     */
    private val topicTopBinding: LayoutTopicTopBinding by lazy {
        LayoutTopicTopBinding.inflate(layoutInflater).apply {
            tvName.setText(topic.topicName)
            topic.topicCover?.let {
                Glide.with(this@TopicActivity).load(ConfigRepository.withBaseUrl(it))
                    .into(ivCover)
            }
            if (topic.auditorCover.isNullOrEmpty() && topic.auditorName.isNullOrEmpty()) {
                icAuditor.root.isVisible = false
                viewLine.isVisible = false
                viewLine2.isVisible = true
            } else {
                icAuditor.root.isVisible = true
                viewLine.isVisible = true
                viewLine2.isVisible = false
                topic.auditorCover?.let {
                    Glide.with(this@TopicActivity).load(ConfigRepository.withBaseUrl(it))
                        .into(icAuditor.auditorCover)
                }
                icAuditor.reviewInfo.text = topic.auditorName
            }
            tvTopicDesc.text = topic.topicDesc

        }
    }


    /**
     * On first access this also installs the layout manager, item decoration and footer on rvData,
     * so that setup happens exactly once, when initData assigns the adapter.
     */
    private val articleAdapter: ArticleAdapter by lazy {
        ArticleAdapter().apply {
            val topLayoutManager =
                LinearLayoutManager(this@TopicActivity, RecyclerView.VERTICAL, false)
            binding.rvData.layoutManager = topLayoutManager

            binding.rvData.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    val position = parent.getChildAdapterPosition(view)
                    val viewHolder = binding.rvData.findContainingViewHolder(view)
                    if (viewHolder != null) {
                        val viewType = viewHolder.itemViewType
                        // Only article rows get spacing, 10dp above and 10dp below, so two
                        // adjacent articles end up 20dp apart; ad rows, the header and the footer
                        // get none.
                        if (viewType == DataType.Data.ordinal) {
                            outRect.top = dp(10f)
                            outRect.bottom = dp(10f)
                        }
                    }
                }
            })

            // Bottom spacer below the last item
            this.addFooterView(View(this@TopicActivity).apply layout@{
                // A 60dp empty view is added so the last article can scroll clear of the bottom
                // edge.
                this.layoutParams =
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(60f))
            }, -1, 1)

            this.setOnItemChildClickListener(TopicItemClickListener(this@TopicActivity, 0))
        }
    }

    override fun isAnswerPage(): Boolean {
        return true
    }

    /**
     * The collected check runs on IO. Only a positive result changes state, because a missing id
     * leaves isCollected at its default of false.
     */
    override fun onViewReady() {
        loadArticles()
        lifecycleScope.launch(Dispatchers.IO) {
            val topicId = topic.topicId
            if (topicId <= DEFAULT_VALUE) {
                return@launch
            }

            val topicDao = SQLDatabase.getInstance().topicCollectDao()
            val isCollected = topicDao.containsId(topicId)
            if (isCollected) {
                this@TopicActivity.isCollected = true
                // The icon is a view, so the tint is applied back on the main thread.
                withContext(Dispatchers.Main) {
                    updateCollectIcon()
                }
            }
        }
    }

    /**
     * The suppression covers the deprecated resources.getColor calls inside onScrolled.
     */
    @Suppress("DEPRECATION")
    override fun initData(savedInstanceState: Bundle?) {
        WindowUtils.setLightStatusBar(window, true)
        applyStatusBarMargin(0, binding.ivBack)
        applyStatusBarMargin(0, binding.viewBg)

        val topicInfoJson = intent.getStringExtra("topic_info")
        if (topicInfoJson.isNullOrEmpty()) {
            // Returning here leaves topic uninitialized, so none of the listener or adapter setup
            // below may run.
            finish()
            return
        } else {
            EventReport.reportEventSimple("Info_Topic_Show")
            topic = GsonProvider.getGson().fromJson(topicInfoJson, TopicInfo::class.java)
            pageKeys = ArticleRepository.articleIds
            // Both the system back action and ivBack go through this one callback: an interstitial
            // may be shown, and the activity finishes from the ad result callback.
            val callback = onBackPressedDispatcher.addCallback {
                AdControl.showInterIfAllowed(this@TopicActivity, "Topic_Back", AdResultCallback { finish() })
            }
            binding.ivBack.bindClick {
                callback.handleOnBackPressed()
            }
        }

        // Tints the top bar while scrolling and shows ads for visible native items
        val listener = object : ScrollVisibilityTracker.NoOpItemVisibilityListener() {
            // Blends the bar from transparent to c1_1 over the height of the cover. For example,
            // with a 300px cover and deltaY of 150, progress is 0.5 and the color is halfway. Any
            // deltaY of 300 or more clamps progress to 1.
            override fun onScrolled(deltaX: Int, deltaY: Int) {
                if (topic.topicId <= DEFAULT_VALUE) return
                val totalDy = abs(deltaY)
                val alphaY = totalDy.toFloat()
                val maxAlphaY = topicTopBinding.ivCover.height.toFloat()
                LogUtil.debug("onScrolled======================$totalDy==$maxAlphaY")
                val progress = min(alphaY / maxAlphaY, 1f)
                val startColor = resources.getColor(R.color.transparent)
                val endColor = resources.getColor(R.color.c1_1)
                val dynamicColor = ColorUtils.blendARGB(startColor, endColor, progress)
                DensityUtils.setStatusBarColor(this@TopicActivity, dynamicColor)
                binding.viewBg.setBackgroundColor(dynamicColor)
                // Status bar icon contrast switches only at the two ends. Intermediate values keep
                // whatever setting was last applied.
                if (progress == 1f) {
                    WindowUtils.setLightStatusBar(window, true)
                } else if (progress == 0f) {
                    WindowUtils.setLightStatusBar(window, false)
                }
            }

            // Loads the next page once the list cannot scroll down any further and the last page
            // was full; loadArticles itself drops calls while a load is pending.
            override fun onVisibleItemsChanged(visibleItemIds: ArrayList<Int>, dataChanged: Boolean) {
                if (!binding.rvData.canScrollVertically(1) && hasMorePages) {
                    loadArticles()
                }

                visibleItemIds.forEach { position ->
                    try {
                        // A header row shifts layout positions by one
                        val item = articleAdapter.data[position - if (articleAdapter.hasHeaderLayout()) 1 else 0]
                        // Only Native2 rows get an ad; article rows are bound by the adapter.
                        if (item.type == DataType.Native2) {
                            when (val viewHolder =
                                binding.rvData.findViewHolderForLayoutPosition(position)) {
                                is BaseViewHolder -> {
                                    showNativeAd(viewHolder, item)
                                }
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        }

        ScrollVisibilityTracker(binding.rvData, listener).apply {
            binding.rvData.addOnScrollListener(createScrollListener())
        }

        binding.rvData.adapter = articleAdapter

        // Toggles the saved state: it deletes the id if the topic is saved, otherwise it stores it
        // with the current time. The click event is reported on every tap, including taps ignored
        // while isCollecting is true.
        binding.ivCollect.bindClick {
            if (!isCollecting) {
                isCollecting = true

                lifecycleScope.launch {
                    if (isCollected) {
                        val topicDao = SQLDatabase.getInstance().topicCollectDao()
                        topicDao.deleteById(topic.topicId)
                        isCollected = false
                    } else {
                        val topicDao = SQLDatabase.getInstance().topicCollectDao()
                        topicDao.insertOrUpdate(
                            TopicCollectEntity(
                                topic.topicId, TimeUtils.currentTimeMillis()
                            )
                        )
                        isCollected = true
                    }
                    withContext(Dispatchers.Main) {
                        updateCollectIcon()
                        isCollecting = false
                    }
                }
            }

            EventReport.reportEventSimple("Info_Topic_Collect_Click")

        }

        // Without a real topic there is no cover header, so the list is re-anchored below view_bg
        // instead of to the parent top.
        if (topic.topicId <= DEFAULT_VALUE) {
            binding.ivCollect.isVisible = false
            val layoutParams = (binding.rvData.layoutParams as ConstraintLayout.LayoutParams)
            layoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET
            layoutParams.topToBottom = R.id.view_bg
            binding.rvData.layoutParams = layoutParams
        } else {
            // Dark status bar content and a white back icon suit the cover image that sits behind
            // the transparent bar at the start.
            WindowUtils.setLightStatusBar(window, false)
            binding.ivBack.setColorFilter(
                ContextCompat.getColor(
                    this@TopicActivity,
                    R.color.white
                ),
                PorterDuff.Mode.SRC_IN
            )

            binding.ivCollect.isVisible = true
            // The check keeps the header from being added twice.
            if (!articleAdapter.hasHeaderLayout()) {
                articleAdapter.addHeaderView(topicTopBinding.root)
            }
        }
    }

    /**
     * The result is delivered through viewModel.articles, which observeNetworkState handles.
     */
    private fun loadArticles() {
        if (isLoading) {
            return
        }

        isLoading = true

        viewModel.loadArticles(
            pageKeys,
            pageSize,
            pageNumber,
            topic.topicId
        )
    }

    /**
     * A true tag on itemView marks a holder as already handled, so later visibility callbacks for
     * the same row do not request another ad. The ad is shown when a native ad is ready or the
     * placeholder is still visible. The place id includes the item's adPosition; for example,
     * adPosition 5 gives "Post_List_5". If the ad is not shown, the row's first child is hidden,
     * and a click hides the placeholder.
     */
    private fun showNativeAd(binding: BaseViewHolder, item: ArticleAndAdData) {
        if (binding.itemView?.getTag() == true) {
            return
        }

        val placeholderView = binding.getView<View>(R.id.placeholderAd)
        if (AdControl.isAdReady(ADType.NATIVE) || (placeholderView?.isVisible == true)) {
            binding.itemView?.setTag(true)

            val containerId = R.id.rl_ad
            val containerView = binding.getView<ViewGroup>(containerId)
            val nativeType = NativeType.Native2
            val placeId = "Post_List_${item.adPosition}"

            AdControl.showNative(
                view = containerView,
                nativeType = nativeType,
                placeId = placeId,
                onNotShow = {
                    (binding.itemView as ViewGroup).getChildAt(0).visibility = View.GONE
                },
                callback = object : NoOpAdCallback() {
                    override fun onAdClicked(
                        platform: Platform,
                        adId: String,
                        ecpm: Double
                    ) {
                        super.onAdClicked(platform, adId, ecpm)
                        binding.getView<View>(R.id.placeholderAd).visibility = View.GONE
                    }
                }
            )
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Non-empty pages are appended, and hasMorePages is read from the first item's adPosition.
     * With pageSize 12, an adPosition of 12 means more pages and 11 means none. An empty page
     * stops paging. isLoading is cleared in both cases.
     */
    override fun observeNetworkState() {
        viewModel.articles.observe(this) {
            if (it.isNotEmpty()) {
                articleAdapter.addData(it)
                pageNumber++
                hasMorePages = (it[DEFAULT_VALUE].adPosition >= pageSize)
                // First page loaded: fall back to the first article's cover for the header
                if (pageNumber == 2) {
                    if (topic.topicId > DEFAULT_VALUE) {
                        if (topic.topicCover.isNullOrEmpty()) {
                            it[DEFAULT_VALUE].articleInfo?.let {
                                it.cover?.let {
                                    Glide.with(this@TopicActivity).load(ConfigRepository.withBaseUrl(it)).into(topicTopBinding.ivCover)
                                }
                            }
                        }
                    }

                }
            } else {
                hasMorePages = false
            }
            isLoading = false
        }
    }

    /**
     * A saved topic is tinted c5, an unsaved one white.
     */
    private fun updateCollectIcon() {
        if (isCollected) {
            binding.ivCollect.setColorFilter(
                ContextCompat.getColor(this@TopicActivity, R.color.c5),
                PorterDuff.Mode.SRC_IN
            )
        } else {
            binding.ivCollect.setColorFilter(
                ContextCompat.getColor(this@TopicActivity, R.color.white),
                PorterDuff.Mode.SRC_IN
            )
        }
    }

    /**
     * This is where binding is first assigned; every other member that uses binding depends on it.
     */
    override fun getLayoutView(): View {
        binding = ActivityTopicBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Maps DataType ordinals to the article layout and the native placeholder layout. Taps on
     * R.id.root go to the child click listener set on the adapter.
     */
    inner class ArticleAdapter : BaseMultiItemQuickAdapter<ArticleAndAdData, BaseViewHolder>() {
        init {
            addItemType(
                DataType.Data.ordinal,
                R.layout.item_article
            )
            addItemType(
                DataType.Native2.ordinal,
                R.layout.layout_native_2_placeholder
            )
            addChildClickViewIds(
                R.id.root
            )
        }

        /**
         * Binds only article rows that have articleInfo; ad rows are filled by showNativeAd. When
         * there is no cover, the image is cleared so a recycled view does not keep an earlier
         * image.
         */
        override fun convert(holder: BaseViewHolder, item: ArticleAndAdData) {
            val articleInfo = item.articleInfo
            if (holder.itemViewType == DataType.Data.ordinal && articleInfo != null) {
                articleInfo.apply {
                    getArticleCover()?.let {
                        Glide.with(holder.getView<View>(R.id.iv_cover).context).load(ConfigRepository.withBaseUrl(it)).into(holder.getView<ImageView>(R.id.iv_cover))
                    } ?: Glide.with(holder.getView<View>(R.id.iv_cover).context).clear(holder.getView<ImageView>(R.id.iv_cover))
                    holder.setText(R.id.tv_name, title)
                    holder.setText(R.id.tv_desc, description)
                }
            }
        }

    }
}
