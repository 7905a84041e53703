/*
 * Receives a list of adapter positions and, in a coroutine on the application scope, records
 * through BookRepository the bookId of each item at those positions that has bookInfo.
 */
package com.health.luna.business.book.ui.view

import com.health.luna.business.book.BookRepository
import scope.ApplicationScope
import kotlinx.coroutines.launch

class BoxBookViewListCallback(private val adapter: BoxBookView.BoxAdapter) : (List<Int>) -> Unit {
    override fun invoke(list: List<Int>) {
        ApplicationScope.scope.launch {
            list.forEach { pos ->
                (adapter.getItem(pos) as BoxBookView.BoxItem).bookInfo?.let {
                    BookRepository.addRecommendShowId(it.bookId)
                }
            }
        }
    }
}
