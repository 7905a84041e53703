/*
 * Serves a book's chapter list from the local database, and falls back to a network load when none
 * are stored.
 */
package com.health.luna.business.book.read.viewmodel

import com.health.luna.business.book.model.BookInfo
import com.health.luna.db.SQLDatabase

suspend fun loadChapterList(info: BookInfo, model: ReadModel) {
    val chapterList = SQLDatabase.getInstance().bookChapterDao.queryByBookId(info.bookId)
    if (chapterList.isNotEmpty()) {
        model.chapterLiveData.postValue(
            ReadModel.ChapterListState(
                isComplete = model.randomToken == null,
                chapterDataType = ReadModel.ChapterDataType.All,
                chapters = chapterList
            )
        )
    } else {
        model.loadChapterListFromNetwork(info)
    }
    // Cleared on both branches.
    model.chapterLoading = false
}
