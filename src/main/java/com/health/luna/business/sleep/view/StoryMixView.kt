/*
 * Shows a row of sleep stories in a horizontal GridLayoutManager, where each span is one row.
 * StoryItem wraps a StoryEntity, and StoryAdapter binds its cover, title, author, new badge and
 * lock badge. attach records the source and starts loadStories on the IO dispatcher. updateItems
 * posts a copy of the items to the adapter on the UI thread. A tap goes through handleItemClick,
 * which picks a path by the story's lock state: an ad unlock dialog, the subscription screen, or
 * the story details.
 */
package com.health.luna.business.sleep.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.appsky.calendar.periodtracker.R
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.health.luna.business.pay.ui.SubscribeActivity
import com.health.luna.business.sleep.aids.StoryDetailsActivity
import com.health.luna.business.sleep.dialog.SleepCommonAdUnlockDialog
import com.health.luna.databinding.LayoutStoryMixBinding
import com.health.luna.model.DataType
import com.health.luna.model.LockType
import com.health.luna.model.OpenFrom
import com.health.luna.model.getIconSleep
import com.health.luna.model.getSleepBackgroundRes
import com.health.luna.network.entity.resp.StoryEntity
import com.health.luna.repository.ConfigRepository
import com.health.luna.ui.adapter.BaseDataAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Row of sleep stories (under the player and on the bedtime reminder); a tap opens the story,
 * after an ad or the subscription when it is locked.
 */
class StoryMixView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    enum class Source { Player, REMIND_SLEEP }

    /**
     * Only the DataType.Music_List type is registered in StoryAdapter, so items must use it to get
     * the story card.
     */
    class StoryItem(
        val type: DataType,
        val story: StoryEntity?,
        val position: Int = -1,
        val spanSize: Int = 1
    ) : MultiItemEntity {
        /**
         * The view type is the DataType ordinal, which matches the key given to addItemType.
         */
        override val itemType: Int get() = type.ordinal
    }

    class StoryAdapter : BaseDataAdapter<StoryItem>() {
        init {
            addItemType(DataType.Music_List.ordinal, R.layout.item_story_mix)
        }

        // The row holds stories only, no ad slots.
        override fun getPlaceId(adData: StoryItem) = ""

        override fun convert(holder: BaseViewHolder, item: StoryItem) {
            super.convert(holder, item)
            // An item without a story gets only the base adapter's binding.
            val story = item.story ?: return
            val ivCover = holder.getView<ShapeableImageView>(R.id.iv_cover)
            // The cover is loaded with Glide from the URL that ConfigRepository.withBaseUrl builds
            // from coverUrl.
            Glide.with(ivCover).load(ConfigRepository.withBaseUrl(story.coverUrl)).into(ivCover)
            holder.setText(R.id.tv_title, story.name)
            holder.setText(R.id.tv_desc, story.author)
            holder.setVisible(R.id.iv_new, story.isShowNew)
            // A story whose lock is SKIP hides the badge. Any other lock shows its sleep icon,
            // plus its background when getSleepBackgroundRes returns one.
            if (story.lock() == LockType.SKIP) {
                holder.setVisible(R.id.iv_pay_status, false)
            } else {
                holder.setVisible(R.id.iv_pay_status, true)
                holder.setImageDrawable(R.id.iv_pay_status, story.lock().getIconSleep())
                story.lock().getSleepBackgroundRes()?.let { holder.setBackgroundResource(R.id.iv_pay_status, it) }
            }
        }
    }

    val binding = LayoutStoryMixBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The adapter is assigned in init, and updateItems reads it through a safe call.
     */
    var adapter: StoryAdapter? = null
    var source = Source.Player

    init {
        val recycler = binding.viewRecycler
        val storyAdapter = StoryAdapter()
        // The grid starts with one row. setCount changes the number of rows later.
        recycler.layoutManager = GridLayoutManager(context, 1, RecyclerView.HORIZONTAL, false)
        storyAdapter.setOnItemClickListener { clicked, view, position ->
            handleItemClick(storyAdapter, this, context, clicked, view, position)
        }
        storyAdapter.registerCheckADShow(recycler, null, ShowedStoryIdsCallback(storyAdapter))
        adapter = storyAdapter
        recycler.adapter = storyAdapter
        // The listener gets the recycler and this view.
        recycler.addOnChildAttachStateChangeListener(StoryAttachListener(recycler, this))
    }

    /** Rows of the horizontal grid. */
    fun setCount(count: Int) {
        // This runs in a posted task on the UI thread. The cast holds because init installs a
        // GridLayoutManager.
        post { (binding.viewRecycler.layoutManager as GridLayoutManager).spanCount = count }
    }

    /** Loads the stories for the given place. */
    fun attach(owner: LifecycleOwner, source: Source) {
        this.source = source
        // Inside launch, this is the coroutine scope, so the view is passed explicitly as
        // this@StoryMixView.
        owner.lifecycleScope.launch(Dispatchers.IO) { loadStories(source, this@StoryMixView) }
    }

    companion object {
        /** Shows the items built so far while the rest are still being added. */
        fun updateItems(view: StoryMixView, items: List<StoryItem>) {
            // A copy is taken so later changes to the caller's list don't reach the adapter.
            // Posting lets callers that are off the main thread use this method.
            val copy = ArrayList(items)
            view.post { view.adapter?.setList(copy) }
        }

        fun handleItemClick(
            adapter: StoryAdapter,
            view: StoryMixView,
            context: Context,
            clickedAdapter: BaseQuickAdapter<*, *>,
            clickedView: View,
            position: Int
        ) {
            // getOrNull and the null story check make a stale position or an item without a story
            // do nothing.
            val story = adapter.data.getOrNull(position)?.story ?: return
            when (story.lock()) {
                LockType.AD -> SleepCommonAdUnlockDialog.Factory.newInstance(
                    "Aids",
                    StoryUnlockAction(story, adapter, position, context),
                    OpenFrom.StoryDetails
                ).showIfNotAdded((context as AppCompatActivity).supportFragmentManager)

                // A VIP lock opens the subscription screen without opening the story.
                LockType.VIP -> SubscribeActivity.Launcher.start(context)
                else -> StoryDetailsActivity.Launcher.start(story.id, context)
            }
        }
    }
}
