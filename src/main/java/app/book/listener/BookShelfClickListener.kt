/*
 * Handles item clicks in the book shelf list, branching on the adapter's selectMode flag and
 * working on its data list. In select mode it flips the tapped row's delete flag, redraws only
 * that row and posts the new selection state application-wide. Otherwise it opens the reader for
 * rows that hold a book.
 */
package app.book.listener

import android.view.View
import app.event.SelectionStateEvent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.business.book.read.ui.ReadActivity
import com.health.luna.business.book.viewmodel.BookShelfModel
import com.health.luna.business.sleep.mymusic.BookShelfFragment
import com.health.luna.model.DataType
import com.chad.library.adapter.base.listener.OnItemClickListener

class BookShelfClickListener(
    private val bookAdapter: BookShelfFragment.BookAdapter,
    private val fragment: BookShelfFragment,
): OnItemClickListener {

    // In select mode a click toggles the item's selection, otherwise it opens the book.
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        bookAdapter.apply {
            if (selectMode) {
                data[position].isDeleteSelect = !data[position].isDeleteSelect
                notifyItemChanged(position)

                // selectedItems is read after the toggle. With 4 rows and 4 now selected,
                // allSelected is true; with 3 of 4 it is false while hasSelection stays true. The
                // event is keyed by its class name.
                ApplicationScopeViewModelProvider.getApplicationScopeViewModel().postEvent(
                    SelectionStateEvent(
                        hasSelection = selectedItems.isNotEmpty(),
                        allSelected = selectedItems.size == data.size,
                    ), SelectionStateEvent::class.java.name
                )
            } else {
                val bookModel = getItem(position) as BookShelfModel.BookData
                // Only rows of type Data or DATA_FIRST open the reader. Rows of other data types,
                // and rows whose bookInfo is null, are ignored.
                if (bookModel.dataType == DataType.Data || bookModel.dataType == DataType.DATA_FIRST) {
                    val bookInfo = bookModel.bookInfo
                    if (bookInfo != null) {
                        ReadActivity.Launcher.start(fragment.requireAppActivity(), bookInfo)
                    }
                }
            }
        }
    }
}
