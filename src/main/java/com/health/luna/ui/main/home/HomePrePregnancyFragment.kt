/*
 * Drives the pre-pregnancy home screen: a scrolling page with a top date header, a native ad slot
 * and a content view of articles. The main header can be swapped for a second one inflated lazily
 * from a view stub, and each swap re-anchors the ad slot's top constraint under whichever header
 * is in use. Scroll callbacks, tab clicks and bus events lead into checkShowNativeAction, which
 * requests the ad once it scrolls into view, and into refreshTopLayout, which resets the visible
 * header to today. The binding is nulled in onDestroyView, so each path checks it first.
 */
package com.health.luna.ui.main.home

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import com.common.android.flowbus.observeEvent
import com.health.luna.ad.AdControl
import ads.NoOpAdCallback
import poly.ad.model.Platform
import com.health.luna.databinding.FragmentHomePrePregnancyBinding
import com.health.luna.databinding.VsTopPregnancyViewBinding
import com.health.luna.network.UserControl
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseFragment
import com.health.luna.ui.base.BaseViewModel
import com.health.luna.ui.calendar.CalendarEditActivity
import com.health.luna.ui.main.MainActivity
import com.health.luna.ui.main.home.delegate.HomeScrollDelegate
import app.event.CalendarEvent
import app.event.CycleUpdateEvent
import app.event.DataRefreshEvent
import app.event.MainTabEvent
import app.event.ScrollCheckEvent
import kotlinx.coroutines.Dispatchers
import app.home.tasks.DateChangeListener
import poly.ad.core.ADType
import poly.ad.core.NativeType
import app.settings2.AppSettings
import util.WindowInsetsHelper.applyStatusBarMargin
class HomePrePregnancyFragment : BaseFragment<BaseViewModel>(), DateChangeListener {

    /**
     * Becomes true once the bottom view has been seen on screen; it is cleared only when
     * onDateChanged reports a first change, and its value is saved with the scroll state.
     */
    private var nativeAdShown = false

    /**
     * 在顶部实例化时更新状态
     */
    private var topViewStubInflated = false

    /**
     * A view stub can be inflated only once, so lazy keeps the single result. The flag is raised
     * first so that refreshTopLayout can tell whether reading this property would inflate the
     * stub. The new header gets the same status-bar margin and background as the main one, and its
     * switch-out callback leads to switchMainUI.
     */
    private val vsTopPregnancyBinding by lazy {
        topViewStubInflated = true
        val binding = binding!!
        VsTopPregnancyViewBinding.bind(binding.vsViewTopPregnancy.inflate()).apply {
            applyStatusBarMargin(8, rootView.binding.ivPreDate)
            rootView.ivBg = this@HomePrePregnancyFragment.binding?.ivBg
            rootView.viewStubView = true
            rootView.switchOutUI = this@HomePrePregnancyFragment::switchMainUI
        }
    }

    private var binding: FragmentHomePrePregnancyBinding? = null

    private val homeScrollDelegate = HomeScrollDelegate()

    override fun createContentView(inflater: LayoutInflater, viewGroup: ViewGroup?): View {
        binding = FragmentHomePrePregnancyBinding.inflate(inflater, viewGroup, false)
        return binding!!.root
    }

    /**
     * The main header's switch callback leads to the stub header, and its edit callback opens the
     * calendar editor.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        val binding = binding ?: return
        val viewTop = binding.viewTop
        applyStatusBarMargin(8, viewTop.binding.ivPreDate)

        binding.homeSysarioAssemblyView?.refresh()

        viewTop.ivBg = binding.ivBg
        viewTop.switchOutUI = ::switchOutUI
        viewTop.resetToToday()
        viewTop.goEditSysarioPage = ::goEditSysarioPage

        val topBg = AppSettings.effectiveHomeBgRes.resId
        binding.viewScroll.setBackgroundResource(topBg)

        homeScrollDelegate.bindViews(this, binding.viewScroll, binding.viewTop, ::checkShowNativeAction)
        binding.homeSysarioAssemblyView.binding.articlesView.callOutReCheckNative = ::checkShowNativeAction

        // Posted so the visibility checks run against laid-out views rather than the empty sizes
        // they have before the first layout.
        binding.root.post {
            checkShowNativeAction()
        }
    }

    override fun isHomeSysarioPage(): Boolean {
        return true
    }

    private fun switchOutUI() {
        val binding = binding ?: return
        // The stub header takes over the day the main header had selected, and reading
        // vsTopPregnancyBinding here inflates the stub on the first switch.
        vsTopPregnancyBinding.rootView.setup(binding.viewTop.selectDay)

        // Cloning copies every current constraint of clContent, so only the ad slot's top edge
        // changes when the set is applied back.
        val constraintSet = ConstraintSet().apply {
            clone(binding.clContent)
            connect(
                binding.viewAd.root.id,
                ConstraintSet.TOP,
                vsTopPregnancyBinding.root.id,
                ConstraintSet.BOTTOM
            )
        }
        constraintSet.applyTo(binding.clContent)
    }

    private fun switchMainUI() {
        val binding = binding ?: return
        // This reverses switchOutUI: the main header receives the stub header's selected day, and
        // the ad slot is pinned below it again.
        val selectDay = vsTopPregnancyBinding.rootView.selectDay
        val viewTop = binding.viewTop
        viewTop.setup(selectDay)

        val constraintSet = ConstraintSet().apply {
            clone(binding.clContent)
            connect(
                binding.viewAd.root.id,
                ConstraintSet.TOP,
                viewTop.id,
                ConstraintSet.BOTTOM
            )
        }
        constraintSet.applyTo(binding.clContent)
    }

    private fun goEditSysarioPage(position: Int) {
        EventReport.reportEventSimple("Home_EditPeriod_Click")
        // The result lands in activityLauncher, which refreshes the headers whatever the editor
        // returned.
        CalendarEditActivity.Launcher.startForResult(requireAppActivity(), activityLauncher, true)
    }

    /**
     * Runs on scroll, after layout and on home tab clicks. For non-VIP users where ads are
     * allowed, the slot is made visible, and a native ad is requested only while part of the slot
     * is on screen. The root's tag marks a request already made, so repeated scroll calls don't
     * request again. The tag is cleared when the slot leaves the screen or the ad is not shown, so
     * scrolling back requests afresh.
     */
    private fun checkShowNativeAction() {
        val binding = binding ?: return
        val outRect = Rect()
        // outRect is one shared rect. Each getLocalVisibleRect call below overwrites it, and
        // checkVisibleAds receives whatever it holds at that moment.
        binding.viewScroll.getHitRect(outRect)

        this.binding?.let { binding ->
            if (UserControl.isVip()) {
                binding.viewAd.root.visibility = View.GONE
            } else {
                val adRoot = binding.viewAd
                if (AdControl.canShowAd(ADType.NATIVE, "Home")) {
                    adRoot.root.visibility = View.VISIBLE
                    if (adRoot.root.getLocalVisibleRect(outRect)) run request@{
                        // 占位不可见且广告未就绪时不展示
                        if (!adRoot.placeholderAd.isVisible && !AdControl.isAdReady(ADType.NATIVE)) {
                            return@request
                        }
                        if (adRoot.root.tag == true) {
                            return@request
                        }
                        adRoot.root.tag = true
                        AdControl.showNative(
                            view = adRoot.rlAd,
                            nativeType = NativeType.Native1,
                            placeId = "Home",
                            onNotShow = {
                                adRoot.root.visibility = View.GONE
                                adRoot.root.tag = false
                            },
                            callback = object : NoOpAdCallback() {
                                override fun onAdLoaded(platform: Platform, adId: String, delay: Double) {
                                    binding.homeSysarioAssemblyView.binding.articlesView.checkVisibleAds(outRect)
                                }
                            },
                        )
                    } else {
                        adRoot.root.tag = false
                    }

                    this.binding?.homeSysarioAssemblyView?.let { calendarView ->
                        calendarView.binding.articlesView.checkVisibleAds(outRect)
                    }
                } else {
                    adRoot.root.visibility = View.GONE
                }
            }
        }

        // Reaching the bottom view is recorded once per reset and shared with
        // HomeScrollCheckHelper.
        if (!nativeAdShown && binding.viewBottom.getLocalVisibleRect(outRect)) {
            nativeAdShown = true
            HomeScrollCheckHelper.nativeShown = true
        }
    }

    /**
     * Registered in a property initializer so it exists before the fragment is started, as the
     * activity result API requires.
     */
    private val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            refreshTopLayout()
        }

    private fun refreshTopLayout() {
        binding?.also {
            // Checking the flag first stops this read from inflating the stub. Only the header
            // that is currently visible is reset to today.
            if (topViewStubInflated && vsTopPregnancyBinding.root.isVisible) {
                vsTopPregnancyBinding.rootView.resetToToday()
            } else if (it.viewTop.isVisible) {
                it.viewTop.resetToToday()
            }
        }
        binding?.homeSysarioAssemblyView?.refresh()
        homeScrollDelegate.updateBackground(binding?.viewScroll)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Observers registered at CREATED can outlive the view, so handlers see null here and
        // return early.
        this.binding = null
    }

    override fun onResume() {
        super.onResume()
        homeScrollDelegate.updateBackgroundColor()
    }

    /**
     * isFirst resets the bottom-seen flag so it is counted again; in every case the flag is saved
     * with the scroll state for this event.
     */
    override fun onDateChanged(calendarEvent: CalendarEvent?, isFirst: Boolean) {
        if (isFirst) {
            nativeAdShown = false
        }
        homeScrollDelegate.saveScrollState(calendarEvent, nativeAdShown)
    }

    override fun onInitData() {
        // With changed set, the recommendation is marked as first-show and the bottom flag is
        // reset through onDateChanged; otherwise only the scroll state is saved. needAnimator is
        // set on the main header in both cases.
        observeEvent<DataRefreshEvent>(
            dispatcher = Dispatchers.Main.immediate,
            minActiveState = Lifecycle.State.CREATED
        ) {
            val binding = binding ?: return@observeEvent
            binding.viewTop.needAnimator = true
            if (it.changed) {
                AppSettings.markFirstShowFumRecommend()
                onDateChanged(CalendarEvent(type = 11), true)
            } else {
                onDateChanged(CalendarEvent(type = 11), false)
            }
        }

        observeEvent<CycleUpdateEvent>(
            dispatcher = Dispatchers.Main.immediate,
            minActiveState = Lifecycle.State.CREATED
        ) {
            refreshTopLayout()
        }
        observeEvent<ScrollCheckEvent>(
            dispatcher = Dispatchers.Main.immediate,
            minActiveState = Lifecycle.State.CREATED
        ) {
            homeScrollDelegate.updateBackground(binding?.viewScroll)
        }
        // 点击底部首页
        observeEvent<MainTabEvent>(
            dispatcher = Dispatchers.Main.immediate,
            minActiveState = Lifecycle.State.STARTED
        ) {
            if (it.tab == MainActivity.MainTab.HOME) {
                AppSettings.clearHomeTabPos()
                HomeScrollCheckHelper.checkEnabled = false
                refreshTopLayout()
                binding?.root?.post {
                    checkShowNativeAction()
                }
            }
        }
    }
}
