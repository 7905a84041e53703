/*
 * Supplies the sleep screen's tab navigator with one title view per entry in the fragment's titles
 * and a rounded line indicator. Each title shows the fragment string for its resource and gets a
 * SleepTabClickListener for its index, which moves the view pager there and reports an event for
 * two of the titles.
 */
package app.callback3

import android.content.Context
import androidx.core.content.ContextCompat
import app.ui.metrics.DisplayUtils
import com.appsky.calendar.periodtracker.R
import com.health.luna.business.sleep.HomeSleepFragment
import com.health.luna.databinding.FragmentMainSleepNewBinding
import navigator.CommonNavigator
import navigator.CommonNavigatorAdapter
import navigator.HeaderView
import el.IPagerIndicator
import indicators.LineIndicator
import titles.ColorTransitionTitleView

class SleepTabNavigatorAdapter(val fragment: HomeSleepFragment, private val binding: FragmentMainSleepNewBinding, private val config: CommonNavigator) : CommonNavigatorAdapter() {
        override fun getCount(): Int {
            return fragment.titles.size
        }

        override fun getIndicator(context: Context): HeaderView {
            return LineIndicator(context).apply {
                    setLineHeight(DisplayUtils.viewDpToPx(32, config).toFloat());
                roundRadius = 200f
                yOffset = DisplayUtils.viewDpToPx(3, config).toFloat()
                setColors(ContextCompat.getColor(context, R.color.sleep_t5));
            }
        }

        override fun getTitleView(index: Int, context: Context): IPagerIndicator {
            val colorTransitionPagerTitleView = ColorTransitionTitleView(context)
            // index stays below getCount, so the titles lookup is in range.
            colorTransitionPagerTitleView.text = fragment.getString(fragment.titles[index])
            colorTransitionPagerTitleView.setTextSize(14f)
            colorTransitionPagerTitleView.setPaddingRelative(DisplayUtils.viewDpToPx(16, colorTransitionPagerTitleView), 0, DisplayUtils.viewDpToPx(16, colorTransitionPagerTitleView), 0)
            // Normal and selected colors are both white, so a title's text color does not change
            // when its tab is selected.
            colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(context, sg.bigo.ads.R.color.white))
            colorTransitionPagerTitleView.selectedColor =  ContextCompat.getColor(context, sg.bigo.ads.R.color.white)
            colorTransitionPagerTitleView.setOnClickListener(SleepTabClickListener(binding, index, fragment))
            return colorTransitionPagerTitleView
        }
    }
