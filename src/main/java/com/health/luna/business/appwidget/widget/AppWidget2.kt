/*
 * Specializes the base widget with the second widget layout and the WIDGET2 type, adding no other
 * behaviour.
 */
package com.health.luna.business.appwidget.widget

import com.appsky.calendar.periodtracker.R
import com.health.luna.business.appwidget.AppWidgetHelper

class AppWidget2 : AppSysarioBaseWidget() {
    override fun getLayoutId(): Int = R.layout.layout_app_widget_2

    override fun getWidgetType(): AppWidgetHelper.WidgetType = AppWidgetHelper.WidgetType.WIDGET2
}
