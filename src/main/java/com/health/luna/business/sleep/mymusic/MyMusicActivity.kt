/*
 * Puts a MyMusicFragment into the fl container and attaches the play control view with
 * OpenFrom.MyMusic, both through the binding that getLayoutView creates.
 */
package com.health.luna.business.sleep.mymusic

import android.os.Bundle
import android.view.View
import com.appsky.calendar.periodtracker.R
import com.health.luna.databinding.ActivityMyMusicBinding
import com.health.luna.model.OpenFrom
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.base.BaseViewModel
import util.WindowUtils
class MyMusicActivity: BaseActivity<BaseViewModel>() {

    companion object{
        const val DEFAULT_MODE: Int = 0
    }

    /**
     * Set only in getLayoutView, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mViewBind: ActivityMyMusicBinding

    override fun initData(bundle: Bundle?) {
        WindowUtils.setupWindow(window)
        window.navigationBarColor = getColor(R.color.sleep_c1_1_start)
        supportFragmentManager.beginTransaction().apply{
            add(R.id.fl, MyMusicFragment())
            commit()
        }
        mViewBind.playControlView.attach(this, OpenFrom.MyMusic)

    }

    /**
     * Inflates the binding, stores it in mViewBind for initData, and returns its root view.
     */
    override fun getLayoutView(): View = ActivityMyMusicBinding.inflate(layoutInflater).run{
        mViewBind = this
        root
    }


}
