/*
 * Runnable that hides one of the answer screen's two layouts: mode 0 hides oneLayout, and any
 * other value hides twoLayout.
 */
package answer

import android.view.View
import com.health.luna.databinding.ActivityAnswerBinding

class HideViewTask(private val binding: ActivityAnswerBinding, private val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> binding.oneLayout.root.visibility = View.GONE
            else -> binding.twoLayout.root.visibility = View.GONE
        }
    }
}
