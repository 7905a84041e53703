/*
 * Carries a read-only BookInfo list from "list" and a nullable token from "token".
 */
package com.health.luna.network.entity.resp

import com.health.luna.business.book.model.BookInfo
import json.JsonFieldName

class BookByShelfResp(
    @JsonFieldName("list")
    val bookInfoList: List<BookInfo>,
    @JsonFieldName("token")
    val token: String?
)
