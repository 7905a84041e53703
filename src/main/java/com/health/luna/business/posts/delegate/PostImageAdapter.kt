package com.health.luna.business.posts.delegate

import android.widget.ImageView
import com.appsky.calendar.periodtracker.R
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.luna.repository.ConfigRepository

/** The images of a post in the feed; each path is resolved against the server. */
class PostImageAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_posts_gallery_image) {
    override fun convert(holder: BaseViewHolder, item: String) {
        Glide.with(holder.itemView)
            .load(ConfigRepository.withBaseUrl(item))
            .into(holder.getView<ImageView>(R.id.ivImage))
    }
}
