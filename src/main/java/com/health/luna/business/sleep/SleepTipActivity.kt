/*
 * Shows the sleep recording guide, reports its show event, and wires the back, start and "never"
 * buttons to click listeners that each receive this activity and a numeric argument. The
 * unqualified SleepActionClickListener here is not the app.callback3 class. That class is imported
 * only under the alias SleepTipClickListener, and an alias hides its original name.
 */
package com.health.luna.business.sleep

import android.os.Bundle
import android.view.View
import app.callback3.SleepActionClickListener as SleepTipClickListener
import com.appsky.calendar.periodtracker.R
import com.health.luna.databinding.ActivitySleepTipBinding
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.base.BaseViewModel
import util.WindowInsetsHelper
import util.WindowUtils
class SleepTipActivity: BaseActivity<BaseViewModel>(){

    lateinit var viewBinding:ActivitySleepTipBinding

    override fun initData(bundle: Bundle?) {
        // The status bar margin is applied to llBar, which keeps the top bar clear of the status
        // bar when the window is made full screen below.
        WindowInsetsHelper.applyStatusBarMargin(0, viewBinding.llBar)
        window.navigationBarColor = getColor(R.color.sleep_c1_1_start)
        WindowUtils.setupWindow(window)
        WindowInsetsHelper.setFullScreen(this)
        EventReport.reportEventSimple("RecordeSleep_Guide_Show")
        viewBinding.ivBack.setOnClickListener(
            SleepExitClickListener(
                this,
                2
            )
        )
        viewBinding.btnStart.setOnClickListener(
            SleepActionClickListener(
                this,
                2
            )
        )
        // Uses the aliased app.callback3 listener with argument 1, while the start button uses the
        // unaliased listener with argument 2.
        viewBinding.tvNever.setOnClickListener(
            SleepTipClickListener(
                this,
                1
            )
        )
    }

    override fun getLayoutView(): View {
        viewBinding = ActivitySleepTipBinding.inflate(layoutInflater)
        return viewBinding.root
    }

}
