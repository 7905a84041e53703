/*
 * Binds video entries in a multi-type list. Only items whose itemType equals DataType.Data.ordinal
 * get the item_video layout and are filled in. Glide loads the media icon and the cover image, and
 * text views show the media name, the body text and a formatted like count. The like icon is
 * tinted according to likeFlag, and taps on the cover are reported as child clicks.
 */
package com.health.luna.business.video.ui.adapter

import android.content.res.ColorStateList
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat

import com.appsky.calendar.periodtracker.R
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.luna.business.video.VideoRepository
import com.health.luna.business.video.model.VideoItemData
import com.health.luna.model.DataType

/**
 * Passing null starts the adapter with no data until items are supplied.
 */
class VideoAdapter : BaseMultiItemQuickAdapter<VideoItemData, BaseViewHolder>(null) {
    init {
        addChildClickViewIds(R.id.iv_cover)
        // The itemType ordinal is mapped to its layout here, so convert must switch on the same
        // ordinal.
        addItemType(
            DataType.Data.ordinal,
            R.layout.item_video
        )
    }

    override fun convert(holder: BaseViewHolder, item: VideoItemData) {
        // Item types other than DataType.Data have no branch and are left unbound.
        when (item.itemType) {
            DataType.Data.ordinal -> {
                val videoBean = item.videoBean
                // A null videoBean skips every binding step for the row.
                videoBean?.let {
                    Glide.with(context).load(it.mediaIcon).into(holder.getView<ImageView>(R.id.iv_media))
                    Glide.with(context).load(it.coverImgUrl).into(holder.getView<ImageView>(R.id.iv_cover))
                    holder.setText(R.id.tv_media, it.mediaName)
                    // Falls back to the title when there is no content
                    holder.setText(R.id.tv_content,
                        it.content.takeIf { !it.isNullOrEmpty() } ?: it.title
                    )
                    // The raw count goes through VideoRepository.formatCount before display rather
                    // than being shown as a plain number.
                    holder.setText(R.id.tv_like, VideoRepository.formatCount(it.likeCount))

                    // A likeFlag of 0 tints the heart white; any other value, for example 1, uses
                    // the c5 color.
                    if (it.likeFlag == 0){
                        val colorState = ContextCompat.getColor(context, sg.bigo.ads.R.color.white)
                        ImageViewCompat.setImageTintList(holder.getView(R.id.iv_like), ColorStateList.valueOf(colorState))
                    }else{
                        val colorState = ContextCompat.getColor(context, R.color.c5)
                        ImageViewCompat.setImageTintList(holder.getView(R.id.iv_like), ColorStateList.valueOf(colorState))
                    }
                }
            }
        }
    }
}
