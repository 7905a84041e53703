/*
 * Holds a book's unlock and view counts under JSON keys book_id, unlock_count and view_count.
 */
package com.health.luna.business.book.model

import json.JsonFieldName

/**
 * As a plain class rather than a data class, instances compare by reference.
 */
class BookReportData(
    @JsonFieldName("book_id")
    val bookId: Long,
    @JsonFieldName("unlock_count")
    val unlockCount: Int,
    @JsonFieldName("view_count")
    val viewCount: Int,
)
