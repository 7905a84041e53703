/*
 * Builds a tabbed meditation screen by first checking, on an IO coroutine, which meditation
 * categories have any items, then building a tab bar and a ViewPager2 on the main thread with one
 * MeditationListFragment per non-empty category. The tab bar follows the pager's scroll and
 * selection events, and tapping a tab moves the pager. Refresh requests are passed down to the
 * page currently shown. canShow lets callers ask whether a category is the visible page and
 * whether the parent filter also agrees. The categories and pages lists are shared by the
 * background load, the tab adapter and these callbacks.
 */
package com.health.luna.ui.meditation.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.callback3.CategoryFilter
import com.appsky.calendar.periodtracker.R
import com.health.luna.databinding.FragmentMeditationBinding
import com.health.luna.repository.MeditationRepository
import com.health.luna.ui.base.BaseFragment
import com.health.luna.ui.base.BaseViewModel
import com.health.luna.utils.LogUtil.debug
import com.health.luna.utils.LogUtil.debugWithTag
import navigator.CommonNavigator
import navigator.CommonNavigatorAdapter
import navigator.HeaderView
import el.IPagerIndicator
import app.book.ui.TabClickListener
import indicators.LineIndicator
import titles.ColorTransitionTitleView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.pager.dpToPx as dp2px
import ui.pager.initPagerWithFragment
import ui.pager.scaleTouchSlop
class MeditationFragment : BaseFragment<BaseViewModel>(), CategoryFilter {
    /**
     * Non-null only between createContentView and onDestroyView, so the coroutine and the
     * callbacks read it as nullable and do nothing once the view is gone.
     */
    private var binding: FragmentMeditationBinding? = null

    /**
     * Consulted by canShow, and while it is null canShow always returns false.
     */
    var parent: CategoryFilter? = null
    /**
     * Empty until the category load finishes, and checkRefresh returns early in that case.
     */
    private var pages = arrayListOf<Fragment>()
    /**
     * Chooses the sleep_ colour resources for the tab titles and is passed on to every list page.
     */
    private var fromSleep: Boolean = false

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentMeditationBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Filled in a fixed order, guide first and then sleep, with only the categories that have
     * items, so an index here matches both the tab index and the pager page index.
     */
    private val categories = ArrayList<MeditationRepository.MeditationCategory>()
    override fun initViews(savedInstanceState: Bundle?) {
        fromSleep = arguments?.getBoolean("KEY_FROM_SLEEP") ?: false
        // Cleared before reloading so that running initViews again does not add the same
        // categories a second time.
        categories.clear()
        // The repository lookups run off the main thread, and all view work switches back to Main
        // below.
        lifecycleScope.launch(Dispatchers.IO) {
            debugWithTag("getMeditationList============meditation", tag = "FloLog")
            if (MeditationRepository.getMeditationList(MeditationRepository.MeditationCategory.GUIDE_MEDITATION).size > 0){
                categories.add(MeditationRepository.MeditationCategory.GUIDE_MEDITATION)
            }
            if (MeditationRepository.getMeditationList(MeditationRepository.MeditationCategory.SLEEP_MEDITATION).size > 0){
                categories.add(MeditationRepository.MeditationCategory.SLEEP_MEDITATION)
            }
            withContext(Dispatchers.Main) {
                // If the view was destroyed during the load, binding is null here and the whole UI
                // setup is skipped.
                val binding = this@MeditationFragment.binding ?: return@withContext
                binding.topBar.setBackgroundColor(Color.TRANSPARENT)
                val commonNavigator = CommonNavigator(requireAppActivity())
                commonNavigator.isAdjustMode = false
                commonNavigator.adapter = object : CommonNavigatorAdapter() {
                    override fun getIndicator(context: Context): HeaderView {
                        val indicator = LineIndicator(context).apply {
                            // The line indicator is given a transparent colour, so the selected
                            // tab is shown only by its title colours.
                            lineHeight = 32f.dp2px().toFloat()
                            setColors(ContextCompat.getColor(context, R.color.transparent ))
                        }
                        return indicator
                    }

                    override fun getCount(): Int {
                        // The tab count follows categories, which can hold 0, 1 or 2 entries.
                        return categories.size
                    }

                    override fun getTitleView(index: Int, context: Context): IPagerIndicator {
                        return ColorTransitionTitleView(context).apply {
                            text = context.getString(categories[index].strId)
                            textSize = 15f
                            normalColor = ContextCompat.getColor(context,
                                if (fromSleep) R.color.sleep_t2 else R.color.t2
                            )
                            selectedColor = ContextCompat.getColor(context,
                                if (fromSleep) R.color.sleep_c5 else R.color.c5
                            )
                            // Tapping a tab sets the pager's currentItem to that tab's index, and
                            // the top bar then follows through the page callbacks below.
                            setOnClickListener(
                                TabClickListener(
                                    index,
                                    -1,
                                    { position: Int -> binding.viewPager.currentItem = position }
                                )
                            )
                        }
                    }
                }
                binding.topBar.navigator = commonNavigator
                // Each page gets its category ordinal and its index in its arguments, and this
                // fragment is set as the page's mainChildCallback.
                pages = ArrayList<Fragment>(categories.mapIndexed { index, category ->
                    MeditationListFragment().apply {
                        arguments = Bundle().apply {
                            putInt(
                                "category",
                                category.ordinal
                            )
                            putInt(
                                "position",
                                index
                            )
                            putBoolean(
                                "fromSleep",
                                fromSleep
                            )
                        }
                        this.mainChildCallback = this@MeditationFragment
                    }
                })

                binding.viewPager.run {
                    scaleTouchSlop()
                    // ViewPager2 rejects a zero offscreen limit, so the limit is set only when
                    // there are pages. With two categories the limit is 2, which keeps every page
                    // alive.
                    if (pages.isNotEmpty()) {
                        offscreenPageLimit = pages.size
                    }
                    initPagerWithFragment(this@MeditationFragment, ArrayList(pages))
                    // Forwards every scroll-state, scroll and selection event to the top bar so
                    // the tab bar tracks swipes.
                    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                        override fun onPageScrollStateChanged(state: Int) {
                            super.onPageScrollStateChanged(state)
                            binding.topBar.onPageScrollStateChanged(state)
                        }

                        override fun onPageScrolled(
                            position: Int,
                            positionOffset: Float,
                            positionOffsetPixels: Int
                        ) {
                            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                            binding.topBar.onPageScrolled(
                                position,
                                positionOffset,
                                positionOffsetPixels
                            )
                        }

                        override fun onPageSelected(position: Int) {
                            super.onPageSelected(position)
                            binding.topBar.onPageSelected(position)

                            // A page is refreshed only if canShow agrees for its category, which
                            // also needs the parent's approval.
                            if (canShow(categories[position].strId)) {
                                checkRefresh()
                            }
                        }
                    })
                }
                // With a single category the tab bar is hidden, and that page still counts as
                // current in canShow.
                binding.topBar.visibility = if (categories.size > 1) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Delegates the refresh to the page currently shown, if that page implements CategoryFilter.
     * Nothing happens if the view is gone or no pages exist.
     */
    override fun checkRefresh() {
        debugWithTag("MeditationFragment checkRefresh1", tag = "FloLog")
        binding?.viewPager?.let { viewPager ->
            if (pages.isEmpty()) return
            // currentItem can index pages directly because pages were built in the same order as
            // categories.
            val page = pages[viewPager.currentItem]
            if (page is CategoryFilter) {
                debugWithTag("MeditationFragment checkRefresh2", tag = "FloLog")
                page.checkRefresh()
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun canShow(strId: Int): Boolean {
        // Looks up the category by string id and compares its index to the pager position. For
        // example, with [GUIDE, SLEEP] and currentItem 1, SLEEP's strId gives true. An unknown
        // strId makes find return null and indexOf return -1, which never matches, so the result
        // is false.
        val currentIndex = binding?.viewPager?.let {
            val category = categories.find { it.strId == strId }
            it.currentItem == categories.indexOf(category)
        } ?: false
        val isCurrent = currentIndex || categories.size == 1
        // Requires parent to be set and its canShow for R.string.App_Test7 to be true, so a null
        // parent counts as not selected.
        val isSelectMeditation = parent?.canShow(R.string.App_Test7) == true
        debug("MeditationFragment name:$strId isCurrent:$isCurrent isSelectMeditation:$isSelectMeditation")
        return isCurrent && isSelectMeditation
    }

    companion object{
        const val DEFAULT_VALUE: Int = 0
    }
}
