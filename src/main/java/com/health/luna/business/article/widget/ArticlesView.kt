/*
 * Shows a recommended-articles list that loads its rows in the background and fills in ads on
 * demand. setData must run first: on an IO coroutine it fetches articles, filters them, inserts
 * native-ad placeholders and, on the article detail page, a video row and a news row. It then
 * switches to the main thread to attach the adapter or hide the whole view. The host later calls
 * showAd as the list scrolls to fill visible ad placeholders. The field source is shared by
 * setData, the click handler and ArticleNextAction, and it decides which rows are built and which
 * events are reported.
 */
package com.health.luna.business.article.widget

import com.health.luna.model.NewsShowSource
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.appsky.calendar.periodtracker.R
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.luna.ad.AdControl
import ads.NoOpAdCallback
import com.health.luna.business.BusinessRepository
import com.health.luna.business.article.model.ArticleAndAdData
import com.health.luna.business.article.ui.ArticleDetailActivity
import com.health.luna.business.video.VideoRepository
import com.health.luna.business.video.model.VideoPageDefaultData
import com.health.luna.business.video.ui.VideoListView
import com.health.luna.databinding.LayoutArticalBinding
import com.health.luna.model.CommonSource
import com.health.luna.model.DataType
import com.health.luna.repository.ArticleRepository
import com.health.luna.repository.ConfigRepository
import com.health.luna.track.EventReport
import com.health.luna.ui.news.NewsInfoView
import com.health.luna.ui.news.NewsRepository
import click.bindClick as onSingleClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import poly.ad.core.ADType
import poly.ad.core.NativeType
import ui.pager.DensityUtils
class ArticlesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Set by setData and read when binding Video_List rows, which only exist after setData has
     * attached the adapter.
     */
    lateinit var lifecycleOwner: LifecycleOwner

    /**
     * Notified after the "more" text is clicked and its event has been reported.
     */
    var onArticlesViewListener: OnArticlesViewListener? = null
    lateinit var binding: LayoutArticalBinding
    /**
     * The first access configures binding.dataList with a layout manager, spacing and an item
     * click handler. That access happens in setData's main-thread block, or in showAd if showAd
     * runs earlier.
     */
    private val articleAdapter by lazy {
        val adapter = ArticleAdapter()
        binding.dataList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.dataList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Spacing above every item except the first, and below every item
                if (parent.getChildAdapterPosition(view) > 0) {
                    outRect.top = DensityUtils.dpToPx(6f)
                }
                // Together with the top offset, two adjacent items end up 12dp apart, and the last
                // item still gets 6dp below it.
                outRect.bottom = DensityUtils.dpToPx(6f)
            }
        })
        // Every row is clickable, but ArticleNextAction does nothing for rows without article
        // info.
        adapter.setOnItemClickListener { clickedAdapter, _, position ->
            val next = ArticleNextAction(clickedAdapter, position, context, this@ArticlesView)
            next()
        }
        adapter
    }
    /**
     * The init block below sets this to HomePage, so it is never read before it is initialized;
     * setData overwrites it.
     */
    lateinit var source: CommonSource

    /**
     * Returns at once; the work runs in lifecycleOwner's lifecycleScope, so it is cancelled when
     * that owner is destroyed. defaultId is passed to the repository as a one-element list, and
     * excludeId matters only on the article detail page.
     */
    fun setData(
        lifecycleOwner: LifecycleOwner,
        defaultId: Long? = null,
        excludeId: Long? = null,
        source: CommonSource,
        isShowAd: Boolean = true
    ) {
        this.lifecycleOwner = lifecycleOwner
        this.source = source
        lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val goal = BusinessRepository.getGoal().goal

            val articleTypes =
                if (source == CommonSource.HomePage) {
                    // The home page loads nothing here, so the check below always hides the view
                    // for it.
                    emptyList()
                } else {
                    ArticleRepository.getArticleList(
                        8,
                        1,
                        defaultId?.let { listOf(it) },
                        goal,
                        BusinessRepository.calTodayStage(),
                        ArticleRepository.articleIds,
                        source = source.source
                    )
                }

            // This counts the fetched articles before any are excluded, and each article row
            // stores that count.
            val typesOrSize = articleTypes?.size ?: 0
            // For a null or empty result, the view is hidden on the main thread and no adapter is
            // attached.
            if (articleTypes.isNullOrEmpty()) {
                withContext(Dispatchers.Main) {
                    visibility = View.GONE
                }
                return@launch
            }
            val articles = ArrayList<ArticleAndAdData>()
            articleTypes.forEach {
                if (source == CommonSource.ArticleDetailPage) {
                    // On the detail page, only articles whose id differs from excludeId are kept.
                    if (excludeId != null && it.id != excludeId) {
                        articles.add(ArticleAndAdData(DataType.Data, it, typesOrSize))
                    }
                } else {
                    articles.add(ArticleAndAdData(DataType.Data, it, typesOrSize))
                }
            }
            // 将文章数据每刷6条插入广告位占位view
            val result = ArrayList<ArticleAndAdData>()
            // Numbers the ad placeholders 1, 2, … in list order; showAd appends this number to the
            // placement name.
            var nativeAd2Count = 0
            val sourceStr =
                if (context is ArticleDetailActivity) {
                    "PostDetail_RecommendList_"
                } else {
                    "Post_List_"
                }
            // Example: with 13 kept articles and ads allowed, placeholders follow the 6th and 12th
            // articles (index 5 and 11), giving 15 rows with ad numbers 1 and 2.
            articles.forEachIndexed { index, article ->
                result.add(article)
                if (isShowAd && AdControl.canShowAd(
                        ADType.NATIVE,
                        sourceStr
                    ) && (index + 1) % 6 == 0
                ) {
                    nativeAd2Count++
                    result.add(
                        ArticleAndAdData(
                            DataType.Native2,
                            null,
                            nativeAd2Count
                        )
                    )
                }
            }
            articles.clear()
            articles.addAll(result)
            // The extra video and news rows are added only on the detail page and only when there
            // are at least 3 rows, ad placeholders included.
            if (source == CommonSource.ArticleDetailPage) {
                if (articles.size >= 3) {
                    val videoPageDefaultData =
                        VideoRepository.getVideoList(null, VideoRepository.disinterestVideoList)
                    if (videoPageDefaultData?.list?.isNotEmpty() == true) {
                        // The video row goes at index 3, so it becomes the fourth row.
                        articles.add(
                            3,
                            ArticleAndAdData(
                                DataType.Video_List,
                                null,
                                0,
                                VideoPageDefaultData(
                                    videoPageDefaultData.list!!,
                                    0,
                                    videoPageDefaultData.token != null,
                                    videoPageDefaultData.token
                                )
                            )
                        )
                    }
                    val newsList = NewsRepository.getNewsList(NewsShowSource.Health, 13)

                    if (newsList.isNotEmpty()) {
                        // With a video row present, the list has at least 4 rows, so the news row
                        // lands at index 4, right after the video. Without one and with exactly 3
                        // rows, minOf(4, 3) = 3 appends it at the end.
                        articles.add(minOf(4, articles.size), ArticleAndAdData(DataType.News_List, null, 0, newsList = newsList))
                    }
                }
            }

            // Views may only be touched on the main thread, so the result is applied there.
            withContext(Dispatchers.Main.immediate) {
                // The list can still be empty here when every fetched article was excluded on the
                // detail page.
                if (articles.isEmpty()) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    binding.moreText.visibility = View.VISIBLE
                    binding.nameText.visibility = View.VISIBLE
                    visibility = View.VISIBLE

                    // On the first call this also triggers the lazy adapter setup on dataList.
                    binding.dataList.adapter = articleAdapter
                    articleAdapter.setList(articles)
                    // Only this source gets its title text replaced; the others keep the text from
                    // the layout.
                    if (source == CommonSource.StudySysarioCycle) {
                        binding.nameText.text =
                            context.getString(R.string.App_Recommend)
                    }
                }
            }
        }
    }

    /**
     * Inflates the layout into this view and binds it. The click handler reads source at click
     * time, so it reports the event for whichever source setData last set.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_artical, this)
        binding = LayoutArticalBinding.bind(this)
        source = CommonSource.HomePage
        binding.moreText.onSingleClick {
            if (source == CommonSource.HomePage) {
                EventReport.reportEventSimple("Home_MoreInfo_Click")
            } else if (source == CommonSource.ArticleDetailPage) {
                EventReport.reportEventSimple("Info_ArticleDetail_MoreArticle_Click")
            }
            onArticlesViewListener?.onMoreClick()
        }
    }

    /**
     * The rect is reused as output and overwritten by each getLocalVisibleRect call. A Native2 row
     * gets an ad when it is at least partly visible and its view tag is not true. The tag stays
     * true while the row remains visible and is reset to false once the row scrolls out, so the
     * row can request an ad again later.
     */
    fun showAd(rect: Rect) {
        binding.apply {
            if (dataList.getLocalVisibleRect(rect)) {
                val layoutManager = dataList.layoutManager
                articleAdapter.data.forEachIndexed { index, any ->
                    if (any.type == DataType.Native2) {
                        val view = layoutManager?.findViewByPosition(index)
                        if (view?.getLocalVisibleRect(rect) == true) {
                            if (view?.tag != true) {
                                // Uses the data index as the layout position, the same index
                                // passed to findViewByPosition above.
                                val viewHolder =
                                    dataList.findViewHolderForLayoutPosition(index) as BaseViewHolder
                                val placeholder =
                                    viewHolder.getView<View>(R.id.placeholderAd)
                                // When no ad is ready and the placeholder is hidden, the tag is
                                // left unset so a later showAd call tries this row again.
                                if (!AdControl.isAdReady(ADType.NATIVE) &&
                                    (placeholder?.visibility != View.VISIBLE)
                                ) {
                                    return@forEachIndexed
                                }
                                view?.tag = true
                                // The placement name is the source prefix plus the ad number, for
                                // example "Post_List_2" for the second placeholder outside the
                                // detail screen.
                                AdControl.showNative(
                                    viewHolder.getView<ViewGroup>(R.id.rl_ad),
                                    NativeType.Native2,
                                    "${if (context is ArticleDetailActivity) "PostDetail_RecommendList_" else "Post_List_"}${any.adPosition}",
                                    {
                                        (viewHolder.itemView as ViewGroup).getChildAt(0).visibility =
                                            View.GONE
                                    },
                                    object : NoOpAdCallback() {
                                        // The ad was closed: its row goes.
                                        override fun setMuted(mute: Boolean) {
                                            viewHolder.itemView.visibility = View.GONE
                                        }
                                    }
                                )
                            }
                        } else {
                            view?.tag = false
                        }
                    }
                }
            }
        }
    }

    /**
     * Resolves the color resource against this view's resources and applies it to the "more" text.
     */
    fun setMoreColor(@ColorRes color: Int) {
        binding.moreText.setTextColor(resources.getColor(color))
    }

    /**
     * Picks a layout for each row by the ordinal of its DataType. Native2 rows get only a
     * placeholder layout here; showAd fills it later.
     */
    private inner class ArticleAdapter :
        BaseMultiItemQuickAdapter<ArticleAndAdData, BaseViewHolder>(null) {
        init {
            addItemType(DataType.Data.ordinal, R.layout.item_article)
            addItemType(DataType.Video_List.ordinal, R.layout.item_video_list)
            addItemType(DataType.News_List.ordinal, R.layout.item_news_info_list)
            addItemType(DataType.Native2.ordinal, R.layout.layout_native_2_placeholder)
            addChildClickViewIds(R.id.root)
        }

        /**
         * Rows of any other type, including Native2, are not bound here.
         */
        override fun convert(holder: BaseViewHolder, item: ArticleAndAdData) {
            if (holder.itemViewType == DataType.Data.ordinal) {
                item.articleInfo?.let {
                    // Without a cover, the pending load is cleared so a recycled holder does not
                    // keep showing another article's image.
                    it.getArticleCover()?.let { coverImg ->
                        Glide.with(
                            holder.getView<View>(R.id.iv_cover).context
                        ).load(ConfigRepository.withBaseUrl(coverImg))
                            .into(holder.getView<ImageView>(R.id.iv_cover))
                    } ?: Glide.with(holder.getView<View>(R.id.iv_cover).context).clear(holder.getView<ImageView>(R.id.iv_cover))
                    holder.setText(com.tradplus.crosspro.R.id.tv_name, item.articleInfo.title)
                    holder.setText(R.id.tv_desc, item.articleInfo.description)
                }
            } else if (holder.itemViewType == DataType.Video_List.ordinal) {
                item.videoPageDefaultData?.let {
                    // VideoListView receives the lifecycleOwner from setData along with the row's
                    // video data.
                    holder.getView<VideoListView>(R.id.view_video_list)
                        .setData(
                            VideoListView.VideoListSource.ARTICLES_DETAIL,
                            lifecycleOwner,
                            it
                        )
                }
            } else if (holder.itemViewType == DataType.News_List.ordinal) {
                item.newsList?.let {
                    holder.getView<NewsInfoView>(R.id.view_news_info_list)
                        .setData(NewsInfoView.NewsInfoSource.ARTICLES_DETAIL, it)
                }
            }
        }
    }

    /**
     * Implemented by the host to react to the "more" text being clicked.
     */
    interface OnArticlesViewListener {
        fun onMoreClick()
    }
}
