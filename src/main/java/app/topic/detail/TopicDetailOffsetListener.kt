/*
 * Follows AppBarLayout collapse to restyle the topic detail header. Each offset change is turned
 * into how much of the clTop header is still visible. That share blends the status bar color, sets
 * the top margins of the top bar and back button, and toggles the second back button.
 */
package app.topic.detail

import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.ColorUtils
import ui.pager.DensityUtils
import com.appsky.calendar.periodtracker.R
import com.google.android.material.appbar.AppBarLayout
import com.health.luna.business.posts.ui.topic.TopicDetailActivity
import util.WindowInsetsHelper
import kotlin.math.abs

class TopicDetailOffsetListener(val activity: TopicDetailActivity) :
    AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        val maxBanner = maxHeight
        // Turns the offset into the visible header height, clamped to 0..max; for example, with a
        // 400px header and an offset of -100 the result is 300, so progress is 0.75.
        set100VerticalOffset((maxBanner - abs(verticalOffset)).coerceAtLeast(0).coerceAtMost(maxBanner))
    }

    private val maxHeight: Int
        get() = activity.binding.clTop.height

    // Blends the status bar color and shifts the top bar and back button by the visible share of the header.
    private fun set100VerticalOffset(verticalOffset: Int) {
        activity.binding.apply {
            val maxHeight = maxHeight
            // A header that has not been laid out has zero height, and returning here avoids
            // dividing by zero.
            if (maxHeight == 0) return
            val progress = 1F * verticalOffset / maxHeight
            // At progress 1 the status bar is fully transparent, and at 0 it takes the c1_1 color.
            DensityUtils.setStatusBarColor(
                activity,
                ColorUtils.blendARGB(activity.getColor(R.color.c1_1), activity.getColor(R.color.transparent), progress)
            )

            // The margin grows as the header collapses: at progress 0.75 it is a quarter of the
            // status bar height, and at 0 it is the full height.
            topBar.layoutParams = topBar.layoutParams.let {
                val old = it as ViewGroup.MarginLayoutParams
                old.apply { topMargin = (WindowInsetsHelper.getStatusBarHeight(activity) * (1 - progress)).toInt() }
            }
            ivBack2.layoutParams = ivBack2.layoutParams.let {
                val old = it as ViewGroup.MarginLayoutParams
                old.apply { topMargin = (WindowInsetsHelper.getStatusBarHeight(activity) * (1 - progress)).toInt() }
            }
            // The second back button shows only when the header is fully collapsed, that is, at
            // progress exactly 0.
            ivBack2.visibility = if (progress > 0f) View.GONE else View.VISIBLE
        }
    }

}
