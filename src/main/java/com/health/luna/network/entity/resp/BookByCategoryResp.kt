/*
 * Carries a mutable BookInfo list from the "list" key and a non-null "token" string.
 */
package com.health.luna.network.entity.resp

import com.health.luna.business.book.model.BookInfo
import json.JsonFieldName

class BookByCategoryResp(
    @JsonFieldName("list")
    val bookInfoList: MutableList<BookInfo>,
    @JsonFieldName("token")
    val token: String,
)
