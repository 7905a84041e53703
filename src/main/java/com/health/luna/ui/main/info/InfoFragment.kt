/*
 * Hosts the info tab, which is a top tab bar over a ViewPager2 with one ArticleFragment page per
 * article category. After init it asks the ArticleViewModel for categories. Each list the LiveData
 * delivers rebuilds, in one pass, the shared category-state map, the page fragment list, the tab
 * navigator and the pager adapter. The binding exists from createContentView until onDestroyView,
 * so later view work goes through binding?. A listener, added once per process, turns the splash
 * screen becoming visible into an application-scope event.
 */
package com.health.luna.ui.main.info

import app.activity.ActivityStackManager
import app.activity.ActivityVisibilityListener
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import click.bindClick
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.business.article.ui.ArticleFragment
import com.health.luna.business.article.ui.CollectActivity
import com.health.luna.business.article.viewmodel.ArticleViewModel
import com.health.luna.business.search.ui.SearchActivity
import com.health.luna.databinding.FragmentInfoBinding
import com.health.luna.network.entity.resp.ArticleCategories
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseFragment
import com.health.luna.ui.splash.SplashActivity
import navigator.CommonNavigator
import event.SplashShownEvent
import app.tabs.ArticleTabAdapter
import tabs.CategoryState
import util.WindowInsetsHelper

class InfoFragment : BaseFragment<ArticleViewModel>() {

    /**
     * InfoPagerAdapter.createFragment reads this list by index, so its order must match the
     * category list given to the adapter.
     */
    val fragments = ArrayList<Fragment>()
    private var binding: FragmentInfoBinding? = null

    companion object {
        const val DEFAULT_INDEX = 0
        /**
         * This flag lives in the companion object, so a recreated fragment does not add a second
         * splash listener to ActivityStackManager.
         */
        private var splashListenerRegistered = false
    }

    // Posts a SplashShownEvent once the splash screen becomes visible.
    class SplashEventListener : ActivityVisibilityListener {
        override fun onActivityVisibilityChanged(activity: Activity, visible: Boolean) {
            if (activity is SplashActivity && visible) {
                val event = SplashShownEvent()
                // The event class name serves as the key under which the event is posted.
                ApplicationScopeViewModelProvider.getApplicationScopeViewModel().postEvent(event, SplashShownEvent::class.java.name)
            }
        }
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentInfoBinding.inflate(inflater, container, false)
        // The binding cannot be null here because the previous line has just assigned it.
        return binding!!.root
    }

    override fun onAfterInit() {
        viewModel.fetchArticleCategories()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding?.run {
            WindowInsetsHelper.applyStatusBarMargin(0, clTop)
            ivCollect.bindClick {
                EventReport.reportEventSimple("Info_Collection_Click")
                context?.apply { startActivity(Intent(this, CollectActivity::class.java)) }
            }
            llSearch.bindClick {
                val activity = requireAppActivity()
                activity.startActivity(Intent(activity, SearchActivity::class.java))
            }
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // After this, the binding?. blocks do nothing until a new view is created.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        EventReport.reportEventSimple("Info_Show")
    }

    override fun createObserver() {
        if (!splashListenerRegistered) {
            splashListenerRegistered = true
            ActivityStackManager.addCallback(SplashEventListener())
        }
        viewModel.articleCategories.observe(this) { categories: List<ArticleCategories>? ->
            categories?.apply categoryList@{
                //Clear data.
                InfoCategoryCheckHelper.apply {
                    // Every delivery replaces all states with fresh CategoryState objects, so
                    // checked flags from the previous list are not kept.
                    categoryStates.clear()
                    this@categoryList.forEach {
                        categoryStates[it.categoryId] = CategoryState()
                    }
                    fragments.clear()
                    fragments.addAll(this@categoryList.map {
                        ArticleFragment().apply {
                            // Each page receives its category id in its arguments under the key
                            // "category_id".
                            arguments = Bundle().apply { putLong("category_id", it.categoryId) }
                        }
                    })
                    binding?.run {
                        topBar.setNavigator(CommonNavigator(requireAppActivity()).apply {
                            isAdjustMode = false
                            adapter = ArticleTabAdapter(this@categoryList, this@run)
                        })
                        // The pager adapter and the fragments list are built from the same list,
                        // so a page's position matches its category's index.
                        val infoPagerAdapter = InfoPagerAdapter(this@InfoFragment, this@categoryList)
                        viewPager.apply {
                            // Up to two pages on each side of the visible page are kept alive.
                            offscreenPageLimit = 2
                            adapter = infoPagerAdapter
                            registerOnPageChangeCallback(InfoPageCallback(this@run))
                        }
                        // With a single category, or none, the tab bar is hidden: a size of 1
                        // gives GONE and a size of 3 gives VISIBLE.
                        topBar.visibility = if (this@categoryList.size > 1) View.VISIBLE else View.GONE
                    }
                }
            }
        }
    }
}
