/*
 * Screen with a top bar, a back button and an article list. The bar is padded down by the status
 * bar height, either at once or through an attach listener when the view is not yet attached.
 * Tapping "more" on the article list posts a MainTabLocation event for the INFO tab to the
 * application-scoped view model and then starts MainActivity. Articles are loaded in onViewReady,
 * and network-state observation is replaced with an empty override.
 */
package com.health.luna.ui.record

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.view.updatePadding

import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.business.article.widget.ArticlesView
import com.health.luna.databinding.ActivitySysarioCycleStudyBinding
import com.health.luna.model.CommonSource
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.main.MainActivity
import com.health.luna.ui.record.viewmodel.DayRecordGuideViewModel

import app.event.MainTabLocation

import click.bindClick as click
import ui.pager.DensityUtils
import util.StatusBarPaddingListener
import util.WindowInsetsHelper

class StudySysarioCycleActivity : BaseActivity<DayRecordGuideViewModel>() {

    lateinit var binding: ActivitySysarioCycleStudyBinding

    override fun getLayoutView(): View {
        binding = ActivitySysarioCycleStudyBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        val llBar = binding.llBar
        // Pad the bar below the status bar, now or once it is attached
        if (llBar.isAttachedToWindow) {
            val statusBarHeight = WindowInsetsHelper.getStatusBarHeight(llBar.context)
            // Adding dpToPx(0) adds nothing, so the top padding equals the status bar height
            // alone.
            val height = statusBarHeight + DensityUtils.dpToPx(0)
            llBar.updatePadding(
                top = height,
            )
        } else {
            // A detached view cannot report its insets yet, so the listener applies the padding
            // once the bar is attached.
            llBar.addOnAttachStateChangeListener(StatusBarPaddingListener(llBar, 0, llBar))
        }


        binding.ivBack.click {
            finish()
        }

        binding.viewArticle.onArticlesViewListener = object : ArticlesView.OnArticlesViewListener {
            override fun onMoreClick() {
                val event = MainTabLocation(MainActivity.MainTab.INFO)
                // The event is posted before MainActivity starts and is keyed by the event class
                // name.
                ApplicationScopeViewModelProvider.getApplicationScopeViewModel().postEvent(event, MainTabLocation::class.java.name)
                startActivity(Intent(this@StudySysarioCycleActivity, MainActivity::class.java))
            }
        }
    }

    override fun isAnswerPage(): Boolean {
        return true
    }

    /**
     * Empty override: this screen does nothing when the network state changes.
     */
    override fun observeNetworkState() {

    }

    override fun onViewReady() {
        // Articles are loaded here, not in initView, and tagged with the StudySysarioCycle source.
        binding.viewArticle.setData(this, source = CommonSource.StudySysarioCycle)
    }

}
