/*
 * Specializes the base widget with the third widget layout and the WIDGET3 type, adding no other
 * behaviour.
 */
package com.health.luna.business.appwidget.widget

import com.appsky.calendar.periodtracker.R
import com.health.luna.business.appwidget.AppWidgetHelper

class AppWidget3 : AppSysarioBaseWidget() {
    override fun getLayoutId(): Int = R.layout.layout_app_widget_3

    override fun getWidgetType(): AppWidgetHelper.WidgetType = AppWidgetHelper.WidgetType.WIDGET3
}
