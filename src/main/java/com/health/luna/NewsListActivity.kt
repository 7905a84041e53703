/*
 * Hosts NewsFragment in a full-screen container that the activity inflates through view binding.
 */
package com.health.luna

import android.view.View
import com.health.luna.databinding.ActivityNewsListBinding
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.base.BaseViewModel
import com.health.luna.ui.news.NewsFragment

/** The news host: the news list (NewsFragment) full screen, opened from a news block's "more". */
class NewsListActivity : BaseActivity<BaseViewModel>() {

    private lateinit var binding: ActivityNewsListBinding

    override fun getLayoutView(): View {
        binding = ActivityNewsListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewReady() {
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (supportFragmentManager.findFragmentById(binding.flContainer.id) == null) {
            supportFragmentManager.beginTransaction().add(binding.flContainer.id, NewsFragment()).commit()
        }
    }
}
