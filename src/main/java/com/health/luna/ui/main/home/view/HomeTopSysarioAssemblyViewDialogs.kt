package com.health.luna.ui.main.home.view

import androidx.appcompat.app.AppCompatActivity
import com.appsky.calendar.periodtracker.R
import com.health.luna.ui.dialog.DateTimeStyle1Dialog
import com.health.luna.ui.main.home.interpreter.CalendarInterpreter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.time.TimeUtils
import util.DateUtils

internal suspend fun HomeTopSysarioAssemblyView.checkDataAndShowDialog() {
    // With no parse bean for selectDay, no dialog or edit page is shown.
    val bean = CalendarInterpreter.getParseBean(selectDay) ?: return
    // Earliest selectable date is the day after the first sysario day; first() throws on an empty
    // sysarioList.
    val startDate = DateUtils.addDays(bean.sysarioList.first(), 1)
    // Latest selectable date: the later of the last sysario day and the predicted date plus four days, capped by currentMillis()
    val endDate = minOf(
        TimeUtils.currentTimeMillis(),
        maxOf(
            DateUtils.parseTimeMillis(bean.sysarioList.last(), "yyyy-MM-dd"),
            bean.predictListDate?.takeIf { it.lastOrNull() != null && it.lastOrNull() != "0" }
                ?.last()?.let { DateUtils.parseTimeMillis(DateUtils.addDays(it, 4), "yyyy-MM-dd") } ?: 0L)
    )
    // Dialog and navigation must run on Main, since callers start this on IO.
    withContext(Dispatchers.Main) {
        // A single-day record on the selected day opens the edit page instead of the picker.
        if (bean.sysarioList.size == 1 && bean.sysarioList.first() == selectDay) {
            goEditSysarioPage?.invoke(0)
        } else {
            val startSeconds = selectDay.let{
                DateUtils.parseTimeMillis(it, "yyyy-MM-dd")
            }
            DateTimeStyle1Dialog(
                startSeconds,
                minMillis = DateUtils.parseTimeMillis(startDate, "yyyy-MM-dd"),
                maxMillis = endDate,
                callBack = SysarioDatePickAction(this@checkDataAndShowDialog, bean),
                title = resources.getString(R.string.App_Sysario_Text17)
            ).show((context as AppCompatActivity).supportFragmentManager, "")
        }
    }
}
