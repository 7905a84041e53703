/*
 * Fetches a random list for a book and posts it on an OK result.
 */
package com.health.luna.business.book.read.viewmodel

import com.health.luna.business.book.BookRepository
import com.health.luna.network.ApiResultType

suspend fun loadRecommendBooks(id: Long, model: ReadModel) {
    val requestRs = BookRepository.requestRandomList(id, 0)
    if (requestRs.first == ApiResultType.OK) {
        requestRs.second?.let {
            model.recommendBooksLiveData.postValue(it)
        }
        // Stays set when the result is not OK.
        model.recommendLoading = false
    }
}
