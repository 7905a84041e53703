/*
 * Shows a horizontally scrolling card of article covers and titles, chosen from the user's goal,
 * the current stage and today's record. setData gathers those inputs and the article list in a
 * launched block, then switches to the main thread to either hide the view or fill the adapter.
 * The adapter is created lazily, and that first access installs the layout manager, the spacing
 * decoration and the child click listener. The layout manager sizes the items and the decoration
 * adds the matching gaps.
 */
package com.health.luna.business.article.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.appsky.calendar.periodtracker.R
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.luna.business.BusinessRepository
import com.health.luna.business.article.model.ArticleAndAdData
import com.health.luna.databinding.LayoutArticalHorBinding
import com.health.luna.db.SQLDatabase
import com.health.luna.model.CommonSource
import com.health.luna.model.DataType
import com.health.luna.repository.ArticleRepository
import com.health.luna.repository.ConfigRepository
import ui.pager.DensityUtils.dpToPx
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.time.TimeUtils
import util.DateUtils
import click.bindClick as bind
import com.health.luna.ui.main.home.view.launchIoOnActivity as viewLaunch

/**
 * 横向文章列表卡片
 */
class ArticlesHorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyle: Int = DEFAULT_STYLE
) : ConstraintLayout(context, attrs, defStyle) {

    companion object {
        const val DEFAULT_STYLE = 0
    }

    /**
     * Inflating with this view as the parent attaches the layout's children directly, so the
     * binding wraps this view's own content.
     */
    val binding: LayoutArticalHorBinding = LayoutArticalHorBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.layout_artical_hor, this)
    )

    lateinit var source: CommonSource

    // 更多按钮点击回调
    var onArticlesViewListener: OnArticlesViewListener? = null

    init {
        binding.tvMore.bind {
            onArticlesViewListener?.onMoreClick()
        }
    }

    // 文章列表适配器
    val articleAdapter by lazy {
        val adapter = ArticleAdapter()
        val layout = binding.rvData
        val layoutManager = CustomLayoutManager(context)
        layout.layoutManager = layoutManager
        // The count check stops a second decoration from being added to the same RecyclerView,
        // which would double the gaps.
        if (binding.rvData.itemDecorationCount <= 0) {
            binding.rvData.addItemDecoration(SpaceItemDecoration())
        }
        // Only clicks on views registered with addChildClickViewIds, here R.id.root, reach this
        // listener.
        adapter.setOnItemChildClickListener(ArticlesHorClickListener(this, context))
        adapter
    }

    // 按记录、目标和今日状态加载文章并展示
    fun setData(recordId: Long?, source: CommonSource) {
        // Views are only touched inside the Main dispatcher blocks below; the rest of this block
        // does repository and database work.
        viewLaunch {
            val items = arrayListOf<ArticleAndAdData>()

            val recordIds = recordId?.let { arrayListOf(it) }

            val goal = BusinessRepository.getGoal().goal

            val todayDate = DateUtils.formatMillis(TimeUtils.currentTimeMillis(), "yyyy-MM-dd")
            val todayRecord = SQLDatabase.getInstance().recordDao.queryRecordWithDate(todayDate)

            val recordMusic = BusinessRepository.calTodayStage()

            // The ids in ArticleRepository.articleIds and today's symptoms, when a record exists,
            // are passed along with the source string.
            val articleList = ArticleRepository.getArticleList(
                8, 1, recordIds, goal, recordMusic,
                ArticleRepository.articleIds,
                todayRecord?.symptomsList, source.source
            )
            // Each item carries the full list size, for example 5 for every item of a five-article
            // result.
            val size = articleList?.size ?: 0

            // A null or empty result hides the whole card and returns without touching the
            // adapter.
            if (articleList.isNullOrEmpty()) {
                withContext(Dispatchers.Main) {
                    visibility = View.GONE
                }
                return@viewLaunch
            }

            articleList.forEach {
                items.add(ArticleAndAdData(DataType.Data, it, size))
            }

            val items2 = arrayListOf<ArticleAndAdData>()
            items.forEachIndexed { _, item ->
                items2.add(item)
            }

            withContext(Dispatchers.Main.immediate) {
                if (items.isEmpty()) {
                    visibility = View.GONE
                    return@withContext
                }
                visibility = View.VISIBLE
                binding.tvMore.visibility = View.VISIBLE
                binding.tvName.visibility = View.VISIBLE
                visibility = View.VISIBLE
                // The first read of articleAdapter runs its lazy block, which sets up the layout
                // manager and decoration before the adapter is attached.
                binding.rvData.adapter = articleAdapter
                articleAdapter.setList(items2)
            }
        }
    }

    inner class ArticleAdapter : BaseMultiItemQuickAdapter<ArticleAndAdData, BaseViewHolder>(null) {

        init {
            addItemType(DataType.Data.ordinal, R.layout.item_article_hor)
            addChildClickViewIds(R.id.root)
        }

        override fun convert(holder: BaseViewHolder, item: ArticleAndAdData) {
            when (holder.itemViewType) {
                DataType.Data.ordinal -> {
                    val info = item.articleInfo
                    if (info != null) {
                        val image = info.getArticleCover()
                        // A missing cover skips the Glide load, so only the title is set.
                        if (image != null) {
                            Glide.with(holder.getView<View>(R.id.iv_cover).context).load(ConfigRepository.withBaseUrl(image))
                                .into(holder.getView<ImageView>(R.id.iv_cover))
                        }
                        holder.setText(com.tradplus.crosspro.R.id.tv_name, item.articleInfo!!.title)
                    }
                }
            }
        }
    }

    class CustomLayoutManager(context: Context) :
        LinearLayoutManager(/* context = */ context, /* orientation = */ HORIZONTAL, /* reverseLayout = */ false) {

        // 每个item宽度为去掉边距后宽度的40%
        override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
            val widthExtra = dpToPx(16f) + dpToPx(12f) * 2
            lp?.width = ((width - widthExtra) * 0.4).toInt()
            return true
        }

        /**
         * Asks for one full list width of extra layout space, so items beyond the visible area are
         * laid out in advance.
         */
        override fun getExtraLayoutSpace(state: RecyclerView.State): Int {
            return width
        }

        override fun getDecoratedBoundsWithMargins(view: View, outBounds: Rect) {
            super.getDecoratedBoundsWithMargins(view, outBounds)
        }
    }

    class SpaceItemDecoration : RecyclerView.ItemDecoration() {
        private var index = -1
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // The first item gets a 16dp left gap and later ones 12dp, the same values as the
            // widthExtra used by CustomLayoutManager.
            index = parent.getChildLayoutPosition(view)
            if (index == 0) {
                outRect.left = dpToPx(16f)
            } else {
                outRect.left = dpToPx(12f)
            }
            // Only the last position also gets a 16dp right gap, so three items get left gaps of
            // 16, 12 and 12dp and 16dp after the third.
            val lastIndex: Int = state.itemCount - 1
            if (index == lastIndex) {
                outRect.right = dpToPx(16f)
            }
        }
    }


    interface OnArticlesViewListener {
        /**
         * 更多页面事件回调
         */
        fun onMoreClick()
    }
}
