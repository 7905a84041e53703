/*
 * Wraps each recommended book as a data BoxItem. Then, on the main thread, it fills the adapter
 * and shows the view, or hides the view when nothing came back, including when the result is null.
 */
package com.health.luna.business.book.ui.view

import android.view.View
import com.health.luna.business.book.BookRepository
import com.health.luna.model.DataType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BoxBookView.loadBoxBooks() {
    val items = mutableListOf<BoxBookView.BoxItem>()

    BookRepository.getRecommendBookList(10)?.let { recommend ->
        recommend.forEach { bookInfo ->
            items.add(BoxBookView.BoxItem(DataType.Data, bookInfo, 4))
        }
    }

    withContext(Dispatchers.Main) {
        if (items.isNotEmpty()) {
            this@loadBoxBooks.adapter?.setList(items)
            binding.root.visibility = View.VISIBLE
        } else {
            binding.root.visibility = View.GONE
        }
    }
}
