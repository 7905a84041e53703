/*
 * Gives each row a layout by its view type, then fills it in convert after the base adapter has
 * done its part. Each row's news is item.info, or else item.newsEntity; if both are missing, the
 * news-based fields are not set. Types 10000 to 10002 are plain numbers registered beside the
 * DataType ordinals. They must differ from every ordinal used here, or two kinds of row would
 * share one type.
 */
package com.health.luna.ui.news

import android.widget.ImageView
import com.appsky.calendar.periodtracker.R
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.luna.db.table.NewsEntity
import com.health.luna.model.DataType
import com.health.luna.model.InfoDetailBean
import com.health.luna.ui.adapter.BaseDataAdapter

/**
 * The rows of a news page: the head, the text and its pictures (or the video or voice), then the
 * recommendations with their lines, date groups (10001) and paper news (10002) under a title
 * (10000).
 */
class NewsDetailAdapter : BaseDataAdapter<InfoDetailBean<NewsEntity>>() {

    init {
        // Taps on these child views are reported to the adapter's child click listener.
        addChildClickViewIds(R.id.root_layout, R.id.cl_item)
        addItemType(DataType.Head.ordinal, R.layout.item_news_details_head)
        addItemType(DataType.Data.ordinal, R.layout.item_news_detail_content)
        addItemType(DataType.Data_Video.ordinal, R.layout.item_news_details_video)
        addItemType(DataType.Data_Voice.ordinal, R.layout.item_news_details_voice)
        addItemType(DataType.Data_Image.ordinal, R.layout.item_news_details_image)
        addItemType(DataType.Data_Line_14.ordinal, R.layout.item_news_details_line)
        addItemType(DataType.Data_Line_0_5.ordinal, R.layout.item_news_details_line_0_5)
        addItemType(DataType.Data_Recommend.ordinal, R.layout.item_news_details_recommend)
        addItemType(DataType.Data_Recommend_NoImage.ordinal, R.layout.item_news_details_recommend_no_image)
        addItemType(10000, R.layout.item_news_details_recommend_title)
        addItemType(10001, R.layout.item_news_details_recommend_date)
        addItemType(10002, R.layout.item_news_details_recommend_push)
    }

    override fun getPlaceId(adData: InfoDetailBean<NewsEntity>): String = adData.placeID

    override fun convert(holder: BaseViewHolder, item: InfoDetailBean<NewsEntity>) {
        // The base binding runs first, and the type-specific fields are set on top of it.
        super.convert(holder, item)
        val news = item.info ?: item.newsEntity
        when (holder.itemViewType) {
            DataType.Data.ordinal -> holder.setText(R.id.tv_content, item.splitContent)
            DataType.Data_Image.ordinal -> loadImage(holder, item.imageUrl)
            DataType.Data_Video.ordinal -> {
                loadImage(holder, news?.getListPreImage())
                // The video page loads only when the news has a videoUrl; the preview still loads.
                news?.videoUrl?.let { holder.getView<NewsWebView>(R.id.web_view).loadUrl(it) }
            }
            DataType.Data_Voice.ordinal -> news?.let { holder.setText(R.id.tv_time, formatTimeAgo(context, it.publishTime)) }
            // Both types take item.title: 10000 puts it in the title view, 10001 in the date view.
            10000, 10001 -> holder.setText(if (holder.itemViewType == 10000) R.id.tv_title else R.id.tv_date, item.title)
            DataType.Head.ordinal, DataType.Data_Recommend.ordinal,
            DataType.Data_Recommend_NoImage.ordinal, 10002 -> news?.let {
                holder.setText(R.id.tv_title, it.title)
                holder.setText(R.id.tv_media_source, it.mediaName)
                holder.setText(R.id.tv_date, formatTimeAgo(context, it.publishTime))
                Glide.with(context).load(it.mediaIcon).into(holder.getView<ImageView>(R.id.iv_media_source))
                // Only paper news rows show the news text.
                if (holder.itemViewType == 10002) holder.setText(R.id.tv_content, it.content)
                // The head row never gets a preview picture; the other rows get one only when the
                // news has an image.
                if (holder.itemViewType != DataType.Head.ordinal && it.isHasImage()) loadImage(holder, it.getListPreImage())
            }
        }
    }

    private fun loadImage(holder: BaseViewHolder, url: String?) {
        // Layouts without iv_image are skipped rather than failing.
        holder.getViewOrNull<ImageView>(R.id.iv_image)?.let { Glide.with(context).load(url).into(it) }
    }
}
