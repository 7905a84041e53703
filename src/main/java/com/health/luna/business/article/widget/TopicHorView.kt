/*
 * Shows a horizontal strip of today's recommended topics. setData gathers today's record, the goal
 * and the current stage in a coroutine and asks ArticleRepository for matching topics. On the main
 * thread it either hides the view or fills the lazily built TopicAdapter, whose first use installs
 * the sizing layout manager, spacing decoration and TopicChildClickListener. The more link posts a
 * MainTabLocation event asking for the INFO tab.
 */
package com.health.luna.business.article.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.annotation.NonNull
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.appsky.calendar.periodtracker.R
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.business.BusinessRepository
import com.health.luna.business.article.model.TopicAndAdData
import com.health.luna.databinding.LayoutTopicHorBinding
import com.health.luna.db.SQLDatabase
import com.health.luna.model.DataType
import com.health.luna.repository.ArticleRepository
import com.health.luna.repository.ConfigRepository
import com.health.luna.ui.calendar.widget.CalendarHelper
import com.health.luna.ui.main.MainActivity
import util.DateUtils
import ui.pager.DensityUtils
import app.event.MainTabLocation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.time.TimeUtils
import topiclistener.TopicChildClickListener
import click.bindClick as clicks
class TopicHorView : ConstraintLayout {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * binding has no initializer, so it must be assigned here before any use; the tvMore handler
     * posts the event keyed by the MainTabLocation class name.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(context).inflate(R.layout.layout_topic_hor, this)
        binding = LayoutTopicHorBinding.bind(this)
        binding.tvMore.clicks {
            val event = MainTabLocation(MainActivity.MainTab.INFO)
            val eventBusCore = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
            eventBusCore.postEvent(event, MainTabLocation::class.java.name)
        }
    }

    /**
     * First accessed when setData assigns the adapter on the main thread; the decoration-count
     * check keeps a second SpaceItemDecoration off the RecyclerView.
     */
    private val topicAdapter: TopicAdapter by lazy {
        TopicAdapter().apply {
            val layoutManager = CustomLayoutManager(this@TopicHorView.context)
            binding.rvData.layoutManager = layoutManager
            if (binding.rvData.itemDecorationCount <= 0)
                binding.rvData.addItemDecoration(SpaceItemDecoration())
            setOnItemChildClickListener(TopicChildClickListener(this@TopicHorView.context))
        }
    }
    val binding: LayoutTopicHorBinding

    class CustomLayoutManager(context: Context) :
        LinearLayoutManager(context, HORIZONTAL, false) {
        /**
         * Returning the full width makes the manager lay out about one extra screen of items
         * beyond the visible area, so neighbouring cards are ready before they scroll in.
         */
        override fun getExtraLayoutSpace(state: RecyclerView.State): Int {
            return width
        }

        // Each item takes 80% of the width left after the side margins.
        override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
            val offset = DensityUtils.dpToPx(12f)
            // For example, a 1080 px list with a 36 px offset gives (1080 - 72) * 0.8 = 806 px per
            // item; the width is written into lp as a side effect and every lp is accepted.
            lp?.width = ((width - 2 * offset) * 0.8).toInt()
            return true
        }

        override fun getDecoratedBoundsWithMargins(view: View, outBounds: Rect) {
            super.getDecoratedBoundsWithMargins(view, outBounds)

        }
    }


    /**
     * Runs in the activity's lifecycleScope with the caller's context, so it stops with the
     * activity; if the view's context is not an AppCompatActivity, nothing loads and visibility is
     * unchanged.
     */
    fun setData(coroutineContext: CoroutineContext) {
        val scope = (context as? AppCompatActivity)?.lifecycleScope
        scope?.launch(coroutineContext) {
            // Today's record is looked up by a yyyy-MM-dd string, and with no record the mood and
            // symptom lists go in as null.
            val todayDateStr = DateUtils.formatMillis(TimeUtils.currentTimeMillis(), "yyyy-MM-dd")
            val todayData = SQLDatabase.getInstance().recordDao.queryRecordWithDate(todayDateStr)
            val goalType = BusinessRepository.getGoal().goal
            val stage = BusinessRepository.calTodayStage()
            val data = ArticleRepository.getRecommendTopics(
                goalType, stage,
                todayData?.moodList,
                todayData?.symptomsList
            )
            if (data.isNullOrEmpty()) {
                withContext(Dispatchers.Main) {
                    visibility = GONE
                }
            } else {
                val list = ArrayList<TopicAndAdData>()
                for (topicInfo in data) {
                    list.add(TopicAndAdData(DataType.Data, topicInfo))
                }
                // Main.immediate runs the block at once when already on the main thread instead of
                // posting it.
                withContext(Dispatchers.Main.immediate) {
                    if (list.isEmpty()) {
                        visibility = GONE
                    } else {
                        visibility = VISIBLE
                        binding.tvMore.visibility = VISIBLE
                        binding.tvName.visibility = VISIBLE
                        visibility = VISIBLE
                        binding.rvData.adapter = topicAdapter
                        topicAdapter.setList(list)
                    }
                }
            }
        }
    }

    class SpaceItemDecoration : RecyclerView.ItemDecoration() {
        var position = -1

        override fun getItemOffsets(
            @NonNull outRect: Rect,
            @NonNull view: View,
            @NonNull parent: RecyclerView,
            @NonNull state: RecyclerView.State
        ) {
            position = parent.getChildAdapterPosition(view)
            // The first item gets a 12 dp leading gap and the others 6 dp; the last also gets a 12
            // dp trailing gap, so a single item has 12 dp on both sides.
            if (position == 0) {
                outRect.left = DensityUtils.dpToPx(12f)
            } else {
                outRect.left = DensityUtils.dpToPx(6f)
            }
            if (position == state.itemCount - 1)
                outRect.right = DensityUtils.dpToPx(12f)
        }
    }

    /**
     * Only the Data item type has a layout, and taps on R.id.root go to the child click listener.
     */
    inner class TopicAdapter : BaseMultiItemQuickAdapter<TopicAndAdData, BaseViewHolder>(null) {
        init {
            addItemType(DataType.Data.ordinal, R.layout.item_topic_hor)
            addChildClickViewIds(R.id.root)
        }

        override fun convert(holder: BaseViewHolder, item: TopicAndAdData) {
            if (holder.itemViewType == DataType.Data.ordinal) {
                val topicInfo = item.topicInfo
                // A null topicInfo or cover leaves those views as bound before; the cover loads
                // through CalendarHelper.requestConfig with a Glide manager from the image view's
                // context.
                topicInfo?.apply {
                    topicCover?.apply {
                        var requestManager = Glide.with(holder.getView<ImageView>(R.id.iv_cover).context)
                        CalendarHelper.requestConfig(ConfigRepository, this, "<this>", this, requestManager)
                            .into(holder.getView<ImageView>(R.id.iv_cover))
                    }
                    holder.setText(R.id.tv_name, topicName)
                }
            }
        }

    }

}
