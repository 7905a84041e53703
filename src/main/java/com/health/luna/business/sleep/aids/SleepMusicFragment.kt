/*
 * Hosts a tab strip above a ViewPager2 of five music list pages, one per MusicCategory, and keeps
 * the two in step: pager scroll callbacks drive the strip, and tapping a title moves the pager.
 * initViews builds each list page with its category in arguments and this fragment as its filter.
 * canShow and checkRefresh decide with a parent CategoryFilter whether the visible page refreshes.
 * Page changes report an analytics event, and a category argument or a PageLocationEvent picks the
 * tab. createContentView must set mViewBind before initViews or any callback uses it.
 */
package com.health.luna.business.sleep.aids

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2
import app.callback3.CategoryFilter
import com.appsky.calendar.periodtracker.R
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.luna.databinding.FragmentSleepMusicBinding
import com.health.luna.network.entity.resp.MusicCategory
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseFragment
import com.health.luna.ui.base.BaseViewModel
import com.health.luna.ui.main.MainActivity
import com.health.luna.utils.LogUtil
import app.event.PageLocationEvent
import kotlinx.coroutines.Dispatchers
import app.ui.metrics.DisplayUtils
import ui.pager.initPagerWithFragment
import ui.pager.scaleTouchSlop
class SleepMusicFragment : BaseFragment<BaseViewModel>(), CategoryFilter {
    lateinit var mViewBind: FragmentSleepMusicBinding

    /**
     * Parent filter that canShow asks with the music tab's string id; while it is null, canShow
     * always returns false.
     */
    var parentCallback: CategoryFilter? = null

    /**
     * Tab order runs from index 0 PRENATAL to 4 CLASSICAL. Titles, pages and every setCurrentItem
     * index come from this list, so reordering it changes which tab each index selects.
     */
    val categories = arrayListOf(
        MusicCategory.PRENATAL,
        MusicCategory.SOOTHING,
        MusicCategory.ASMR,
        MusicCategory.NOISE,
        MusicCategory.CLASSICAL
    )

    /**
     * Rebuilt in initViews with one SleepMusicListFragment per category in the same order, so
     * fragments[i] shows categories[i]; checkRefresh indexes it by the pager's current item.
     */
    var fragments = arrayListOf<Fragment>()
    /**
     * Read once from arguments. When the key is absent it is null, and the pager stays on its
     * first page.
     */
    val category: MusicCategory? by lazy {
        arguments?.getSerializable("category") as MusicCategory?
    }

    override fun createContentView(inflater: LayoutInflater, parent: ViewGroup?): View {
        mViewBind = FragmentSleepMusicBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun onAfterInit() {
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Color 0 is fully transparent ARGB, which clears the strip's background.
        mViewBind.topBar.setBackgroundColor(0)
        val commonNavigator = navigator.CommonNavigator(requireAppActivity())
        commonNavigator.isAdjustMode = false
        commonNavigator.adapter = (object : navigator.CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return categories.size
            }

            override fun getTitleView(index: Int, context: Context): el.IPagerIndicator {
                val simplePagerTitleView = titles.ColorTransitionTitleView(context)
                simplePagerTitleView.setText(categories[index].title)
                simplePagerTitleView.textSize = 15f
                simplePagerTitleView.setNormalColor(
                    ContextCompat.getColor(context, R.color.sleep_t1)
                )
                simplePagerTitleView.setSelectedColor(
                    ContextCompat.getColor(context, R.color.sleep_c5)
                )
                simplePagerTitleView.setOnClickListener {
                    // Passing false jumps straight to the page without the smooth scroll
                    // animation.
                    mViewBind.vp.setCurrentItem(index, false)
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): navigator.HeaderView {
                val indicator = indicators.LineIndicator(context)
                // 32 dp is converted to pixels for this view. The line is drawn in a transparent
                // color, so only the title colors mark the selection.
                indicator.setLineHeight(DisplayUtils.viewDpToPx(32, commonNavigator).toFloat())
                indicator.setColors(ContextCompat.getColor(context, R.color.transparent))
                return indicator
            }
        })
        mViewBind.topBar.setNavigator(commonNavigator)
        fragments = ArrayList(categories.map {
            val args = Bundle().apply {
                putSerializable("category", it)
            }
            val fragment = SleepMusicListFragment().apply {
                arguments = args
                // Passing this fragment as filter gives the child a route to canShow and
                // checkRefresh.
                filter = this@SleepMusicFragment
            }
            fragment
        })

        with(mViewBind.vp) {
            scaleTouchSlop()
            // State saving is off, so the pager does not restore its own adapter state and uses
            // the pages built just above.
            isSaveEnabled = false
            offscreenPageLimit = fragments.size
            initPagerWithFragment(this@SleepMusicFragment, ArrayList(fragments), true)
            offscreenPageLimit = 8
            // Forwards every scroll, state and selection event to the tab strip so its titles
            // follow the swipe.
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    mViewBind.topBar.onPageScrollStateChanged(state)
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    mViewBind.topBar.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    mViewBind.topBar.onPageSelected(position)
                    // PRENATAL has no branch, so selecting it reports no event.
                    if (categories[position] == MusicCategory.SOOTHING) {
                        EventReport.reportEventSimple("Aid_HealingMusic_Relaxing_Click")
                    } else if (categories[position] == MusicCategory.ASMR) {
                        EventReport.reportEventSimple("Aid_HealingMusic_ASMR_Click")
                    } else if (categories[position] == MusicCategory.NOISE) {
                        EventReport.reportEventSimple("Aid_HealingMusic_Focus_Click")
                    } else if (categories[position] == MusicCategory.CLASSICAL) {
                        EventReport.reportEventSimple("Aid_HealingMusic_Classical_Click")
                    }
                    // Refreshes only when canShow agrees. For example, selecting ASMR at position
                    // 2 finds index 2 equal to the current item, so the result rests on the parent
                    // reporting the music tab as shown.
                    if (canShow(categories[position].strId))
                        checkRefresh()
                }
            })
            // This runs after the callback is registered. A move to a tab other than page 0
            // therefore fires onPageSelected, with its event and refresh check for that tab.
            category?.let {
                setCurrentItem(categories.indexOf(it))
            }
        }

    }

    override fun checkRefresh() {
        val viewPager = mViewBind.vp
        viewPager?.let {
            LogUtil.debugWithTag("SleepMusicFragment checkRefresh", "FloLog")
            // Guards the index read below while no pages exist.
            if (fragments.isEmpty()) return
            // The current item indexes fragments, which shares its order with categories.
            val fragment = fragments[viewPager.currentItem] as SleepMusicListFragment
            if (fragment is CategoryFilter) {
                fragment.checkRefresh()
            }
        }
    }

    /**
     * Returns true only when the tab for the given string id is the current page and the parent
     * filter reports the music tab as shown. An id with no matching category gives index -1, which
     * never equals a page index, so the result is false.
     */
    override fun canShow(category: Int): Boolean {
        val viewPager = mViewBind.vp
        var currentSelect = viewPager?.currentItem ?: 0
        var selectCate = categories.find { it.strId == category }
        val index = selectCate?.let { categories.indexOf(it) } ?: -1
        if (currentSelect == index) {
            val parentSelected =
                parentCallback?.canShow(R.string.App_Home_Aids_Music)
            return parentSelected ?: false
        }
        return false
    }

    override fun onInitData() {
        // Switch to the requested music tab when a page location event arrives
        val eventBusCore = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
        // Dispatchers.Main.immediate runs the handler on the main thread, without re-dispatching
        // when already there, as the pager calls need.
        eventBusCore.observeEvent(
            this,
            PageLocationEvent::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) { event: PageLocationEvent ->
            // Only music locations switch tabs. A subLocation without a match, PRENATAL included,
            // leaves the current page unchanged.
            if (event.location == MainActivity.PageLocation.Aids_Music) {
                if (event.subLocation == MainActivity.SubPageLocation.Music_Soothing) {
                    // indexOf maps the category to its tab position, SOOTHING to 1, and this call
                    // uses the default smooth scroll.
                    mViewBind.vp?.setCurrentItem(categories.indexOf(MusicCategory.SOOTHING))
                } else if (event.subLocation == MainActivity.SubPageLocation.Music_ASMR) {
                    mViewBind.vp?.setCurrentItem(categories.indexOf(MusicCategory.ASMR))
                } else if (event.subLocation == MainActivity.SubPageLocation.Music_Noise) {
                    mViewBind.vp?.setCurrentItem(categories.indexOf(MusicCategory.NOISE))
                } else if (event.subLocation == MainActivity.SubPageLocation.Music_Classical) {
                    mViewBind.vp?.setCurrentItem(categories.indexOf(MusicCategory.CLASSICAL))
                }
            }
        }
    }
}
