/*
 * Holds one row of a multi-type topic list, with an optional topic and an ad position that
 * defaults to 0.
 */
package com.health.luna.business.article.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.health.luna.model.DataType
import com.health.luna.network.entity.model.TopicInfo

data class TopicAndAdData(
    val type: DataType,
    val topicInfo: TopicInfo?,
    val adPosition: Int? = 0,
) : MultiItemEntity {

    /**
     * Uses the DataType ordinal, the same mapping ArticleAndAdData uses.
     */
    override val itemType: Int get() {

        return type.ordinal
    }
}
