/*
 * Shows one row per post upload, driven by PostPublicEvent values taken from the
 * application-scoped event bus. An event whose id matches a listed row updates that row's status.
 * An event with a new id is added as a row. Once an event's status is above 1, the row is removed
 * 3 seconds later, and the view hides when no rows remain. RvAdapter shows status 1 as loading, 2
 * as success with a tappable link, and any other value as failure.
 */
package com.health.luna.business.posts.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.appsky.calendar.periodtracker.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.CustomApp
import com.health.luna.business.posts.ui.UgcUserActivity
import com.health.luna.databinding.LayoutPostingBinding
import com.health.luna.network.UserControl
import com.health.luna.ui.adapter.decoration.VerticalDividerItemDecoration
import app.activity.ActivityStackManager
import ui.pager.dpToPx as dp
import click.bindClick as clickWithTrigger
import app.event.PostPublicEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Strip of upload-progress rows for posts. It starts hidden and is shown when a PostPublicEvent arrives.
 * Events are observed only when the context is an AppCompatActivity.
 */
class PostingView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Passing true attaches the inflated layout to this ConstraintLayout.
     */
    val binding = LayoutPostingBinding.inflate(LayoutInflater.from(context), this, true)
    val rvAdapter = RvAdapter()

    init {
        binding.recyclerView.adapter = rvAdapter
        val recyclerView = binding.recyclerView
        // The divider is added only once
        if (recyclerView.itemDecorationCount <= 0) {
            // The divider spacing is 8dp, converted to pixels.
            recyclerView.addItemDecoration(VerticalDividerItemDecoration(context, 8.dp().toInt(), 0, 1))
        }
        if (context is AppCompatActivity) {
            val eventBusCore = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
            // The activity is the lifecycle owner, and events are delivered on the main thread.
            eventBusCore.observeEvent(
                context, PostPublicEvent::class.java.name, Lifecycle.State.CREATED, Dispatchers.Main.immediate, false
            ) { event: PostPublicEvent ->
                visibility = VISIBLE
                // When the list is empty, the else branch replaces the whole list with the event.
                if (rvAdapter.data.isNotEmpty()) {
                    // Rows are matched by id. The stored item's status is changed in place, and
                    // the whole list is rebound.
                    val item = rvAdapter.data.firstOrNull { it.id == event.id }
                    if (item != null) {
                        item.status = event.status
                        rvAdapter.notifyDataSetChanged()
                        // Values above 1 cover success (2) and every failure value. For example,
                        // status 2 shows the success text, and the row is removed 3 seconds later.
                        if (event.status > 1) {
                            removeItem(event)
                        }
                    } else {
                        // An event with an id not yet listed is appended as a new row.
                        rvAdapter.addData(event)
                        if (event.status > 1) {
                            removeItem(event)
                        }
                    }
                } else {
                    binding.recyclerView.run {
                        rvAdapter.setList(listOf(event))
                        if (event.status > 1) {
                            removeItem(event)
                        }
                        // The adapter is assigned again after the list is set.
                        adapter = rvAdapter
                    }
                }
            }
        }
        // This runs after the observer is registered, so the view stays hidden until the first
        // event sets it VISIBLE.
        visibility = GONE
    }

    inner class RvAdapter : BaseQuickAdapter<PostPublicEvent, BaseViewHolder>(R.layout.item_posting, null) {
        override fun convert(holder: BaseViewHolder, item: PostPublicEvent) {
            when (item.status) {
                1 -> {
                    // The current activity is used for strings when one exists; otherwise the
                    // application instance is used.
                    val wrapper = ActivityStackManager.getCurrentActivity() ?: CustomApp.instance
                    holder.setText(R.id.tvContent, wrapper.getString(R.string.App_Posting))
                    holder.setGone(R.id.loading, false)
                    holder.setGone(R.id.llyGo, true)
                }

                2 -> {
                    val wrapper = ActivityStackManager.getCurrentActivity() ?: CustomApp.instance
                    holder.setText(R.id.tvContent, wrapper.getString(R.string.App_Post_Success))
                    holder.setGone(R.id.loading, true)
                    holder.setGone(R.id.llyGo, false)
                }

                else -> {
                    val wrapper = ActivityStackManager.getCurrentActivity() ?: CustomApp.instance
                    holder.setText(R.id.tvContent, wrapper.getString(R.string.App_Post_Fail))
                    holder.setGone(R.id.loading, true)
                    holder.setGone(R.id.llyGo, true)
                }
            }
            // The click handler is bound again each time a row is converted. It acts only when the
            // row's status is 2, opening the current user's profile.
            holder.getView<View>(R.id.llyContent).clickWithTrigger {
                if (item.status == 2) {
                    UgcUserActivity.start(context, UserControl.getUserId())
                }
            }
        }
    }

    // Removes a finished post from the list after a short delay
    private fun removeItem(event: PostPublicEvent) {
        (context as? AppCompatActivity)?.lifecycleScope?.launch(Dispatchers.Main.immediate) {
            // The delay keeps the final success or failure text visible for 3 seconds.
            delay(3000)

            // The row's index is looked up again after the delay because other rows may have moved
            // it. If no row equals the event, nothing changes.
            val index = rvAdapter.data.indexOfFirst { event == it }
            if (index != -1) {
                rvAdapter.data.removeAt(index)
                rvAdapter.notifyItemRemoved(index)
                // The view is hidden once the last row is removed.
                visibility = if (rvAdapter.data.isEmpty()) GONE else VISIBLE
            }
        }
    }
}
