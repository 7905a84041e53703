/*
 * Models one full article with a required category, title, description, id and references, and an
 * optional topic, cover images and content blocks.
 */
package com.health.luna.network.entity.resp

import android.graphics.Bitmap
import com.health.luna.network.entity.model.ArticleContent
import com.health.luna.network.entity.model.TopicInfo
import json.JsonFieldName
import java.lang.ref.WeakReference

data class ArticlesDetailResp(
    @JsonFieldName("category")
    val category: Category,
    @JsonFieldName("topic")
    val topicInfo: TopicInfo?,
    @JsonFieldName("cover")
    var cover: String?,
    @JsonFieldName("cover_thumbnail")
    var coverThumbnail: String?,
    @JsonFieldName("description")
    var description: String,
    @JsonFieldName("id")
    var id: Long,
    @JsonFieldName("title")
    var title: String,
    @JsonFieldName("references")
    var references: List<String>,
    @JsonFieldName("contents")
    var contents: List<ArticleContent>?
) {
    /**
     * Declared in the class body, so equals, hashCode, copy and toString ignore it; the weak
     * reference lets the bitmap be collected, so get() may return null.
     */
    @Transient
    var imageBmp: WeakReference<Bitmap>? = null
}
