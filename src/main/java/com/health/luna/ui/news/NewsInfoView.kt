/*
 * A vertical block with a header, a list of news rows and a "more" link. The rows come from an
 * adapter built lazily by NewsInfoViewAdapterProvider, and the more link's listener is given this
 * view. setData records the source before replacing the list, so the source is up to date for that
 * row set.
 */
package com.health.luna.ui.news

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.appsky.calendar.periodtracker.R
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.luna.databinding.LayoutNewsinfoListBinding
import com.health.luna.db.table.NewsEntity

/** A block of news rows inside another list, with "more" opening the news list. */
class NewsInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** Where the block is shown; clicks are reported by it. */
    enum class NewsInfoSource { ARTICLES, ARTICLES_DETAIL, UGC_LIST, TOPIC_DETAIL }

    var source = NewsInfoSource.ARTICLES

    private val binding = LayoutNewsinfoListBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Built on first use, which is the init block below; the provider is given this view.
     */
    private val adapter by lazy(NewsInfoViewAdapterProvider(context, this))

    init {
        orientation = VERTICAL
        binding.rvData.layoutManager = LinearLayoutManager(context)
        binding.rvData.adapter = adapter
        binding.tvMore.setOnClickListener(NewsInfoViewClickListener(context, this))
        binding.rlHeader.setOnClickListener(NewsInfoViewNoOpListener())
    }

    fun setData(source: NewsInfoSource, list: List<NewsEntity>) {
        this.source = source
        adapter.setList(list)
    }

    class NewsAdapter : BaseQuickAdapter<NewsEntity, BaseViewHolder>(R.layout.item_newsinfo_view) {
        override fun convert(holder: BaseViewHolder, item: NewsEntity) {
            holder.setText(R.id.tv_title, item.title)
            // The play icon is hidden for news without media.
            holder.setGone(R.id.iv_play, !item.isHasMedia())
            Glide.with(context).load(item.getListPreImage()).into(holder.getView<ImageView>(R.id.iv_image))
        }
    }
}
