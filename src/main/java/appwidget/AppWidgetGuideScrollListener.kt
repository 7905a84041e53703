/*
 * Ties the status bar and title bar colour to a view's vertical scroll. Each scroll event computes
 * one blended colour and applies it to both bars. The fade distance is read from a shared float
 * reference.
 */
package appwidget

import android.view.View
import androidx.core.graphics.ColorUtils
import com.appsky.calendar.periodtracker.R
import com.health.luna.business.appwidget.ui.AppWidgetGuideActivity
import com.health.luna.databinding.ActivityAppWidgetGuideBinding
import kotlin.jvm.internal.Ref
import ui.pager.DensityUtils

class AppWidgetGuideScrollListener(
    private val height: Ref.FloatRef,
    private val activity: AppWidgetGuideActivity,
    private val binding: ActivityAppWidgetGuideBinding
) :
    View.OnScrollChangeListener {
    override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // Fade the title colour from c1 to transparent as the content scrolls up
        var offset = height.element - scrollY
        if (offset < 0)
            offset = 0F
        // The blend ratio is offset over the fade distance. For example, height 200 and scrollY 50
        // give offset 150 and ratio 0.75, three quarters toward transparent. Once scrollY reaches
        // 200, the ratio is 0 and the colour is solid c1.
        val color = ColorUtils.blendARGB(activity.resources.getColor(R.color.c1), activity.resources.getColor(R.color.transparent), offset / height.element)
        DensityUtils.setStatusBarColor(activity, color)
        binding.titleLayout.setBackgroundColor(color)
    }
}
