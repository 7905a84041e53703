package com.health.luna.network.entity.req

import com.health.luna.business.book.model.BookReportData
import u5.b_2

/**
 * dataList is non-null but may be empty; nothing here limits its size.
 */
class BookReportReq(
    @b_2("list")
    val dataList: List<BookReportData>
)
