/*
 * Shows pregnancy encyclopedia content from an inflated view binding, with a light status bar and
 * the back icon's top margin shifted down by the status bar inset. System back is intercepted and
 * just finishes the activity, while the resume, network and view-ready hooks add nothing of their
 * own.
 */
package com.health.luna.business.pregnancy.ui

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import com.health.luna.databinding.ActivityPregnancyScienceBinding
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.base.BaseViewModel
import util.WindowInsetsHelper
import util.WindowUtils
/**
 * 孕期百科内容
 */
class PregnancyScienceActivity : BaseActivity<BaseViewModel>() {

    override fun isAnswerPage(): Boolean = true

    /**
     * Assigned only in getLayoutView, so initData relies on that having run first, or reading it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityPregnancyScienceBinding

    override fun getLayoutView(): View {
        binding = ActivityPregnancyScienceBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData(bundle: Bundle?) {
        WindowUtils.setLightStatusBar(window, true)

        WindowInsetsHelper.applyStatusBarMargin(0, binding.ivBack)

        onBackPressedDispatcher.addCallback {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun observeNetworkState() {

    }

    override fun onViewReady() {
    }
}
