/*
 * Hosts a two-page record screen: a ViewPager2 holding two SleepMyRecordFragment pages, and a top
 * tab bar built from a CommonNavigator with one title per page. Pages and titles share the same
 * index order, so index 0 is the App_All1 page and index 1 the App_Collect page. Tab taps move the
 * pager, and the pager's page-change callback feeds scroll and selection back to the tab bar,
 * keeping the two in step.
 */
package com.health.luna.business.sleep.report

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.activity.ActivityStackManager
import app.indicator.SleepIndicatorItem
import com.appsky.calendar.periodtracker.R
import com.health.luna.CustomApp
import com.health.luna.databinding.ActivitySleepMyRecordBinding
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.base.BaseViewModel
import click.bindClick as bind
import ui.pager.DensityUtils
import ui.pager.initFragmentPager
import ui.pager.scaleTouchSlop
import util.WindowInsetsHelper
import util.WindowUtils
import app.ui.metrics.DisplayUtils

class SleepMyRecordActivity : BaseActivity<BaseViewModel>() {
    private val fragments: ArrayList<Fragment> = ArrayList()
    /**
     * Resolved once when the instance is constructed; when ActivityStackManager reports no current
     * activity, each string falls back to CustomApp's context wrapper. Order must match fragments.
     */
    private val titles: List<String> = listOf(
        ActivityStackManager.getCurrentActivity().let {
            it?.getString(R.string.App_All1) ?: run { CustomApp.getContextWrapper().getString(R.string.App_All1) }
        },
        ActivityStackManager.getCurrentActivity().let {
            it?.getString(R.string.App_Collect) ?: run { CustomApp.getContextWrapper().getString(R.string.App_Collect) }
        },
    )

    /**
     * Set only in getLayoutView, so getLayoutView must run before initView or any access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mViewBind: ActivitySleepMyRecordBinding

    /**
     * Runs after the property initializers, so fragments already exists; the two pages differ only
     * in the key_page_size argument, 0 then 1, matching title indexes 0 and 1.
     */
    init {
        fragments.add(SleepMyRecordFragment().apply {
            arguments = Bundle().apply {
                putInt("key_page_size", 0)
            }
        })
        fragments.add(SleepMyRecordFragment().apply {
            arguments = Bundle().apply {
                putInt("key_page_size", 1)
            }
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 返回按钮
        mViewBind.ivBack.bind { finish() }

        WindowUtils.setupWindow(window)
        window.navigationBarColor = getColor(R.color.sleep_c1_1_start)
        WindowInsetsHelper.setFullScreen(this)
        WindowInsetsHelper.applyStatusBarMargin(0, mViewBind.rlHeader)

        val commonNavigator = navigator.CommonNavigator(this)
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = (object : navigator.CommonNavigatorAdapter() {
            override fun getCount(): Int {
                // Two tabs, one per entry in titles; this must equal the number of pager pages.
                return titles.size
            }

            override fun getTitleView(index: Int, context: Context): el.IPagerIndicator {
                return SleepIndicatorItem(context).apply {
                    setText(titles[index])
                    setTextSize(16f)
                    // 3dp converted to pixels, used as the tab's edgeMargin.
                    val padding = DensityUtils.dpToPx(3f).toInt()
                    selectBackgroundRes = R.drawable.sleep_bg_radius30_c5
                    normalBackgroundRes = R.drawable.sleep_bg_radius30_t7
                    edgeMargin = padding
                    setTextColor(R.color.color_t1_white_sleep)
                    setNormalColor(sg.bigo.ads.R.color.white)
                    setSelectColor(R.color.sleep_t1)
                    // Tapping tab index smooth-scrolls the pager to the same index, which then
                    // reports back through the page-change callback.
                    bind {
                        mViewBind.vp.setCurrentItem(index, true)
                    }
                    setBackground(R.color.transparent)
                }

            }

            override fun getIndicator(context: Context): navigator.HeaderView {
                return indicators.LineIndicator(context).apply {
                    // Line height is 36dp converted to pixels.
                    setLineHeight(DisplayUtils.viewDpToPx(36, commonNavigator).toFloat())
                    roundRadius = 200f
                    yOffset = 0f
                    setColors(ContextCompat.getColor(context, R.color.sleep_c5))
                }
            }
        })
        mViewBind.topBar.navigator = commonNavigator

        mViewBind.vp.apply {
            scaleTouchSlop()
            // With only two pages, a limit of 2 keeps both pages alive when offscreen; the pager
            // gets a copy of the fragments list, not the field itself.
            offscreenPageLimit = 2
            initFragmentPager(this@SleepMyRecordActivity, ArrayList(fragments), true)
            // Forwards every scroll state, offset and selection to topBar so the tab indicator
            // tracks finger swipes, not just tab taps.
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    mViewBind.topBar.onPageScrollStateChanged(state)
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    mViewBind.topBar.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    mViewBind.topBar.onPageSelected(position)
                }
            })
        }
    }

    override fun getLayoutView(): View {
        mViewBind = ActivitySleepMyRecordBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    companion object {
        const val DEFAULT_PAGE = 0
    }


}
