/*
 * Wraps BookChapterInfo entries from "list" with a token from "token" that may be null.
 */
package com.health.luna.network.entity.resp

import com.health.luna.business.book.model.BookChapterInfo
import json.JsonFieldName

class BookChapterResp(
    @JsonFieldName("list")
    val chapterInfoList: MutableList<BookChapterInfo>,
    @JsonFieldName("token")
    val token: String?,
)
