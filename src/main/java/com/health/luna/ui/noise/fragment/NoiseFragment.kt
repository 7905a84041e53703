/*
 * Shows a two-page noise browser in which a title bar of categories is kept in step with a
 * ViewPager2 holding one child fragment per category. initViews builds both from the arguments,
 * and titles, pages and the categories list share one index order. Page changes are forwarded to
 * the title bar and to checkRefresh. Through CategoryFilter the fragment passes refresh requests
 * on to the visible child and answers whether a category is on screen, also asking its own
 * parentCallback when one is set. A PageLocationEvent aimed at the mixes sub-page switches the
 * pager there.
 */
package com.health.luna.ui.noise.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2
import app.activity.ActivityStackManager
import app.callback3.CategoryFilter
import com.health.luna.ui.main.home.fragment.HomeMixedFragment
import app.event.PageLocationEvent
import app.ui.metrics.DisplayUtils
import com.appsky.calendar.periodtracker.R
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.CustomApp
import com.health.luna.databinding.FragmentNoiseBinding
import com.health.luna.network.entity.resp.NoiseCategory
import com.health.luna.ui.base.BaseFragment
import com.health.luna.ui.base.BaseViewModel
import com.health.luna.ui.main.MainActivity
import kotlinx.coroutines.Dispatchers
import ui.pager.initPagerWithFragment
import ui.pager.scaleTouchSlop
import navigator.CommonNavigator
import navigator.CommonNavigatorAdapter
import navigator.HeaderView
import el.IPagerIndicator
import indicators.LineIndicator
import titles.ColorTransitionTitleView

class NoiseFragment : BaseFragment<BaseViewModel>(), CategoryFilter {

    private var binding: FragmentNoiseBinding? = null

    /**
     * Optional outer filter consulted by canShow; when null, only the current page decides.
     */
    var parentCallback: CategoryFilter? = null

    private var fromSleep = false

    /**
     * Order matters here: titles, child fragments and pager positions all use these indexes, so
     * ALL is page 0 and MIXES is page 1.
     */
    private val categories = arrayListOf(NoiseCategory.ALL, NoiseCategory.MIXES)

    private var fragments = arrayListOf<Fragment>()

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentNoiseBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding?.apply {

            fromSleep = arguments?.getBoolean("fromSleep") ?: false
            // Bundle.getInt returns 0 for a missing key, so DEFAULT_PAGE applies only when there
            // are no arguments at all.
            val savedPage = arguments?.getInt("key_location_page") ?: DEFAULT_PAGE

            topBar.setNavigator(CommonNavigator(requireAppActivity()).apply {
                isAdjustMode = false
                adapter = object : CommonNavigatorAdapter() {
                    override fun getCount() = categories.size

                    override fun getTitleView(index: Int, context: Context): IPagerIndicator {
                        return ColorTransitionTitleView(context).apply {
                            // 优先使用当前界面的 Context, 没有时使用 Application
                            val textContext = ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()
                            setText(textContext.getString(categories[index].strId))
                            setTextSize(15F)
                            // Sleep mode swaps in the sleep colour set for both the unselected and
                            // the selected title text.
                            setNormalColor(
                                ContextCompat.getColor(
                                    context,
                                    if (fromSleep) R.color.sleep_t1 else R.color.t1
                                )
                            )
                            setSelectedColor(
                                ContextCompat.getColor(
                                    context,
                                    if (fromSleep) R.color.sleep_c5 else R.color.c5
                                )
                            )
                            setOnClickListener { vpNoise.currentItem = index }
                        }
                    }

                    override fun getIndicator(context: Context): HeaderView {
                        val height = DisplayUtils.viewDpToPx(32, this@apply)
                        return LineIndicator(context).apply {
                            lineHeight = height.toFloat()
                            // With a transparent colour the line is invisible, so only the title
                            // colour change shows which page is selected.
                            setColors(ContextCompat.getColor(context, R.color.transparent))
                        }
                    }
                }
            })

            // Index 0 gets NoiseAllFragment and every later index gets a HomeMixedFragment. Both
            // receive fromSleep, but only the mixes page gets this fragment as its parentCallback,
            // so that page can call canShow.
            fragments = ArrayList<Fragment>(categories.mapIndexed { index, _ ->
                when (index) {
                    0 -> NoiseAllFragment().apply {
                        arguments = Bundle().apply {
                            putBoolean("fromSleep", this@NoiseFragment.fromSleep)
                        }
                    }
                    else -> HomeMixedFragment().apply {
                        arguments = Bundle().apply {
                            putBoolean("fromSleep", this@NoiseFragment.fromSleep)
                        }
                        parentCallback = this@NoiseFragment
                    }
                }
            })

            with(binding!!.vpNoise) {
                scaleTouchSlop()
                // With a limit equal to the page count, neither child page is released when it
                // scrolls off screen.
                offscreenPageLimit = fragments.size

                initPagerWithFragment(
                    fragment = this@NoiseFragment,
                    fragments = ArrayList(fragments),
                )

                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageScrollStateChanged(state: Int) {
                        super.onPageScrollStateChanged(state)
                        topBar.onPageScrollStateChanged(state)
                    }

                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int,
                    ) {
                        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                        topBar.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    }

                    // Besides syncing the title bar, each newly selected page gets a checkRefresh
                    // through CategoryFilter.
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        topBar.onPageSelected(position)
                        this@NoiseFragment.checkRefresh()
                    }
                })

                // This is set last, after the callback is registered, so the title bar and
                // checkRefresh can follow the move to the saved page.
                currentItem = savedPage
            }
        }
    }

    /**
     * Forwards to the child fragment on the current page when that child implements
     * CategoryFilter. It returns at once while the list is still empty, before initViews has
     * filled it.
     */
    override fun checkRefresh() {
        binding?.vpNoise?.let { pagerView ->
            if (fragments.isEmpty()) return
            fragments[pagerView.currentItem]?.let { second ->
                if (second is CategoryFilter) {
                    second.checkRefresh()
                }
            }
        }
    }

    /**
     * Returns true only when the category whose strId equals uniqueKey is the visible page, and
     * the parentCallback, if set, also accepts R.string.App_Music1. For example, on page 1 with
     * MIXES.strId, index 1 matches current 1. An unknown key finds no category and indexOf(null)
     * gives -1, so the result is false, as it also is without a binding.
     */
    override fun canShow(uniqueKey: Int): Boolean {
        var has = false
        binding?.vpNoise?.let { pagerView ->
            val current = pagerView.currentItem
            val itemCategory = categories.firstOrNull { it.strId == uniqueKey }
            val index = categories.indexOf(itemCategory)
            has = current == index
        }
        return has && ((parentCallback != null && parentCallback!!.canShow(R.string.App_Music1)) || parentCallback == null)
    }

    /**
     * Listens on the application-scoped view model while the fragment is at least STARTED, and
     * handles events on the main thread.
     */
    override fun onInitData() {
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
            this,
            PageLocationEvent::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) { event: PageLocationEvent ->
            if (event.location == MainActivity.PageLocation.Aids_Noise &&
                event.subLocation == MainActivity.SubPageLocation.Aids_Noise_Mixes) {
                // Jumps straight to the mixes page, which is index 1 in categories.
                binding?.vpNoise?.currentItem = categories.indexOf(NoiseCategory.MIXES)
            }
        }
    }

    companion object {
        const val DEFAULT_PAGE = 0
    }
}
