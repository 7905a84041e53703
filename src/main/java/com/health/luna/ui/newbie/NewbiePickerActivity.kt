/*
 * Runs a three-step onboarding flow in a ViewPager2: last period dates, then cycle length, then
 * period length. Swiping is disabled, so only the Next, Skip and Back controls move between pages,
 * and each reports an analytics event keyed to the current page. The gathered values live in
 * NewbiePickerViewModel. Next or Skip on the last page saves them to SysarioRepository on the IO
 * dispatcher, shows an ad, optionally posts a DataRefreshEvent, refreshes CalendarRepository and
 * finishes. Back on the first page shows an ad before leaving.
 */
package com.health.luna.ui.newbie

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.event.CalendarEvent
import app.event.DataRefreshEvent
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.databinding.ActivityNewbiePickerBinding
import com.health.luna.repository.CalendarRepository
import com.health.luna.repository.SysarioRepository
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.calendar.widget.CalendarHelper
import com.health.luna.ui.newbie.fragment.NewbiePickerCycleFragment
import com.health.luna.ui.newbie.fragment.NewbiePickerDateFragment
import com.health.luna.ui.newbie.fragment.NewbiePickerPeriodFragment
import com.health.luna.ui.newbie.viewmodel.NewbiePickerViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import click.bindClick
import ui.pager.scaleTouchSlop
class NewbiePickerActivity : BaseActivity<NewbiePickerViewModel>() {

    /**
     * Read once from the launching intent on first access, and false when the extra is absent.
     */
    private val isFromHome :Boolean by lazy {
        intent.getBooleanExtra(EXTRA_KEY_FROM_HOME, false)
    }

    override fun initData(savedInstanceState: Bundle?) {
        EventReport.reportFunctionUse("Edit")
        EventReport.reportEventSimple("LastPeriod_RecordCalendar_Show")
        binding.nextButton.isEnabled = false
        binding.backButton.bindClick { onBackPressed() }
        // updateButtons hides Skip on page 0 once the pager has moved, and when skipping,
        // setNextStep treats any page other than 1 as the period page.
        binding.skipText.bindClick { setNextStep(true) }
        binding.todayText.bindClick {
            EventReport.reportEventSimple("LastPeriod_RecordCalendar_Today_Click")
            // FragmentStateAdapter tags its fragments as "f" + item id
            val tag = "f${binding.contentPager.currentItem}"
            val f = supportFragmentManager.findFragmentByTag(tag)
            // Jumps the calendar to today only when the current page is the date fragment.
            if (f != null && f is NewbiePickerDateFragment) {
                f.mViewBind.viewCalendar.scrollToCurrent()
            }
        }
        binding.nextButton.bindClick { setNextStep(false) }
        binding.contentPager.apply {
            scaleTouchSlop()
            // Page changes come only from the buttons. offscreenPageLimit 3 keeps all three
            // fragments attached, so lookups by the "f" plus index tag keep finding them.
            setUserInputEnabled(false)
            offscreenPageLimit = 3
            adapter = object : FragmentStateAdapter(this@NewbiePickerActivity) {
                override fun getItemCount() = 3
                override fun createFragment(position: Int): Fragment {
                    return when (position) {
                        0 -> NewbiePickerDateFragment()
                        1 -> NewbiePickerCycleFragment()
                        else -> NewbiePickerPeriodFragment()
                    }
                }

            }
        }
    }

    /**
     * Page 0 shows Today and hides Skip, and pages 1 and 2 do the reverse.
     */
    private fun updateButtons() {
        val contentPager = binding!!.contentPager
        val isDate = contentPager.currentItem == 0
        binding.skipText.visibility = if (isDate) View.GONE else View.VISIBLE
        binding.todayText.visibility = if (isDate) View.VISIBLE else View.GONE
    }

    override fun onBackPressed() {
        val contentPager = binding!!.contentPager
        // On the first page, Back leaves the screen only inside the ad callback, with the home
        // event posted before the default back handling. On later pages it reports that page's
        // back event and steps back one page.
        if (contentPager.currentItem <= 0) {
            showAd("Edit_Back") {
                if (isFromHome) {
                    CalendarHelper.postEvent(
                        CalendarEvent::class.java,
                        "T::class.java.name",
                        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(),
                        CalendarEvent(type = 11)
                    )
                }
                super.onBackPressed()
                EventReport.reportEventSimple("LastPeriod_RecordCalendar_Back_Click")
            }
        } else {
            when (contentPager.currentItem) {
                0 -> EventReport.reportEventSimple("LastPeriod_RecordCalendar_Back_Click")
                1 -> EventReport.reportEventSimple("SetRegular_CycleLength_Back_Click")
                else -> EventReport.reportEventSimple("SetRegular_PeriodLength_Back_Click")
            }
            contentPager.currentItem = contentPager.currentItem - 1
            updateButtons()
        }
    }

    /**
     * Advances one page, or saves from page 2. The skip flag marks the current step's value as
     * ignored. For example, Skip on page 1 and then Next on page 2 gives skipCycleLength true and
     * skipPeriodLength false, so the save leaves cycleDays alone but writes periodLength to
     * sysarioDays.
     */
    private fun setNextStep(skip: Boolean) {
        val contentPager = binding!!.contentPager
        if (skip) {
            when (contentPager.currentItem) {
                1 -> {
                    EventReport.reportEventSimple("SetRegular_CycleLength_Skip_Click")
                }
                else -> {
                    EventReport.reportEventSimple("SetRegular_PeriodLength_Skip_Click")
                }
            }
        } else {
            when (contentPager.currentItem) {
                0 -> EventReport.reportEventSimple("LastPeriod_RecordCalendar_Next_Click")
                1 -> {
                    EventReport.reportEventSimple("SetRegular_CycleLength_Next_Click")
                }
                else -> {
                    EventReport.reportEventSimple("SetRegular_PeriodLength_Next_Click")
                }
            }
        }
        val tag = "f${contentPager.currentItem}"
        // Only Next on the date page copies the first part of getAddOrDeleteDate() into the
        // fragment's view model, while the save step later reads selectedDates from the activity's
        // own viewModel.
        if (!skip && contentPager.currentItem == 0) {
            supportFragmentManager.findFragmentByTag(tag)?.let {
                if (it is NewbiePickerDateFragment) {
                    it.viewModel.selectedDates = it.mViewBind.viewCalendar.getAddOrDeleteDate().first
                }
            }
        }
        if (contentPager.currentItem == 1) {
            viewModel.skipCycleLength = skip
        } else if (contentPager.currentItem == 2) {
            viewModel.skipPeriodLength = skip
        }
        // Page 2 is the last step: the repository writes run on IO, and the ad is then shown on
        // Main.
        if (contentPager.currentItem >= 2) {
            lifecycleScope.launch(Dispatchers.IO) {
                viewModel.selectedDates?.let {
                    SysarioRepository.saveSysarioDates(it)
                }
                viewModel.run {
                    if (!skipCycleLength) {
                        SysarioRepository.cycleDays = cycleLength
                    }
                    if (!skipPeriodLength) {
                        SysarioRepository.sysarioDays = periodLength
                    }
                }
                withContext(Dispatchers.Main) {
                    showAd("Edit_Save") {
                        // After the ad, the optional DataRefreshEvent and the CalendarRepository
                        // refresh run on IO before the activity finishes.
                        lifecycleScope.launch(Dispatchers.IO) {
                            if (isFromHome) {
                                val event = DataRefreshEvent(true)
                                ApplicationScopeViewModelProvider.getApplicationScopeViewModel().postEvent(event, DataRefreshEvent::class.java.name)
                            }
                            CalendarRepository.refresh()
                            finish()
                        }
                    }
                }
            }
        } else {
            // Pages 0 and 1 simply move forward and update which of Today and Skip is visible.
            contentPager.currentItem = contentPager.currentItem + 1
            updateButtons()
        }
    }

    lateinit var binding: ActivityNewbiePickerBinding

    /**
     * The binding is assigned here and its root becomes the layout, so every other binding access
     * in this class needs this to have run first.
     */
    override fun getLayoutView(): View {
        binding = ActivityNewbiePickerBinding.inflate(layoutInflater)
        return binding.root
    }
    companion object{
        private const val EXTRA_KEY_FROM_HOME = "extra_key_from_home"
    }
}
