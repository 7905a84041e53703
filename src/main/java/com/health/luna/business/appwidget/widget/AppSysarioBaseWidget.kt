/*
 * Base AppWidgetProvider for home-screen widgets whose subclasses supply only a layout and a
 * widget type. Both onUpdate and an app-defined ACTION_UPDATE broadcast go through refreshWidget.
 * It builds a RemoteViews, writes the date text and picks backgrounds, colours and visible views
 * from the user's current goal. It then hands the views to an AppWidgetRepository routine on a
 * coroutine to finish. The other lifecycle callbacks are final and only log, and the companion
 * turns a delay-day string into display text.
 */
package com.health.luna.business.appwidget.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews

import androidx.core.content.ContextCompat

import kotlinx.coroutines.Dispatchers
import app.time.TimeUtils

import com.appsky.calendar.periodtracker.R
import com.health.luna.CustomApp
import com.health.luna.business.BusinessRepository
import com.health.luna.business.appwidget.AppWidgetHelper
import com.health.luna.business.appwidget.AppWidgetRepository
import com.health.luna.model.SysarioParseResult
import com.health.luna.model.MyGoal
import com.health.luna.ui.splash.SplashActivity
import com.health.luna.utils.LogUtil

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

import kotlinx.coroutines.launch

import scope.ApplicationScope

abstract class AppSysarioBaseWidget : AppWidgetProvider(){

    /**
     * Layout resource inflated into a fresh RemoteViews on every refresh, so no view state carries
     * over between refreshes.
     */
    abstract fun getLayoutId(): Int

    /**
     * Supplies the request code for the click PendingIntent, so each widget type gets its own.
     */
    abstract fun getWidgetType(): AppWidgetHelper.WidgetType

    /**
     * Builds the views synchronously up to the goal branch, then launches work on ApplicationScope
     * and returns without waiting. appWidgetIds is null when called from onReceive.
     */
    private fun refreshWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray?) {
        val remoteViews = RemoteViews(context.packageName, getLayoutId())
        remoteViews.apply {
            AppWidgetRepository.run {
                // Converts the app's clock from TimeUtils to local time in the device's default
                // zone, so the day shown follows the system time zone.
                val localDate = Instant.ofEpochMilli(TimeUtils.currentTimeMillis()).let {
                    LocalDateTime.ofInstant(it, ZoneId.systemDefault())
                }
                val monthValue = localDate.monthValue
                val day = localDate.dayOfMonth
                // Picks one string resource per month and appends the day number with no
                // separator. For example, 5 March gives App_Home27 followed by "5". monthValue is
                // always 1 to 12, so the else branch covers only December.
                setTextViewText(R.id.tv_date, when(monthValue){
                    1 -> {
                        CustomApp.getContextWrapper().getString(R.string.App_Home25)
                    }
                    2 -> {
                        CustomApp.getContextWrapper().getString(R.string.App_Home26)
                    }
                    3 -> {
                        CustomApp.getContextWrapper().getString(R.string.App_Home27)
                    }
                    4 -> {
                        CustomApp.getContextWrapper().getString(R.string.App_Home28)
                    }
                    5 -> {
                        CustomApp.getContextWrapper().getString(R.string.App_Home29)
                    }
                    6 -> {
                        CustomApp.getContextWrapper().getString(R.string.App_Home30)
                    }
                    7 -> {
                        CustomApp.getContextWrapper().getString(R.string.App_Home31)
                    }
                    8 -> {
                        CustomApp.getContextWrapper().getString(R.string.App_Home32)
                    }
                    9 -> {
                        CustomApp.getContextWrapper().getString(R.string.App_Home33)
                    }
                    10 -> {
                        CustomApp.getContextWrapper().getString(R.string.App_Home34)
                    }
                    11 -> {
                        CustomApp.getContextWrapper().getString(R.string.App_Home35)
                    }
                    else -> {
                        CustomApp.getContextWrapper().getString(R.string.App_Home36)
                    }
                } + day)

                // The goal decides the theme. TRACKING_PERIOD and PREPARE_PREGNANCY show rl_mp and
                // hide iv_icon, and any other goal does the reverse.
                if(BusinessRepository.getGoal() == MyGoal.TRACKING_PERIOD){
                    setInt(R.id.root,"setBackgroundResource", R.drawable.add_widget_01)
                    setInt(R.id.tv_date,"setBackgroundResource", R.drawable.shape_bg_widget_sysario_date)
                    setTextColor(R.id.tv_title,context.getColor(R.color.color_E04070))


                    setViewVisibility(R.id.iv_icon,View.GONE)
                    setViewVisibility(R.id.rl_mp,View.VISIBLE)
                    // The same remoteViews instance is handed to the coroutine, which runs on the
                    // IO dispatcher and can keep writing to it after refreshWidget returns.
                    ApplicationScope.launch(Dispatchers.IO){
                        // The final argument is true here and false in the PREPARE_PREGNANCY
                        // branch. It is the only difference between the two makeSysarioData calls.
                        makeSysarioData(remoteViews,this@AppSysarioBaseWidget,context,appWidgetManager,appWidgetIds,true)
                    }
                }else if(BusinessRepository.getGoal() == MyGoal.PREPARE_PREGNANCY){
                    setInt(R.id.root,"setBackgroundResource", R.drawable.add_widget_02)
                    setInt(R.id.tv_date,"setBackgroundResource", R.drawable.shape_bg_widget_pre_pregnancy_date)
                    setTextColor(R.id.tv_title,ContextCompat.getColor(context, R.color.c6_8))


                    setViewVisibility(R.id.iv_icon,View.GONE)
                    setViewVisibility(R.id.rl_mp,View.VISIBLE)
                    ApplicationScope.launch(Dispatchers.IO){
                        makeSysarioData(remoteViews,this@AppSysarioBaseWidget,context,appWidgetManager,appWidgetIds,false)
                    }
                }else{
                    // Fallback for any goal other than the two matched above, with its title
                    // colour parsed from a literal hex string.
                    setInt(R.id.root,"setBackgroundResource", R.drawable.add_widget_03)
                    setInt(R.id.tv_date,"setBackgroundResource", R.drawable.shape_bg_widget_pregnancy_date)
                    setTextColor(R.id.tv_title,Color.parseColor("#9E4E3D"))

                    setViewVisibility(R.id.iv_icon,View.VISIBLE)
                    setViewVisibility(R.id.rl_mp,View.GONE)
                    // No dispatcher is passed, so this runs on ApplicationScope's own context,
                    // unlike the two makeSysarioData launches.
                    ApplicationScope.launch{
                        makePregnancyData(context,remoteViews,this@AppSysarioBaseWidget,appWidgetManager,appWidgetIds)
                    }
                }
            }
        }
        // Tapping anywhere on the widget root opens SplashActivity.
        val i = Intent(context, SplashActivity::class.java)
        // The system treats PendingIntents with equal intents and request codes as the same one,
        // so the per-type request code keeps widget types apart. FLAG_UPDATE_CURRENT replaces the
        // extras of an existing match, and recent Android versions require a mutability flag such
        // as FLAG_IMMUTABLE.
        val pendingIntent = PendingIntent.getActivity(
            context,
            getWidgetType().requestCode,
            i,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        // Set after the launches return, on the same RemoteViews object the coroutines received.
        remoteViews.setOnClickPendingIntent(R.id.root, pendingIntent)
    }

    /**
     * The lifecycle callbacks from here on are final and only log, so subclasses cannot hook size
     * changes, deletion, enabling, disabling or restore.
     */
    final override fun onAppWidgetOptionsChanged(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle?) {
        LogUtil.debugWithTag("AppWidget====================AppMensesBaseWidget.onAppWidgetOptionsChanged", "FloLog")
    }

    final override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        LogUtil.debugWithTag("AppWidget====================AppMensesBaseWidget.onDeleted", "FloLog")
    }

    final override fun onDisabled(context: Context?) {
        LogUtil.debugWithTag("AppWidget====================AppMensesBaseWidget.onDisabled", "FloLog")
    }

    final override fun onEnabled(context: Context?) {
        LogUtil.debugWithTag("AppWidget====================AppMensesBaseWidget.onEnabled", "FloLog")
    }

    final override fun onReceive(context: Context, intent: Intent) {
        // super dispatches the standard widget broadcasts, including APPWIDGET_UPDATE to onUpdate,
        // before the custom action is checked.
        super.onReceive(context, intent)
        LogUtil.debug("AppWidget====================AppMensesBaseWidget.onReceive===action："+intent.action)
        // App-specific refresh action, not the framework's APPWIDGET_UPDATE
        if("android.appwidget.action.ACTION_UPDATE" == intent.action){
            val appWidgetManager: AppWidgetManager = AppWidgetManager.getInstance(context)
            // This broadcast carries no widget ids, so null is passed through to the repository
            // routines.
            refreshWidget(context,appWidgetManager,null)
        }
    }

    final override fun onRestored(context: Context?, oldWidgetIds: IntArray?, newWidgetIds: IntArray?) {
        LogUtil.debugWithTag("AppWidget====================AppMensesBaseWidget.onRestored", "FloLog")
    }

    final override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray?) {
        // Logs 0 when the id array is null.
        LogUtil.debug("AppWidget====================AppMensesBaseWidget.onUpdate===appWidgetIds:"+(appWidgetIds?.size?:0))
        refreshWidget(context,appWidgetManager,appWidgetIds)
    }

    companion object {
        const val DEFAULT_VALUE = 0
        /**
         * text2 is compared as a string, so only exactly "1" picks App_Sysario_Text15. Any other
         * value, including "01", uses App_menstruation_delay_day, and both strings receive text2
         * as the format argument.
         */
        fun setInfoText(sysarioParseResult: SysarioParseResult, remoteViews: RemoteViews){
            val text = if(sysarioParseResult.text2=="1" ){
                CustomApp.getContextWrapper()
                    .getString(R.string.App_Sysario_Text15, sysarioParseResult.text2)
            }
            else{
                CustomApp.getContextWrapper()
                    .getString(R.string.App_menstruation_delay_day, sysarioParseResult.text2)
            }
            remoteViews.setTextViewText(R.id.tv_info,text)

        }
        /**
         * Applies the same rule as setInfoText but returns the text. "1" gives App_Sysario_Text15
         * formatted with "1", and "3" gives App_menstruation_delay_day formatted with "3".
         */
        fun getDelayText(delayDays:String):String{
            return if(delayDays=="1") {
                CustomApp.getContextWrapper().getString(R.string.App_Sysario_Text15, delayDays)
            }
            else {
                CustomApp.getContextWrapper()
                    .getString(R.string.App_menstruation_delay_day, delayDays)
            }
        }
    }
}
