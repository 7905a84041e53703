package app.observer

import android.os.Build
import android.view.View
import android.view.ViewGroup
import com.health.luna.business.sleep.report.SleepRecordAssemblyView
import com.health.luna.business.sleep.report.chart.ChartView
import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.StepEntity
import com.health.luna.ui.aidoctor.view.KeyboardStateHelper
import com.health.luna.ui.base.BaseFragment
import com.health.luna.ui.dialog.score.ScoreGuideDialog
import com.health.luna.ui.main.home.HomePrePregnancyFragment
import com.health.luna.ui.main.home.HomePregnancyFragment
import com.health.luna.ui.main.home.HomeScrollCheckHelper
import com.health.luna.ui.meditation.SleepMusicPlayerActivity
import com.health.luna.ui.record.RecordSymptomsActivity
import com.health.luna.ui.step.StepCountService
import com.health.luna.ui.temperature.widget.TemperatureLineChartView
import com.health.luna.ui.weight.widget.WeightLineChartView
import com.library.picker.time.DateTimeController
import com.library.picker.time.DateTimePicker
import com.maticoo.sdk.core.imp.banner.BannerImp
import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler
import com.ui.basers.widget.ConstraintSpringButton
import app.net.NetworkMonitor
import app.ads3.GooglePayManager
import ads.bigo.BigoAdWrapper
import ads.bigo.BigoRewardVideoAd
import ad.mediation.BannerAdLoader
import ad.mediation.NativeAdLoader
import ad.mediation.InterstitialAdLoader
import screen.screenHeight
import util.DateUtils

/**
 * 按 taskType 分派执行的 Runnable，target 为对应任务的目标对象。
 */
class ViewTaskRunnable(
    val target: Any,
    val taskType: Int
) : Runnable {

    companion object {
        const val SLEEP_REPORT_INIT = 0

        const val CHART_SCROLLER_START = 1

        const val NETWORK_NOTIFY = 2

        const val OBSERVE_NETWORK = 3

        const val GUIDE_DISMISS = 4

        const val HOME_SHOW_NATIVE = 5

        const val HOME_PREG_INIT = 6

        const val INVOKE_NEXT = 7

        const val SLEEP_MUSIC_HIDE_DOWNLOAD = 8

        const val RECORD_SYMPTOMS_LAYOUT = 9

        const val STEP_SERVICE_LOAD = 10

        const val TEMP_CHART_SCROLLER = 11

        const val WEIGHT_CHART_SCROLLER = 12

        const val PICKER_REFRESH = 13

        const val GPAY_STATE_RETRY = 14

        const val MATICOO_BANNER_TASK = 15

        const val BIGO_AD_SHOW = 16

        const val BIGO_REWARD_VIDEO_SHOW = 17

        const val MBRIDGE_NEW_INTERSTITIAL_LOAD = 18

        const val BANNER_LOADER_RELOAD = 19

        const val NATIVE_LOADER_RELOAD = 20

        const val INTERSTITIAL_LOADER_RELOAD = 21
    }

    override fun run() {
        // Every branch casts target with as, so a target whose type does not match taskType throws
        // ClassCastException here; callers must pair the two correctly.
        when (taskType) {
            SLEEP_REPORT_INIT -> {
                val view = target as SleepRecordAssemblyView
                val params = view.binding.emptyView.layoutParams
                    as ViewGroup.MarginLayoutParams
                val location = IntArray(2)
                view.binding.rvLabel.getLocationOnScreen(location)
                val locationY = location[1]
                // 空白视图填满 rvLabel 下方到屏幕底部的空间
                val bottomOffset =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        KeyboardStateHelper.navigationBarHeight()
                    } else {
                        locationY
                    }
                // Both API paths subtract locationY exactly once, through bottomOffset below API
                // 34 and here from API 34 on; only API 34 and above also subtract the bottom
                // inset.
                val availableHeight =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        screenHeight() - view.binding.rvLabel.height - locationY
                    } else {
                        screenHeight() - view.binding.rvLabel.height
                    }
                // Example: screen 2400, rvLabel height 600, locationY 300, bottom inset 100 gives
                // 2400 - 600 - 300 - 100 = 1400 on API 34+, and 2400 - 600 - 300 = 1500 below it.
                view.emptyViewHeight = (availableHeight - bottomOffset)
                // The computed height is kept on the view in emptyViewHeight as well as applied to
                // the layout params.
                params.height = view.emptyViewHeight
                // Reassigning layoutParams through the setter requests a new layout; changing the
                // params object alone would not.
                view.binding.emptyView.layoutParams = params
            }

            CHART_SCROLLER_START -> {
                val view = target as ChartView
                // One fling frame. It runs only while touchMode is 0 and the scroller still has
                // offset left, then reposts flingRunnable for the next frame; the chain stops once
                // computeScrollOffset returns false.
                if (view.touchMode == 0 && view.scroller.computeScrollOffset()) {
                    view.offsetX = view.scroller.currX
                    view.invalidate()
                    view.postOnAnimation(view.flingRunnable)
                }
            }

            NETWORK_NOTIFY -> {
                val monitor = target as NetworkMonitor
                // Listeners are called synchronously and in list order, on the thread that runs
                // this task.
                for (callback in monitor.listeners) {
                    callback.onNetworkAvailable()
                }
            }

            OBSERVE_NETWORK -> {
                BaseFragment.observeNetworkState(target as BaseFragment<*>)
            }

            GUIDE_DISMISS -> {
                (target as ScoreGuideDialog).dismiss()
            }

            HOME_SHOW_NATIVE -> {
                (target as HomePrePregnancyFragment).checkShowNative()
            }

            HOME_PREG_INIT -> {
                val fragment = target as HomePregnancyFragment
                // Content height is read before the shared HomeScrollCheckHelper state is reset,
                // so lastScrollY starts at the current height while the step and delta counters
                // start from 0.
                val contentHeight = fragment.scrollDelegate.getContentHeight()
                HomeScrollCheckHelper.checkEnabled = true
                HomeScrollCheckHelper.nativeShown = false
                HomeScrollCheckHelper.lastScrollY = contentHeight
                HomeScrollCheckHelper.scrollStepY = 0
                HomeScrollCheckHelper.scrollDeltaY = 0
            }

            // target must be a Function0; its return value is discarded.
            INVOKE_NEXT -> {
                (target as Function0<*>).invoke()
            }

            SLEEP_MUSIC_HIDE_DOWNLOAD -> {
                (target as SleepMusicPlayerActivity).mViewBind.clDownload.visibility = View.GONE
            }

            RECORD_SYMPTOMS_LAYOUT -> {
                val activity = target as RecordSymptomsActivity
                // tvTitle.width is 0 until tvTitle has been laid out, in which case the line also
                // gets width 0.
                activity.mViewBind.ivLine.layoutParams.width = activity.mViewBind.tvTitle.width
                // Changing the width field in place does not trigger a layout pass, hence the
                // explicit requestLayout.
                activity.mViewBind.ivLine.requestLayout()
            }

            STEP_SERVICE_LOAD -> {
                val service = target as StepCountService
                val step =
                    SQLDatabase.getInstance().getStepDao().query(StepCountService.Companion.lastCheckDate)
                // A stored row for lastCheckDate restores currentStep; otherwise a row for today
                // with 0 steps is written and currentStep keeps its current value.
                if (step != null) {
                    service.currentStep = step.step
                } else {
                    SQLDatabase.getInstance().getStepDao().insertOrUpdate(
                        StepEntity(
                            StepCountService.Companion.getTodayDate(),
                            0,
                            DateUtils.getStartOfDay(System.currentTimeMillis())
                        )
                    )
                }
                service.updateStep()
                // When the counter exists it is rebased on currentStep, with its own count and
                // timestamps cleared, so counting resumes from the settled total; a null counter
                // is skipped.
                service.accelerometerCounter?.let {
                    it.baseStep = service.currentStep
                    it.stepCount = 0
                    it.lastTimestamp = 0L
                    it.lastStepTimestamp = 0L
                    it.refresh()
                }
            }

            TEMP_CHART_SCROLLER -> {
                val view = target as TemperatureLineChartView
                // Same fling-frame loop as CHART_SCROLLER_START, for the temperature chart.
                if (view.touchMode == 0 &&
                    view.scroller.computeScrollOffset()
                ) {
                    view.offsetX = view.scroller.currX
                    view.invalidate()
                    view.postOnAnimation(view.flingRunnable)
                }
            }

            WEIGHT_CHART_SCROLLER -> {
                // Same fling-frame loop as CHART_SCROLLER_START, for the weight chart.
                val view = target as WeightLineChartView
                if (view.touchMode == 0 &&
                    view.scroller.computeScrollOffset()
                ) {
                    view.offsetX = view.scroller.currX
                    view.invalidate()
                    view.postOnAnimation(view.flingRunnable)
                }
            }

            PICKER_REFRESH -> {
                val picker = target as DateTimePicker
                (picker.controller as DateTimeController).run {
                    // Year and month are refreshed before day, because the number of days depends
                    // on both.
                    refreshYear()
                    refreshMonth()
                    refreshDay()
                }
            }

            GPAY_STATE_RETRY -> {
                (target as GooglePayManager.StateManager).startConnection("retry")
            }

            MATICOO_BANNER_TASK -> {
                BannerImp.c(target as BannerImp)
            }

            BIGO_AD_SHOW -> {
                (target as BigoAdWrapper).ad.show()
            }

            BIGO_REWARD_VIDEO_SHOW -> {
                (target as BigoRewardVideoAd).rewardVideoAd.show()
            }

            MBRIDGE_NEW_INTERSTITIAL_LOAD -> {
                (target as MBNewInterstitialHandler).load()
            }

            // Reloads through the callback's outer loader; the native and interstitial cases below
            // do the same.
            BANNER_LOADER_RELOAD -> {
                (target as BannerAdLoader.LoadCallback).outer.load(true)
            }

            NATIVE_LOADER_RELOAD -> {
                (target as NativeAdLoader.LoadCallback).outer.load(true)
            }

            INTERSTITIAL_LOADER_RELOAD -> {
                (target as InterstitialAdLoader.LoadCallback).outer.load(true)
            }

            else -> {
                // Any taskType not listed above, including out-of-range values, lands here and
                // requires a ConstraintSpringButton.
                ConstraintSpringButton.animateSpring(target as ConstraintSpringButton)
            }
        }
    }
}
