/*
 * Holds one book chapter's record, with each property bound to the JSON key named in its
 * JsonFieldName annotation.
 */
package com.health.luna.business.book.model

import json.JsonFieldName

/**
 * Only chapterPart is nullable; all other fields are declared non-null.
 */
data class BookChapterInfo(
    @JsonFieldName("chapter_id") val chapterId: Long,
    @JsonFieldName("chapter_title") val chapterTitle: String,
    @JsonFieldName("chapter_part") val chapterPart: String?,
    @JsonFieldName("aes_key") val aesKey: String,
    @JsonFieldName("aes_iv") val aesIv: String,
    @JsonFieldName("url") val url: String,
    @JsonFieldName("sort") val sort: Int,
    @JsonFieldName("pay_status") val payStatus: Int
)
