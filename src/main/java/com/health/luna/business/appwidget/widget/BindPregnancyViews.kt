/*
 * Fills the pregnancy widget's RemoteViews from a PregnancyWidgetState and pushes the update. If
 * the state is not started, only the lock overlay is made visible; otherwise the overlay is hidden
 * and the week/day title, the due-date countdown and an optional icon are set. The update goes to
 * the given ids, or to every instance of the widget's class when the ids are null.
 */
package com.health.luna.business.appwidget.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.RemoteViews
import com.appsky.calendar.periodtracker.R
import com.health.luna.business.appwidget.AppWidgetRepository

fun bindPregnancyViews(
    context: Context,
    views: RemoteViews,
    widget: AppSysarioBaseWidget,
    manager: AppWidgetManager,
    appWidgetIds: IntArray?,
    state: AppWidgetRepository.PregnancyWidgetState,
    icon: Bitmap?
) {
    if (!state.isStarted) {
        views.setViewVisibility(R.id.rl_lock, View.VISIBLE)
    } else {
        // 更新widget的视图内容
        views.setViewVisibility(R.id.rl_lock, View.GONE)
        views.setTextViewText(
            R.id.tv_title,
            context.resources.getString(R.string.App_pregnancy_text30, state.weeks.toString(), state.days.toString())
        )
        // 更新距离预产期的天数
        views.setTextViewText(
            R.id.tv_desc,
            context.resources.getString(
                R.string.App_Widget_text12,
                state.daysToDue.toString()
            )
        )

        // Without an icon no image action is added, so this update does not touch iv_icon.
        if (icon != null) {
            views.setImageViewBitmap(R.id.iv_icon, icon)
        }
    }
    if (appWidgetIds != null) {
        manager.updateAppWidget(appWidgetIds, views)
    } else {
        manager.updateAppWidget(ComponentName(context, widget::class.java), views)
    }
}
