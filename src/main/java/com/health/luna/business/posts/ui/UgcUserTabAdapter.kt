/*
 * Builds the tab strip for a user page with one tab per UgcUserActivity.PageType value, an
 * underline indicator and a bold text title for each tab. getCount and getTitleView both use
 * PageType.values(), so tab positions match the enum order. Tapping a title sets
 * binding.viewPager.currentItem to that title's index, so the tabs and the pager must number their
 * pages the same way.
 */
package com.health.luna.business.posts.ui

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import app.activity.ActivityStackManager
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.Utils
import com.health.luna.CustomApp
import com.health.luna.databinding.ActivityUgcUserBinding
import ui.pager.DensityUtils.dpToPx
import indicators.LineIndicator
import navigator.CommonNavigatorAdapter
import navigator.HeaderView
import el.IPagerIndicator
import app.debug.AdPlatformSettings
import ui.pager.DensityUtils
import titles.ColorTransitionTitleView

class UgcUserTabAdapter(val binding: ActivityUgcUserBinding) : CommonNavigatorAdapter() {

    /**
     * Adding or removing a PageType value changes the number of tabs without any other change
     * here.
     */
    override fun getCount(): Int {
        return UgcUserActivity.PageType.values().size
    }

    override fun getIndicator(context: Context): HeaderView {
        val indicator = LineIndicator(context)
        indicator.run {
            mode = 2
            // The underline is 32dp wide and 3dp high, converted to pixels and stored as floats.
            lineWidth = dpToPx(32).toFloat()
            lineHeight = dpToPx(3).toFloat()
            // Colors are resolved through the application context from Utils, not through the
            // context passed in.
            setColors(ContextCompat.getColor(Utils.getApp().applicationContext, R.color.c5))
        }
        return indicator
    }

    override fun getTitleView(
        index: Int,
        context: Context
    ): IPagerIndicator {
        val colorTransitionPagerTitleView = ColorTransitionTitleView(context)
        colorTransitionPagerTitleView.run {
            normalColor = ContextCompat.getColor(Utils.getApp().applicationContext, R.color.t2)
            selectedColor = ContextCompat.getColor(Utils.getApp().applicationContext, R.color.c5)
            // index must be in 0 until getCount(), because values()[index] throws for any position
            // outside the enum.
            val titleRes = UgcUserActivity.PageType.values()[index].titleRes
            // Falls back to the application context when no activity is available
            val titleContext = ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()
            text = titleContext.getString(titleRes)
            textSize = 16f
            setTypeface(null, Typeface.BOLD)
            // 10dp of padding is applied left and right only, with no vertical padding.
            val padding = DensityUtils.dpToPx(10.0)
            setPadding(padding, 0, padding, 0)
            // The listener captures index, so each title always selects the pager page at its own
            // position.
            setOnClickListener {
                binding.viewPager.currentItem = index
            }
        }
        return colorTransitionPagerTitleView
    }

}
