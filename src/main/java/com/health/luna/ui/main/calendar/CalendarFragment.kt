/*
 * Shows the period calendar, fed by CalendarRepository, and keeps the year and month labels in
 * step with the page in view. createContentView makes the binding, initViews hooks the calendar's
 * listeners and buttons onto it, and createObserver pushes each new scheme map into the calendar.
 * onDestroyView clears the binding, so every later callback reaches the views through binding?.
 * and does nothing while no view exists. currentYear is shared by the month and year listeners and
 * by the year label, whose tap opens the year picker at that year. Coming back from the edit page
 * with a change reported scrolls to today.
 */
package com.health.luna.ui.main.calendar

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.health.luna.databinding.FragmentCalendarBinding
import com.health.luna.repository.CalendarRepository
import com.health.luna.ui.base.BaseFragment
import com.health.luna.ui.base.BaseViewModel
import com.health.luna.ui.calendar.CalendarActivity
import com.health.luna.ui.calendar.CalendarEditActivity
import com.health.luna.ui.calendar.DateEventDialog

/**
 * The calendar tab (also the page of [CalendarActivity]): the month list with the period marks,
 * the year list, today, and the edit page; a tapped day opens its [DateEventDialog].
 */
class CalendarFragment : BaseFragment<BaseViewModel>() {

    /**
     * Set in createContentView and cleared in onDestroyView; initViews returns early when it is
     * null.
     */
    var binding: FragmentCalendarBinding? = null

    /**
     * Starts at the repository's current year and follows every month or year change; it is
     * updateTitle's fallback year and the picker's start year.
     */
    var currentYear = CalendarRepository.currentYear()

    /** Keeps the month and year labels on the page that is scrolled into view. */
    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Labels are rewritten only once scrolling stops, not on every frame of a fling; with
            // no arguments only the year label changes.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) updateTitle()
        }
    }

    /**
     * Registered as a property, so it exists before the fragment is created, as the result API
     * requires. Only RESULT_OK with "extraIsChange" equal to 1 scrolls to today; missing data
     * gives null, which is not 1.
     */
    private val editLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK && result.data?.getIntExtra("extraIsChange", 0) == 1) {
            binding?.calendarView?.scrollToCurrent()
        }
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        return FragmentCalendarBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun initViews(savedInstanceState: Bundle?) {
        val b = binding ?: return
        // The back arrow appears only when the host is CalendarActivity.
        b.ivBack.isVisible = requireActivity() is CalendarActivity
        b.ivBack.setOnClickListener { requireActivity().finish() }
        b.calendarView.setOnMonthChangeListener(object : CalendarView.OnMonthChangeListener {
            override fun onMonthChange(year: Int, month: Int) {
                currentYear = year
                updateTitle(year, month)
            }
        })
        b.calendarView.setOnYearChangeListener(object : CalendarView.OnYearChangeListener {
            override fun onYearChange(year: Int) {
                currentYear = year
                b.tvYear.text = year.toString()
            }
        })
        b.calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: Calendar) {}

            override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
                // Only selections with isClick true open the day's dialog.
                if (isClick) DateEventDialog(calendar, null).showIfNotAdded(childFragmentManager)
            }
        })
        b.calendarView.yearScrollListener(scrollListener)
        b.calendarView.monthScrollListener(scrollListener)
        b.tvToday.setOnClickListener { b.calendarView.scrollToCurrent() }
        b.tvYear.setOnClickListener {
            // A tap while the picker is already open does nothing.
            if (!b.calendarView.isYearSelectLayoutVisible) b.calendarView.showSelectLayout(currentYear)
        }
        b.llEdit.setOnClickListener {
            CalendarEditActivity.Launcher.startForResult(requireAppActivity(), editLauncher, false)
        }
        // Only the year is set here; the month label keeps its layout text until the first month
        // change.
        updateTitle()
    }

    override fun createObserver() {
        CalendarRepository.calendarLiveData.observe(this) { map ->
            binding?.calendarView?.setSchemeDate(map)
        }
    }

    /** The tab was selected: the marks are drawn again from the latest data. */
    fun refreshCalendar() {
        CalendarRepository.calendarLiveData.value?.let { binding?.calendarView?.setSchemeDate(it) }
        updateTitle()
    }

    /**
     * The defaults take the calendar's shown year, else currentYear, and month -1, which leaves
     * the month label alone. Month is 1-based: month 3 reads months[2], the locale's name for
     * March.
     */
    private fun updateTitle(year: Int = binding?.calendarView?.curYear ?: currentYear, month: Int = -1) {
        val b = binding ?: return
        b.tvYear.text = year.toString()
        if (month > 0) {
            b.tvMonth.text = java.text.DateFormatSymbols.getInstance().months[month - 1]
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
