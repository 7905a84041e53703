/*
 * Supplies custom picker layouts by view type. Types other than 1 and 2 return 0 instead of a
 * layout id.
 */
package app.picker

import android.content.Context
import com.appsky.calendar.periodtracker.R
import pickerlistener.LayoutResourceProvider

class LayoutResolver : LayoutResourceProvider {
    override fun getLayoutId(viewType: Int, context: Context): Int {
        // 1: 选择页 2: 预览页
        return when (viewType) {
            1 -> R.layout.ps_custom_fragment_selector
            2 -> R.layout.ps_custom_fragment_preview
            else -> 0
        }
    }
}
