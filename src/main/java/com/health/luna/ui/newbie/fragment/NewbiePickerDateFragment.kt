/*
 * Shows a multi-select calendar with days preselected from the repository's live calendar data.
 * The host activity's next button is enabled only while at least one day is selected. initViews
 * wires the selection callback. onInitData observes CalendarRepository.calendarLiveData with this
 * fragment as owner and resets the selection each time the map changes. Both methods use
 * mViewBind, so createContentView must run first.
 */
package com.health.luna.ui.newbie.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.haibin.calendarview.Calendar
import com.health.luna.databinding.FragmentNewbiePickerDateBinding
import com.health.luna.repository.CalendarRepository
import com.health.luna.ui.newbie.NewbiePickerActivity

class NewbiePickerDateFragment : NewbiePickerFragment() {

    lateinit var mViewBind: FragmentNewbiePickerDateBinding

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        mViewBind = FragmentNewbiePickerDateBinding.inflate(inflater, container, false)
        return mViewBind.root
    }

    override fun initViews(savedInstanceState: Bundle?) {
        mViewBind.run {
            viewCalendar.setCalendarMultiSelect { calendars ->
                if (context is NewbiePickerActivity) {
                    (context as NewbiePickerActivity).binding.nextButton.isEnabled =
                        calendars.isNotEmpty()
                }
            }
        }
    }

    override fun onInitData() {
        CalendarRepository.calendarLiveData.observe(this) { map ->
            val initCalendarsList = ArrayList<Calendar>()
            // A null map gives an empty selection, and setData then receives null as the map.
            map?.forEach { (_, calendar) ->
                // A day is preselected once when any of its schemes marks it as sysario
                if (calendar.schemes?.any { scheme ->
                        CalendarRepository.getStatusByType(scheme.type) == CalendarRepository.CalendarStatus.SYSARIO ||
                            CalendarRepository.getStatusByType(scheme.subType) == CalendarRepository.CalendarStatus.SYSARIO
                    } == true
                ) {
                    initCalendarsList.add(calendar)
                }
            }
            // The full map goes along with the selection, including days that carry no sysario
            // scheme.
            mViewBind.viewCalendar.setData(initCalendarsList, map)
        }
    }

}
