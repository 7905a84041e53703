/*
 * Supplies the collect screen's tab bar with its tab count, indicator and titles. It reads
 * collectTypes from MyCollectFragment on every call, so the count and titles follow that list.
 * Clicking a title moves the page to that index with animation. The page-change callback set up in
 * setUpCollectPager then moves the tab bar to match.
 */
package com.health.luna.business.sleep.mymusic

import android.content.Context
import androidx.core.content.ContextCompat
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.Utils
import com.health.luna.databinding.FragmentMyCollectBinding
import navigator.HeaderView
import el.IPagerIndicator
import titles.ColorTransitionTitleView
import app.ui.metrics.DisplayUtils

internal class CollectTabAdapter(
    private val fragment: MyCollectFragment,
    private val binding: FragmentMyCollectBinding,
    private val navigator: navigator.CommonNavigator
) : navigator.CommonNavigatorAdapter() {

    override fun getCount(): Int {
        return fragment.collectTypes.size
    }

    override fun getIndicator(context: Context): HeaderView {
        return indicators.LineIndicator(context).apply {
            setLineHeight(DisplayUtils.viewDpToPx(32, navigator).toFloat())
            // The indicator line is painted transparent, so it never shows and only the title
            // colors mark the selected tab.
            setColors(ContextCompat.getColor(context, R.color.transparent))
        }
    }

    override fun getTitleView(index: Int, context: Context): IPagerIndicator {
        return ColorTransitionTitleView(context).apply {
            text = Utils.getApp().resources.getString(fragment.collectTypes[index].titleRes)
            textSize = 15F
            normalColor = ContextCompat.getColor(context, R.color.t1)
            selectedColor = ContextCompat.getColor(context, R.color.c5)
            setOnClickListener {
                binding.vp.setCurrentItem(index, true)
            }
        }
    }
}
