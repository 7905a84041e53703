package topiclistener

import android.content.Context
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.health.luna.business.article.model.TopicAndAdData
import com.health.luna.business.article.ui.TopicActivity

/** A topic card in the horizontal topic row: a tap opens that topic's page; rows without a topic do nothing. */
class TopicChildClickListener(private val context: Context) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val topic = (adapter.getItem(position) as TopicAndAdData).topicInfo ?: return
        TopicActivity.Navigator.start(context, topic)
    }
}
