/*
 * Supplies the history screen's tab bar with its tab count, indicator and titles. It reads
 * historyTypes from MyHistoryFragment on every call, so it follows the list that requsetData
 * fills. It matches CollectTabAdapter except for the sleep_t1 and sleep_c5 title colors. Clicking
 * a title moves the page to its index with animation.
 */
package com.health.luna.business.sleep.mymusic

import android.content.Context
import androidx.core.content.ContextCompat
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.Utils
import com.health.luna.databinding.FragmentMyHistoryBinding
import navigator.HeaderView
import el.IPagerIndicator
import titles.ColorTransitionTitleView
import app.ui.metrics.DisplayUtils

internal class HistoryTabAdapter(
    private val fragment: MyHistoryFragment,
    private val binding: FragmentMyHistoryBinding,
    private val navigator: navigator.CommonNavigator
) : navigator.CommonNavigatorAdapter() {

    override fun getCount(): Int {
        return fragment.historyTypes.size
    }

    override fun getIndicator(context: Context): HeaderView {
        return indicators.LineIndicator(context).apply {
            // 32 dp is turned into pixels through DisplayUtils with the navigator view, and the
            // transparent color keeps this line invisible.
            setLineHeight(DisplayUtils.viewDpToPx(32, navigator).toFloat())
            setColors(ContextCompat.getColor(context, R.color.transparent))
        }
    }

    override fun getTitleView(index: Int, context: Context): IPagerIndicator {
        return ColorTransitionTitleView(context).apply {
            text = Utils.getApp().resources.getString(fragment.historyTypes[index].titleRes)
            textSize = 15F
            normalColor = ContextCompat.getColor(context, R.color.sleep_t1)
            selectedColor = ContextCompat.getColor(context, R.color.sleep_c5)
            setOnClickListener {
                binding.vp.setCurrentItem(index, true)
            }
        }
    }
}
