package app.observer

import ad.mediation.BaseAdLoader
import ad.mediation.CacheAdLoader
import ads.bigo.BigoRewardVideoAd
import app.ads3.GooglePayManager
import app.net.NetworkMonitor
import com.health.luna.business.sleep.report.chart.ChartView
import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.StepEntity
import com.health.luna.ui.main.home.HomePregnancyFragment
import com.health.luna.ui.main.home.HomeScrollCheckHelper
import com.health.luna.ui.record.RecordSymptomsActivity
import com.health.luna.ui.step.StepCountService
import com.health.luna.ui.weight.widget.WeightLineChartView
import com.jalvator.ads.admanager.log.AdLog
import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler
import util.DateUtils

/**
 * 按 taskType 分派执行的 Runnable，target 为对应任务的目标对象。
 */
class ViewTaskRunnable(
    val target: Any,
    val taskType: Int
) : Runnable {

    companion object {
        const val CHART_SCROLLER_START = 1

        const val NETWORK_NOTIFY = 2

        const val HOME_PREG_INIT = 6

        const val RECORD_SYMPTOMS_LAYOUT = 9

        const val STEP_SERVICE_LOAD = 10

        const val WEIGHT_CHART_SCROLLER = 12

        const val GPAY_STATE_RETRY = 14

        const val BIGO_REWARD_VIDEO_SHOW = 17

        const val MBRIDGE_NEW_INTERSTITIAL_LOAD = 18

        const val LOADER_RECHECK = 20

        const val CACHE_LOADER_RECHECK = 21
    }

    override fun run() {
        // Every branch casts target with as, so a target whose type does not match taskType throws
        // ClassCastException here; callers must pair the two correctly.
        when (taskType) {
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
                    callback.onNetworkLost()
                }
            }

            HOME_PREG_INIT -> {
                val fragment = target as HomePregnancyFragment
                // Content height is read before the shared HomeScrollCheckHelper state is reset,
                // so lastScrollY starts at the current height while the step and delta counters
                // start from 0.
                val contentHeight = fragment.scrollDelegate.contentHeight
                HomeScrollCheckHelper.checkEnabled = true
                HomeScrollCheckHelper.nativeShown = false
                HomeScrollCheckHelper.lastScrollY = contentHeight
                HomeScrollCheckHelper.scrollStepY = 0
                HomeScrollCheckHelper.scrollDeltaY = 0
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
                    service.stepCount = step.step
                } else {
                    SQLDatabase.getInstance().getStepDao().insertOrUpdate(
                        StepEntity(
                            StepCountService.Companion.getTodayDate(),
                            0,
                            DateUtils.getStartOfDay(System.currentTimeMillis())
                        )
                    )
                }
                service.updateStepCount()
                // When the counter exists it is rebased on the service's stepCount, with its own
                // count and timestamps cleared, so counting resumes from the settled total; a null
                // counter is skipped.
                service.accelerometerCounter?.let {
                    it.stepBaseline = service.stepCount
                    it.stepCount = 0
                    it.startTime = 0
                    it.lastTime = 0
                    it.start()
                }
            }

            WEIGHT_CHART_SCROLLER -> {
                // Same fling-frame loop as CHART_SCROLLER_START, for the weight chart.
                val view = target as WeightLineChartView
                if (view.touchMode == 0 &&
                    view.scroller.computeScrollOffset()
                ) {
                    view.scrollX = view.scroller.currX.toFloat()
                    view.invalidate()
                    view.postOnAnimation(view.flingRunnable)
                }
            }

            GPAY_STATE_RETRY -> {
                (target as GooglePayManager.GooglePayStateManager).connectWithRetry("retry")
            }

            BIGO_REWARD_VIDEO_SHOW -> {
                (target as BigoRewardVideoAd).rewardVideoAd.show()
            }

            MBRIDGE_NEW_INTERSTITIAL_LOAD -> {
                (target as MBNewInterstitialHandler).load()
            }

            // A Tradplus show (or failed show) has used the cache: the loader checks it again.
            LOADER_RECHECK -> {
                val loader = target as BaseAdLoader<*, *>
                AdLog.d("algorithm", "[" + loader.placementId + "] 缓存被用，准备重新检查")
                loader.checkCache(true)
            }

            CACHE_LOADER_RECHECK -> {
                (target as CacheAdLoader<*, *>).checkCache(true)
            }
        }
    }
}
