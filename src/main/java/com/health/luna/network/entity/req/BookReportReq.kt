/*
 * Request data holding a list of BookReportData entries, tagged with the field name list.
 */
package com.health.luna.network.entity.req

import com.health.luna.business.book.model.BookReportData
import json.JsonFieldName

class BookReportReq(
    @JsonFieldName("list")
    val dataList: List<BookReportData>
)
