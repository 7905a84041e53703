/*
 * Supplies the community tab's title bar: one ColorTransitionTitleView per entry of
 * PostsFragment.tabTitles and one LineIndicator under the selected title. A title's click sets the
 * pager's current item, and PostsTabPageChangeCallback moves the bar in step with swipes.
 */
package com.health.luna.business.posts.fragment

import android.content.Context
import androidx.core.content.ContextCompat
import com.appsky.calendar.periodtracker.R
import com.health.luna.databinding.FragmentPostsBinding
import el.IPagerIndicator
import indicators.LineIndicator
import navigator.CommonNavigatorAdapter
import navigator.HeaderView
import titles.ColorTransitionTitleView
import ui.pager.DensityUtils

/** The community tab's titles; a tapped title turns the pager to its page. */
class PostsTabNavigatorAdapter(
    val fragment: PostsFragment,
    val binding: FragmentPostsBinding
) : CommonNavigatorAdapter() {

    /**
     * The count follows tabTitles and has to match fragments.size, or the titles and pages go out
     * of step.
     */
    override fun getCount(): Int = fragment.tabTitles.size

    override fun getIndicator(context: Context): HeaderView {
        return LineIndicator(context).apply {
            mode = 2
            // The line is 32dp wide and 3dp tall, converted to pixels.
            lineWidth = DensityUtils.dpToPx(32).toFloat()
            lineHeight = DensityUtils.dpToPx(3).toFloat()
            setColors(ContextCompat.getColor(context, R.color.c5))
        }
    }

    override fun getTitleView(index: Int, context: Context): IPagerIndicator {
        return ColorTransitionTitleView(context).apply {
            normalColor = ContextCompat.getColor(context, R.color.t2)
            selectedColor = ContextCompat.getColor(context, R.color.c5)
            text = context.getString(fragment.tabTitles[index])
            textSize = 18f
            setOnClickListener { binding.viewPager.currentItem = index }
        }
    }
}
