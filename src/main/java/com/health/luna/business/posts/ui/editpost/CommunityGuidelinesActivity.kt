/*
 * Shows the community guidelines HTML string in a WebView. Agreeing writes false under
 * key_first_edit_post in the default MMKV store, then posts a GuidelinesAgreedEvent through the
 * application-scope view model, then closes the screen.
 */
package com.health.luna.business.posts.ui.editpost

import android.os.Bundle
import android.view.View
import click.bindClick as bind
import com.appsky.calendar.periodtracker.R
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.databinding.ActivityCommunityGuidelinesBinding
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.base.BaseViewModel
import com.tencent.mmkv.MMKV
import event.GuidelinesAgreedEvent
import util.WindowInsetsHelper

/** The community guidelines in full; agreeing here counts as in CommunityGuidelinesDialog. */
class CommunityGuidelinesActivity : BaseActivity<BaseViewModel>() {

    private lateinit var binding: ActivityCommunityGuidelinesBinding

    override fun getLayoutView(): View {
        binding = ActivityCommunityGuidelinesBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData(savedInstanceState: Bundle?) {
        WindowInsetsHelper.applyStatusBarMargin(0, binding.llHeader)
        // The HTML comes from a string resource and is loaded with no base URL as text/html in
        // utf-8.
        binding.webView.loadDataWithBaseURL(null, getString(R.string.App_Community_guidelines), "text/html", "utf-8", null)
        binding.ivBack.bind { finish() }
        binding.tvAgree.bind {
            MMKV.defaultMMKV().encode("key_first_edit_post", false)
            val core = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
            // The event is keyed by its class name, so subscribers must observe that same name.
            core.postEvent(GuidelinesAgreedEvent(), GuidelinesAgreedEvent::class.java.name)
            finish()
        }
    }
}
