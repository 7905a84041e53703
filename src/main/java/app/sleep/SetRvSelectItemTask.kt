/*
 * Runnable that selects a tab in AidsFragment, reading position from an IntRef only when it runs,
 * so later updates to it count.
 */
package app.sleep

import com.health.luna.business.sleep.aids.AidsFragment
import com.health.luna.utils.LogUtil
import kotlin.jvm.internal.Ref

/** 列表非空且位置有效时选中对应条目 */
class SetRvSelectItemTask(
    val fragment: AidsFragment,
    val position: Ref.IntRef,
) : Runnable {
    override fun run() {
        LogUtil.debugWithTag("=setRvSelectItem=4", "FloLog")
        // Does nothing when titleIds is empty or the position is negative.
        if (fragment.titleIds.isNotEmpty() && position.element >= 0) {
            AidsFragment.selectTab(fragment, position.element, false)
        }
    }
}
