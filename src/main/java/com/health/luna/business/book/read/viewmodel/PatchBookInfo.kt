/*
 * Fills a book's shelf status and reading position from its stored record, or from defaults, then
 * posts the book.
 */
package com.health.luna.business.book.read.viewmodel

import com.health.luna.business.book.model.BookInfo
import com.health.luna.db.SQLDatabase

suspend fun patchBookInfo(info: BookInfo, model: ReadModel) {
    val record = SQLDatabase.getInstance().bookRecordDao.queryBooksById(info.bookId)
    if (record != null) {
        info.isOnShelf = record.isOnShelf
        info.pagePos = record.pagePos
        info.chapterPos = record.chapterPos
    } else {
        // Keeps an existing shelf flag; only null becomes false.
        info.isOnShelf = info.isOnShelf ?: false
        info.pagePos = 0
        info.chapterPos = 0
    }
    model.bookInfoLiveData.postValue(info)
}
