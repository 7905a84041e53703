/*
 * Takes adapter positions of book items and, in the application-wide scope, records each book's id
 * as a recommendation that was shown.
 */
package com.health.luna.business.sleep.view

import com.health.luna.business.book.BookRepository
import kotlinx.coroutines.launch
import scope.ApplicationScope

/**
 * 推荐书籍显示回调
 */
class BookIdsCallback(
    private val bookAdapter: BookView.BookViewAdapter
): (List<Int>) -> Unit {
    override fun invoke(items: List<Int>) {
        if (items.isNotEmpty()) {
            // Launched rather than run inline, so the caller is not blocked by the repository
            // writes.
            ApplicationScope.launch {
                for (position in items) {
                    // Negative positions are skipped, and items without a book record nothing.
                    if (position >= 0) {
                        (bookAdapter.getItem(position) as BookView.BookItem).book?.let { book ->
                            BookRepository.addRecommendShowId(book.bookId)
                        }
                    }
                }
            }
        }
    }
}
