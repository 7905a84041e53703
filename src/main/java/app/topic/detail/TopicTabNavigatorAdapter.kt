/*
 * Builds the tab strip for the topic detail pager. The tab count and labels come from the
 * activity's titleResIds, and each tab shifts from color t2 to c5 when selected. A 32dp by 3dp
 * line indicator in c5 marks the current tab, and tapping a tab moves the ViewPager to the same
 * index.
 */
package app.topic.detail

import android.content.Context
import androidx.core.content.ContextCompat
import app.activity.ActivityStackManager
import indicators.LineIndicator
import navigator.CommonNavigatorAdapter
import el.IPagerIndicator
import navigator.HeaderView
import titles.ColorTransitionTitleView
import ui.pager.DensityUtils
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.Utils
import com.health.luna.CustomApp
import com.health.luna.business.posts.ui.topic.TopicDetailActivity
import com.health.luna.databinding.ActivityTopicDetailBinding

class TopicTabNavigatorAdapter(
    val activity: TopicDetailActivity,
    val binding: ActivityTopicDetailBinding
) : CommonNavigatorAdapter() {


    /**
     * This count decides which indexes getTitleView receives, so titleResIds and the pager's pages
     * should stay the same length.
     */
    override fun getCount(): Int = activity.titleResIds.size

    override fun getIndicator(context: Context): HeaderView {
        return LineIndicator(context).apply {
            mode = 2
            lineWidth = DensityUtils.dpToPx(32).toFloat()
            lineHeight = DensityUtils.dpToPx(3).toFloat()
            setColors(ContextCompat.getColor(Utils.getApp().applicationContext, R.color.c5))
        }
    }

    override fun getTitleView(index: Int, context: Context): IPagerIndicator {
        return ColorTransitionTitleView(context).apply {
            normalColor = ContextCompat.getColor(Utils.getApp().applicationContext, R.color.t2)
            selectedColor = ContextCompat.getColor(Utils.getApp().applicationContext, R.color.c5)
            // The index must be inside titleResIds, or the lookup throws
            // IndexOutOfBoundsException.
            val titleResId = activity.titleResIds[index]
            // Prefer the top activity's context, fall back to the application context.
            val textContext = ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()
            text = textContext.getString(titleResId)
            textSize = 18f
            // Tab index and pager page index are assumed to match one to one.
            setOnClickListener { binding.viewPager.currentItem = index }
        }
    }

}
