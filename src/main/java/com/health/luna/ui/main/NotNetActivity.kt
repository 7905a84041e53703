/*
 * Shows a full-screen no-network page that reports its display, hides the system bars, opens
 * wireless settings from a button and blocks the back key; on each resume with a connection it
 * either closes or relaunches the splash flow.
 */
package com.health.luna.ui.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.ui.widget.setSystemBarsVisible
import app.activity.ActivityStackManager
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.Utils
import com.health.luna.databinding.ActivityNotNetBinding
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.base.BaseViewModel
import com.health.luna.ui.splash.SplashActivity
import click.bindClick

/**
 * 无网提示页。
 */
class NotNetActivity : BaseActivity<BaseViewModel>() {
    lateinit var binding: ActivityNotNetBinding

    override fun getLayoutView(): View {
        // initView reads binding, which is assigned only here, so this must run first.
        binding = ActivityNotNetBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(bundle: Bundle?) {
        window.setSystemBarsVisible(false, false)
        EventReport.reportEventSimple("Show_FullScreen_Not_Net")
        binding.tvGo.bindClick {
            // The application context is not an activity, so FLAG_ACTIVITY_NEW_TASK is needed for
            // this start to succeed.
            Utils.getApp()
                .startActivity(Intent("android.settings.WIRELESS_SETTINGS").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    /**
     * Not calling super leaves the user on this page until a connection exists.
     */
    override fun onBackPressed() {
        // do nothing
    }

    /**
     * Runs on every resume, including the return from settings, so this page closes as soon as
     * NetworkUtils.isConnected() returns true.
     */
    override fun onResume() {
        super.onResume()
        if (NetworkUtils.isConnected()) {
            val pageStack = ActivityStackManager.startedActivities
            val mainActivityName = MainActivity::class.java.name
            // With MainActivity already open, finishing returns to it; otherwise SplashActivity
            // starts with this page's extras copied in.
            if (ActivityStackManager.hasActivityNamed(mainActivityName)) {
                this.finish()
            } else {
                val intent = Intent()
                intent.setClass(this, SplashActivity::class.java)
                intent.putExtras(this.intent)
                startActivity(intent)
                this.finish()
            }
        }
    }
}
