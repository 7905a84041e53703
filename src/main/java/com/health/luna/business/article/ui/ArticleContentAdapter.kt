/*
 * Shows an article body as a list where each block gets its own row layout and binding.
 * getDefItemViewType turns each item's tag into a view type through
 * ArticleRepository.ArticleContentType.fromTag. onCreateDefViewHolder maps that number to a
 * layout. convert fills the row: type 2 loads an image through Glide into an ItemBitmapTarget, and
 * every other type sets text. The two when blocks must stay in step, since convert writes to views
 * that only the layout chosen for the same number holds.
 */
package com.health.luna.business.article.ui

import android.view.ViewGroup
import com.appsky.calendar.periodtracker.R
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.luna.network.entity.model.ArticleContent
import com.health.luna.repository.ArticleRepository
import com.health.luna.repository.ConfigRepository
import app.articleui.ItemBitmapTarget

/**
 * The 0 layout id passed to the base class is not used for inflating rows, because
 * onCreateDefViewHolder is overridden to pick a layout per view type.
 */
class ArticleContentAdapter : BaseQuickAdapter<ArticleContent, BaseViewHolder>(0) {

    override fun convert(holder: BaseViewHolder, item: ArticleContent) {
        // Types 3 to 7 bind tv_title in the same way. They differ only in the heading layout, h1
        // to h5, chosen for them in onCreateDefViewHolder.
        when (holder.itemViewType) {
            // 图片
            2 -> {
                // 图片
                Glide
                    .with(context)
                    .asBitmap()
                    .load(ConfigRepository.withBaseUrl(item.content))
                    .into(ItemBitmapTarget(holder))
            }

            // 标题
            3 -> {
                holder.setText(R.id.tv_title, item.content)
            }
            4 -> {
                holder.setText(R.id.tv_title, item.content)
            }
            5 -> {
                holder.setText(R.id.tv_title, item.content)
            }
            6 -> {
                holder.setText(R.id.tv_title, item.content)
            }
            7 -> {
                holder.setText(R.id.tv_title, item.content)
            }


            // 列表项
            8 -> {
                holder.setText(R.id.tv_content, item.content)
            }

            else -> {
                // Any unlisted type falls through here and gets text in tv_content, matching the
                // paragraph layout that the else branch of onCreateDefViewHolder inflates.
                holder.setText(R.id.tv_content, item.content)
            }

        }
    }

    override fun getDefItemViewType(position: Int): Int {
        // 使用自定义type
        val item = data[position]
        // The row type depends only on the item's tag, so items with equal tags always share a
        // layout.
        return ArticleRepository.ArticleContentType.fromTag(item.tag).viewType
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // For example, viewType 4 inflates item_article_detail_h2, and convert later sets tv_title
        // on it.
        val layoutId = when (viewType) {
            2 -> {
                R.layout.item_article_detail_img
            }
            8 -> {
                R.layout.item_article_detail_li
            }
            3 -> {
                R.layout.item_article_detail_h1
            }
            4 -> {
                R.layout.item_article_detail_h2
            }
            5 -> {
                R.layout.item_article_detail_h3
            }
            6 -> {
                R.layout.item_article_detail_h4
            }
            7 -> {
                R.layout.item_article_detail_h5
            }
            else -> {
                R.layout.item_article_detail_p
            }
        }

        return createBaseViewHolder(parent, layoutId)
    }

}
