/*
 * Handles taps on the topic list. The add entry creates a tag from the trimmed input text on an IO
 * coroutine tied to the activity's lifecycle. A tag entry opened from "editPost" is posted as a
 * PostTagEvent through the application-scope view model, and the activity then closes. Any other
 * tag entry opens the topic detail screen for that tag.
 */
package com.health.luna.business.posts.ui.topic

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import app.event.PostTagEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.chad.library.adapter.base.listener.OnItemClickListener

class TopicItemClickListener(
    val adapter: TopicListActivity.TopicAdapter,
    val activity: TopicListActivity
) : OnItemClickListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Reads the item from the constructor's adapter, not from the callback parameter, and the
        // cast expects every item to be an AdapterTopic.
        val data = this.adapter.data[position] as TopicListActivity.AdapterTopic
        if (data.isAdd) {
            // 点击加号项，用输入框内容创建topicTag
            val input = activity.binding.etInput.text.toString().trim()
            activity.lifecycleScope.launch(Dispatchers.IO) {
                activity.createTag(input)
            }
        } else {
            val source = activity.source
            val topicTag = data.postTag
            // 如果source是editPost，发送选中的tag并返回
            if (source == "editPost") {
                // Non-add items must carry a postTag, because the !! throws when it is null.
                val event = PostTagEvent(topicTag!!)
                val core = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
                core.postEvent(event, PostTagEvent::class.java.name)
                activity.finish()
            } else {
                TopicDetailActivity.start(activity, topicTag!!)
            }
        }
    }
}
