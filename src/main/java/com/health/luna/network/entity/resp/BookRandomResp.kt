/*
 * Mutable BookInfo list from "list" plus a token from "token" that may be null.
 */
package com.health.luna.network.entity.resp

import com.health.luna.business.book.model.BookInfo
import json.JsonFieldName

class BookRandomResp(
    @JsonFieldName("list")
    val bookInfoList: MutableList<BookInfo>,
    @JsonFieldName("token")
    val token: String?,
)
