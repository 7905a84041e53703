/*
 * Wraps a single BookInfo read from the "book_info" key.
 */
package com.health.luna.network.entity.resp

import com.health.luna.business.book.model.BookInfo
import json.JsonFieldName

class BookDetailResp(
    @JsonFieldName("book_info")
    val bookInfo: BookInfo,
)
