/*
 * Shows the sleep story section as a swipeable pager of story lists under a row of category tabs.
 * initView fills the category list on a background coroutine, then on the main thread builds the
 * tab bar, one StoryListFragment per category and the pager wiring. Page changes and the tab bar
 * are kept in step through the pager callback. A refresh of the visible child is passed on only
 * when canShow finds both that child's page selected here and the story tab selected by
 * pageListener. A page location event can move the pager straight to the sleep story category.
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
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.callback3.CategoryFilter
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.Utils
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.databinding.FragmentStoryBinding
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseFragment
import com.health.luna.ui.base.BaseViewModel
import com.health.luna.ui.main.MainActivity
import com.health.luna.utils.LogUtil
import app.event.PageLocationEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui.metrics.DisplayUtils
import ui.pager.initPagerWithFragment
import ui.pager.scaleTouchSlop
class StoryFragment : BaseFragment<BaseViewModel>(), CategoryFilter {

    lateinit var mViewBind: FragmentStoryBinding
    /**
     * Reassigned in initView with one child per category; it stays empty until then, which
     * checkRefresh treats as not ready.
     */
    var fragments = arrayListOf<Fragment>()
    val categories = arrayListOf<StoryRepository.StoryCategory>()
    /**
     * Set from outside; while it is null, canShow always returns false, so no page change triggers
     * a refresh.
     */
    var pageListener: CategoryFilter? = null

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        mViewBind = FragmentStoryBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        // categories is filled off the main thread, and all view work waits for the
        // withContext(Dispatchers.Main) block that follows.
        lifecycleScope.launch(Dispatchers.IO) {
            categories.add(StoryRepository.StoryCategory.SLEEP_STORY)

            withContext(Dispatchers.Main) {
                mViewBind.run {
                    val commonNavigator = navigator.CommonNavigator(requireAppActivity())
                    // Turning adjust mode off leaves each tab at its own width rather than
                    // spreading the tabs evenly over the bar.
                    commonNavigator.isAdjustMode = false
                    commonNavigator.adapter = (object : navigator.CommonNavigatorAdapter() {
                        override fun getCount(): Int {
                            return categories.size
                        }

                        override fun getIndicator(context: Context): navigator.HeaderView {
                            val indicator = indicators.LineIndicator(context).apply {
                                setLineHeight(DisplayUtils.viewDpToPx(32, commonNavigator).toFloat())
                                // The indicator is given only the transparent colour, so the
                                // selected tab is marked by its title colour alone.
                                setColors(ContextCompat.getColor(context, R.color.transparent))
                            }
                            return indicator
                        }

                        override fun getTitleView(index: Int, context: Context): el.IPagerIndicator {
                            val simpleTitleView = titles.ColorTransitionTitleView(context)
                            val category = categories[index]
                            // Titles are read from the application's resources rather than from
                            // the context passed in.
                            val titleStr = Utils.getApp().resources.getString(category.titleRes)
                            simpleTitleView.text = titleStr
                            simpleTitleView.textSize = 15f
                            simpleTitleView.setNormalColor(
                                ContextCompat.getColor(context, R.color.sleep_t1)
                            )
                            simpleTitleView.setSelectedColor(
                                ContextCompat.getColor(context, R.color.sleep_c5)
                            )
                            // Tapping a tab switches the pager to that page
                            simpleTitleView.setOnClickListener {
                                viewPager.currentItem = index
                            }
                            return simpleTitleView
                        }
                    })
                    topBar.navigator = commonNavigator

                    // The index and category are ignored, so the children are identical apart from
                    // their position; each gets an empty arguments Bundle.
                    fragments = ArrayList(categories.mapIndexed { _, _ ->
                        StoryListFragment().apply {
                            arguments = Bundle()
                            // Each child gets this fragment as its listener, so it can ask
                            // canShow.
                            focusListener = this@StoryFragment
                        }
                    })

                    val viewPager = viewPager
                    viewPager.scaleTouchSlop()
                    if (fragments.isNotEmpty()) {
                        // Keeps every child page alive offscreen; with the single sleep story
                        // category the limit is 1.
                        viewPager.offscreenPageLimit = fragments.size
                    }
                    // The pager gets a copy, so later changes to fragments do not change the
                    // pager's list.
                    viewPager.initPagerWithFragment(this@StoryFragment, ArrayList(fragments))
                    viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                        override fun onPageScrollStateChanged(state: Int) {
                            super.onPageScrollStateChanged(state)
                            topBar.onPageScrollStateChanged(state)
                        }

                        override fun onPageScrolled(
                            position: Int,
                            positionOffset: Float,
                            positionOffsetPixels: Int
                        ) {
                            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                            topBar.onPageScrolled(position, positionOffset, positionOffsetPixels)
                        }

                        override fun onPageSelected(position: Int) {
                            super.onPageSelected(position)
                            topBar.onPageSelected(position)
                            val currentCategory = categories[position]
                            // Passing the selected category's own title resource makes the
                            // isCurrent part of canShow true here, so the result depends on
                            // pageListener.
                            if (canShow(currentCategory.titleRes)) {
                                checkRefresh()
                            }
                        }
                    })
                    // With one category, as now, the tab bar is hidden.
                    topBar.visibility = if (categories.size > 1) View.VISIBLE else View.GONE
                }
            }
        }
    }

    /**
     * Passes the refresh request down to the visible child, if that child implements
     * CategoryFilter.
     */
    override fun checkRefresh() {
        lifecycleScope.launch {
            // Calls that arrive before createContentView has run are dropped.
            if (!::mViewBind.isInitialized) return@launch
            if (mViewBind.viewPager == null || fragments.isEmpty()) {
                // Gives initView's coroutine one 300 ms chance to build the pages; if fragments is
                // still empty after it, nothing is refreshed.
                delay(300)
            }
            mViewBind.viewPager?.let {
                if (fragments.isEmpty()) return@launch
                // currentItem indexes fragments directly, which works because the pager was built
                // from a copy of this same list in the same order.
                val currentFragment = fragments[it.currentItem]
                (currentFragment as? CategoryFilter)?.checkRefresh()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Sends the show event on every resume, not just the first.
        EventReport.reportEventPairs("Aid_SleepStory_Show", "from" to "Aids")
    }

    /**
     * Example: for a titleRes that matches no category, firstOrNull gives null, indexOf(null)
     * gives -1, and since currentItem is never -1, the result is false.
     */
    override fun canShow(titleRes: Int): Boolean {
        val isCurrent = mViewBind.viewPager?.let { viewPager ->
            val currentItem = viewPager.currentItem
            val currentCategory = categories.firstOrNull { it.titleRes == titleRes }
            val index = categories.indexOf(currentCategory)
            currentItem == index
        } ?: false

        val isSelectStory =
            pageListener?.canShow(R.string.App_Home_Aids_Story) ?: false
        LogUtil.debug("StoryFragment name:$titleRes isCurrent:$isCurrent isSelectStory:$isSelectStory")
        return isCurrent && isSelectStory
    }

    override fun createObserver() {
        val eventBusCore = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
        // The observer runs only while this fragment is at least STARTED, and runs on the main
        // thread.
        eventBusCore.observeEvent(
            this,
            PageLocationEvent::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) { event: PageLocationEvent ->
            if (event.location == MainActivity.PageLocation.Aids_Story &&
                event.subLocation == MainActivity.SubPageLocation.Story_Regular
            ) {
                // With only the sleep story category in the list, this selects page 0.
                mViewBind.viewPager?.currentItem =
                    categories.indexOf(StoryRepository.StoryCategory.SLEEP_STORY)
            }
        }
    }
}
