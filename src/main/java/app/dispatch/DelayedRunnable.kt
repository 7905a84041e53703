package app.dispatch

import android.view.View
import com.appsky.calendar.periodtracker.R
import com.health.luna.databinding.ActivityMeditationDetailsBinding
import com.health.luna.ui.dialog.NumSelectDialog
import com.health.luna.ui.dialog.score.ScoreGuideSecondDialog
import com.health.luna.ui.main.box.view.BoxFunctionView
import com.health.luna.ui.main.home.HomeSysarioFragment
import com.health.luna.ui.main.home.HomePrePregnancyFragment
import com.health.luna.ui.main.home.HomeScrollCheckHelper
import com.health.luna.ui.meditation.SleepMusicPlayerActivity
import com.health.luna.ui.record.widget.SysarioLineChartView
import com.health.luna.utils.LogUtil2
import com.maticoo.sdk.core.imp.banner.BannerImp
import com.tp.adx.sdk.util.InnerLog
import com.tradplus.ads.mgr.interstitial.InterstitialMgr
import ad.mediation.LoaderTasks
import ad.mediation.WaterfallAdLoader
import request.BaseRequest
import request.TrackingRequest
import util.startRotationLoop
import widget.ContentScrollView

/**
 * Runnable shared by several screens; kind picks the task run on target.
 */
class DelayedRunnable(
    val target: Any?,
    val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val dialog = target as NumSelectDialog
                dialog.binding.numberPicker.t(dialog.currentValue)
            }
            1 -> {
                val dialog = target as ScoreGuideSecondDialog
                val view = dialog.mViewBind.tvSubmit
                view?.isEnabled = true
            }
            2 -> {
                val view = target as BoxFunctionView
                LogUtil2.debugWithTag("BoxFunctionView Banner", "FloLog")
                val adapter = view.binding.bannerPager.adapter
                val count = adapter?.itemCount ?: 0
                val binding = view.binding
                // Nothing to advance to while the banner is empty
                if (count > 0) {
                    // The modulo wraps the last page back to the first. With count 3 and current
                    // item 2, the banner moves to item 0.
                    val position = (binding.bannerPager.currentItem + 1) % count
                    LogUtil2.debug("BoxFunctionView Banner position:$position")
                    binding.bannerPager.currentItem = position
                }
                // The next scroll is scheduled even when the banner is empty, so the auto-advance
                // keeps polling until pages appear.
                view.scheduleNextScroll()
            }
            3 -> {
                val fragment = target as HomeSysarioFragment
                // The offset is read before the static tracking state is reset, so a new check
                // measures from where the user is now.
                val offset = fragment.scrollRecorder.currentOffset()
                // Restart scroll tracking from the current offset
                HomeScrollCheckHelper.checking = true
                HomeScrollCheckHelper.reported = false
                HomeScrollCheckHelper.startOffset = offset
                HomeScrollCheckHelper.lastOffset = 0
                HomeScrollCheckHelper.maxOffset = 0
            }
            4 -> {
                val fragment = target as HomePrePregnancyFragment
                val offset = fragment.scrollRecorder.currentOffset()
                // Restart scroll tracking from the current offset
                HomeScrollCheckHelper.checking = true
                HomeScrollCheckHelper.reported = false
                HomeScrollCheckHelper.startOffset = offset
                HomeScrollCheckHelper.lastOffset = 0
                HomeScrollCheckHelper.maxOffset = 0
            }
            5 -> {
                val binding = target as ActivityMeditationDetailsBinding
                binding.emptyView.visibility = View.VISIBLE
                binding.emptyView.setImage(R.drawable.svg_no_network)
            }
            6 -> {
                val activity = target as SleepMusicPlayerActivity
                activity.binding.ivPlay.setImageResource(R.drawable.svg_refresh)
                val animator = activity.rotateAnimator
                // The first run creates the rotate animator. Later runs restart the stored
                // animator instead of creating another one.
                if (animator == null) {
                    activity.rotateAnimator = activity.binding.ivPlay.startRotationLoop()
                } else {
                    animator.start()
                }
            }
            7 -> {
                val view = target as SysarioLineChartView
                // The fling only advances while touchState is 0, so a touch stops it. It reposts
                // itself each frame until the scroller finishes.
                if (view.touchState == 0) {
                    val scroller = view.scroller
                    if (scroller.computeScrollOffset()) {
                        view.scrollOffsetX = scroller.currX
                        view.invalidate()
                        view.postOnAnimation(view.flingRunnable)
                    }
                }
            }
            8 -> (target as ContentScrollView).scrollTo(0, 0)
            // A null target makes this kind a no-op.
            9 -> (target as Runnable?)?.run()
            10 -> BannerImp.d(target as BannerImp?)
            11 -> (target as WaterfallAdLoader).checkCache(true)
            12 -> {
                val loader = target as LoaderTasks.CacheCheckTask
                loader.loader.checkCache(true)
            }
            13 -> {
                val baseRequest = target as BaseRequest
                try {
                    // A request that is not a TrackingRequest throws here. That error, like any
                    // error from startRequest, is reported as onFailed with code 2. The failure is
                    // reported only when both the callback and its listener are set.
                    baseRequest.startRequest((baseRequest as TrackingRequest).params)
                } catch (e: Throwable) {
                    val message = e.message
                    val callback = baseRequest.callback
                    if (callback != null) {
                        InnerLog.d("request start error")
                        val listener = callback.listener
                        listener?.onFailed(2, message)
                    }
                }
            }
            else -> InterstitialMgr.i(target as InterstitialMgr?)
        }
    }
}
