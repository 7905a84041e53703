/*
 * Shows book categories as a tab strip above a ViewPager2 of category pages. Setup wires the back
 * and shelf buttons, then fetches the category list on the IO dispatcher and handles the result on
 * the main thread. A network error or a no-data result shows an overlay whose refresh action
 * repeats the request. Otherwise the shared categories list is refilled with an "All" entry
 * followed by the server entries. Both the tab adapter and the fragment list are built from that
 * list, and page-change callbacks pass pager movement to the tab strip so the two stay aligned.
 */
package com.health.luna.business.book.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.appsky.calendar.periodtracker.R
import com.health.luna.business.book.BookRepository
import com.health.luna.databinding.ActivityBookBinding
import com.health.luna.network.ApiResultType
import com.health.luna.network.entity.resp.BookCategoryInfo
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.base.BaseViewModel
import app.indicator.TextIndicatorItem
import navigator.CommonNavigator
import navigator.CommonNavigatorAdapter
import navigator.HeaderView
import el.IPagerIndicator
import indicators.LineIndicator
import util.WindowInsetsHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.pager.initFragmentPager
import click.bindClick
import ui.pager.DensityUtils
class BookActivity : BaseActivity<BaseViewModel>() {

    /**
     * Filled by getLayoutView. Since it is lateinit, reading it in initData or in the request
     * callback before inflation throws.
     */
    private lateinit var mViewBind: ActivityBookBinding
    /**
     * Replaced on each rebuild with one fragment per category, in the same order as categories.
     */
    private var fragments = ArrayList<Fragment>()
    /**
     * Index 0 is the "All" entry whose id is DEFAULT_VALUE, followed by the server entries, so a
     * tab index equals its page index.
     */
    private val categories = ArrayList<BookCategoryInfo>()

    override fun isAnswerPage() = true

    override fun getLayoutView(): View {
        mViewBind = ActivityBookBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun onResume() {
        super.onResume()

        // Reported on every resume, including a return from the shelf screen, not only on first
        // open.
        EventReport.reportEventSimple("Novel_List_Show")
    }

    override fun initData(bundle: Bundle?) {
        WindowInsetsHelper.applyStatusBarMargin(0, mViewBind.backImage)
        mViewBind.shelfImage.bindClick {
            startActivity(Intent(this, BookShelfActivity::class.java))
        }
        mViewBind.backImage.bindClick {
            finish()
        }
        requestCategoryList()
    }

    /**
     * Runs again from the error and empty overlays' refresh actions. Each run re-fetches the list
     * and rebuilds the navigator and pager from scratch.
     */
    fun requestCategoryList() {
        lifecycleScope.launch(Dispatchers.IO) {
            val pair = BookRepository.requestBookCategoryList()
            withContext(Dispatchers.Main) {
                val binding = mViewBind
                val list = pair.second
                // The error case is checked before the empty case. Either one returns early,
                // leaving the existing tabs and pages untouched.
                val isErrorState = pair.first == ApiResultType.NetError
                if (isErrorState) {
                    showErrorView(binding.rootView, refreshText = resources.getString(R.string.App_Refresh)) {
                        requestCategoryList()
                    }
                    return@withContext
                }

                val isEmptyState = pair.first == ApiResultType.NoData
                if (isEmptyState) {
                    showEmptyView(binding.rootView, refreshText = resources.getString(R.string.App_Refresh)) {
                        requestCategoryList()
                    }
                    return@withContext
                }

                // Clears any overlay left by an earlier failed attempt, so a successful retry
                // reveals the content.
                hideErrorView(binding.root)
                hideEmptyView(binding.rootView)

                // If the result is neither error nor no-data but the list is null or empty,
                // categories keeps its previous contents. The rebuild below then uses those
                // contents, which are empty on a first load.
                if (!list.isNullOrEmpty()) {
                    if (!isErrorState && !isEmptyState) {
                        categories.clear()
                        // Example: a server list [A(id 7), B(id 9)] gives categories [All(0),
                        // A(7), B(9)], which means three tabs and three pages.
                        categories.add(BookCategoryInfo(resources.getString(R.string.App_All), DEFAULT_VALUE.toLong()))
                        categories.addAll(list)
                    }
                }

                binding.run {
                    val commonNavigator = CommonNavigator(this@BookActivity)
                    commonNavigator.isAdjustMode = false
                    commonNavigator.adapter = object : CommonNavigatorAdapter() {
                        override fun getCount(): Int {
                            return categories.size
                        }

                        override fun getTitleView(index: Int, context: Context): IPagerIndicator {

                            return TextIndicatorItem(context).apply {
                                setText(categories[index].name)
                                // The first tab gets 22dp on its left and the last tab 22dp on its
                                // right, while inner edges get 5dp. A single tab gets 22dp on both
                                // sides.
                                if (index == 0) {
                                    setMarginLeft(DensityUtils.dpToPx(22F))
                                } else {
                                    setMarginLeft(DensityUtils.dpToPx(5F))
                                }
                                if (index == categories.size - 1) {
                                    setMarginRight(DensityUtils.dpToPx(22F))
                                } else {
                                    setMarginRight(DensityUtils.dpToPx(5F))
                                }
                                setTextSize(12f)
                                // Unselected and selected tabs differ in both text color and
                                // background color.
                                setNormalColor(R.color.t2)
                                setSelectColor(sg.bigo.ads.R.color.white)
                                setNormalBgColor(R.color.c3)
                                setSelectBgColor(R.color.c5)
                                // Tapping a tab switches the pager to that page
                                setOnClickListener { this@run.viewPager.currentItem = index }
                            }
                        }

                        // The line is colored transparent, so the selected tab shows only through
                        // the background colors set on each title view.
                        override fun getIndicator(context: Context): HeaderView {
                            return LineIndicator(context).apply {
                                lineHeight = DensityUtils.dpToPx(26F).toFloat()
                                roundRadius = DensityUtils.dpToPx(13F).toFloat()
                                yOffset = DensityUtils.dpToPx(14F).toFloat()
                                setColors(ContextCompat.getColor(context, R.color.transparent))
                            }
                        }
                    }
                    topIndicator.setNavigator(commonNavigator)

                    // Each page receives its category id as an argument, so the "All" page
                    // receives 0. KEY_FROM_SLEEP is always false from this screen.
                    fragments = ArrayList(categories.mapIndexed { _, info ->
                        val fragment: Fragment = BookCategoryFragment()
                        fragment.arguments = Bundle().apply {
                            putLong("KEY_CATEGORY_ID", info.categoryId)
                            putBoolean("KEY_FROM_SLEEP", false)
                        }
                        fragment
                    })
                    // This holds the page count, not an index. ViewPager2 rejects an offscreen
                    // limit below 1 other than its default marker, so the limit is set only when
                    // pages exist. It then keeps every page alive.
                    val firstFragmentIndex = fragments.size
                    binding.viewPager.apply {
                        if (firstFragmentIndex > 0) {
                            offscreenPageLimit = fragments.size
                        }
                    }.initFragmentPager(this@BookActivity, ArrayList(fragments), true)
                    // Forwards scroll state, offsets and selection to the tab strip, so swiping
                    // moves the highlighted tab the same way a tap moves the pager.
                    viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                        override fun onPageScrollStateChanged(state: Int) {
                            super.onPageScrollStateChanged(state)
                            topIndicator.onPageScrollStateChanged(state)
                        }

                        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                            topIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
                        }

                        override fun onPageSelected(position: Int) {
                            super.onPageSelected(position)
                            topIndicator.onPageSelected(position)
                        }
                    })
                }
            }
        }
    }

    companion object {
        /**
         * Used as the category id of the leading "All" entry.
         */
        private const val DEFAULT_VALUE = 0
    }
}
