/*
 * Pairs a tab header with a ViewPager2. The tabs come from the titles array and the pages from the
 * DateType values, one fragment each, so both need the same number of entries in the same order.
 * Clicking a tab sets the pager's page, and the pager's callback forwards every scroll and
 * selection event to the header so its indicator follows swipes.
 */
package com.health.luna.ui.sysario

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.appsky.calendar.periodtracker.R
import com.health.luna.databinding.ActivitySysarioCycleHistoryBinding
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.base.BaseViewModel
import click.bindClick as click
import el.IPagerIndicator
import indicators.LineIndicator
import navigator.CommonNavigator
import navigator.CommonNavigatorAdapter
import navigator.HeaderView
import titles.ColorTransitionTitleView
import ui.pager.initFragmentPager
import util.WindowInsetsHelper
import util.WindowUtils

/** The cycle history: one page of past cycles for all of them, the last three months and the last six. */
class SysarioCycleHistoryActivity : BaseActivity<BaseViewModel>() {

    /** Which cycles a page lists; a page's arguments carry the ordinal. */
    enum class DateType { ALL, THIRD, SIX }

    lateinit var binding: ActivitySysarioCycleHistoryBinding

    /**
     * Index-aligned with DateType: entry i titles the page built for DateType.values()[i].
     */
    private val titles = intArrayOf(R.string.App_All, R.string.App_Cycle_Recenter_Three, R.string.App_Cycle_Recenter_Six)

    override fun getLayoutView(): View {
        binding = ActivitySysarioCycleHistoryBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        WindowUtils.setupWindow(window)
        WindowInsetsHelper.applyStatusBarMargin(0, binding.ivBack)
        binding.ivBack.click { finish() }

        val navigator = CommonNavigator(this)
        navigator.isAdjustMode = true
        navigator.adapter = object : CommonNavigatorAdapter() {
            // The count comes from titles, not from the pages, so adding a DateType also needs a
            // matching title here.
            override fun getCount(): Int = titles.size

            override fun getIndicator(context: Context): HeaderView = LineIndicator(context).apply {
                setColors(ContextCompat.getColor(context, R.color.c5))
            }

            override fun getTitleView(index: Int, context: Context): IPagerIndicator =
                ColorTransitionTitleView(context).apply {
                    text = getString(titles[index])
                    textSize = 15f
                    normalColor = ContextCompat.getColor(context, R.color.t2)
                    selectedColor = ContextCompat.getColor(context, R.color.c5)
                    // The tab writes only to the pager. The header is updated by the page change
                    // callback below, so clicks and swipes take the same path.
                    setOnClickListener { binding.viewPager.currentItem = index }
                }
        }
        binding.topBar.navigator = navigator

        // values() returns the constants in declaration order, ALL, THIRD, SIX, matching the
        // titles.
        val pages = ArrayList<Fragment>(DateType.values().map { SysarioCycleAnalyzeFragment.Factory.newInstance(it) })
        binding.viewPager.initFragmentPager(this, pages, true)
        // The three callbacks pass their arguments to the header unchanged; without them the
        // indicator would not move during swipes.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                binding.topBar.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                binding.topBar.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                binding.topBar.onPageScrollStateChanged(state)
            }
        })
    }
}
