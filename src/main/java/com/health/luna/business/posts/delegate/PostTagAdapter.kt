package com.health.luna.business.posts.delegate

import com.appsky.calendar.periodtracker.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.luna.network.entity.resp.PostTag

/** The topics of a post in the feed, one chip each. */
class PostTagAdapter : BaseQuickAdapter<PostTag, BaseViewHolder>(R.layout.item_edit_post_topic) {
    override fun convert(holder: BaseViewHolder, item: PostTag) {
        holder.setText(R.id.tv_content, item.convertTopicStr())
    }
}
