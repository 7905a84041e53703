/*
 * Shows a topic's articles as a horizontally scrolling card list under an optional topic name,
 * plus a "more" link that opens the topic screen. initData must run before anything else, because
 * it sets the lateinit topic that the "more" click reads. Each initData call installs the layout
 * manager, adapter and article list, and adds the spacing decoration and the touch listener only
 * once. The touch listener decides gesture ownership between this horizontal list and a scrolling
 * parent. The layout manager sizes each card from the list width, and the decoration adds edge and
 * gap spacing.
 */
package com.health.luna.business.article.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.appsky.calendar.periodtracker.R
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.luna.business.article.ui.TopicActivity
import com.health.luna.databinding.LayoutArticalTopicBinding
import com.health.luna.network.entity.model.ArticleInfo
import com.health.luna.network.entity.model.TopicInfo
import com.health.luna.repository.ConfigRepository
import com.health.luna.track.EventReport
import com.health.luna.ui.calendar.widget.CalendarHelper
import ui.pager.dpToPx
import kotlin.math.abs
import click.bindClick as setOnRepeatClickListener

class ArticleTopicView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    val binding =
        LayoutArticalTopicBinding.bind(
            LayoutInflater.from(
                context
            ).inflate(R.layout.layout_artical_topic, this)
        )

    /**
     * Built once on first use, so the item click listener is attached a single time even when
     * initData runs repeatedly.
     */
    private val topicAdapter by lazy {
        TopicAdapter().apply {
            setOnItemClickListener(ArticleTopicClickListener(this@ArticleTopicView, context))
        }
    }
    var mode: Int = 0
    var onItemClick: ((topicId: Long) -> Unit)? = null
    lateinit var topic: TopicInfo

    /**
     * Finger position at ACTION_DOWN; the ACTION_MOVE branch measures its drag distance from here
     * and the following field.
     */
    var startX = 0f

    var startY = 0f

    private var touchListenerAdded = false

    init {
        // Reads the lateinit topic, so a click before initData has run throws
        // UninitializedPropertyAccessException.
        binding.tvMore.setOnRepeatClickListener {
            EventReport.reportEventSimple("Info_MoreArticle_Click")
            TopicActivity.Navigator.start(
                context,
                topic = topic
            )
        }
    }


    fun initData(
        topic: TopicInfo,
        onItemClick: ((topicId: Long) -> Unit)?
    ) {
        mode = 2
        this.onItemClick = onItemClick
        this.topic = topic
        // 无 topic 不展示名称
        if (topic.topicId == 0L) {
            binding.tvName.visibility = View.GONE
        } else {
            binding.tvName.visibility = View.VISIBLE
            binding.tvName.text = topic.topicName
        }
        // The layout manager is replaced on every call, but the decoration below is guarded so
        // repeated calls do not stack extra spacing.
        binding.rvData.layoutManager = CustomLayoutManager(context)
        if (binding.rvData.itemDecorationCount <= 0) {
            binding.rvData.addItemDecoration(SpaceItemDecoration())
        }
        // The listener never consumes events. It only decides, per gesture, whether the parent may
        // intercept, so the horizontal list can scroll inside a vertically scrolling parent.
        // Only one touch listener is added, so repeated initData calls do not stack listeners.
        if (!touchListenerAdded) {
        touchListenerAdded = true
        binding.rvData.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(
                rv: RecyclerView,
                e: MotionEvent
            ): Boolean {
                when (e.action) {
                    MotionEvent.ACTION_DOWN -> {
                        startX = e.x
                        startY = e.y
                        // Blocks the parent at once on touch-down, so it cannot take the gesture
                        // before the drag direction is known.
                        rv.parent.requestDisallowInterceptTouchEvent(true)
                    }

                    MotionEvent.ACTION_MOVE -> {
                        val endX = e.x
                        val endY = e.y
                        val distanceX = endX - startX
                        val distanceY = endY - startY
                        // A mostly vertical drag goes to the parent. For example, dx = 5 and dy =
                        // -40 lets the parent scroll.
                        if (abs(distanceY) > abs(distanceX)) {
                            rv.parent.requestDisallowInterceptTouchEvent(false)
                        } else {
                            // A horizontal drag past either end of the list also goes to the
                            // parent. For example, at the right end (canScrollHorizontally(1)
                            // false), dx = -30 and dy = 10 releases the gesture.
                            if ((!rv.canScrollHorizontally(1) && distanceX < 0)
                                || (!rv.canScrollHorizontally(-1) && distanceX > 0)
                            ) {
                                rv.parent.requestDisallowInterceptTouchEvent(false)
                            } else {
                                rv.parent.requestDisallowInterceptTouchEvent(true)
                            }
                        }
                    }

                    MotionEvent.ACTION_UP -> {
                        // The gesture has ended, so the parent is allowed to intercept again for
                        // the next gesture. Other actions leave the last request in place.
                        rv.parent.requestDisallowInterceptTouchEvent(false)
                    }

                    MotionEvent.ACTION_CANCEL -> {
                        rv.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
            }
        })
        }
        binding.rvData.adapter = topicAdapter
        // A null or empty list hides the whole view. setList is skipped, so the adapter keeps
        // whatever list it last held.
        if (topic.articles.isNullOrEmpty()) {
            visibility = GONE
        } else {
            visibility = VISIBLE
            topicAdapter.setList(topic.articles)
        }
    }

    private inner class TopicAdapter :
        BaseQuickAdapter<ArticleInfo, BaseViewHolder>(R.layout.item_article_topic) {
        init {
            addChildClickViewIds(R.id.iv_cover)
        }

        override fun convert(holder: BaseViewHolder, item: ArticleInfo) {
            // With no cover, any pending load is cleared, so a recycled holder does not keep
            // showing the previous article's image.
            item.getArticleCover()?.let { articleCover ->
                val requestManager = Glide.with(holder.getView<View>(R.id.iv_cover).context)
                CalendarHelper.requestConfig(ConfigRepository, articleCover, "<this>", articleCover, requestManager)
                    .into(holder.getView<ImageView>(R.id.iv_cover))
            } ?: Glide.with(holder.getView<View>(R.id.iv_cover).context).clear(holder.getView<ImageView>(R.id.iv_cover))
            holder.setText(com.tradplus.crosspro.R.id.tv_name, item.title)
        }
    }

    private class CustomLayoutManager(context: Context) :
        LinearLayoutManager(context, HORIZONTAL, false) {
        /**
         * Always accepts the params, and resizes each card's width to 48% of the list width less
         * 40dp. For example, a list width of 1080px at density 3 gives (1080 - 120) * 0.48 =
         * 460.8, stored as 460px.
         */
        override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
            lp?.apply {
                width =
                    ((this@CustomLayoutManager.width - 40f.dpToPx()) * 0.48).toInt()
            }
            return true
        }

        override fun getDecoratedBoundsWithMargins(view: View, outBounds: Rect) {
            super.getDecoratedBoundsWithMargins(view, outBounds)
        }

        /**
         * Asks for one extra list width of off-screen layout, so nearby cards are laid out before
         * they scroll into view.
         */
        override fun getExtraLayoutSpace(state: RecyclerView.State): Int {
            return width
        }


    }

    private class SpaceItemDecoration : RecyclerView.ItemDecoration() {
        private var itemPosition = -1
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Stored in a field but overwritten on every call. A view without an adapter position
            // (-1) falls into the 12dp branch.
            itemPosition = parent.getChildAdapterPosition(view)
            when (itemPosition) {
                0 -> {
                    // The first card gets a 16dp leading inset and every later card gets a 12dp
                    // gap. With a single item, that card gets 16dp on both sides.
                    outRect.left = 16f.dpToPx()
                }

                else -> {
                    outRect.left = 12f.dpToPx()
                }
            }
            if (itemPosition == state.itemCount - 1) {
                outRect.right = 16f.dpToPx()
            }
        }
    }
}
