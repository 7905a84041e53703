/*
 * Holds one row of a multi-type list: an optional article, an ad position, optional video page
 * defaults and an optional news list, with DataType choosing the row layout.
 */
package com.health.luna.business.article.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.health.luna.business.video.model.VideoPageDefaultData
import com.health.luna.db.table.NewsEntity
import com.health.luna.model.DataType
import com.health.luna.network.entity.model.ArticleInfo

data class ArticleAndAdData(
    val type: DataType,
    val articleInfo: ArticleInfo?,
    val adPosition: Int,
    val videoPageDefaultData: VideoPageDefaultData? = null,
    val newsList: List<NewsEntity>? =null,
) : MultiItemEntity {

    /**
     * The enum ordinal is the view type, so reordering or inserting DataType constants shifts the
     * values adapters receive.
     */
    override val itemType: Int
        get() = type.ordinal
}
