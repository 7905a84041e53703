/*
 * Adds a book to the shelf remotely, and marks the local record only on success.
 */
package com.health.luna.business.book.read.viewmodel

import com.health.luna.business.book.BookRepository
import com.health.luna.db.SQLDatabase

suspend fun addShelfAndPost(id: Long, model: ReadModel) {
    val requestRs = BookRepository.requestAddShelf(id)
    if (requestRs) {
        SQLDatabase.getInstance().bookRecordDao.updateIsOnShelfStatus(id, true)
    }
    // Posted even when false.
    model.addShelfLiveData.postValue(requestRs)
}
