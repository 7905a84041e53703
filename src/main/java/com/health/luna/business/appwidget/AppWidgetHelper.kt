package com.health.luna.business.appwidget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.health.luna.CustomApp
import com.health.luna.business.appwidget.widget.AppWidget1
import com.health.luna.business.appwidget.widget.AppWidget2
import com.health.luna.business.appwidget.widget.AppWidget3

/** Pins the three home-screen widgets and asks them to redraw from the saved data. */
object AppWidgetHelper {

    /** requestCode keeps each widget's tap PendingIntent apart; it matches the WIDGET_POS extra. */
    enum class WidgetType(val requestCode: Int) {
        WIDGET1(1),
        WIDGET2(2),
        WIDGET3(3)
    }

    private val providers = listOf(AppWidget1::class.java, AppWidget2::class.java, AppWidget3::class.java)

    fun isSupported(context: Context): Boolean =
        AppWidgetManager.getInstance(context).isRequestPinAppWidgetSupported

    /** True when any of the three widgets is on the home screen. */
    fun isWidgetAdded(context: Context): Boolean {
        val manager = AppWidgetManager.getInstance(context)
        return providers.any { manager.getAppWidgetIds(ComponentName(context, it)).isNotEmpty() }
    }

    /** Asks the launcher to pin [provider]; [successCallback] is sent once the user adds it. */
    fun requestPin(
        context: Context,
        provider: Class<out AppWidgetProvider>,
        successCallback: PendingIntent?
    ): Boolean {
        if (!isSupported(context)) return false
        return AppWidgetManager.getInstance(context)
            .requestPinAppWidget(ComponentName(context, provider), null, successCallback)
    }

    /** Sends each provider the app's own refresh action, which AppSysarioBaseWidget redraws on. */
    fun updateAllWidgets() {
        val context = CustomApp.getContextWrapper()
        providers.forEach {
            context.sendBroadcast(
                Intent(context, it).setAction("android.appwidget.action.ACTION_UPDATE")
            )
        }
    }
}
