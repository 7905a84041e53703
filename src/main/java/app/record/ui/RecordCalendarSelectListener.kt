/*
 * Handles day selection in the record screen's calendar. It records the chosen date on the
 * activity, shows it formatted in tvDate, asks the view model for that day's record data and
 * reports a click event.
 */
package app.record.ui

import com.appsky.calendar.periodtracker.R
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.health.luna.CustomApp
import com.health.luna.databinding.ActivityRecordHomeBinding
import com.health.luna.track.EventReport
import com.health.luna.ui.record.RecordHomeActivity
import util.DateUtils
import app.activity.ActivityStackManager

/**
 * 记录页日历选择监听器：用户滑动或点击日历日期时，更新当前选中日期并加载对应日期的记录数据。
 */
class RecordCalendarSelectListener (
    private val binding: ActivityRecordHomeBinding,
    private val activity: RecordHomeActivity
) : CalendarView.OnCalendarSelectListener {

    /**
     * Selections outside the calendar's range are ignored, leaving the current date and data
     * unchanged.
     */
    override fun onCalendarOutOfRange(calendar: Calendar?) {
    }

    override fun onCalendarSelect(
        calendar: Calendar?,
        isClick: Boolean
    ) {
        // A null calendar leaves the date, label and data untouched and reports nothing.
        if (calendar == null) return
        // currentDate is set before loading, so it already matches the requested day.
        activity.currentDate = calendar.date

        // 优先使用当前界面的 Context，取不到时退回应用 Context
        val context = ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()
        // The pattern comes from a string resource, so it follows the chosen context's locale.
        val dateFormat = context.getString(R.string.App_DateFormat2)
        val formattedDate = DateUtils.formatDateString(
            calendar.date,
            dateFormat
        )
        binding.tvDate.text = formattedDate
        // The whole Calendar is passed as scheme alongside its date.
        activity.viewModel.getRecordData(
            date = calendar.date,
            scheme = calendar
        )

        // The event is reported for every non-null selection, whether isClick is true or false.
        EventReport.reportEventSimple(
            "Record_WeeklyCalendar_Click"
        )
    }
}
