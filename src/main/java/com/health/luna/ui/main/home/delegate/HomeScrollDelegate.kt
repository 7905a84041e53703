/*
 * Coordinates the home page's scroll view with the status bar tint, a delayed native check and
 * recommendation loading. bindViews must run first: it fills the lateinit fragment, netScrollView
 * and checkShowNativeAction that every other member reads. HomeScrollListener drives most of the
 * state. It writes scrollRatio and scrollDistance, reads screenHeight, pendingShowNative and
 * scrollBaseline, and re-posts delayedRunnable on handler after each scroll. saveScrollState
 * copies a snapshot into HomeScrollCheckHelper, which the threshold checks in HomeScrollListener
 * and VpScrollCheck read later. Event observers either repaint the background or reschedule the
 * native check.
 */
package com.health.luna.ui.main.home.delegate

import app.activity.ActivityStackManager
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.OneShotPreDrawListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.Utils
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.repository.FunRecommendRepository
import com.health.luna.ui.base.BaseFragment
import com.health.luna.ui.main.home.HomeScrollCheckHelper
import com.health.luna.ui.widget.CheckNestedScrollView
import androidx.core.graphics.ColorUtils
import app.dispatch.UiEventRunnable
import ui.pager.DensityUtils
import app.event.CalendarEvent
import app.event.DataEvent
import app.event.FunRecommendRefreshEvent
import app.event.VipStateEvent
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.settings2.AppSettings
import app.home.tasks.HeightMeasureRunnable
import app.home.tasks.SplashFinishCallback
import app.time.TimeUtils

class HomeScrollDelegate {

    lateinit var fragment: BaseFragment<*>
        private set
    lateinit var netScrollView: CheckNestedScrollView
        private set
    /**
     * Main-thread handler that HomeScrollListener uses to debounce delayedRunnable; it is not tied
     * to any view, so posts on it outlive view detachment.
     */
    val handler = Handler(Looper.getMainLooper())

    // 最近一次滚动回调中的 scrollY
    var scrollDistance = 0

    // 绑定视图时记录的时间
    var startTime: Long = 0

    // 滚动超过一屏后启动的任务
    var showJob: Job? = null

    /**
     * Null means nothing is pending. Any non-null value makes HomeScrollListener wait for a
     * one-screen scroll past scrollBaseline and then pass that value as the data argument of
     * showArticleRecommend.
     */
    var pendingShowNative: Boolean? = null

    var scrollBaseline: Int = 0

    lateinit var checkShowNativeAction: () -> Unit
        private set

    /**
     * Computed once, on the first read of value. On API 30+ it is the maximum window bounds
     * height; before that it is the default display's heightPixels.
     */
    val screenHeight = lazy {
        val windowManager = Utils.getApp().applicationContext.getSystemService(
            Context.WINDOW_SERVICE
        ) as WindowManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowManager.maximumWindowMetrics.bounds.height()
        } else {
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(
                displayMetrics
            )
            displayMetrics.heightPixels
        }
    }

    /**
     * The height of the scroll view's first child; this differs from the Ref.IntRef in bindViews
     * that the listener uses for the tint.
     */
    val contentHeight
        get() = netScrollView.getChildAt(0).run { bottom - top }

    /**
     * Blend fraction toward transparent. 1 at the top of the page; it falls to 0 once the scroll
     * reaches the measured height.
     */
    var scrollRatio: Float = 1.0f

    /**
     * Debounce window: delayedRunnable runs only after 400 ms pass with no scroll event.
     */
    val delayMillis = 400L

    /**
     * blendARGB returns fromColor at ratio 0 and toColor at ratio 1. With a measured height of 600
     * and scrollY 150, the ratio is 450/600 = 0.75, so the bar is mostly transparent and turns
     * fully to the top background color at scrollY ≥ 600.
     */
    fun updateBackgroundColor() {
        if(AppSettings.isHomeBgReady) {
            DensityUtils.setStatusBarColor(fragment.requireAppActivity(), Color.TRANSPARENT)
        } else {
            val fromColor = ContextCompat.getColor(Utils.getApp().applicationContext, AppSettings.effectiveHomeBgRes.topColor)
            val toColor = ContextCompat.getColor(
                Utils.getApp().applicationContext,
                R.color.transparent
            )
            DensityUtils.setStatusBarColor(
                fragment.requireAppActivity(),
                ColorUtils.blendARGB(fromColor, toColor, scrollRatio)
            )
        }
    }

    /**
     * Ensures checkShowNativeAction never runs before 3000 ms after bindViews. At 1200 ms elapsed
     * it posts with an 1800 ms delay; at 3500 ms elapsed, remaining coerces to 0 and the check
     * runs at once.
     */
    val delayedRunnable = Runnable {
        val elapsed = TimeUtils.currentTimeMillis() - startTime
        val remaining = (3000 - elapsed).coerceAtLeast(0L)
        if(remaining > 0) {
            netScrollView.postDelayed({
                checkShowNativeAction()
            }, remaining)
        } else {
            checkShowNativeAction()
        }
    }

    /**
     * View初始化
     */
    fun bindViews(fragment: BaseFragment<*>, netScrollView: CheckNestedScrollView, viewTop: ConstraintLayout, checkShowNativeAction: () -> Unit) {
        this.netScrollView = netScrollView
        this.fragment = fragment
        this.checkShowNativeAction = checkShowNativeAction

        // 开始计时
        startTime = TimeUtils.currentTimeMillis()

        // This IntRef is shared: it is handed to HeightMeasureRunnable before the first draw, and
        // the same object is read by HomeScrollListener to compute scrollRatio.
        val contentHeight = Ref.IntRef()
        OneShotPreDrawListener.add(viewTop, HeightMeasureRunnable(viewTop, contentHeight, viewTop))
        netScrollView.apply {
            setOnScrollChangeListener(HomeScrollListener(this@HomeScrollDelegate, contentHeight))
        }

        netScrollView.post(UiEventRunnable(this, 2))

        // With a null view, updateBackground skips the scroll view and only recomputes the status
        // bar color.
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
            this.fragment, VipStateEvent::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate, false
        ) { _: VipStateEvent ->
            updateBackground(null)
        }

        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
            this.fragment, CalendarEvent::class.java.name, Lifecycle.State.RESUMED, Dispatchers.Main.immediate, false
        ) { _: CalendarEvent ->
            updateBackground(null)
        }

        // A data change restarts the 3-second-gated native check rather than running it directly.
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
            this.fragment, DataEvent::class.java.name, Lifecycle.State.RESUMED, Dispatchers.Main.immediate, false
        ) { _: DataEvent ->
            scheduleNativeCheck()
        }

        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
            this.fragment, FunRecommendRefreshEvent::class.java.name, Lifecycle.State.CREATED, Dispatchers.Main.immediate, false
        ) { _: FunRecommendRefreshEvent ->
            updateBackground(null)
        }

        ActivityStackManager.addCallback(SplashFinishCallback(this))

        // The first call passes the real scroll view, so its background drawable or color is set
        // once at bind time.
        this.fragment.lifecycleScope.launch {
            updateBackground(this@HomeScrollDelegate.netScrollView)
        }

        // The recommendations loaded on scroll reach the dialog while the home page is shown.
        this.fragment.lifecycleScope.launch {
            this@HomeScrollDelegate.fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                collectFunRecommend(this@HomeScrollDelegate)
            }
        }
    }

    /**
     * 显示文章推荐
     */
    fun showArticleRecommend(normal: Boolean = true, data: Boolean = false) {

        fragment.lifecycleScope.launch(Dispatchers.IO) {
            if (normal) {
                // Runs on Dispatchers.IO. The data argument is not read here.
                val event = HomeScrollCheckHelper.lastPageEvent
                FunRecommendRepository.loadFunRecommend()
            }
        }

    }

    /**
     * Saves two values: lastScrollY gets the content height and scrollStepY gets the last scrollY.
     * It then resets scrollDeltaY to 0 and re-arms checkEnabled. The loaded flag becomes
     * nativeShown, which flips the scroll direction the threshold checks look for.
     */
    fun saveScrollState(event: CalendarEvent?, loaded: Boolean) {
        val height = contentHeight
        val scrollY = scrollDistance
        HomeScrollCheckHelper.lastScrollY = height
        HomeScrollCheckHelper.scrollStepY = scrollY
        HomeScrollCheckHelper.scrollDeltaY = 0
        HomeScrollCheckHelper.nativeShown = loaded
        HomeScrollCheckHelper.lastPageEvent = event
        HomeScrollCheckHelper.checkEnabled = true
    }

    /**
     * 更新首页背景
     */
    fun updateBackground(view: CheckNestedScrollView? = null) {
        // A ready home background uses a flat color_f8f8f8 and a transparent status bar. Otherwise
        // the scroll view gets the configured drawable and the bar is tinted by scrollRatio.
        if (AppSettings.isHomeBgReady) {
            view?.run {
                setBackgroundColor(
                    ContextCompat.getColor(
                        Utils.getApp().applicationContext,
                        R.color.color_f8f8f8
                    )
                )
            }
        } else {
            view?.setBackgroundResource(AppSettings.effectiveHomeBgRes.resId)
        }
        updateBackgroundColor()
    }

    /**
     * 距开始计时满3秒后执行原生广告检查
     */
    fun scheduleNativeCheck() {
        // Same 3-second gate as delayedRunnable, but with no 400 ms debounce in front of it.
        val elapsed = TimeUtils.currentTimeMillis() - startTime
        val remaining = (3000 - elapsed).coerceAtLeast(0L)
        if(remaining > 0) {
            netScrollView.postDelayed({
                checkShowNativeAction()
            }, remaining)
        } else {
            checkShowNativeAction()
        }
    }
}
