/*
 * Mutable BookInfo list from "list" plus a token from "token" that is declared non-null.
 */
package com.health.luna.network.entity.resp

import com.health.luna.business.book.model.BookInfo
import json.JsonFieldName

class BookRecommendResp(
    @JsonFieldName("list")
    val bookInfoList: MutableList<BookInfo>,
    @JsonFieldName("token")
    val token: String,
)
