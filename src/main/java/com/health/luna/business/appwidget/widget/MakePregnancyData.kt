/*
 * Loads the pregnancy widget state from AppWidgetRepository, fetches its icon through Glide, and
 * then binds and pushes the views on the main dispatcher through bindPregnancyViews. Glide's
 * submit().get() blocks the current thread until the bitmap is ready or fails.
 */
package com.health.luna.business.appwidget.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.graphics.Bitmap
import android.widget.RemoteViews
import com.bumptech.glide.Glide
import com.health.luna.business.appwidget.AppWidgetRepository
import com.health.luna.repository.ConfigRepository
import com.health.luna.utils.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun makePregnancyData(
    context: Context,
    views: RemoteViews,
    widget: AppSysarioBaseWidget,
    manager: AppWidgetManager,
    appWidgetIds: IntArray?
) {
    val state = AppWidgetRepository.requestPregnancyData()
    val isStarted = state.isStarted
    val weeks = state.weeks
    val days = state.days
    val extraDays = state.extraDays
    val daysToDue = state.daysToDue
    val iconUrl = state.iconUrl
    LogUtil.debug("pregnancyData==============${isStarted}==${weeks}==${days}==${extraDays}==${daysToDue}==${iconUrl}")
    var icon: Bitmap? = null
    // The icon is fetched only for a started state, because bindPregnancyViews uses it only then.
    // Any load failure is swallowed and leaves icon null.
    if (state.isStarted && iconUrl != null) {
        // 加载Glide图片
        try {
            icon = Glide.with(context).asBitmap().load(ConfigRepository.withBaseUrl(iconUrl)).submit().get()
        } catch (_: Exception) {
        }
    }
    // Binding and the AppWidgetManager update run on Dispatchers.Main.
    withContext(Dispatchers.Main) {
        bindPregnancyViews(context, views, widget, manager, appWidgetIds, state, icon)
    }
}
