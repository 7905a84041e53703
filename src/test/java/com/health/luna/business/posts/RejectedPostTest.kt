/*
 * Publishes posts through EditPostRepository and checks the status line each one gets in a topic's
 * post list. An empty post is sent this way because the editor's button stays off for empty text.
 * It is expected to show App_Post_Fail, while a text post shows App_Post_Success.
 */
package com.health.luna.business.posts

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.appsky.calendar.periodtracker.R
import com.health.luna.Backend
import com.health.luna.business.posts.ui.topic.TopicDetailActivity
import com.health.luna.network.entity.resp.PostTag
import com.health.luna.ui.main.me.Screens
import com.health.luna.ui.main.me.Screens.waitFor
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A post the server rejects (empty: the editor's publish button stays off, so the editor's own call sends it) shows as failed. */
@RunWith(RobolectricTestRunner::class)
class RejectedPostTest {
    @Before
    fun server() { Backend.url }

    @Test
    fun emptyPostShowsFailedWhereATextPostShowsPosted() {
        val intent = Intent(RuntimeEnvironment.getApplication(), TopicDetailActivity::class.java)
            .putExtra("postTag", PostTag(0, "1", "sleep", ""))
        val topic = Screens.open(TopicDetailActivity::class.java, intent)
        val list = topic.binding.postView.binding.recyclerView
        // Each poll measures the list at 720 px wide and up to 4000 px tall and lays it out, so
        // its rows exist without a window. It then looks for a row whose tvContent equals the
        // status string.
        fun shown(text: Int) = waitFor(topic.getString(text)) {
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
            list.layout(0, 0, 720, list.measuredHeight)
            (0 until list.childCount).firstOrNull { list.getChildAt(it).findViewById<TextView>(R.id.tvContent)?.text == topic.getString(text) }
        }
        EditPostRepository.publishPost(null, "Slept well", arrayListOf(), 0, emptyList(), System.nanoTime(), null)
        shown(R.string.App_Post_Success)
        EditPostRepository.publishPost(null, "", arrayListOf(), 0, emptyList(), System.nanoTime(), null)
        shown(R.string.App_Post_Fail)
    }
}
