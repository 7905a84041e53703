/*
 * Wraps either a news row or an ad slot as a list item whose view type comes from its DataType.
 */
package com.health.luna.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.health.luna.db.table.NewsEntity

class NewsBean(val type: DataType) : MultiItemEntity {

    var news: NewsEntity? = null
    var adPosition = 0

    constructor(news: NewsEntity, dataType: DataType) : this(dataType) {
        this.news = news
    }

    constructor(adPosition: Int, dataType: DataType) : this(dataType) {
        this.adPosition = adPosition
    }

    constructor(adPosition: Int) : this(DataType.AD16) {
        this.adPosition = adPosition
    }

    /**
     * Uses the enum ordinal, so reordering DataType changes each item's view type.
     */
    override val itemType: Int get() = type.ordinal
}
