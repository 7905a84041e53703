/*
 * Sets up the heart-rate record screen: it inflates its view binding, places a
 * HeartRateRecordFragment in the fly_content container and wires the back and reminder icons.
 * System back and the back icon share one dispatcher callback that finishes the activity. The
 * reminder icon opens the reminder time setup for the heart_rate type.
 */
package com.health.luna.business.measure.heartrate.ui

import android.os.Bundle
import android.view.View

import androidx.activity.addCallback

import com.appsky.calendar.periodtracker.R
import com.health.luna.business.measure.heartrate.viewmodel.HeartRateRecordModel
import com.health.luna.business.reminder.ui.RemindTimeSetActivity
import com.health.luna.databinding.ActivityHeartRateRecordBinding
import com.health.luna.repository.ReminderRepository
import com.health.luna.ui.base.BaseActivity

import click.bindClick as setOnViewClick

import util.WindowUtils

import util.WindowInsetsHelper

class HeartRateRecordActivity : BaseActivity<HeartRateRecordModel>() {
    lateinit var mViewBind: ActivityHeartRateRecordBinding
    override fun isAnswerPage() = true
    override fun initView(savedInstanceState: Bundle?) {
        WindowUtils.setLightStatusBar(window, true)
        WindowInsetsHelper.applyStatusBarMargin(0, mViewBind.backIcon)
        // Registering the finish on the dispatcher lets the back icon below take the same path as
        // system back.
        val backCallBack = onBackPressedDispatcher.addCallback {
            finish()
        }
        mViewBind.backIcon.setOnViewClick {
            backCallBack.handleOnBackPressed()
        }
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.add(R.id.fly_content, HeartRateRecordFragment())
        fragmentTransaction.commit()
        mViewBind.remindIcon.setOnViewClick {
            RemindTimeSetActivity.RemindTimeSetLauncher.start(ReminderRepository.RemindType.heart_rate, this)
        }
    }

    override fun getLayoutView(): View {
        // mViewBind is assigned only here, so initView works only after this has run, or the
        // lateinit read throws.
        mViewBind = ActivityHeartRateRecordBinding.inflate(layoutInflater)
        return mViewBind.root
    }
}
