/*
 * Binds news list rows into one of three layouts, chosen by the row's DataType ordinal, and loads
 * their pictures with Glide. The full convert first runs the shared title, source, date and
 * source-icon binding in bindCommonFields, then fills the fields for that row type. The payload
 * convert reruns only the shared binding. Rows whose news is null get nothing beyond the base
 * class's binding.
 */
package com.health.luna.ui.news

import android.text.TextUtils
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.OneShotPreDrawListener
import com.appsky.calendar.periodtracker.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.luna.model.DataType
import com.health.luna.model.NewsBean
import com.health.luna.ui.adapter.BaseDataAdapter
import com.health.luna.utils.LogUtil
import app.news.NewsAdapterImageTask

class NewsAdapter : BaseDataAdapter<NewsBean>() {

    init {
        addChildClickViewIds(R.id.cl_item)
        addItemType(DataType.Data.ordinal, R.layout.item_news)
        addItemType(DataType.Data_NoImage.ordinal, R.layout.item_news_no_media)
        addItemType(DataType.Data_NoImage_HasMedia.ordinal, R.layout.item_news_media_no_image)
    }

    /**
     * The place id is the fixed prefix plus the row's adPosition, so position 3 gives
     * NewsList_Tile_3.
     */
    override fun getPlaceId(entity: NewsBean): String {
        return "NewsList_Tile_" + entity.adPosition
    }

    /**
     * A row without news reports id 0.
     */
    override fun getNewsId(position: Int): Long {
        val newsBean = getItem(position)
        return newsBean.news?.newsId ?: 0L
    }

    override fun convert(helper: BaseViewHolder, item: NewsBean) {
        super.convert(helper, item)
        var news = item.news
        // Rows that carry no news stop here, after the base binding.
        if (news == null) return
        if (helper.itemViewType == DataType.Data.ordinal) {
            bindCommonFields(helper, item)
            val whProportion = news.getWHProportion()
            val imageView = helper.getView<ImageView>(R.id.iv_image)
            // A ratio of at most 1, such as 0.75, takes the blurred path and shows the second
            // view. A larger ratio such as 1.5, or a null one, loads the plain preview and hides
            // that view.
            if (whProportion != null && whProportion <= 1.0F) {
                LogUtil.debug("showNews:===$news")
                helper.setVisible(R.id.iv_image_wh, true)
                // Emptying the second view keeps a recycled holder from showing an earlier row's
                // picture before the pre-draw listener fires.
                helper.setImageDrawable(R.id.iv_image_wh, null)
                // The preview behind the second view is blurred with radius 25 and sampling 1.
                Glide.with(context)
                    .load(news.getListPreImage())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .placeholder(R.drawable.layer_load_placeholder_trans)
                    .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(jp.wasabeef.glide.transformations.BlurTransformation(25, 1)))
                    .into(imageView)
                val imageView1 = helper.getView<ImageView>(R.id.iv_image_wh)
                // Runs once before the second image view is drawn
                OneShotPreDrawListener.add(
                    imageView1,
                    NewsAdapterImageTask(
                        imageView1,
                        imageView1,
                        whProportion,
                        this, news
                    )
                )
            } else {
                helper.setVisible(R.id.iv_image_wh, false)
                Glide.with(context)
                    .load(news.getListPreImage())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .placeholder(R.drawable.layer_load_placeholder_trans)
                    .into(imageView)
            }
            // The play icon is set for every row of this type but shown only when the news has
            // media.
            helper.setImageResource(R.id.iv_play, news.getMediaIconRes())
            helper.setVisible(R.id.iv_play, news.isHasMedia())
        } else if (helper.itemViewType == DataType.Data_NoImage.ordinal) {
            bindCommonFields(helper, item)
            helper.setText(R.id.tv_content, item.news?.content)
        } else if (helper.itemViewType == DataType.Data_NoImage_HasMedia.ordinal) {
            bindCommonFields(helper, item)
            helper.setText(R.id.tv_media_n, news.getMediaTypeName())
        }

    }

    fun bindCommonFields(helper: BaseViewHolder, bean: NewsBean) {
        // An isRead of exactly 1 dims the title to t3; any other value, or missing news, keeps t1.
        helper.setTextColor(
            R.id.tv_title,
            ContextCompat.getColor(
                context,
                if (bean.news?.isRead == 1) R.color.t3 else R.color.t1
            )
        )
        helper.setText(R.id.tv_title, bean.news?.title)
        helper.setText(R.id.tv_media_source, bean.news?.mediaName)
        // A missing publishTime is passed as 0.
        helper.setText(
            R.id.tv_date,
            BaseDataAdapter.formatTimeAgo(context, bean.news?.publishTime ?: 0L)
        )
        val view = helper.getView<ImageView>(R.id.iv_media_source)
        if (!TextUtils.isEmpty(bean.news?.mediaIcon)) {
            val imageUrl = bean.news?.mediaIcon
            Glide.with(context)
                .load(imageUrl)
                .into(helper.getView<ImageView>(R.id.iv_media_source))

        } else {
            // With no icon, any earlier Glide load on the recycled view is cleared before the
            // fallback background is set.
            Glide.with(context).clear(view)
            view.setBackgroundResource(R.color.c2)
        }
    }

    override fun convert(
        helper: BaseViewHolder,
        item: NewsBean,
        payloads: List<Any>
    ) {
        val bean = item
        super.convert(helper, bean, payloads)
        if (bean.news == null) return
        // Partial updates refresh only the shared fields, such as the read colour, without
        // reloading the row's main pictures.
        bindCommonFields(helper, bean)
    }

}
