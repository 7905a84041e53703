/*
 * Reacts to a main tab being selected. It updates the bottom indicator, posts a MainTabEvent
 * through the application-scope view model and records the tab in MainActivity.currentTab. The
 * community and me tabs are built lazily on their first selection, each guarded by its fragment's
 * own loaded flag. The calendar and box tabs refresh on every selection. Status bar styling comes
 * last: the light status bar is turned off only for the box tab, and every tab except home gets a
 * transparent status bar color.
 */
package com.health.luna.ui.main

import android.os.Bundle
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.Utils
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.business.BusinessRepository
import com.health.luna.business.posts.fragment.PostsRecommendFragment
import com.health.luna.business.posts.fragment.PostsTabNavigatorAdapter
import com.health.luna.business.posts.fragment.PostsTabPageChangeCallback
import com.health.luna.business.posts.fragment.PostsTabPagerAdapter
import com.health.luna.databinding.ActivityMainBinding
import com.health.luna.model.MyGoal
import com.health.luna.ui.main.me.adapter.MineAdapter
import com.health.luna.ui.main.me.model.MineItem
import divider.PlaceholderDividerDrawable
import app.event.MainTabEvent
import app.mine.MineMenuListener
import mine.MinePregnancyListener
import navigator.CommonNavigator
import ui.pager.DensityUtils
import util.WindowUtils
/**
 * Tab 选择
 */
class InitPagerTabSelectedAction(
    val tabs: Array<MainActivity.MainTab>,
    val binding: ActivityMainBinding,
    val activity: MainActivity,
) :  (Int) -> Unit {
    override fun invoke(position: Int) {
        val newTab = tabs[position]
        binding.bottomIndicator.onPageSelected(position)
        // The event is posted under the MainTabEvent class name as its key, so subscribers must
        // listen on that same key.
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().postEvent(
            MainTabEvent(newTab),
            MainTabEvent::class.java.name
        )
        val oldTab = MainActivity.currentTab
        // currentTab is shared state on MainActivity. It is written before the when, so the branch
        // below and any later reader see the new tab.
        MainActivity.currentTab = newTab

        when (MainActivity.currentTab) {
            MainActivity.MainTab.COMMUNITY -> {
                activity.postsFragment?.also {
                    // The flag is set before any building, so later selections of this tab skip
                    // the whole setup.
                    if (!it.isLoaded) {
                        it.isLoaded = true
                        // Setup needs the fragment's binding. The fragment list is cleared first
                        // so a rebuild never leaves duplicate pages.
                        it.binding?.also { binding ->
                            it.fragments.clear()
                            // One PostsRecommendFragment is made per tab title, and all of them
                            // get source 1. Only index 0 gets category_type 2, so three titles
                            // give category types 2, 1, 1.
                            for (index in 0 until it.tabTitles.size) {
                                it.fragments.add(
                                    PostsRecommendFragment().also { postVideoFragment ->
                                        postVideoFragment.arguments =
                                            Bundle().also { bundle ->
                                                bundle.putInt(
                                                    "category_type",
                                                    if (index == 0) {
                                                        2
                                                    } else {
                                                        1
                                                    }
                                                )
                                                bundle.putInt(
                                                    "source",
                                                    1
                                                )
                                            }
                                    })
                            }
                            // The navigator takes its titles from PostsTabNavigatorAdapter, which
                            // is given the fragment and its binding, and its adjust mode is turned
                            // off.
                            CommonNavigator(it.requireContext()).also { commonNavigator ->
                                commonNavigator.isAdjustMode = false
                                commonNavigator.adapter = PostsTabNavigatorAdapter(
                                    fragment = it,
                                    binding = binding
                                )
                                // The title container exists only once the navigator is attached
                                binding.toolbar.navigator = commonNavigator
                                // Placeholder dividers are drawn only between title views, not
                                // before the first one or after the last.
                                commonNavigator.titleContainer.also { linearLayout ->
                                    linearLayout.showDividers =
                                        LinearLayout.SHOW_DIVIDER_MIDDLE
                                    linearLayout.dividerDrawable =
                                        PlaceholderDividerDrawable()
                                }
                            }
                            // The pager adapter is built after the fragment list has been filled.
                            // The page-change callback is registered only here, guarded by
                            // isLoaded, so it is added once.
                            binding.viewPager.also { viewPager2 ->
                                viewPager2.adapter = PostsTabPagerAdapter(it)
                                viewPager2.registerOnPageChangeCallback(
                                    PostsTabPageChangeCallback(binding)
                                )
                            }
                        }
                    }
                }
            }
            MainActivity.MainTab.CALENDAR -> {
                // Runs on every selection, but does nothing while the calendar fragment is null.
                activity.calendarFragment?.refreshCalendar()
            }
            MainActivity.MainTab.ME -> {
                activity.meFragment?.also {
                    // Same one-time guard as the community tab: the flag is set first, then the
                    // menus are built.
                    if (!it.hasLoaded) {
                        it.hasLoaded = true
                        it.updateSubscribeText()
                        it.updateSyncTime()
                        // Eight fixed rows, each a string and icon resource, shown in this order
                        // in oneRecycler.
                        val menuList = arrayListOf(
                            MineItem(R.string.App_ugc_text62, R.drawable.svg_user_add),
                            MineItem(R.string.App_Widgets11, R.drawable.svg_icon_widgets),
                            MineItem(R.string.App_sysario_data, R.drawable.svg_icon_set_menstrual),
                            MineItem(
                                R.string.App_sysario_analyze,
                                R.drawable.svg_icon_set_charts
                            ),
                            MineItem(
                                R.string.App_Privacy_Protection,
                                R.drawable.svg_icon_app_unlock
                            ),
                            MineItem(R.string.App_Reminder, R.drawable.svg_icon_set_reminder),
                            MineItem(R.string.App_MedicineReminder, R.drawable.svg_taking_medicine),
                            MineItem(R.string.App_News_Readed, R.drawable.svg_eye)
                        )
                        val menuAdapter = MineAdapter(menuList)
                        // binding!! throws if the fragment's view binding is null at this point.
                        it.binding!!.oneRecycler.layoutManager =
                            LinearLayoutManager(it.requireContext())
                        it.binding!!.oneRecycler.adapter = menuAdapter
                        menuAdapter.itemClickListener = MineMenuListener(it)
                        it.initTwoListItem()

                        // This list holds at most one entry, added only when the goal is
                        // PREGNANCY.
                        val listPregnancy = arrayListOf<MineItem>()
                        if (BusinessRepository.getGoal() == MyGoal.PREGNANCY) {
                            listPregnancy.add(
                                MineItem(
                                    R.string.App_pregnancy_text26,
                                    R.drawable.svg_icon_pregnancy
                                )
                            )
                        }

                        // With no pregnancy entry, threeRecycler is hidden and gets no adapter.
                        if (listPregnancy.isNotEmpty()) {
                            val twoAdapter = MineAdapter(listPregnancy)
                            it.binding!!.threeRecycler.layoutManager =
                                LinearLayoutManager(it.requireContext())
                            it.binding!!.threeRecycler.adapter = twoAdapter
                            twoAdapter.itemClickListener = MinePregnancyListener(it)
                            it.binding!!.threeRecycler.isVisible = true
                        } else {
                            it.binding!!.threeRecycler.isVisible = false
                        }
                        // User info is refreshed after both menu sections are set up.
                        it.refreshUserInfo()
                    }
                }
            }
            else -> {
                //nothing
            }
        }

        // Box selection turns the light status bar off and refreshes the box fragment, if it
        // exists, each time.
        if (newTab == MainActivity.MainTab.BOX) {
            WindowUtils.setLightStatusBar(activity.window, false)
            activity.boxFragment?.also { it.refreshBox() }
        } else {

            // Every other tab turns the light status bar back on.
            WindowUtils.setLightStatusBar(
                activity.window,
                true
            )
        }
        // The home tab keeps whatever status bar color it already had.
        if (newTab != MainActivity.MainTab.HOME) {
            DensityUtils.setStatusBarColor(
                activity,
                ContextCompat.getColor(Utils.getApp().applicationContext, R.color.transparent)
            )
        }
    }
}
