package com.health.luna.ui.main.home.view

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.appsky.calendar.periodtracker.R
import com.health.luna.model.ParseSchemeBean
import com.health.luna.repository.SysarioRepository
import com.health.luna.ui.dialog.DateTimeStyle1Dialog
import com.health.luna.ui.main.home.interpreter.CalendarInterpreter

import app.time.TimeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.DateUtils

fun checkDataAndShowDialog(view: HomeTopPrePregnancyAssemblyView) {
    val activity = view.context as? AppCompatActivity
    // Returns without doing anything when the view is not hosted by an AppCompatActivity.
    val scope = activity?.lifecycleScope ?: return

    scope.launch(Dispatchers.IO) {
        // 取出数据
        val bean = CalendarInterpreter.getParseBean(view.selectDay) ?: return@launch

        // The earliest selectable date is one day after the first sysario day. sysarioList must not
        // be empty, because first() and last() throw on an empty list.
        val startTimeMillis = DateUtils.addDays(bean.sysarioList.first(), 1)
        val nowMillis = TimeUtils.currentTimeMillis()

        // The upper bound starts at the last sysario day.
        var endTimeMillis = DateUtils.parseTimeMillis(bean.sysarioList.last(), "yyyy-MM-dd")

        // The predicted period end (last predicted day + 4) may extend the range
        bean.predictListDate?.let { p ->
            if (p.firstOrNull() != null && p.firstOrNull() != "0") {
                DateUtils.parseTimeMillis(DateUtils.addDays(p.last(), 4), "yyyy-MM-dd").also {
                    if (it > endTimeMillis) endTimeMillis = it
                }
            }
        }
        // The cap at now keeps future dates out of the picker.
        endTimeMillis = endTimeMillis.coerceAtMost(nowMillis)

        withContext(Dispatchers.Main) {
            showDateDialog(
                bean,
                view,
                startTimeMillis,
                endTimeMillis
            )
        }
    }
}

private suspend fun showDateDialog(
    bean: ParseSchemeBean,
    view: HomeTopPrePregnancyAssemblyView,
    startTimeMillis: String,
    endTimeMillis: Long
) {
    // A single sysario day equal to the selected day opens the edit page at index 0 instead of the
    // dialog.
    if (bean.sysarioList.size == 1 && bean.sysarioList.first() == view.selectDay) {
        view.goEditSysarioPage?.invoke(0)
        return
    }

    DateTimeStyle1Dialog(
        selectDate = DateUtils.parseTimeMillis(view.selectDay, "yyyy-MM-dd"), minMillis = DateUtils.parseTimeMillis(startTimeMillis, "yyyy-MM-dd"),
        maxMillis = endTimeMillis, callBack = { newDate ->
            (view.context as? AppCompatActivity)?.lifecycleScope?.launch(Dispatchers.IO) {

                view.needAnimator = true
                SysarioRepository.saveSysarioStartDate(DateUtils.formatMillis(newDate, "yyyy-MM-dd"), bean.sysarioList)
            }
        }, title = view.resources.getString(R.string.App_Sysario_Text17)
    ).show((view.context as AppCompatActivity).supportFragmentManager, "")
}
