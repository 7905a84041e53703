/*
 * Applies a diff between a new page list and the adapter's current pages, then jumps the pager,
 * without animation, to an index derived from oldList's size.
 */
package app.listener2

import androidx.recyclerview.widget.DiffUtil
import com.health.luna.business.book.read.model.TxtPage
import com.health.luna.business.book.read.ui.ReadHorView

/**
 * 更新前置数据
 */
class LoadPrevUpdateRunnable(
    val readView: ReadHorView,
    val position: Int,
    val oldList: List<TxtPage>,
    val newList: MutableList<TxtPage>
) : Runnable {
    override  fun run() {
        val diffCb = ReadHorView.LoadPrevDiffCallback(
            newList,
            readView.readAdapter.pages
        )
        // Passing true makes DiffUtil also detect moved items; dispatching updates the adapter
        // incrementally instead of rebinding everything.
        val diffResult = DiffUtil.calculateDiff(diffCb, true)
        diffResult.dispatchUpdatesTo(
            readView.readAdapter
        )
        // With oldList of 5 pages, a position of 0 or less lands on index 4, and any positive
        // position lands on index 5.
        if (position <= 0) {
            readView.binding.viewPager.setCurrentItem(
                oldList.size - 1,
                false
            )
        } else {
            readView.binding.viewPager.setCurrentItem(
                oldList.size,
                false
            )
        }
    }
}
