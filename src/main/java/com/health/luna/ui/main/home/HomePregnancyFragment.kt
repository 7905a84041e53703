/*
 * Shows the pregnancy home page: a top header that can swap to a second header inflated on demand,
 * a scrolling content area, and a native ad slot that is re-anchored under whichever header is
 * showing. Scroll callbacks from HomeScrollDelegate and from the articles list all lead to
 * checkShowNativeAction. That method hides the ad for VIP users, or requests it once each time its
 * view comes on screen. Application-wide events refresh the header and background. Date changes
 * hand the ad-shown flag to the scroll delegate. binding is non-null only between
 * createContentView and onDestroyView, so callbacks guard with binding?.
 */
package com.health.luna.ui.main.home

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Lifecycle
import callback.NativeCheckCallback
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.ad.AdControl
import com.health.luna.databinding.FragmentHomePregnancyBinding
import com.health.luna.databinding.VsTopSysarioViewBinding
import com.health.luna.network.UserControl
import com.health.luna.ui.base.BaseFragment
import com.health.luna.ui.base.BaseViewModel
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
import app.observer.ViewTaskRunnable
import util.WindowInsetsHelper.applyStatusBarMargin
class HomePregnancyFragment : BaseFragment<BaseViewModel>(), DateChangeListener {

    /**
     * Cleared in onDestroyView, so the binding?-guarded callbacks below do nothing once the view
     * is gone.
     */
    private var binding: FragmentHomePregnancyBinding? = null
    val scrollDelegate = HomeScrollDelegate()
    /**
     * Becomes true once viewBottom scrolls into view, and is reset only by onDateChanged with
     * isHome true.
     */
    private var nativeShown = false
    /**
     * Set inside the lazy initializer, so updateTopView can learn whether the stub exists without
     * triggering inflation.
     */
    private var vsViewInflated = false

    /**
     * The lazy initializer runs the ViewStub inflate once, on first access. It dereferences
     * binding!!, so it must first be touched while the view exists.
     */
    private val topSysarioBinding by lazy {
        vsViewInflated = true
        binding!!.vsViewTopSysario.inflate().let { stub ->
            VsTopSysarioViewBinding.bind(stub).apply {
                val view = rootView
                // Gives the inflated header the same status-bar margin that viewTop gets in
                // initViews.
                applyStatusBarMargin(8, view.binding.ivPreDate)
                view.ivBg = binding?.ivBg
                view.viewStubView = true
                // Switches back from the sysario top view to the pregnancy top view
                view.switchOutUI = {
                    binding?.apply {
                        // Carries the selected day back, so the pregnancy header shows the same
                        // date the second header had.
                        val selectDay = view.selectDay
                        viewTop.setup(selectDay)
                        // Re-pins the ad slot's top to viewTop's bottom, undoing the anchor set
                        // when switching to the second header.
                        val constraintSet = ConstraintSet()
                        constraintSet.clone(clContent)
                        constraintSet.connect(
                            viewAd.root.id,
                            ConstraintSet.TOP,
                            viewTop.id,
                            ConstraintSet.BOTTOM
                        )
                        constraintSet.applyTo(clContent)
                    }
                }
            }
        }
    }

    override fun isHomeSysarioPage(): Boolean = true

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentHomePregnancyBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding?.apply {
            applyStatusBarMargin(8, viewTop.binding.ivPreDate)
            pregnancyCheck.refresh()
            homeSysarioAssemblyView.refresh()
            viewTop.ivBg = ivBg
            // Switching out for the first time is what inflates the second header through
            // topSysarioBinding.
            viewTop.switchOutUI = {
                binding?.let { binding ->

                    topSysarioBinding.apply {
                        val calendarEvent = binding.viewTop.selectDay
                        rootView.setup(calendarEvent)
                        // Anchors the ad slot under the second header's root instead of under
                        // viewTop.
                        val mConstraintSet = ConstraintSet()
                        mConstraintSet.clone(binding.clContent)
                        mConstraintSet.connect(
                            binding.viewAd.root.id,
                            ConstraintSet.TOP,
                            root.id,
                            ConstraintSet.BOTTOM
                        )
                        mConstraintSet.applyTo(binding.clContent)
                    }
                }

            }
            viewTop.resetToToday()
            val bgRes = AppSettings.effectiveHomeBgRes.resId
            viewScroll.setBackgroundResource(bgRes)
            // Every scroll update reported by the delegate re-runs the ad visibility check.
            scrollDelegate.bindViews(this@HomePregnancyFragment, viewScroll, viewTop) { checkShowNativeAction() }
            homeSysarioAssemblyView.binding.articlesView.callOutReCheckNative = {
                checkShowNativeAction()
            }
        }
    }

    private fun checkShowNativeAction() {
        binding?.apply {
            val rect = Rect()
            // The getLocalVisibleRect calls below reuse and overwrite this rect, so
            // NativeCheckCallback and checkVisibleAds receive the last visible-area result.
            viewScroll.getHitRect(rect)

            binding?.apply {
                if (UserControl.isVip()) {
                    viewAd.root.visibility = View.GONE
                } else {
                    viewAd.root.visibility = View.VISIBLE
                    // getLocalVisibleRect returns true when any part of the ad slot is currently
                    // on screen.
                    if (viewAd.root.getLocalVisibleRect(rect)) run request@{
                        // Only load when the placeholder is shown or a native ad is ready
                        if (viewAd.placeholderAd.visibility != View.VISIBLE && !AdControl.isAdReady(ADType.NATIVE)) {
                            return@request
                        }
                        // The tag works as an on-screen latch. It is set true after a request and
                        // reset to false when the slot leaves view, so scrolling away and back
                        // issues one new request.
                        if (viewAd.root.tag == true) {
                            return@request
                        }
                        viewAd.root.tag = true
                        // The lambda hides the entire slot whenever AdControl invokes it.
                        AdControl.showNative(viewAd.rlAd, NativeType.Native1, "Home", {
                            viewAd.root.visibility = View.GONE
                        }, NativeCheckCallback(this, rect))
                    } else {
                        viewAd.root.tag = false
                    }
                    // The articles list runs its own ad visibility check against the same rect.
                    if (homeSysarioAssemblyView != null) {
                        homeSysarioAssemblyView.binding.articlesView.checkVisibleAds(rect)
                    }
                }
            }


            // viewBottom coming into view counts as the native ad having been shown, and the flag
            // is mirrored into the shared HomeScrollCheckHelper.
            if (!nativeShown && viewBottom.getLocalVisibleRect(rect)) {
                nativeShown = true
                HomeScrollCheckHelper.nativeShown = true
            }
        }
    }

    fun updateTopView() {
        binding?.apply {
            // Checking vsViewInflated first avoids inflating the stub just to read its visibility.
            // Only the header that is visible gets reset to today.
            if (vsViewInflated && topSysarioBinding.root.visibility == View.VISIBLE) {
                topSysarioBinding.rootView.resetToToday()
            } else if (viewTop.visibility == View.VISIBLE) {
                viewTop.resetToToday()
            }
            pregnancyCheck.refresh()
            homeSysarioAssemblyView.refresh()
        }
        // Runs even when binding is null and passes null through in that case.
        scrollDelegate.updateBackground(binding?.viewScroll)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        scrollDelegate.updateBackgroundColor()
    }

    override fun onDateChanged(event: CalendarEvent?, isHome: Boolean) {
        // When isHome is false, the current nativeShown value is saved unchanged.
        if (isHome) nativeShown = false
        scrollDelegate.saveScrollState(event, nativeShown)
    }

    override fun onInitData() {
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
            this,
            DataRefreshEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false
        ) { event: DataRefreshEvent ->
            binding?.let { binding ->
                binding.viewTop.needAnimator = true
                // changed also decides whether onDateChanged treats this as the home page.
                if (event.changed) AppSettings.markFirstShowFumRecommend()
                // The event's changed flag becomes isHome, so a changed refresh clears nativeShown
                // before the scroll state is saved.
                onDateChanged(CalendarEvent(type = 11, position = 1), event.changed)
            }
        }
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
            this,
            CycleUpdateEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false
        ) { _: CycleUpdateEvent ->
            updateTopView()
        }
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
            this,
            ScrollCheckEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false
        ) { _: ScrollCheckEvent ->
            scrollDelegate.updateBackground(binding?.viewScroll)
        }

        // Uses STARTED rather than CREATED, so tab events are delivered only while the fragment is
        // at least started.
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
            this,
            MainTabEvent::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) { event: MainTabEvent ->
            if (event.tab == MainActivity.MainTab.HOME) {
                AppSettings.clearHomeTabPos()
                // The shared check flag is turned off before the header is refreshed.
                HomeScrollCheckHelper.checkEnabled = false
                updateTopView()

                // Posting to the root runs the task after the current message-queue work,
                // including pending layout.
                binding?.root?.post(ViewTaskRunnable(this@HomePregnancyFragment, 6))
            }
        }
    }
}
