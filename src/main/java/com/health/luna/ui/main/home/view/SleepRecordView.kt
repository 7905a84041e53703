/*
 * Custom layout that drives the go-to-sleep flow. showPermissionDialog settles a style, reports
 * the click and checks the activity-recognition permission through a guide dialog. It then hands
 * off to showSleepStartTip, which starts sleep monitoring, or first asks when the wake-up alarm is
 * close. The view remembers the last source, so a bus event that arrives while its activity is
 * resumed runs the flow again. Dialogs are shown on whichever AppCompatActivity is on top of the
 * activity stack, not necessarily the view's own context.
 */
package com.health.luna.ui.main.home.view

import app.activity.ActivityStackManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.AttributeSet
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.appsky.calendar.periodtracker.R
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.health.luna.CustomApp
import com.health.luna.SleepAlarms
import com.health.luna.business.sleep.SleepPermissionGuideActivity
import com.health.luna.business.sleep.dialog.PermissionGuideDialog
import com.health.luna.model.OpenFrom
import com.health.luna.model.OpenStyle
import com.health.luna.track.EventReport
import com.health.luna.track.custom.PermissionReportHelper
import com.health.luna.ui.DevelopmentActivity
import com.health.luna.ui.dialog.SleepCommonTipDialog
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import app.event.BusEvent
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import home.listener.SleepPermissionCallback
import app.settings2.AppSettings
import util.DateUtils

open class SleepRecordView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    ConstraintLayout(context, attrs, defStyle) {
    companion object {
        const val REQUEST_CODE = 0
    }

    /**
     * Last source passed to showPermissionDialog; it stays null until that method runs, so earlier
     * bus events do nothing.
     */
    private var openFrom: OpenFrom? = null

    init {
        if (context is AppCompatActivity) {
            //页面可见时收到事件，重新走一遍权限流程
            val dispatcher = Dispatchers.Main.immediate
            val core = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
            // Replays the permission flow with the remembered source but no style, so the default
            // style mapping applies on replay.
            core.observeEvent(context, BusEvent::class.java.name, Lifecycle.State.RESUMED, dispatcher, false) { _: BusEvent ->
                openFrom?.let {
                    showPermissionDialog(it)
                }
            }
        }
    }

    /**
     * Returns the top activity only when it is an AppCompatActivity, otherwise null.
     */
    private fun getCurrentActivity(): AppCompatActivity? {
        return if (ActivityStackManager.getCurrentActivity() != null && ActivityStackManager.getCurrentActivity() is AppCompatActivity) {
            ActivityStackManager.getCurrentActivity() as AppCompatActivity
        } else null
    }

    private fun getCurrentFragmentManager(): FragmentManager? {
        return if (ActivityStackManager.getCurrentActivity() != null && ActivityStackManager.getCurrentActivity() is AppCompatActivity && ActivityStackManager.getCurrentActivity() is AppCompatActivity) {
            (ActivityStackManager.getCurrentActivity() as AppCompatActivity).supportFragmentManager
        } else null
    }

    /**
     * Starts sleep monitoring at once when it is already running or the alarm is more than 30
     * minutes away; otherwise it asks first.
     */
    fun showSleepStartTip(openFrom: OpenFrom) {
        if (getCurrentActivity() == null) return
        if (!AppSettings.sleepMonitorRunning) {
            //没有开启睡眠监测
            //闹钟已经够半个小时
            val time = System.currentTimeMillis()
            val alarm = AppSettings.wakeupAlarm
            val timeOfMorning = DateUtils.getTimeOfEpochDay(time)
            val timeOfAlarm = DateUtils.getTimeOfEpochDay(alarm)
            // Gives the forward distance to the next alarm, wrapping past midnight. Example in
            // milliseconds of the day: now 23:00 and alarm 07:00 gives 24h − 16h = 8h, while now
            // 06:50 and alarm 07:00 gives 10 minutes.
            val diff = if (timeOfMorning > timeOfAlarm) {
                TimeUnit.DAYS.toMillis(1) - (timeOfMorning - timeOfAlarm)
            } else {
                timeOfAlarm - timeOfMorning
            }
            val diff1 = diff > TimeUnit.MINUTES.toMillis(30)
            // The alarm is 30 minutes away or less, so the user confirms before monitoring starts;
            // "no" only closes the dialog.
            if (!diff1) {
                //弹一个是否开启的dialog,若是确认就默认开启
                if (getCurrentActivity() == null) return
                val builder = SleepCommonTipDialog.Builder(
                    R.string.App_Sleep_Content77,
                    R.string.App_Sleep_Content78,
                    R.drawable.b1_normal_23
                )
                builder.setConfirmButton(R.string.App_ask_yes) {
                    // Looks up the top activity again when clicked, because it may have changed
                    // since the dialog was shown.
                    SleepAlarms.openSleepMonitor(getCurrentActivity()!!, openFrom)
                }
                builder.setCloseButton(R.string.App_ask_no, null)
                builder.show(getCurrentFragmentManager()!!)
                return
            }
        }
        // Reached when monitoring is already running or the alarm is far enough away.
        SleepAlarms.openSleepMonitor(getCurrentActivity()!!, openFrom)
    }

    fun showPermissionDialog(openFrom: OpenFrom, openStyle: OpenStyle? = null) {
        this.openFrom = openFrom
        // Sleep and Push always get no style. Other sources keep a style passed in; if none was
        // passed, WhiteNoise maps to Aids, Meditation, StoryDetails and HealingMusic map to Play,
        // and the rest stay null. For example, WhiteNoise with no style gives Aids.
        val openStyle = if (openFrom == OpenFrom.Sleep || openFrom == OpenFrom.Push) null else openStyle
            ?: when (openFrom) {
                OpenFrom.WhiteNoise -> OpenStyle.Aids

                OpenFrom.Meditation, OpenFrom.StoryDetails, OpenFrom.HealingMusic -> OpenStyle.Play

                else -> openStyle
            }
        // The click is reported only when no sleep entity is current, and the style is added only
        // when one was resolved.
        if (AppSettings.sleepCurEntityId == -1L) {
            if (openStyle == null) {
                EventReport.reportEventPairs("GoToSleep_Click", "From" to openFrom.agentStr)
            } else {
                EventReport.reportEventPairs(
                    "GoToSleep_Click",
                    "From" to openFrom.agentStr,
                    "style" to openStyle.typeStr
                )
            }
        }
        // On Android Q or later with Play services available, the permission check applies;
        // otherwise the development screen opens instead of the sleep flow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(CustomApp.instance) == ConnectionResult.SUCCESS
        ) {
            //添加权限展示
            //没有权限，从启权限弹窗
            if (!XXPermissions.isGranted(context, Permission.ACTIVITY_RECOGNITION)) {
                if (getCurrentFragmentManager() == null) return
                // Set only on the system-settings path, so the dismiss handler knows the user was
                // sent there.
                var granted = false
                val fragment = PermissionGuideDialog(onConfirm = { dialog ->
                    //之前是否被拒绝
                    val denied = AppSettings.isStepPermissionNeverDenied()
                    if (denied) {
                        //已经点击了不再询问
                        //需要重新开启
                        granted = true
                        // After a permanent denial a request cannot show a prompt, so the
                        // permission settings page opens instead.
                        XXPermissions.startPermissionActivity(context, Permission.ACTIVITY_RECOGNITION)
                    } else {
                        // Dismisses without a cancel report, and SleepPermissionCallback takes
                        // over the outcome of the runtime request.
                        dialog.shouldReportCancel = false
                        dialog.dismiss()
                        //再次确认权限可同意
                        XXPermissions.with(context).permission(Permission.ACTIVITY_RECOGNITION)
                            .request(SleepPermissionCallback(this@SleepRecordView, openFrom, openStyle))
                    }
                }, onDismiss = {
                    if (granted && XXPermissions.isGranted(context, Permission.ACTIVITY_RECOGNITION)) {
                        // The settings path ended with the permission granted, so the opening is
                        // reported, uploaded and the sleep tip follows.
                        if (openStyle == null) {
                            EventReport.reportEventPairs(
                                "Dialog_Permission_Guide_Opened",
                                "from" to openFrom.agentStr
                            )
                        } else {
                            EventReport.reportEventPairs(
                                "Dialog_Permission_Guide_Opened",
                                "from" to openFrom.agentStr,
                                "Style" to openStyle.typeStr
                            )
                        }
                        PermissionReportHelper.uploadPermission(context, true)
                        showSleepStartTip(openFrom)
                    } else if (!XXPermissions.isGranted(context, Permission.ACTIVITY_RECOGNITION)) {
                        // A rejection is reported only for the settings path, but both paths open
                        // the guide activity while the permission is still missing.
                        if (granted) {
                            if (openStyle == null) {
                                EventReport.reportEventPairs(
                                    "Dialog_Permission_Guide_Rejected",
                                    "from" to openFrom.agentStr
                                )
                            } else {
                                EventReport.reportEventPairs(
                                    "Dialog_Permission_Guide_Rejected",
                                    "from" to openFrom.agentStr,
                                    "Style" to openStyle.typeStr
                                )
                            }
                        }
                        // If the permission was granted on the request path, neither branch runs
                        // and the callback handles what comes next.
                        SleepPermissionGuideActivity.ActivityLauncher.start(context, openFrom, openStyle)
                    }
                }, onCancel = {
                    showSleepStartTip(openFrom)
                }, titleResId = R.string.App_Permission1,
                    desc1ResId = R.string.App_Permission2,
                    desc2ResId = R.string.App_Permission3,
                    color = R.color.c6,
                    from = openFrom,
                    style = openStyle
                )
                fragment.showSafely(getCurrentFragmentManager()!!)
                // Stops here so the sleep tip waits for the dialog's outcome.
                return
            }
            // The permission is already granted, so the flow goes straight to the sleep tip.
            showSleepStartTip(openFrom)
        } else {
            if (getCurrentActivity() != null) {
                val activity = getCurrentActivity()!!
                activity.startActivity(Intent(activity, DevelopmentActivity::class.java))
            }
        }
    }
}
