/*
 * Binds media entries of type DataType.Data to item_video_media, showing each media's icon through
 * Glide and its name. Clicks on the whole cl_item container are reported as child clicks.
 */
package com.health.luna.business.video.ui.adapter

import android.widget.ImageView

import com.appsky.calendar.periodtracker.R
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.luna.business.video.model.VideoMediaItemData
import com.health.luna.model.DataType

class VideoMediaAdapter : BaseMultiItemQuickAdapter<VideoMediaItemData, BaseViewHolder>(null) {
    init {
        addChildClickViewIds(R.id.cl_item)
        addItemType(
            DataType.Data.ordinal,
            R.layout.item_video_media
        )
    }

    override fun convert(holder: BaseViewHolder, item: VideoMediaItemData) {
        // Only the Data ordinal registered in init is bound, and other types get no content.
        when (item.itemType) {
            DataType.Data.ordinal -> {
                val mediaInfo = item.mediaInfo
                // When mediaInfo is null, the row's icon and name are not set.
                mediaInfo?.let {
                    Glide.with(context).load(it.mediaIcon).into(holder.getView<ImageView>(R.id.iv_media))
                    holder.setText(R.id.tv_media, it.mediaName)
                }
            }
        }
    }
}
