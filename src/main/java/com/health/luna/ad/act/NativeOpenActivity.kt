/*
 * Shows a native ad as an opening-style screen in a plain Activity that ignores the back key.
 * onCreate binds the layout, applies system-bar margins and sizes the window to fill the screen
 * from the top. It sets FLAG_NOT_TOUCH_MODAL so that touches outside the window's bounds go to
 * windows behind it. It then asks AdControl to render into adFrame with a NativeOpenAdListener.
 * Tapping openContainer finishes the activity. The companion currentAd is unmuted and cleared both
 * on that tap and in onDestroy.
 */
package com.health.luna.ad.act

import android.app.Activity
import android.content.res.Resources
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.health.luna.ad.AdControl
import com.health.luna.databinding.ActivityNativeOpenAdBinding
import com.health.luna.track.EventReport
import util.WindowInsetsHelper
import ads.AdCallback
import app.ad.nativeopen.NativeOpenAdListener
import app.ui.widget.setSystemBarsVisible
import poly.ad.core.ADType
import poly.ad.core.NativeType
import click.ViewClickBinder

class NativeOpenActivity : Activity() {

    lateinit var mViewBind: ActivityNativeOpenAdBinding

    companion object {
        var currentAd: AdCallback? = null
    }

    /**
     * Read from the "key_data" extra on first use and falls back to an empty string, as in
     * NativeIntersActivity.
     */
    private val placeId by lazy {
        intent.getStringExtra("key_data") ?: ""
    }

    // 屏蔽返回按键
    override fun onBackPressed() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // System bars are made visible on the window before super.onCreate and before the content
        // view is set.
        getWindow().setSystemBarsVisible(true, true)
        super.onCreate(savedInstanceState)

        EventReport.reportEventSimple("AD_NoInters_ShowNative")

        mViewBind = ActivityNativeOpenAdBinding.inflate(layoutInflater)
        setContentView(mViewBind.root)

        val openContainer = mViewBind.openContainer
        WindowInsetsHelper.applyStatusBarMargin(0, openContainer)
        // 广告主体容器
        val adFrame = mViewBind.adFrame
        // Only adFrame gets the navigation-bar margin, while openContainer gets the status-bar
        // margin.
        WindowInsetsHelper.applyNavBarMargin(adFrame)

        // 设置Dialog参数
        val params = window.attributes
        params.gravity = Gravity.TOP // 对齐在顶部
        params.width = Resources.getSystem().displayMetrics.widthPixels // 适应屏幕宽度
        // 充满屏幕
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        window.attributes = params
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)

        AdControl.showNativeInternal(
            adFrame, // 容器
            NativeType.NativeOpen,
            placeId,
            ADType.OPEN,
            {},
            NativeOpenAdListener(this)
        )

        // The close handler finishes the activity first and then unmutes and clears the shared
        // callback, just as onDestroy does.
        ViewClickBinder.bind(openContainer) {
            // 关闭开屏广告Activity页面
            finish()
            currentAd?.setMuted(false)
            currentAd = null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        currentAd?.setMuted(false)
        currentAd = null
    }

    override fun onPause() {
        super.onPause()
    }
}
