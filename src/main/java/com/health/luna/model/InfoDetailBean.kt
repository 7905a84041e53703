/*
 * Generic adapter row whose itemType returns the type fixed at construction. Some constructors fix
 * it to a DataType ordinal (Data, Data_Image, Data_Link), while others take any int from the
 * caller. Each constructor sets only the fields its kind uses.
 */
package com.health.luna.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.health.luna.db.table.NewsEntity

class InfoDetailBean<T> : MultiItemEntity {
    val type: Int

    constructor(type: Int) {
        this.type = type
    }

    constructor(imageUrl: String) {
        this.type = DataType.Data_Image.ordinal
        this.imageUrl = imageUrl
    }

    /**
     * Two strings always build a link row, with the link first and the title second.
     */
    constructor(link: String, title: String) {
        this.type = DataType.Data_Link.ordinal
        this.link = link
        this.title = title
    }

    constructor(type: Int, title: String) {
        this.type = type
        this.placeID = this.placeID
        this.title = title
    }

    constructor(info: T, type: Int) {
        this.type = type
        this.info = info
    }

    constructor(info: T, splitContent: String) {
        this.type = DataType.Data.ordinal
        this.info = info
        this.splitContent = splitContent
    }

    constructor(newsEntity: NewsEntity, type: Int, i: Int) {
        this.type = type
        this.newsEntity = newsEntity
    }

    constructor(placeID: String, type: Int) {
        this.placeID = placeID
        this.type = type
    }

    /**
     * These initializers run before any secondary constructor body, so values set in the
     * constructors are not reset. Fields a constructor does not set stay empty, false or null.
     */
    var info: T? = null
    var link = ""
    var title = ""
    var imageUrl = ""
    var splitContent = ""
    var placeID = ""
    var isVideoReady: Boolean = false
    var newsEntity: NewsEntity? = null
    override val itemType: Int
        get() = type
}
