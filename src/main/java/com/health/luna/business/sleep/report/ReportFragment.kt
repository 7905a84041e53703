package com.health.luna.business.sleep.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.observer.SleepReportListener
import click.ViewClickBinder
import com.appsky.calendar.periodtracker.R
import com.health.luna.databinding.FragmentReportBinding
import com.health.luna.ui.base.BaseFragment
import com.health.luna.ui.base.BaseViewModel
import proxy.ReportUiProxy
import ui.pager.initPagerWithFragment
import util.WindowInsetsHelper

/**
 * The sleep report: its day, week and month pages, switched by the pages' own tab buttons. The
 * "back to today" text shows while a page shows another day, week or month.
 */
class ReportFragment : BaseFragment<BaseViewModel>(), ReportUiProxy {

    /** Where the report was opened from; travels as its ordinal under "KEY_SOURCE". */
    enum class Source { Home, SleepMonitor, WakeUpLanding }

    lateinit var mViewBind: FragmentReportBinding

    /** The pages, in tab order: day, week, month. */
    val fragments = arrayListOf<Fragment>(
        ReportDayFragment().also { it.iReportUIProxy = this },
        ReportWeekFragment().also { it.iReportUIProxy = this },
        ReportMonthFragment().also { it.iReportUIProxy = this },
    )

    /** The text of tvScrollCurrent for each page. */
    val topTexts = listOf(R.string.App_Date_Today, R.string.App_Date_Today, R.string.App_Date_Today)

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        mViewBind = FragmentReportBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.apply {
            WindowInsetsHelper.applyStatusBarMargin(0, ivBack)
            ViewClickBinder.bind(ivBack) { requireActivity().finish() }
            tvScrollCurrent.isVisible = false
            // Takes the shown page back to the current day, week or month.
            ViewClickBinder.bind(tvScrollCurrent) {
                (fragments[viewPager.currentItem] as SleepReportListener).setReportVisible(true)
            }
            viewPager.offscreenPageLimit = fragments.size
            viewPager.initPagerWithFragment(this@ReportFragment, fragments, false)
            viewPager.registerOnPageChangeCallback(ReportPageChangeCallback(this, this@ReportFragment))
        }
    }

    override fun switchTab(index: Int) {
        mViewBind.viewPager.setCurrentItem(index, false)
    }

    override fun setHasData(hasData: Boolean) {
        mViewBind.ivTopBg.isVisible = hasData
    }

    override fun setNotToday(notToday: Boolean) {
        mViewBind.tvScrollCurrent.isVisible = notToday
    }
}
