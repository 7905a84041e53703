/*
 * Shows the sleep home screen by adding HomeSleepFragment into the fl_container view of the bound
 * layout. Before adding it, initData sets up the window and colours the navigation bar.
 */
package com.health.luna.business.sleep

import android.os.Bundle
import android.view.View
import com.appsky.calendar.periodtracker.R
import com.health.luna.databinding.ActivityHomeSleepBinding
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.base.BaseViewModel
import util.WindowUtils
class HomeSleepActivity : BaseActivity<BaseViewModel>() {

    /**
     * Assigned only in getLayoutView, so reading it before inflation throws.
     */
    private lateinit var mViewBind: ActivityHomeSleepBinding

    override fun initData(bundle: Bundle?) {
        WindowUtils.setupWindow(window)
        window.setNavigationBarColor(getColor(R.color.sleep_c1_1_start));
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        // This uses add rather than replace, so each run of initData puts a new fragment instance
        // into the container.
        fragmentTransaction.add(R.id.fl_container, HomeSleepFragment())
        fragmentTransaction.commit()
    }

    override fun getLayoutView(): View {
        mViewBind = ActivityHomeSleepBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    companion object {
        const val INDEX = 0
    }
}
