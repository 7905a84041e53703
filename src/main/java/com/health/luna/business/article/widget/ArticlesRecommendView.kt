/*
 * Shows a vertical list of recommended articles taken from around the entry whose id equals
 * currentArticleId, and hides itself when there is too little to show. loadArticles is a suspend
 * function that fetches articles and picks up to six neighbours of that entry. When ads are
 * allowed it appends a native ad entry after the sixth, then switches to the main thread to fill
 * ArticleAdapter. The adapter binds only article rows; ad rows stay placeholders until a caller
 * invokes updateNativeAdVisibility, which shows an ad once each time an ad row scrolls into view.
 * Taps on "more" report an event chosen by source and are passed to onArticlesViewListener.
 */
package com.health.luna.business.article.widget

import ads.NoOpAdCallback
import poly.ad.model.Platform
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.appsky.calendar.periodtracker.R
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.luna.ad.AdControl
import com.health.luna.business.BusinessRepository
import com.health.luna.business.article.model.ArticleAndAdData
import com.health.luna.databinding.LayoutArticalRecommendBinding
import com.health.luna.model.CommonSource
import com.health.luna.model.DataType
import com.health.luna.network.entity.model.ArticleInfo
import com.health.luna.repository.ArticleRepository
import com.health.luna.repository.ConfigRepository
import com.health.luna.track.EventReport
import ui.pager.dp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import poly.ad.core.ADType
import poly.ad.core.NativeType
import click.bindClick as bindDebounceClick

class ArticlesRecommendView : ConstraintLayout {

    /**
     * Passes a defStyleAttr of 0 so that XML inflation reaches the three-argument constructor,
     * which does all the setup.
     */
    constructor(context: Context, attris: AttributeSet?) : this(context, attris, 0)

    constructor(context: Context, attris: AttributeSet?, defStyleAttr: Int) :
            super(context, attris, defStyleAttr) {
        // Inflates the layout into this view first, because binding to this only works once the
        // children exist.
        LayoutInflater.from(context).inflate(R.layout.layout_artical_recommend, this)
        binding = LayoutArticalRecommendBinding.bind(this)
        binding.tvMore.bindDebounceClick {
            // Only the home page and article detail sources report an event. Any other source
            // reports nothing, but the listener below is still called.
            if (source == CommonSource.HomePage) {
                EventReport.reportEventSimple("Home_MoreInfo_Click")
            } else if (source == CommonSource.ArticleDetailPage) {
                EventReport.reportEventSimple("Info_ArticleDetail_MoreArticle_Click")
            }
            onArticlesViewListener?.onMoreClick()
        }
    }

    lateinit var binding: LayoutArticalRecommendBinding
    /**
     * Read only by the "more" click handler; loadArticles takes its own source parameter and does
     * not update this property.
     */
    var source: CommonSource = CommonSource.HomePage
    /**
     * Built on first access, and that access also gives rvData its vertical layout manager, the
     * spacing decoration and the item click listener, so each is attached once.
     */
    private val articleAdapter: ArticleAdapter by lazy {
        ArticleAdapter().apply {
            binding.rvData.layoutManager =
                LinearLayoutManager(this@ArticlesRecommendView.context, RecyclerView.VERTICAL, false)
            binding.rvData.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Every item gets 6dp below it and all but the first get 6dp above, so
                    // neighbouring items sit 12dp apart and there is no gap above the first.
                    if (parent.getChildAdapterPosition(view) > 0) {
                        outRect.top = 6f.dp.toInt()
                    }
                    outRect.bottom = 6f.dp.toInt()
                }
            })
            setOnItemClickListener(
                ArticleRecommendClickListener(this@ArticlesRecommendView, this@ArticlesRecommendView.context)
            )
        }
    }

    var onArticlesViewListener: OnArticlesViewListener? = null

    interface OnArticlesViewListener {
        fun onMoreClick()
    }

    /**
     * May be called off the main thread, since every view change below is wrapped in withContext
     * on Dispatchers.Main.
     */
    suspend fun loadArticles(
        articleId: Long?,
        source: CommonSource,
        currentArticleId: Long
    ) {
        val resultList = mutableListOf<ArticleAndAdData>()
        val currentGoal = BusinessRepository.getGoal().goal
        val currentStage = BusinessRepository.calTodayStage()
        // articleId is sent as a one-element list, or as null when absent, together with the
        // user's goal and today's stage.
        val articleList = ArticleRepository.getArticleList(
            50,
            1,
            articleId?.let {
                listOf(articleId)
            },
            currentGoal,
            currentStage,
            null,
            null,
            source.source
        )

        if (articleList.isNullOrEmpty() || articleList.size == 1) {
            //仅有一条数据,需隐藏
            withContext(Dispatchers.Main) {
                this@ArticlesRecommendView.visibility = View.GONE
            }
        } else {
            // the last article matching the current id, or 0 when none matches
            var findItemPosition = 0
            articleList.forEachIndexed { index, articleInfo ->
                if (articleInfo.id == currentArticleId) {
                    findItemPosition = index
                }
            }
            val totalSize = articleList.size
            val infoList = mutableListOf<ArticleInfo>()

            articleList.withIndex().apply {
                val listBefore = mutableListOf<ArticleInfo>()
                val listAfter = mutableListOf<ArticleInfo>()
                // With at most seven articles, all except the one at findItemPosition are kept,
                // giving at most six. For example, 5 articles with the match at 2 keep indexes 0,
                // 1, 3 and 4. If no id matched, index 0 is the one left out.
                if (totalSize <= 7) {
                    filter { it.index != findItemPosition }
                        .forEach {
                            listBefore.add(it.value)
                        }
                } else {
                    //前3
                    for (i in (findItemPosition - 3) until findItemPosition) {
                        if (i >= 0) {
                            listBefore.add(articleList[i])
                        }
                    }
                    //后3
                    for (i in (findItemPosition + 1) .. (findItemPosition + 3)) {
                        if (i < totalSize) {
                            listAfter.add(articleList[i])
                        }
                    }
                    //如果某一边不足3
                    var count = listBefore.size
                    var i = findItemPosition + 4
                    while (count < 3 && i < totalSize) {
                        listAfter.add(articleList[i])
                        count++
                        i++
                    }
                    // Reads listAfter after the first fill. If listBefore was short, listAfter now
                    // has more than three and this loop does not run. Both sides cannot be short,
                    // because totalSize is above seven.
                    count = listAfter.size
                    i = findItemPosition - 4
                    while (count < 3 && i >= 0) {
                        listBefore.add(0, articleList[i])
                        count++
                        i--
                    }
                }
                infoList.addAll(listBefore)
                infoList.addAll(listAfter)
            }

            // infoList holds at most six articles, so the (index + 1) % 6 check adds at most one
            // ad entry. It comes right after the sixth article, and only when AdControl allows
            // native ads for this placement.
            var nativeSize = 0
            infoList.withIndex().forEach { indexedValue ->
                val index = indexedValue.index
                val item = indexedValue.value
                // Article entries carry infoList.size as their third value, while ad entries carry
                // the running count nativeSize.
                resultList.add(
                    ArticleAndAdData(
                        DataType.Data,
                        item,
                        infoList.size
                    )
                )
                if (AdControl.canShowAd(ADType.NATIVE, "Post_List_")
                    && ((index + 1) % 6 == 0)
                ) {
                    nativeSize++
                    resultList.add(
                        ArticleAndAdData(
                            DataType.Native6,
                            null,
                            nativeSize
                        )
                    )
                }
            }

            // Immediate dispatch runs the update directly when already on the main thread instead
            // of posting it.
            withContext(Dispatchers.Main.immediate) {
                if (resultList.isEmpty()) {
                    this@ArticlesRecommendView.visibility = View.GONE
                } else {
                    this@ArticlesRecommendView.visibility = View.VISIBLE
                    binding.tvMore.visibility = View.VISIBLE
                    binding.tvName.visibility = View.VISIBLE
                    this@ArticlesRecommendView.visibility = View.VISIBLE
                    // Attaching the adapter here triggers its lazy setup on the first load, and
                    // setList replaces any earlier entries.
                    binding.rvData.adapter = articleAdapter
                    articleAdapter.setList(resultList)
                }
            }
        }
    }

    /**
     * rect is reused as the output of each getLocalVisibleRect call, so its earlier contents do
     * not matter. Nothing happens while the list itself is off screen.
     */
    fun updateNativeAdVisibility(rect: Rect) {
        if (!binding.rvData.getLocalVisibleRect(rect)) {
            return
        }
        val currentRV = binding.rvData
        val manager = currentRV.layoutManager

        // Only Native6 entries whose row is currently laid out are checked; data rows and ad rows
        // that are not laid out map to null.
        articleAdapter.data.forEachIndexed { index, treatmentDataItem ->
            val view = when (treatmentDataItem.type) {
                DataType.Native6 -> {
                    manager?.findViewByPosition(index)
                }

                else -> {
                    null
                }
            }
            if (view != null && view.getLocalVisibleRect(rect)) {
                // The tag marks an ad row already handled while visible, so repeated calls during
                // scrolling do not request another ad. It is reset to false once the row scrolls
                // out, which lets its next appearance show an ad again.
                if (view.tag == true) {
                    return@forEachIndexed
                }
                val bind = currentRV.findViewHolderForLayoutPosition(index) as BaseViewHolder
                val placeholderNative: View? = bind.getView(R.id.placeholderAd)
                // With no ad ready and the placeholder not shown, the row stays untagged so that a
                // later call can try again.
                if (!AdControl.isAdReady(ADType.NATIVE) && placeholderNative?.visibility != View.VISIBLE) {
                    return@forEachIndexed
                }

                view.tag = true
                // The placement name ends with the entry's adPosition. The lambda hides the row's
                // first child, and a click on the ad hides the placeholder.
                AdControl.showNative(
                    bind.getView<ViewGroup>(R.id.rl_ad),
                    NativeType.Native6,
                    "Post_List_" + treatmentDataItem.adPosition,
                    {
                        (bind.itemView as ViewGroup).getChildAt(0).visibility = View.GONE
                    },
                    object : NoOpAdCallback() {
                        override fun onAdClicked(platform: Platform, adId: String, ecpm: Double) {
                            super.onAdClicked(platform, adId, ecpm)
                            bind.getView<View>(R.id.placeholderAd).visibility = View.GONE
                        }
                    }
                )
            } else if (view != null) {
                view.tag = false
            }
        }
    }

    /**
     * Inner so it can reach the view's members, and each DataType's ordinal serves as its view
     * type. Only article rows are bound in convert; ad rows keep the placeholder layout until
     * updateNativeAdVisibility fills rl_ad.
     */
    inner class ArticleAdapter :
        BaseMultiItemQuickAdapter<ArticleAndAdData, BaseViewHolder>() {
        init {
            addItemType(DataType.Data.ordinal, R.layout.item_alias_topic_article)
            addItemType(DataType.Native6.ordinal, R.layout.layout_native_6_placeholder)
            addChildClickViewIds(R.id.root)
        }

        override fun convert(holder: BaseViewHolder, item: ArticleAndAdData) {
            when (holder.itemViewType) {
                DataType.Data.ordinal -> {
                    // Without a cover the image view is cleared, so a recycled row does not keep
                    // the previous article's picture.
                    item.articleInfo?.let { data ->
                        data.getArticleCover()?.let {
                            Glide.with(holder.getView<View>(R.id.iv_cover).context)
                                .load(ConfigRepository.withBaseUrl(it))
                                .into(holder.getView<ImageView>(R.id.iv_cover))
                        } ?: Glide.with(holder.getView<View>(R.id.iv_cover).context).clear(holder.getView<ImageView>(R.id.iv_cover))
                        holder.setText(R.id.tv_name, data.title)
                        holder.setText(R.id.tv_desc, data.description)
                    }
                }
            }
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

}
