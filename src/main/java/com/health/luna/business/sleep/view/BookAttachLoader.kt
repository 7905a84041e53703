/*
 * Asks the book repository for recommended books (argument 10), wraps each as a data-type item
 * and, on the main thread, fills the view's adapter and shows the view, or hides it when no books
 * came back.
 */
package com.health.luna.business.sleep.view

import android.view.View
import com.health.luna.business.book.BookRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object BookAttachLoader {
    
    suspend fun load(view: BookView) {
        val items = mutableListOf<BookView.BookItem>()
        val list = BookRepository.getRecommendBookList(10)
        // A null list is handled like an empty one, so the view ends up hidden.
        list?.let {
            it.forEach { book ->
                items.add(BookView.BookItem(BookView.BookViewAdapter.ChildType.Data, book))
            }
        }
        // View changes run on the main thread, while the fetch above runs on whatever dispatcher
        // the caller uses.
        withContext(Dispatchers.Main) {
            if (items.isNotEmpty()) {
                view.quickAdapter?.setList(items)
                view.binding.root.visibility = View.VISIBLE
            } else {
                view.binding.root.visibility = View.GONE
            }
        }
    }
    
}
