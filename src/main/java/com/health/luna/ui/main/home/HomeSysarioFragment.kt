/*
 * Runs the home screen. The fragment swaps a top header (viewTop) with a pregnancy header that is
 * inflated from a ViewStub on first use. The screen has a scroll view managed by
 * HomeScrollDelegate and a native ad slot below the header. Scrolling, article checks and
 * selecting the home tab all call checkShowNativeAction, which decides whether the ad slot shows
 * and whether an ad is requested. App-scope events drive refreshViews and the saving of scroll
 * state. binding is cleared in onDestroyView, so each path returns early when it is null.
 */
package com.health.luna.ui.main.home

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Lifecycle
import callback.NativeCheckCallback
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.ad.AdControl
import com.health.luna.databinding.FragmentHomeSysarioBinding
import com.health.luna.databinding.VsTopPregnancyViewBinding
import com.health.luna.network.UserControl
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseFragment
import com.health.luna.ui.base.BaseViewModel
import com.health.luna.ui.calendar.CalendarEditActivity
import com.health.luna.ui.main.MainActivity
import com.health.luna.ui.main.home.delegate.HomeScrollDelegate
import com.health.luna.ui.main.home.view.HomeTopSysarioAssemblyView
import com.health.luna.ui.main.home.view.HomeTopPregnancyAssemblyView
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
import util.WindowInsetsHelper

class HomeSysarioFragment :
    BaseFragment<BaseViewModel>(),
    DateChangeListener {

    private val scrollHelper: HomeScrollDelegate = HomeScrollDelegate()
    private var binding: FragmentHomeSysarioBinding? = null
    /**
     * Set once viewBottom is seen on screen; cleared only by onDateChanged when the change comes
     * from period editing, and handed to saveScrollState.
     */
    private var nativeChecked: Boolean = false

    /**
     * Set inside the lazy initializer so refreshViews can tell whether the stub was inflated
     * without reading vsViewTopPregnancyBinding, which would inflate it.
     */
    private var pregnancyInflated: Boolean = false
    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment is created; any returned result just refreshes the headers.
     */
    private val editLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            refreshViews()
        }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentHomeSysarioBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        val binding = binding ?: return
        val viewTop = binding.viewTop
        viewTop.apply {
            WindowInsetsHelper.applyStatusBarMargin(8, this.binding.ivPreDate)

            this@HomeSysarioFragment.binding?.homeSysarioAssemblyView?.refresh()

            ivBg = this@HomeSysarioFragment.binding?.ivBg
            // viewTop's switch callback moves to the pregnancy header; the pregnancy header gets
            // the reverse callback.
            switchOutUI = this@HomeSysarioFragment::switchOutUI
            resetToToday()
            goEditSysarioPage = this@HomeSysarioFragment::goEditSysarioPage
        }

        val back: Int = AppSettings.effectiveHomeBgRes.resId
        val viewScroll = binding.viewScroll
        viewScroll.setBackgroundResource(back)

        // The delegate receives checkShowNativeAction as a callback, so it can re-run the ad
        // visibility check.
        scrollHelper.bindViews(
            this,
            viewScroll,
            viewTop,
            this::checkShowNativeAction
        )
        binding.homeSysarioAssemblyView.binding.articlesView.callOutReCheckNative = this::checkShowNativeAction
    }

    /**
     * The first read of vsViewTopPregnancyBinding inflates the stub, so the pregnancy header is
     * created here and starts on viewTop's selected day. The ad slot's top (3) is then constrained
     * to that header's bottom (4).
     */
    private fun switchOutUI() {
        val binding = binding ?: return
        vsViewTopPregnancyBinding.rootView.setup(binding.viewTop.selectDay)
        val constraintSet = ConstraintSet()
        val layout = binding.clContent
        constraintSet.clone(layout)
        constraintSet.connect(binding.viewAd.root.id, 3, vsViewTopPregnancyBinding.root.id, 4)
        constraintSet.applyTo(layout)
    }

    /**
     * Mirror of switchOutUI: carries the pregnancy header's day back to viewTop and anchors the ad
     * slot under viewTop again.
     */
    private fun switchMainUI() {
        val binding = binding ?: return
        val selectDay = vsViewTopPregnancyBinding.rootView.selectDay
        val viewTop = binding.viewTop
        viewTop.setup(selectDay)
        val constraintSet = ConstraintSet()
        val layout = binding.clContent
        constraintSet.clone(layout)
        constraintSet.connect(binding.viewAd.root.id, 3, viewTop.id, 4)
        constraintSet.applyTo(layout)
    }

    private fun goEditSysarioPage(position: Int) {
        EventReport.reportEventSimple("Home_EditPeriod_Click")
        CalendarEditActivity.Launcher.startForResult(requireAppActivity(), editLauncher, true)
    }

    fun checkShowNativeAction() {
        val binding = binding ?: return
        val r = Rect()
        // r is a scratch rect: each getLocalVisibleRect below overwrites it, so the ad callback
        // and articlesView receive the ad slot's visible rect, and the last check reuses it for
        // viewBottom.
        binding.viewScroll.getHitRect(r)

        // Native ad placeholder: hidden for premium users, loaded once it scrolls into view
        run {
            val nativeBinding = this.binding ?: return@run
            val premium = UserControl.isVip()
            if (premium) {
                nativeBinding.viewAd.root.visibility = View.GONE
            } else {
                val rootView = nativeBinding.viewAd.root

                val adType = ADType.NATIVE
                val conventional = AdControl.canShowAd(adType, "Home")
                rootView.visibility = if (conventional) View.VISIBLE else View.GONE

                val visible = rootView.getLocalVisibleRect(r)
                // rootView.tag marks that a request was made while visible. It is reset to false
                // whenever the slot leaves the screen, so scrolling it back into view requests
                // again. No request is made while the placeholder is hidden and no ad is ready.
                if (visible) run request@{
                    val phAd = nativeBinding.viewAd.placeholderAd
                    val adVisible = phAd.visibility == View.VISIBLE
                    if (!adVisible && !AdControl.isAdReady(adType)) return@request

                    if (rootView.tag == true) return@request

                    rootView.tag = true
                    AdControl.showNative(nativeBinding.viewAd.rlAd, NativeType.Native1, "Home", {
                        // The lambda given to showNative hides the whole ad slot.
                        nativeBinding.viewAd.root.visibility = View.GONE
                    }, NativeCheckCallback(nativeBinding, r))
                } else {
                    rootView.tag = false
                }

                this.binding?.homeSysarioAssemblyView?.binding?.articlesView?.checkVisibleAds(r)
            }
        }

        // One-way flag: after the bottom view has been visible once,
        // HomeScrollCheckHelper.nativeShown is set and this check stops running until
        // nativeChecked is cleared.
        if (!nativeChecked && binding.viewBottom.getLocalVisibleRect(r)) {
            nativeChecked = true
            HomeScrollCheckHelper.nativeShown = true
        }
    }

    /**
     * Only one header is reset. A visible, inflated pregnancy header takes priority and skips
     * viewTop. Otherwise viewTop is reset if visible. The assembly view and scroll background are
     * refreshed in every case, even when binding is null.
     */
    fun refreshViews() {
        run {
            val binding = binding ?: return@run

            if (pregnancyInflated) {
                val rootView = vsViewTopPregnancyBinding.root
                if (rootView.visibility == View.VISIBLE) {
                    vsViewTopPregnancyBinding.rootView.resetToToday()
                    return@run
                }
            }

            val viewTop = binding.viewTop
            if (viewTop.visibility == View.VISIBLE) {
                viewTop.resetToToday()
            }
        }

        binding?.homeSysarioAssemblyView?.refresh()
        scrollHelper.updateBackground(binding?.viewScroll)
    }

    /**
     * binding!! throws if this is first read while the view binding is null, so it may be touched
     * only between createContentView and onDestroyView.
     */
    private val vsViewTopPregnancyBinding: VsTopPregnancyViewBinding by lazy {
        pregnancyInflated = true
        val topBinding = VsTopPregnancyViewBinding.bind(binding!!.vsViewTopPregnancy.inflate())

        WindowInsetsHelper.applyStatusBarMargin(8, topBinding.rootView.binding.ivPreDate)

        val ivBgView = binding?.ivBg
        topBinding.rootView.apply {
            ivBg = ivBgView
            viewStubView = true
            // On the pregnancy header, the switch callback leads back to the sysario header, the
            // reverse of viewTop's.
            switchOutUI = this@HomeSysarioFragment::switchMainUI
        }
        topBinding
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

    override fun onResume() {
        super.onResume()
        scrollHelper.updateBackgroundColor()
    }

    /**
     * A change from period editing clears nativeChecked, so the bottom-visibility check can fire
     * again. The current flag is saved with the scroll state either way.
     */
    override fun onDateChanged(event: CalendarEvent?, isFromEditPeriod: Boolean) {
        if (isFromEditPeriod) {
            this.nativeChecked = false
        }
        scrollHelper.saveScrollState(event, this.nativeChecked)
    }

    /**
     * Three observers run from CREATED; the tab observer waits for STARTED. All are delivered on
     * Dispatchers.Main.immediate, so they can touch views directly.
     */
    override fun createObserver() {
        val state = Lifecycle.State.CREATED

        val core = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
        core.observeEvent(this, DataRefreshEvent::class.java.name, state, Dispatchers.Main.immediate, false) { event: DataRefreshEvent ->
            binding?.let {
                it.viewTop.needAnimator = true
                if (event.changed) {
                    AppSettings.markFirstShowFumRecommend()
                    onDateChanged(CalendarEvent(type = 11), true)
                } else {
                    onDateChanged(CalendarEvent(type = 11), false)
                }
            }
        }

        val cal = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
        cal.observeEvent(this, CycleUpdateEvent::class.java.name, state, Dispatchers.Main.immediate, false) { _: CycleUpdateEvent ->
            refreshViews()
        }

        val core2 = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
        core2.observeEvent(this, ScrollCheckEvent::class.java.name, state, Dispatchers.Main.immediate, false) { _: ScrollCheckEvent ->
            scrollHelper.updateBackground(binding?.viewScroll)
        }

        val stateStarted = Lifecycle.State.STARTED
        val core3 = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
        // Selecting the home tab clears the saved tab position, disables HomeScrollCheckHelper
        // checks and refreshes. The ad check is posted to a later main-thread message so it reads
        // visibility after the refresh is applied.
        core3.observeEvent(this, MainTabEvent::class.java.name, stateStarted, Dispatchers.Main.immediate, false) { event: MainTabEvent ->
            if (event.tab == MainActivity.MainTab.HOME) {
                AppSettings.clearHomeTabPos()
                HomeScrollCheckHelper.checkEnabled = false
                refreshViews()
                binding?.root?.post { checkShowNativeAction() }
            }
        }
    }

}
