/*
 * Runnable that smooth-scrolls the activity's RecyclerView to the index held in the Triple's
 * second element.
 */
package pregnancy.check.callbacks

import androidx.recyclerview.widget.RecyclerView
import com.health.luna.business.pregnancy.check.PregnancyCheckListActivity

class SmoothScrollRunnable<T, N, I>(
    private val activity: PregnancyCheckListActivity,
    private val range: Triple<T, N, I>
) : Runnable {
    override fun run() {
        // The second element must be a Number or a ClassCastException is thrown; a Double such as
        // 3.7 becomes 3.
        val indexOfItem: Int = (range.second as Number).toInt()
        val itemSmoothScroller: RecyclerView.SmoothScroller = PregnancyCheckListActivity.SmoothScroller(activity).also {
            it.targetPosition = indexOfItem
        }
        activity.mViewBind.rv.layoutManager?.startSmoothScroll(itemSmoothScroller)
        // The scroll listener is added only for index above 0, and each run adds another one.
        if (indexOfItem > 0) {
            activity.mViewBind.rv.addOnScrollListener(PregnancyCheckListActivity.SmoothScrollListener(activity))
        }
    }
}
