/*
 * Handles bookshelf taps in two modes chosen by the adapter's inEditMode flag. In edit mode a tap
 * flips the row's delete selection, then syncs the activity's delete button, allSelected flag and
 * select-all icon with the adapter's selected items; otherwise a Data or DATA_FIRST row with book
 * info opens the reader.
 */
package app.book.ui

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.appsky.calendar.periodtracker.R
import com.health.luna.business.book.read.ui.ReadActivity
import com.health.luna.business.book.ui.BookShelfActivity
import com.health.luna.model.DataType
import com.chad.library.adapter.base.listener.OnItemClickListener

class BookShelfClickListener(val adapter: BookShelfActivity.BookAdapter, val activity: BookShelfActivity) : OnItemClickListener {
    override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (adapter.inEditMode) {
            adapter.data[position].isDeleteSelect = !adapter.data[position].isDeleteSelect
            // Redraws only the toggled row so its selection mark updates.
            adapter.notifyItemChanged(position)

            // 更新删除按钮状态
            activity.removeBtnEnableState(adapter.getSelectedItems().isNotEmpty())

            // 更新全选按钮状态
            val allSelected = adapter.getSelectedItems().size == adapter.data.size
            // Select-all holds when getSelectedItems() has as many entries as adapter.data, e.g. 3
            // of 3 rows, and deselecting one of them turns the icon back.
            activity.allSelected = allSelected

            val ivSelectAll = activity.mViewBind.selectAllImage
            if (allSelected) {
                ivSelectAll.setImageResource(R.drawable.svg_adopt)
            } else {
                ivSelectAll.setImageResource(R.drawable.svg_adopt_music_unselected)
            }
        } else {
            val bookData = adapter.getItem(position)
            val dataType = bookData.dataType
            // Both Data and DATA_FIRST rows open the reader. The pendingRefresh flag is set only
            // when the top row actually launches it.
            if (dataType == DataType.Data || dataType == DataType.DATA_FIRST) {
                val bookInfo = bookData.bookInfo
                bookInfo?.let {
                    if (position == 0) {
                        activity.pendingRefresh = true
                    }
                    ReadActivity.Launcher.start(activity, it)
                }
            }
        }
    }
}
