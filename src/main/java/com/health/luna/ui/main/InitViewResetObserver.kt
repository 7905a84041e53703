package com.health.luna.ui.main

import com.blankj.utilcode.util.AppUtils
import com.health.luna.business.appwidget.AppWidgetHelper
import com.health.luna.repository.CalendarRepository
import com.health.luna.repository.SysarioRepository
import app.event.GoalChangeEvent

/**
 * On a goal change, this updates widgets, marks sysario data stale and clears the calendar cache,
 * then relaunches the app so every screen is rebuilt.
 */
val InitViewResetObserver: (GoalChangeEvent) -> Unit =
    { it: GoalChangeEvent ->
        AppWidgetHelper.updateAllWidgets()
        SysarioRepository.needRefresh = true
        CalendarRepository.calendarLiveData.value?.clear()
        AppUtils.relaunchApp()
    }
