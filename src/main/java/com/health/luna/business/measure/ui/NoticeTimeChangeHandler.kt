package com.health.luna.business.measure.ui

import com.health.luna.business.measure.heartrate.HeartRateRepository
import com.health.luna.business.measure.model.NoticeTime

class NoticeTimeChangeHandler(
    private val adapter: NoticeTimeAdapter, private val activity: NoticeSetEditActivity
) : NoticeTimeAdapter.NoticeTimeListener {

    override fun onSwitchChanged(position: Int, checked: Boolean) {
        // Updates the switch on the existing item, then persists the whole list; adapter data must
        // be an ArrayList for the cast.
        val noticeTime = adapter.getItem(position) as NoticeTime
        noticeTime.switch = checked
        NoticeSetEditActivity.saveMeasureTimes(activity, adapter.data as ArrayList<NoticeTime>)
        // Only references the repository object; nothing is called on it
        HeartRateRepository
    }

    override fun onTimeChanged(position: Int, time: Long) {
        // Replaces the entry with a new NoticeTime holding the picked time and the current switch
        // state.
        adapter.data[position] = NoticeTime(time = time, switch = (adapter.getItem(position) as NoticeTime).switch)
        NoticeSetEditActivity.saveMeasureTimes(activity, adapter.data as ArrayList<NoticeTime>)
        // Only references the repository object; nothing is called on it
        HeartRateRepository
    }
}
