/*
 * Welcome screen for starting pregnancy tracking: on init it sets up the status bar, reports a
 * show event and wires two buttons. The back icon and the continue button both go through the same
 * back callback, which finishes the activity. Continue first starts CustomDueDateActivity with the
 * ME source and no entity, so this page leaves the stack behind it.
 */
package com.health.luna.business.pregnancy.ui

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import click.bindClick
import com.health.luna.databinding.ActivityPregnancyWelcomeBinding
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.base.BaseViewModel
import util.WindowInsetsHelper
import util.WindowUtils
/**
 * 开启孕期tracking页面
 */
class PregnancyWelcomeActivity : BaseActivity<BaseViewModel>() {

    override fun isAnswerPage(): Boolean = true

    lateinit var binding: ActivityPregnancyWelcomeBinding

    override fun getLayoutView(): View {
        binding = ActivityPregnancyWelcomeBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData(bundle: Bundle?) {
        WindowUtils.setLightStatusBar(window, true)

        WindowInsetsHelper.applyStatusBarMargin(0, binding.ivBack)

        EventReport.reportEventSimple("Me_Pregnancy_Welcome_Show")

        // Kept in a variable so the click handlers below run exactly the same finish logic as
        // system back.
        val callback = onBackPressedDispatcher.addCallback {
            finish()
        }

        binding.ivBack.bindClick {
            callback.handleOnBackPressed()
        }
        binding.tvContinue.bindClick {
            CustomDueDateActivity.start(this, CustomDueDateActivity.Source.ME, null)
            // Called after start so the due date page opens before this one closes.
            callback.handleOnBackPressed()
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
