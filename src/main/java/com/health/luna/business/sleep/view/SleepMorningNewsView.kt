/*
 * Shows a horizontal strip of news cards on the wake-up screen. attach loads the news on an IO
 * coroutine, wraps each entry in a MorningNewsItem and switches to the main thread. There it
 * either shows the title, the "more" link and the list, or hides the whole view. Either way it
 * reports the outcome through the callback. The list's layout manager, spacing decoration and
 * adapter are wired only on the first non-empty load, so later calls just replace the data. Card
 * width comes from CustomLayoutManager and the gaps from SpaceItemDecoration.
 */
package com.health.luna.business.sleep.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.appsky.calendar.periodtracker.R
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.health.luna.NewsListActivity
import com.health.luna.business.sleep.report.RemindWakeUpActivity
import com.health.luna.databinding.LayoutMorningNewsBinding
import com.health.luna.db.table.NewsEntity
import com.health.luna.model.DataType
import com.health.luna.model.NewsShowSource
import com.health.luna.track.EventReport
import com.health.luna.ui.adapter.BaseDataAdapter
import com.health.luna.repository.ConfigRepository
import com.health.luna.ui.calendar.widget.CalendarHelper
import com.health.luna.ui.news.NewsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.pager.dp
import click.bindClick as clicks
import wakeup.NewsItemClickListener

class SleepMorningNewsView @JvmOverloads constructor(
    context: Context, attr: AttributeSet?, defStyle: Int = 0
) : ConstraintLayout(context, attr, defStyle) {

    val binding = LayoutMorningNewsBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Created on first access, which happens on the main thread inside attach. The item click
     * listener and the ad-show registration against binding.rvData therefore run once per view,
     * not once per load.
     */
    private val meditationAdapter by lazy {
        MeditationAdapter().also { adapter ->
            adapter.setOnItemClickListener(NewsItemClickListener(adapter, context))

            adapter.registerCheckADShow(
                binding.rvData
            )
        }
    }

    init {
        binding.tvMore.clicks {
            EventReport.reportEventSimple("WakeUpLanding_News_More_Click")

            // Requires the view to be inflated with an AppCompatActivity context; any other
            // context makes this cast throw when the link is tapped.
            val activity: Activity = context as AppCompatActivity
            activity.startActivity(Intent(activity, NewsListActivity::class.java))
        }
    }

    /**
     * The coroutine runs in the activity's lifecycleScope, so it is cancelled when the activity is
     * destroyed. In that case the callback is never invoked. Otherwise it is invoked exactly once
     * per call, on the main thread.
     */
    fun attach(lifecycleOwner: RemindWakeUpActivity, hasDataInvoke: (contentAvailable: Boolean) -> Unit) {
        lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val newsList = NewsRepository.getNewsList(NewsShowSource.PushWakeUp, 10, true)

            val dataList = arrayListOf<MorningNewsItem>().apply {
                newsList.forEachIndexed { _, data ->
                    add(MorningNewsItem(DataType.Data, data))
                }
            }

            // Visibility, adapter and callback work touch views, so they must run on the main
            // thread rather than on the IO dispatcher.
            withContext(Dispatchers.Main) {
                if (newsList.size > 0) {
                    visibility = VISIBLE
                    binding.tvMore.visibility = VISIBLE
                    binding.tvTitle.visibility = VISIBLE

                    // Setup happens only while no layout manager is set. A second attach call
                    // skips it and reuses the existing adapter. The decoration count check keeps
                    // the spacing from being added twice.
                    if (binding.rvData.layoutManager == null) {
                        binding.rvData.layoutManager = CustomLayoutManager(context)
                        if (binding.rvData.itemDecorationCount <= 0) {
                            binding.rvData.addItemDecoration(SpaceItemDecoration())
                        }
                        binding.rvData.adapter = meditationAdapter
                    }

                    meditationAdapter.setList(dataList)

                    // notify has data.
                    hasDataInvoke(true)
                } else { // no Data
                    // Only the outer view is hidden. The title and "more" visibility set by an
                    // earlier non-empty load stay as they were.
                    visibility = GONE
                    // notify no data.
                    hasDataInvoke(false)
                }
            }
        }
    }

    class CustomLayoutManager(context: Context) : LinearLayoutManager(context, HORIZONTAL, false) {

        /**
         * RecyclerView calls this for each child's params, and it is used here to force every
         * card's width. If the list is 1080 pixels wide and 30f.dp is 90, each card becomes (1080
         * - 90) * 0.8 = 792 pixels. Returning true means the params are always accepted.
         */
        override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
            val padding = 30f.dp
            lp?.width = ((width - padding) * 0.8).toInt()
            return true
        }

        override fun getDecoratedBoundsWithMargins(view: View, outBounds: Rect) {
            super.getDecoratedBoundsWithMargins(view, outBounds)
        }

        /**
         * Asking for one full list width of extra space makes the next off-screen cards get laid
         * out and bound before they scroll in.
         */
        override fun getExtraLayoutSpace(state: RecyclerView.State): Int {
            return width   // 预加载的空间大小
        }
    }

    class SpaceItemDecoration : RecyclerView.ItemDecoration() {
        /**
         * Each side of a card gets half of 12dp, so two neighbouring cards end up 12dp apart.
         */
        private val spacing = (12f.dp / 2).toInt()

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // A view that is being removed can report -1 here. Such a view falls through to the
            // middle branch.
            val position = parent.getChildAdapterPosition(view)

            val spacing = this.spacing

            // The first and last cards get a 16dp outer edge. When the list is laid out right to left the sides
            // swap. With a single item only the first-item branch runs.
            if (position == 0) {
                if (parent.layoutDirection == ViewCompat.LAYOUT_DIRECTION_RTL) {
                    outRect.left = spacing
                    outRect.right = 16f.dp.toInt()
                } else {
                    outRect.left = 16f.dp.toInt()
                    outRect.right = spacing
                }

            } else if (position == state.itemCount - 1) {
                if (parent.layoutDirection == ViewCompat.LAYOUT_DIRECTION_RTL) {
                    outRect.right = spacing
                    outRect.left = 16f.dp.toInt()
                } else {
                    outRect.right = 16f.dp.toInt()
                    outRect.left = spacing
                }
            } else {
                outRect.left = spacing
                outRect.right = spacing
            }
        }
    }

    inner class MeditationAdapter : BaseDataAdapter<MorningNewsItem>() {
        init {
            // Taps on the cover image are delivered as child clicks. Only the Data type is mapped
            // to a layout, which matches the only type attach creates.
            addChildClickViewIds(R.id.ivCover)
            addItemType(DataType.Data.ordinal, R.layout.item_morning_news)
        }

        override fun getPlaceId(item: MorningNewsItem): String {
            return ""
        }

        override fun convert(holder: BaseViewHolder, item: MorningNewsItem) {
            super.convert(holder, item)

            if (item.type == DataType.Data) {
                // An item without a news entity is left with only the base class binding.
                val entity = item.news ?: return

                // The transparent placeholder keeps a recycled card blank until the new image
                // arrives, instead of showing the previous card's image.
                holder.getView<ShapeableImageView>(R.id.ivCover).apply {
                    Glide.with(this)
                        .load(entity.thumbnailUrl?.let { CalendarHelper.getConfigValue(ConfigRepository, it, "<this>", it) })
                        .placeholder(R.color.transparent)
                        .into(this)
                }
                holder.setText(R.id.tvTitle, entity.title)

                holder.getView<ShapeableImageView>(R.id.ivMedia).apply {
                    Glide.with(this)
                        .load(entity.mediaIcon)
                        .placeholder(R.color.transparent)
                        .into(this)
                }
                holder.setText(R.id.tvMedia, entity.mediaName)
            }
        }
    }

    data class MorningNewsItem(
        val type: DataType? = null,
        val news: NewsEntity? = null,
    ) : MultiItemEntity {
        /**
         * A null type falls back to the Data ordinal, so such an item still maps to the one
         * registered layout.
         */
        override val itemType: Int get() {
            return if (type != null) type.ordinal else DataType.Data.ordinal
        }
    }
 }
