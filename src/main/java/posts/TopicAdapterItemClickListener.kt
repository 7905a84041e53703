/*
 * Handles taps on a child view of a topic row. Each tap logs an event, then adds that topic to the
 * front of the editor's selected-topic list and refreshes that list.
 */
package posts

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.health.luna.business.posts.ui.editpost.EditPostsActivity
import com.health.luna.track.EventReport
import com.chad.library.adapter.base.listener.OnItemChildClickListener

class TopicAdapterItemClickListener(
    private val activity: EditPostsActivity,
    private val topicAdapter: EditPostsActivity.TopicAdapter
) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        EventReport.reportEventSimple("UGC_Post_Topic_Click")
        // Membership is tested by equality, so an already selected topic is ignored, though the
        // event has still been reported.
        if (activity.selectTopicAdapter.data.contains(topicAdapter.getItem(position))) {
            return
        }
        (activity.selectTopicAdapter.data as MutableList<Any?>).add(0, topicAdapter.getItem(position))
        activity.selectTopicAdapter.notifyDataSetChanged()
    }
}
