/*
 * Fetches the parsed sysario result from AppWidgetRepository, then switches to Dispatchers.Main to
 * fill and push the widget views through bindSysarioViews, passing the mode flag along unchanged.
 * A null result there only shows the lock overlay.
 */
package com.health.luna.business.appwidget.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.widget.RemoteViews
import com.health.luna.business.appwidget.AppWidgetRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun makeSysarioData(
    views: RemoteViews,
    widget: AppSysarioBaseWidget,
    context: Context,
    manager: AppWidgetManager,
    appWidgetIds: IntArray?,
    isSysarioMode: Boolean
) {
    val result = AppWidgetRepository.getSysarioByScheme()
    withContext(Dispatchers.Main) {
        bindSysarioViews(views, widget, context, manager, appWidgetIds, result, isSysarioMode)
    }
}
