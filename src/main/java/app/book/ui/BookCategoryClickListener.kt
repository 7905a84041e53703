/*
 * Handles taps on the book category list: only a row of type Data that carries book info reports a
 * click event and opens the reader for that book, using the fragment's activity as the launch
 * context, while other rows are ignored.
 */
package app.book.ui

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.health.luna.business.book.read.ui.ReadActivity
import com.health.luna.business.book.ui.BookCategoryFragment
import com.health.luna.model.DataType
import com.health.luna.track.EventReport
import com.chad.library.adapter.base.listener.OnItemClickListener

class BookCategoryClickListener(val bookAdapter: BookCategoryFragment.BookAdapter, val fragment: BookCategoryFragment) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val bookData = bookAdapter.getItem(position)
        val dataType = bookData.dataType
        if (dataType == DataType.Data) {
            val bookInfo = bookData.bookInfo
            bookInfo?.let {
                EventReport.reportEventSimple("Novel_List_Click")
                ReadActivity.Launcher.start(fragment.requireAppActivity(), it)
            }
        }
    }
}
