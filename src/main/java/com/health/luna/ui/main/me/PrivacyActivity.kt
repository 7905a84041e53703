package com.health.luna.ui.main.me

import android.os.Bundle
import android.view.View
import click.bindClick
import com.health.luna.databinding.ActivityPrivacyBinding
import com.health.luna.repository.ConfigRepository
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.base.BaseViewModel

/**
 * The privacy policy page of the Me menu, read in a web view from the app's static resource
 * domain.
 */
class PrivacyActivity : BaseActivity<BaseViewModel>() {

    private lateinit var binding: ActivityPrivacyBinding

    override fun getLayoutView(): View {
        binding = ActivityPrivacyBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData(savedInstanceState: Bundle?) {
        applyStatusBarPadding(binding.root, true)
        binding.ivBack.bindClick { finish() }
        binding.webView.loadUrl(ConfigRepository.buildFullUrl("privacy.html"))
    }
}
