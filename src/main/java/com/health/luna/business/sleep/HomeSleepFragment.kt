package com.health.luna.business.sleep

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.callback3.SleepAppBarOffsetListener
import app.callback3.SleepTabNavigatorAdapter
import app.settings2.AppSettings
import click.ViewClickBinder
import com.appsky.calendar.periodtracker.R
import com.health.luna.business.sleep.aids.AidsFragment
import com.health.luna.business.sleep.dialog.STNoticeGuideDialog
import com.health.luna.business.sleep.report.ReportFragment
import com.health.luna.databinding.FragmentMainSleepNewBinding
import com.health.luna.ui.base.BaseFragment
import com.hjq.permissions.XXPermissions
import navigator.CommonNavigator
import notify.NotificationSettingsHelper
import ui.pager.DensityUtils
import ui.pager.initPagerWithFragment
import util.DateUtils

/**
 * The sleep home: the bedtime/wake-up clock in a collapsing header, and the sleep and FAQ tabs
 * below it.
 */
class HomeSleepFragment : BaseFragment<SleepHomeViewModel>() {

    lateinit var mViewBind: FragmentMainSleepNewBinding

    /** Status bar color blended by the header scroll; null until the header first moves. */
    var statusColor: Int? = null

    /** Tab titles, in page order. */
    val titles = listOf(R.string.App_Sleep, R.string.App_Sleep_Content53)

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        mViewBind = FragmentMainSleepNewBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.apply {
            ViewClickBinder.bind(ivBack) { requireActivity().finish() }
            ViewClickBinder.bind(llSleepTutorial) {
                startActivity(Intent(requireContext(), SleepTutorialActivity::class.java))
            }
            ViewClickBinder.bind(bedTimeSetting) { OpenSleepClockAction(this@HomeSleepFragment)() }
            ViewClickBinder.bind(wakeupTimeSetting) { OpenWakeUpClockAction(this@HomeSleepFragment)() }
            ViewClickBinder.bind(tvReport) {
                SleepReportActivity.ReportLauncher.start(requireContext(), ReportFragment.Source.Home)
            }
            sleepClock.onTimeChanged = ::onClockTimeChanged
            appBar.addOnOffsetChangedListener(SleepAppBarOffsetListener(this@HomeSleepFragment))

            val navigator = CommonNavigator(requireContext())
            navigator.isAdjustMode = true
            navigator.adapter = SleepTabNavigatorAdapter(this@HomeSleepFragment, this, navigator)
            topBar.navigator = navigator
            viewPager.initPagerWithFragment(
                this@HomeSleepFragment,
                arrayListOf<Fragment>(AidsFragment(), SleepFaqFragment()),
                true
            )
            viewPager.registerOnPageChangeCallback(SleepPageChangeListener(this@HomeSleepFragment, this))
        }
    }

    override fun onResume() {
        super.onResume()
        // The alarm times may have changed on the clock setting screen.
        mViewBind.sleepClock.setAlarmTime(AppSettings.sleepAlarm, AppSettings.wakeupAlarm)
        refreshAlarm()
        statusColor?.let { DensityUtils.setStatusBarColor(requireAppActivity(), it) }
    }

    /** Shows the stored bedtime and wake-up times and the sleep duration between them. */
    fun refreshAlarm() {
        val sleep = AppSettings.sleepAlarm
        val wakeup = AppSettings.wakeupAlarm
        val day = 24 * 60 * 60 * 1000L
        // Both times sit on 1970-01-01, so a wake-up before bedtime is on the next day.
        val minutes = ((wakeup - sleep + day) % day) / 60000
        mViewBind.sleepTime.text = SleepHomeViewModel.formatTime(sleep)
        mViewBind.wakeupTime.text = SleepHomeViewModel.formatTime(wakeup)
        mViewBind.sleepDuration.text =
            getString(R.string.App_Time2, (minutes / 60).toString(), (minutes % 60).toString())
    }

    /** Stores the times set on the clock, once the notification and full-screen permissions allow the alarms. */
    private fun onClockTimeChanged(sleepHour: Int, sleepMinute: Int, wakeHour: Int, wakeMinute: Int) {
        val sleepChanged = DateUtils.getTimeFromHourMinute(sleepHour, sleepMinute) != AppSettings.sleepAlarm
        val wakeChanged = DateUtils.getTimeFromHourMinute(wakeHour, wakeMinute) != AppSettings.wakeupAlarm
        val action = when {
            sleepChanged && wakeChanged ->
                WakeUpAndSleepChangeAction(wakeHour, wakeMinute, this, sleepHour, sleepMinute, mViewBind)
            sleepChanged -> SleepChangeAction(sleepHour, sleepMinute, mViewBind, this)
            wakeChanged -> WakeUpChangeAction(wakeHour, wakeMinute, mViewBind, this)
            else -> return
        }
        checkAlarmPermission(action)
    }

    // Asks for the notification permission, then checks the full-screen intent permission before running the callback
    private fun checkAlarmPermission(callback: () -> Unit) {
        val fullscreen = FullscreenPermissionAction(this, callback)
        if (!NotificationSettingsHelper.hasUsableNotifications(requireContext())) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !NotificationSettingsHelper.neverAskAgain) {
                XXPermissions.with(requireContext()).permission("android.permission.POST_NOTIFICATIONS")
                    .request(AlarmPermissionCallback(this) { fullscreen() })
            } else {
                STNoticeGuideDialog { if (it) fullscreen() }.showSafely(parentFragmentManager)
            }
        } else {
            fullscreen()
        }
    }
}
