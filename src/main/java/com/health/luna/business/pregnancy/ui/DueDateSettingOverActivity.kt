/*
 * Shows a final pregnancy-setup page that reports its show event and ignores the back button. On
 * OK it posts a MainTabLocation for the home tab through the application-scope event bus, then
 * finishes.
 */
package com.health.luna.business.pregnancy.ui

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.databinding.ActivityDueDateSettingOverBinding
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.base.BaseViewModel
import com.health.luna.ui.main.MainActivity
import app.event.MainTabLocation
import util.WindowUtils
import click.bindClick
class DueDateSettingOverActivity : BaseActivity<BaseViewModel>() {
    override fun isAnswerPage(): Boolean = true

    override fun onViewReady() {
    }

    /**
     * Assigned in getLayoutView, and initData reads it, so initData must run after the layout view
     * is created.
     */
    lateinit var binding: ActivityDueDateSettingOverBinding

    override fun getLayoutView(): View {
        binding = ActivityDueDateSettingOverBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData(bundle: Bundle?) {
        WindowUtils.setLightStatusBar(this.window, true)
        // Back presses are swallowed on this page
        onBackPressedDispatcher.addCallback {
        }
        EventReport.reportEventSimple("Me_Pregnancy_StartPregnancy_Show")
        binding.ok.bindClick {
            val event = MainTabLocation(MainActivity.MainTab.HOME)
            // The class name of MainTabLocation is passed as the event key. finish() follows, so
            // this page leaves the stack once the tab change has been posted.
            val eventBus = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
            eventBus.postEvent(event, MainTabLocation::class.java.name)
            finish()
        }
    }
    override fun onResume() {
        super.onResume()
    }

    override fun observeNetworkState() {

    }
}
