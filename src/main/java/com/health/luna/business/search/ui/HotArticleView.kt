/*
 * Shows a ranked list of articles in a vertical RecyclerView and places native ad rows between
 * them. setData wraps each article in an ArticleAndAdData row, adds an ad row after every third
 * article when ads may be shown, and hands the list to the lazily built adapter. The adapter's
 * convert then either fills an article row or adjusts an ad row, depending on the view type.
 * loadVisibleAds is called afterwards with a scratch Rect and requests ads only for ad rows now on
 * screen, using each row view's tag so an ad is not requested twice while the row stays visible.
 */
package com.health.luna.business.search.ui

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
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.luna.ad.AdControl
import com.health.luna.databinding.LayoutHotArticleBinding
import com.health.luna.model.DataType
import com.health.luna.network.entity.model.ArticleInfo
import poly.ad.core.ADType
import poly.ad.core.NativeType
import ui.pager.dpToPx
class HotArticleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * One list row: an article (type Data, pos is its rank index) or an ad slot (type Native6, no
     * article). For ad rows, setData puts the running ad count in the fourth field, not the list
     * size.
     */
    data class ArticleAndAdData(
        val type: DataType, val pos: Int, val articleInfo: ArticleInfo?, val requestArticleSize: Int
    ) : MultiItemEntity {
        /**
         * Uses the enum ordinal as the view type, so it must match the keys registered with
         * addItemType in ArticleAdapter.
         */
        override val itemType: Int
            get() = type.ordinal
    }

    /**
     * Kotlin runs init blocks and property initialisers in declaration order, so this runs before
     * binding below, which needs the inflated children.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_hot_article, this)
    }

    val binding = LayoutHotArticleBinding.bind(this)
    /**
     * Built on first access, from either setData or loadVisibleAds, so the RecyclerView setup, the
     * click listener and the header are applied only once.
     */
    private val articleAdapter: ArticleAdapter by lazy {
        ArticleAdapter().apply {
            with(binding) {
                val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                rvHot.layoutManager = linearLayoutManager
                rvHot.addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        // Adapter position 0 is the header, so it gets no top gap; every later row
                        // gets 10dp above it, and every row gets 10dp below it.
                        if (parent.getChildAdapterPosition(view) > 0) {
                            outRect.top = 10f.dpToPx()
                        }
                        outRect.bottom = 10f.dpToPx()
                    }
                })
            }
            setOnItemClickListener(ArticleClickListener(context))
            // Adds an empty header 80dp tall, which shifts every data row's adapter position by
            // one; loadVisibleAds adds headerLayoutCount to make up for this.
            addHeaderView(
                View(context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, 80f.dpToPx()
                    )
                }, -1, 1
            )
        }
    }

    inner class ArticleAdapter : BaseMultiItemQuickAdapter<ArticleAndAdData, BaseViewHolder>(null) {
        init {
            addItemType(DataType.Data.ordinal, R.layout.item_hot_article)
            addItemType(DataType.Native6.ordinal, R.layout.layout_native_6_placeholder)
            addChildClickViewIds(R.id.root)
        }

        override fun convert(holder: BaseViewHolder, item: ArticleAndAdData) {
            when (holder.itemViewType) {
                DataType.Data.ordinal -> {
                    // An article row without an article is left unbound.
                    val articleInfo = item.articleInfo ?: return
                    articleInfo.getArticleCover()?.let { articleCover ->
                        Glide.with(holder.getView<View>(R.id.iv_cover).context).load(articleCover)
                            .into(holder.getView<ImageView>(R.id.iv_cover))
                    } ?: run {
                        // Holders are recycled, so without this clear a reused row could keep an
                        // earlier cover or receive a load that finishes late.
                        Glide.with(holder.getView<View>(R.id.iv_cover).context)
                            .clear(holder.getView<ImageView>(R.id.iv_cover))
                        holder.setImageDrawable(R.id.iv_cover, null)
                    }
                    holder.setText(R.id.tv_name, articleInfo.title)
                    holder.setText(R.id.tv_desc, articleInfo.description)
                    val pos = item.pos
                    // pos counts only articles, so the shown ranks stay 1, 2, 3 and so on across
                    // inserted ad rows.
                    holder.setText(R.id.tv_pos, (pos + 1).toString())
                    // Every branch sets both the background and the text colour, so a recycled
                    // holder never keeps the style of its previous rank. The first three ranks get
                    // their own badge with white text.
                    when (pos) {
                        0 -> {
                            holder.setBackgroundResource(R.id.tv_pos, R.drawable.shape_bg_ranking_one)
                            holder.setTextColorRes(R.id.tv_pos, R.color.white)
                        }

                        1 -> {
                            holder.setBackgroundResource(R.id.tv_pos, R.drawable.shape_bg_ranking_two)
                            holder.setTextColorRes(R.id.tv_pos, R.color.white)
                        }

                        2 -> {
                            holder.setBackgroundResource(R.id.tv_pos, R.drawable.shape_bg_ranking_three)
                            holder.setTextColorRes(R.id.tv_pos, R.color.white)
                        }

                        else -> {
                            holder.setBackgroundResource(R.id.tv_pos, R.drawable.shape_bg_ranking_other)
                            holder.setTextColorRes(R.id.tv_pos, R.color.t2)
                        }
                    }
                }

                DataType.Native6.ordinal -> {
                    val layoutParams =
                        holder.getView<ConstraintLayout>(R.id.cl_ad).layoutParams as ViewGroup.MarginLayoutParams
                    // Reapplied on each bind to give the ad container a 32dp start margin.
                    layoutParams.marginStart = 32f.dpToPx()
                    holder.getView<ConstraintLayout>(R.id.cl_ad).layoutParams = layoutParams
                }
            }
        }
    }

    fun setData(list: List<ArticleInfo>?) {
        // Null or empty input hides the whole view and leaves the adapter's earlier data
        // untouched.
        if (list.isNullOrEmpty()) {
            visibility = GONE
            return
        }
        visibility = VISIBLE

        val dataList = ArrayList<ArticleAndAdData>().apply {
            // Counts the inserted ad rows; each ad row stores this value, and it becomes the
            // suffix of that row's placement id.
            var placeId = 0
            list.forEachIndexed { index, article ->
                add(
                    ArticleAndAdData(
                        type = DataType.Data,
                        pos = index,
                        articleInfo = article,
                        requestArticleSize = list.size
                    )
                )
                // The ad check runs first, once for each article. When it passes, an ad follows
                // indices 2, 5, 8 and so on; for example, seven articles give A0 A1 A2 Ad1 A3 A4
                // A5 Ad2 A6.
                if (AdControl.canShowAd(ADType.NATIVE, "Post_List_") && (index + 1) % 3 == 0) {
                    placeId++
                    add(
                        ArticleAndAdData(type = DataType.Native6, pos = 0, articleInfo = null, placeId)
                    )
                }
            }
        }
        // The first call also triggers the lazy adapter setup.
        binding.rvHot.adapter = articleAdapter
        articleAdapter.setNewData(dataList)
    }

    /**
     * Each getLocalVisibleRect call overwrites the caller's rect as scratch output.
     */
    fun loadVisibleAds(rect: Rect) {
        with(binding) {
            //view是否可见
            if (rvHot.getLocalVisibleRect(rect)) {
                // Nothing is requested unless the list itself is at least partly on screen.
                val layoutManager = rvHot.layoutManager
                for ((index, data) in articleAdapter.data.withIndex()) {
                    if (data.type == DataType.Native6) {

                        // Data index plus header count gives the adapter position; in the example
                        // above, Ad1 at data index 3 is adapter position 4.
                        val adapterPosition = index + articleAdapter.headerLayoutCount
                        // Null when that row is not laid out; the else branch then does nothing.
                        val hasAdView = layoutManager?.findViewByPosition(adapterPosition)

                        //是否现实
                        if (hasAdView?.getLocalVisibleRect(rect) == true) {
                            // A tag of true means an ad was already requested for this row view
                            // while it was on screen.
                            if (hasAdView.tag != true) {
                                val layoutPosition = rvHot.findViewHolderForLayoutPosition(adapterPosition) as BaseViewHolder
                                val placeholderAd = layoutPosition.getView<View>(R.id.placeholderAd)
                                // When no ad is ready and the placeholder is hidden, the row is
                                // skipped without setting the tag, so a later call retries it.
                                if (!AdControl.isAdReady(ADType.NATIVE) && placeholderAd.visibility != View.VISIBLE) {
                                    continue
                                }
                                // Marked before showNative so that later calls do not request this
                                // row again while it stays visible.
                                hasAdView.tag = true
                                // The placement id is the prefix plus the ad row's running count,
                                // such as Post_List_2. If the ad is not shown, the row's first
                                // child is hidden.
                                AdControl.showNative(
                                    view = layoutPosition.getView<ViewGroup>(R.id.rl_ad),
                                    nativeType = NativeType.Native6,
                                    placeId = "Post_List_" + data.requestArticleSize,
                                    onNotShow = {
                                        (layoutPosition.itemView as ViewGroup).getChildAt(0).visibility = View.GONE
                                    },
                                    callback = PlaceholderAdListener(layoutPosition)
                                )
                            }
                        } else {
                            // Once the row leaves the screen its mark is cleared, so the ad is
                            // requested again when the row returns.
                            hasAdView?.tag = false
                        }
                    }
                }
            }
        }
    }
}
