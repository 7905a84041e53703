/*
 * Shows a screen whose only wired control is a back button, drawn edge to edge under a transparent
 * status bar. onCreate prepares the window before the base class runs, getLayoutView supplies the
 * binding, and initData offsets the back button and hooks it to normal back handling.
 */
package com.health.luna.ui

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.health.luna.databinding.ActivityDevelopmentBinding
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.base.BaseViewModel
import click.bindClick
import util.WindowUtils
import util.WindowInsetsHelper.applyStatusBarMargin
class DevelopmentActivity : BaseActivity<BaseViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        val window = window
        //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        //让内容延伸到状态栏下方
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        //设置状态栏全透明
        window.statusBarColor = Color.TRANSPARENT

        // The window flags are set before super.onCreate, so they are already in place when the
        // base class's creation work runs.
        super.onCreate(savedInstanceState)

    }

    override fun getLayoutView(): View {
        binding = ActivityDevelopmentBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData(savedInstanceState: Bundle?) {

        // Content now extends under the status bar, so the back button gets a status-bar margin to
        // stay clear of it.
        applyStatusBarMargin(0, binding.ivBack)
        WindowUtils.setLightStatusBar(this.window, true)
        //设置点击事件
        binding.ivBack.bindClick {
            onBackPressed()
        }
    }

    /**
     * Assigned in getLayoutView and read in initData; reading it before that assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityDevelopmentBinding


    /**
     * This only calls super, so the back icon behaves exactly like the system back action.
     */
    override fun onBackPressed() {
        super.onBackPressed()
    }


    companion object

}
