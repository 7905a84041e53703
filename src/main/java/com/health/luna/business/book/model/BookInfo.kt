/*
 * Holds one book's record, with each constructor property bound to a JSON key. It also carries
 * nullable reading-position and shelf fields that default to 0, 0 and false. A derived cover
 * address is built through ConfigRepository.
 */
package com.health.luna.business.book.model

import com.health.luna.repository.ConfigRepository
import com.health.luna.business.book.BookRepository
import json.JsonFieldName

data class BookInfo(
    @JsonFieldName("book_id") val bookId: Long,
    @JsonFieldName("book_name") val bookName: String,
    @JsonFieldName("book_desc") val bookDesc: String?,
    @JsonFieldName("book_cover") val bookCover: String?,
    @JsonFieldName("book_cover_thumb") val bookCoverThumb: String?,
    @JsonFieldName("author_name") val authorName: String?,
    @JsonFieldName("serial_status") val serialStatus: Int,
    @JsonFieldName("score") val score: Float,
    @JsonFieldName("category_id") val categoryId: Long,
    @JsonFieldName("category_name") val categoryName: String?,
    @JsonFieldName("tags") val tagInfoList: List<String>?,
    @JsonFieldName("chapter_count") val chapterCount: Int,
    @JsonFieldName("view_book_num") val viewBookNum: Int
) {
    /**
     * These body properties sit outside the data-class constructor, so equals, hashCode, toString
     * and copy ignore them.
     */
    var chapterPos: Int? = 0
    var pagePos: Int? = 0
    var isOnShelf:Boolean? = false

    /**
     * Prefers the thumbnail whenever it is non-empty, else the full cover. For example, a null
     * thumb and cover "a.jpg" yield withBaseUrl("a.jpg").
     */
    val fullCover: String
        get() = if (bookCoverThumb.isNullOrEmpty()) {
            // A null bookCover becomes an empty string, so withBaseUrl always gets a non-null
            // argument.
            ConfigRepository.withBaseUrl(bookCover ?: "")
        } else {
            ConfigRepository.withBaseUrl(bookCoverThumb)
        }
}
