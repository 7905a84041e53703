/*
 * Reacts to each scroll of the home scroll view. It updates the status bar tint, debounces the
 * delegate's native check, and marks the view as scrolling. It then decides whether to load fun
 * recommendations. That decision has three paths: a pending one-screen trigger, a step check
 * against HomeScrollCheckHelper once the record flag in MmkvStore is set, or a plain one-screen
 * threshold before that.
 */
package com.health.luna.ui.main.home.delegate

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.health.luna.business.BusinessRepository
import com.health.luna.repository.FunRecommendRepository
import com.health.luna.ui.main.home.HomeScrollCheckHelper
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max
import kotlinx.coroutines.launch
import util.MmkvStore

/**
 * 滚动监听器
 */
class HomeScrollListener(
    val delegate: HomeScrollDelegate,
    val contentHeight: Ref.IntRef
) : View.OnScrollChangeListener {

    override fun onScrollChange(
        v: View?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // The scroll offset is clamped so the ratio stays in the range 0 to 1 once scrollY passes
        // the measured height.
        delegate.scrollRatio = max(0, contentHeight.element - scrollY).toFloat() / contentHeight.element
        delegate.updateBackgroundColor()

        // Removing and re-posting delays the runnable after every scroll event, so it fires only
        // once scrolling has paused for delayMillis.
        delegate.handler.removeCallbacks(delegate.delayedRunnable)
        delegate.handler.postDelayed(delegate.delayedRunnable, delegate.delayMillis)

        delegate.netScrollView.run {
            registerScroll = true
        }
        delegate.netScrollView.run {
            if (registerScroll) {
                isScrolling = true
                publishScrollState()
                removeCallbacks(scrollEndRunnable)
                // Rescheduling scrollEndRunnable 300 ms out on every event means it runs only
                // after 300 ms without scrolling.
                postDelayed(scrollEndRunnable, 300)
            }
        }

        delegate.scrollDistance = scrollY
        val h = delegate.screenHeight
        if(delegate.pendingShowNative != null) {
            // With scrollBaseline 200 and a screen height of 2400, this fires at scrollY ≥ 2600.
            // It then clears the pending value and disarms the step check.
            if(scrollY - delegate.scrollBaseline >= h.value) {
                delegate.showArticleRecommend(data = delegate.pendingShowNative!!)
                delegate.pendingShowNative = null
                HomeScrollCheckHelper.checkEnabled = false
            }
        } else {
            if(MmkvStore.getBoolean("key_is_first_show_fum_recommend_record_sysario")){
                // 相对上次记录位置滚动超过阈值时加载推荐
                val shouldLoad = if (HomeScrollCheckHelper.checkEnabled) {
                    // Once nativeShown is set, the step check needs an upward move of more than a
                    // screen height. Otherwise it needs a downward move: with scrollStepY 1000 and
                    // screenHeight 2000, it fires above 3000 and moves scrollStepY there.
                    val stepDelta = scrollY - HomeScrollCheckHelper.scrollStepY

                    val canStep = if (HomeScrollCheckHelper.nativeShown) {
                        stepDelta < 0 && abs(stepDelta) > HomeScrollCheckHelper.screenHeight
                    } else {
                        stepDelta > 0 && stepDelta > HomeScrollCheckHelper.screenHeight
                    }
                    if (canStep) {
                        HomeScrollCheckHelper.scrollStepY = scrollY
                    }
                    canStep
                } else false

                if (shouldLoad) {
                    HomeScrollCheckHelper.checkEnabled = false
                    FunRecommendRepository.loadFunRecommend()
                }

            } else {
                if(abs(scrollY) >= h.value) {
                    // The showJob check stops a second launch while the previous load coroutine is
                    // still active.
                    if (!BusinessRepository.isPregnancy() && !(delegate.showJob?.isActive ?: false)) {
                        delegate.showJob = delegate.fragment.lifecycleScope.launch {
                            FunRecommendRepository.loadFunRecommend()
                        }
                    }
                }
            }
        }
    }
}
