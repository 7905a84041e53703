/*
 * Handles item clicks in the book history list, branching on the adapter's editMode flag and
 * working on its data list. In edit mode it flips the tapped row's delete flag, redraws only that
 * row and posts the new selection state through the application-scoped view model. Otherwise it
 * turns the row's book record into book info and starts the reader from the fragment's activity.
 */
package app.book.listener

import android.view.View
import app.event.SelectionStateEvent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.business.book.BookRepository
import com.health.luna.business.book.read.ui.ReadActivity
import com.health.luna.business.book.viewmodel.BookHistoryModel
import com.health.luna.business.sleep.mymusic.BookHistoryFragment
import com.chad.library.adapter.base.listener.OnItemClickListener

class BookHistoryClickListener(
    private val bookAdapter: BookHistoryFragment.BookHistoryAdapter,
    private val fragment: BookHistoryFragment,
): OnItemClickListener {
    // In edit mode a click toggles the item's selection, otherwise it opens the book.
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        bookAdapter.apply {
            if (editMode) {
                data[position].isDeleteSelect = !data[position].isDeleteSelect
                notifyItemChanged(position)

                // Both flags are read from getSelectedItems after the toggle. With 3 rows of which
                // 3 are now selected, allSelected is true; deselecting one makes it false while
                // hasSelection stays true. The event is posted under SelectionStateEvent's class
                // name.
                ApplicationScopeViewModelProvider.getApplicationScopeViewModel().postEvent(
                    SelectionStateEvent(
                        hasSelection = getSelectedItems().isNotEmpty(),
                        allSelected = getSelectedItems().size == data.size
                    ), SelectionStateEvent::class.java.name
                )
            } else {
                val bookModel = getItem(position) as BookHistoryModel.HistoryPageData
                val bookRecord = bookModel.bookRecord
                // A row without a book record does nothing on click.
                if (bookRecord != null) {
                    val activity = fragment.requireAppActivity()
                    // with(BookRepository) supplies BookRepository as the receiver the toBookInfo
                    // conversion is resolved against.
                    val bookInfo = with(BookRepository) { bookRecord.toBookInfo() }
                    ReadActivity.Launcher.start(activity, bookInfo)
                }
            }
        }
    }
}
