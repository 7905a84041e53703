/*
 * Opens the reader when a book history row is tapped, passing the row's stored book record
 * converted to book info; rows without a record do nothing.
 */
package app.book.ui

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.health.luna.business.book.BookRepository
import com.health.luna.business.book.read.ui.ReadActivity
import com.health.luna.business.book.ui.BookHistoryActivity
import com.chad.library.adapter.base.listener.OnItemClickListener

class BookHistoryClickListener(val adapter: BookHistoryActivity.BookHistoryAdapter, val activity: BookHistoryActivity) : OnItemClickListener {
    override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val historyData = adapter.getItem(position)
        val bookRecord = historyData.bookRecord
        if (bookRecord != null) {
            // with(BookRepository) puts the toBookInfo extension, declared as its member, into
            // scope.
            ReadActivity.Launcher.start(activity, with(BookRepository) { bookRecord.toBookInfo() })
        }
    }
}
