package app.listener2

import androidx.recyclerview.widget.DiffUtil
import com.health.luna.business.book.read.ui.LoadPrevDiffCallback
import com.health.luna.business.book.read.ui.ReadHorView
import kotlin.jvm.internal.Ref

/**
 * 更新前置数据
 */
class LoadPrevUpdateRunnable(
    val readView: ReadHorView,
    val position: Ref.IntRef,
    val oldList: List<*>,
    val newList: ArrayList<*>
) : Runnable {
    override  fun run() {
        val diffCb = LoadPrevDiffCallback(
            newList,
            readView.readAdapter.items
        )
        // Diffs newList against the adapter's current items, with move detection, and applies only
        // the changes.
        val diffResult = DiffUtil.calculateDiff(diffCb, true)
        diffResult.dispatchUpdatesTo(
            readView.readAdapter
        )
        // Jumps without animation. With an oldList of 5, position ≤ 0 lands on page 4, otherwise
        // on page 5.
        if (position.element <= 0) {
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
