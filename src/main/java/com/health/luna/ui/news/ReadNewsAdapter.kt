/*
 * Binds news list rows for a multi-type recycler adapter. init registers three DataType ordinals
 * with their layouts, plus the child ids whose clicks are reported. Full binds fill recommend rows
 * from the NewsEntity chosen by resolveNewsEntity and load the images with Glide. When an image's
 * ratio is at most 1.0, the row gets a blurred background plus a proportional image sized after
 * layout. Partial binds with a VoiceBean payload update a voice row's seek bar, time text and play
 * icon without a full rebind; other partial binds go to the base adapter.
 */
package com.health.luna.ui.news

import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import androidx.core.view.OneShotPreDrawListener
import com.appsky.calendar.periodtracker.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.luna.db.table.NewsEntity
import com.health.luna.model.DataType
import com.health.luna.model.InfoDetailBean
import com.health.luna.model.VoiceAction
import com.health.luna.model.VoiceBean
import com.health.luna.ui.adapter.BaseDataAdapter
import news.ProportionImageTask
import util.DateUtils

class ReadNewsAdapter : BaseDataAdapter<InfoDetailBean<NewsEntity>>() {

    /**
     * Gives the base adapter the bean's placeID unchanged.
     */
    override fun getPlaceId(item: InfoDetailBean<NewsEntity>): String {
        return item.placeID
    }

    init {
        // Clicks on these child ids are delivered to the adapter's child click listener.
        addChildClickViewIds(R.id.cl_item)
        addChildClickViewIds(R.id.tv_view_all)
        addChildClickViewIds(R.id.iv_play)
        // Item types are keyed by DataType ordinal, and convert compares holder.itemViewType
        // against these same ordinals.
        addItemType(DataType.Data_Line_0_5.ordinal, R.layout.item_news_details_line_0_5)
        addItemType(DataType.Data_Recommend.ordinal, R.layout.item_read_news)
        addItemType(DataType.Data_Recommend_NoImage.ordinal, R.layout.item_read_news_no_image)
    }

    override fun convert(holder: BaseViewHolder, item: InfoDetailBean<NewsEntity>) {
        super.convert(holder, item)
        if (holder.itemViewType == DataType.Data_Recommend.ordinal) {
            bindNews(holder, resolveNewsEntity(item))
            val whProportion = resolveNewsEntity(item)?.getWHProportion()
            // The ratio path is taken when getWHProportion is at most 1.0, for example 0.75. A
            // null ratio, or one above 1.0 such as 1.5, takes the plain image branch.
            if (whProportion != null && !(whProportion > 1.0f)) {
                holder.setVisible(R.id.iv_image_wh, true)
                // Clears any image left in a recycled row before ProportionImageTask fills it.
                holder.setImageDrawable(R.id.iv_image_wh, null)
                // BlurTransformation(80, 1) blurs with radius 80 and no downsampling, so iv_image
                // becomes a blurred backdrop behind iv_image_wh.
                Glide.with(context).load(resolveNewsEntity(item)?.getListPreImage())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .placeholder(R.drawable.layer_load_placeholder_trans)
                    .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(jp.wasabeef.glide.transformations.BlurTransformation(80, 1)))
                    .into(holder.getView<ImageView>(R.id.iv_image))
                val imageWh = holder.getView<ImageView>(R.id.iv_image_wh)
                val image = holder.getView<View>(R.id.iv_image)
                // resize the proportional image once the main image is laid out
                OneShotPreDrawListener.add(image, ProportionImageTask(image, imageWh, whProportion, this, item))
            } else {
                holder.setVisible(R.id.iv_image_wh, false)
                Glide.with(context).load(resolveNewsEntity(item)?.getListPreImage())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .placeholder(R.drawable.layer_load_placeholder_trans)
                    .into(holder.getView<ImageView>(R.id.iv_image))
            }
            // The play icon is shown only when info reports media. If info is null it stays
            // hidden, even though newsEntity still supplies the text.
            holder.setVisible(R.id.iv_play, item.info?.isHasMedia() ?: false)
            item.info?.getMediaIconRes()?.let { holder.setImageResource(R.id.iv_play, it) }
        } else if (holder.itemViewType == DataType.Data_Recommend_NoImage.ordinal) {
            bindNews(holder, resolveNewsEntity(item))
        }
    }

    fun resolveNewsEntity(bean: InfoDetailBean<NewsEntity>): NewsEntity? {
        // info takes precedence and newsEntity is the fallback; if both are null the result is
        // null and bindNews writes nothing.
        return bean.info ?: bean.newsEntity
    }

    fun bindNews(holder: BaseViewHolder, entity: NewsEntity?) {
        entity?.let {
            holder.setText(R.id.tv_title, entity.title)
            holder.setText(R.id.tv_media_source, entity.mediaName)
            holder.setText(R.id.tv_date, formatTimeAgo(context, entity.publishTime))
            Glide.with(context).load(entity.mediaIcon)
                .into(holder.getView<ImageView>(R.id.iv_media_source))
        }
    }


    override fun convert(holder: BaseViewHolder, item: InfoDetailBean<NewsEntity>, payloads: List<Any>) {
        if (holder.itemViewType == DataType.Data_Voice.ordinal && payloads.isNotEmpty()) {
            // Only the first payload is read; any further payloads in the same batch are ignored.
            val payload = payloads[0]
            if (payload is VoiceBean) {
                if (payload.action == VoiceAction.INIT) {
                    val seekbar = holder.getView<SeekBar>(R.id.seek_bar)
                    // payload.max is in seconds and becomes the seek bar's max. Times are
                    // multiplied by 1000 for formatDuration, so max 90 shows formatDuration(0) +
                    // "/" + formatDuration(90000).
                    seekbar.max = payload.max
                    holder.setText(
                        R.id.tv_time,
                        DateUtils.formatDuration(0) + "/" + DateUtils.formatDuration(payload.max * 1000L)
                    )
                } else if (payload.action == VoiceAction.PLAY) {
                    holder.setImageResource(R.id.iv_play, R.drawable.svg_details_suspend)
                } else if (payload.action == VoiceAction.PAUSE) {
                    holder.setImageResource(R.id.iv_play, R.drawable.svg_details_suspend2)
                } else if (payload.action == VoiceAction.PROGRESS) {
                    // The total time comes from the seek bar max set by INIT. A PROGRESS that
                    // arrives before INIT shows the SeekBar's default max of 100 as the total.
                    val seekbar = holder.getView<SeekBar>(R.id.seek_bar)
                    holder.setText(
                        R.id.tv_time,
                        DateUtils.formatDuration(
                            payload.progress * 1000L
                        ) + "/" + DateUtils.formatDuration(seekbar.max * 1000L)
                    )
                    // PROGRESS sets the same icon as PLAY.
                    holder.setImageResource(R.id.iv_play, R.drawable.svg_details_suspend)
                    seekbar.progress = payload.progress
                }
            }
        } else {
            // Non-voice rows and empty payload lists are handed to the base adapter.
            super.convert(holder, item, payloads)
        }
    }
}
