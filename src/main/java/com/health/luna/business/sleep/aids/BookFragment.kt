/*
 * Shows book categories as tabs over a ViewPager2. When the views are set up it fetches the
 * category list on the IO dispatcher. Back on the main thread it puts an "All" entry with id 0
 * first, builds the tab strip, and creates one BookCategoryFragment per category. Pager scroll
 * events are forwarded to the tab bar, and each page change asks the current page to refresh. As a
 * CategoryFilter, it reports whether a category is the visible page, and the parent callback has
 * the final say. A network error or empty result shows an empty view whose action repeats the
 * request.
 */
package com.health.luna.business.sleep.aids

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.callback3.CategoryFilter
import kotlinx.coroutines.Dispatchers
import app.book.ui.TabClickListener
import app.ui.metrics.DisplayUtils
import com.appsky.calendar.periodtracker.R
import com.health.luna.business.book.BookRepository
import com.health.luna.business.book.ui.BookCategoryFragment
import com.health.luna.databinding.FragmentBookBinding
import com.health.luna.network.ApiResultType
import com.health.luna.network.entity.resp.BookCategoryInfo
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseFragment
import com.health.luna.ui.base.BaseViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.pager.initPagerWithFragment

class BookFragment : BaseFragment<BaseViewModel>(), CategoryFilter {
    /**
     * Tab order: index i here matches pager page i and pageFragments[i]; the "All" entry, when
     * added, is at index 0.
     */
    private val categories = ArrayList<BookCategoryInfo>()
    /**
     * Rebuilt after each successful load, one page per category in the same order; checkRefresh
     * indexes it by the pager's current item.
     */
    private var pageFragments = ArrayList<Fragment>()
    private lateinit var binding: FragmentBookBinding

    /**
     * Outer filter consulted by canShow; while it is null, canShow always returns false.
     */
    var parentCallback: CategoryFilter? = null

    companion object {
        const val DEFAULT_POSITION = 0
    }

    override fun createContentView(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): View {
        binding = FragmentBookBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews(savedInstanceState: Bundle?) {
        requestCategoryList()
    }

    private fun requestCategoryList() {
        // Only the repository call runs on IO; every view and list change happens inside
        // withContext(Main) below.
        lifecycleScope.launch(Dispatchers.IO) {
            val result = BookRepository.requestBookCategoryList()
            withContext(Dispatchers.Main){
                // A network error and a no-data result are handled the same way: the empty view
                // with a retry is shown, and no tabs or pages are built.
                if (result.first == ApiResultType.NetError) {
                    showEmptyView()
                    return@withContext
                }
                if (result.first == ApiResultType.NoData) {
                    showEmptyView()
                    return@withContext
                }
                // Hides an empty view left over from an earlier failed attempt.
                binding.emptyView.visibility = View.GONE
                val list = result.second
                // Only a non-empty list replaces categories; with null or empty data, any
                // categories from an earlier load are reused for the tabs and pages below.
                if (!list.isNullOrEmpty()) {
                    categories.clear()
                    // Synthetic "All" tab with categoryId 0 goes first, so a response with 3
                    // categories gives 4 tabs and 4 pages.
                    categories.add(
                        BookCategoryInfo(
                            resources.getString(R.string.App_All1), categoryId = 0L
                        )
                    )
                    categories.addAll(list)
                }
                val navigator = navigator.CommonNavigator(this@BookFragment.requireAppActivity()).apply navigator@{
                    isAdjustMode = false
                    adapter = object : navigator.CommonNavigatorAdapter() {
                        override fun getCount(): Int = categories.size

                        override fun getTitleView(index: Int, context: Context): el.IPagerIndicator {
                            return titles.ColorTransitionTitleView(context).apply {
                                text = categories[index].name
                                textSize = 15f
                                normalColor = ContextCompat.getColor(context, R.color.sleep_t1)
                                selectedColor =
                                    ContextCompat.getColor(context, R.color.sleep_c5)
                                setOnClickListener(TabClickListener(index, 2, binding))
                            }
                        }

                        override fun getIndicator(context: Context): navigator.HeaderView =
                            indicators.LineIndicator(context).apply {
                                // The indicator colour is transparent, so the selected tab is
                                // marked only by the title colour switching from sleep_t1 to
                                // sleep_c5.
                                lineHeight =
                                    DisplayUtils.viewDpToPx(32, this@navigator).toFloat()
                                setColors(ContextCompat.getColor(context, R.color.transparent))
                            }
                    }
                }
                binding.topBar.navigator = navigator
                // Each page gets its category id and the from-sleep flag as arguments, and reports
                // back through childCallback to this fragment.
                pageFragments =
                    ArrayList(categories.map { cate ->
                        val bundle = Bundle()
                        bundle.putLong("KEY_CATEGORY_ID", cate.categoryId)
                        bundle.putBoolean("KEY_FROM_SLEEP", true)
                        return@map BookCategoryFragment().apply {
                            arguments = bundle
                            childCallback = this@BookFragment
                        }
                    })
                binding.pager.apply {
                    if (pageFragments.isNotEmpty()) {
                        // Keeps every page alive offscreen; ViewPager2 rejects a limit of 0, which
                        // is why an empty list skips this step.
                        offscreenPageLimit = pageFragments.size
                    }
                    initPagerWithFragment(this@BookFragment, ArrayList(pageFragments))
                    // Forwards scroll state, offsets and selection to topBar so the tabs follow
                    // swipes.
                    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                        override fun onPageScrollStateChanged(state: Int) {
                            super.onPageScrollStateChanged(state)
                            binding.topBar.onPageScrollStateChanged(state)
                        }

                        override fun onPageScrolled(
                            position: Int,
                            positionOffset: Float,
                            positionOffsetPixels: Int,
                        ) {
                            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                            binding.topBar.onPageScrolled(position, positionOffset, positionOffsetPixels)
                        }

                        override fun onPageSelected(position: Int) {
                            super.onPageSelected(position)
                            binding.topBar.onPageSelected(position)
                            // After a page change, the newly current page is asked to refresh if
                            // it is a CategoryFilter.
                            this@BookFragment.checkRefresh()
                        }
                    })
                }
            }
        }
    }

    /**
     * Returns true only when categoryId belongs to the pager's current page and the parent also
     * reports R.string.App_Book_Text2 as shown. Example: with categories [All(0), 7, 9] and the
     * pager on item 1, id 7 gives true if the parent agrees. An unknown id gives index -1, which
     * never equals currentItem.
     */
    override fun canShow(categoryId: Int): Boolean {
        val isShow =
            if (binding.pager != null) {
                binding.pager.currentItem == categories.indexOfFirst { it.categoryId == categoryId.toLong() }
            } else {
                false
            }
        if (isShow) {
            val isInnerShown = parentCallback?.canShow(R.string.App_Book_Text2)
            if (isInnerShown == true) {
                return true
            }
        }
        return false
    }

    override fun checkRefresh() {
        val pager = binding.pager ?: return
        // Before any successful load, the list is empty and there is nothing to refresh.
        if (pageFragments.isEmpty()) return
        val pageFragment = pageFragments[pager.currentItem]
        if (pageFragment is CategoryFilter) {
            pageFragment.checkRefresh()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reported on every resume, not only the first display.
        EventReport.reportEventSimple("Novel_List_Show")
    }

    /**
     * The empty view's action reruns requestCategoryList, which serves as the retry after a failed
     * load.
     */
    private fun showEmptyView() = binding.emptyView.run {
        visibility = View.VISIBLE
        updateIconAndTextAndGoOpen {
            requestCategoryList()
        }
    }
}
