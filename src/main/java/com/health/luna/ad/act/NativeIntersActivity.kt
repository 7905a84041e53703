/*
 * Shows a native ad styled as an interstitial in a full-screen activity, with a loading spinner
 * until the ad appears. initData fits the ad container to the system bars, shows the popup and
 * schedules a 3-second finish. It then asks AdControl to render the ad with a
 * NativeIntersListener, which owns the popup and the timeout. The companion currentAd is shared
 * with that listener, and adLoaded is written by the listener and read by its isEnabled check.
 */
package com.health.luna.ad.act

import android.os.Bundle
import android.view.View
import com.appsky.calendar.periodtracker.R
import com.health.luna.ad.AdControl
import com.health.luna.databinding.ActivityNativeAdBinding
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.base.BaseViewModel
import com.lxj.xpopup.impl.LoadingPopupView
import com.lxj.xpopup.core.PopupInfo
import util.WindowInsetsHelper
import ads.AdCallback
import app.ui.widget.setSystemBarsVisible
import poly.ad.core.ADType
import poly.ad.core.NativeType

class NativeIntersActivity : BaseActivity<BaseViewModel>() {

    /**
     * Assigned in getLayoutView, which must run before initData and before the listener reads
     * adContainer from it.
     */
    lateinit var mViewBind: ActivityNativeAdBinding

    /**
     * Set to true by the listener's onPlatformReady. After that, the listener's isEnabled returns
     * false, and onPause clears currentAd.
     */
    var adLoaded = false

    companion object {
        /**
         * Lives in the companion object, so it outlives any single activity instance. This
         * activity and NativeIntersListener both read and clear it.
         */
        var currentAd: AdCallback? = null
    }

    private val placeId by lazy {
        // Read from the "key_data" extra on first use, falling back to an empty string when the
        // extra is absent.
        intent.getStringExtra("key_data") ?: ""
    }

    override fun getLayoutView(): View {
        mViewBind = ActivityNativeAdBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun initData(savedInstanceState: Bundle?) {
        getWindow().setSystemBarsVisible(true, true)
        super.onCreate(savedInstanceState)

        EventReport.reportEventSimple("AD_NoInters_ShowNative")

        val binding = mViewBind

        val adContainer = binding.adContainer
        WindowInsetsHelper.applyStatusBarMargin(0, adContainer)
        WindowInsetsHelper.applyNavBarMargin(adContainer)

        val loadingDialog = LoadingPopupView(this, 0)
            .setTitle(null)
            .setStyle(LoadingPopupView.Style.Spinner)
        loadingDialog.popupInfo = PopupInfo()
        loadingDialog.setTitle(getString(R.string.App_LoadingAD))
        loadingDialog.show()

        val timeoutRunnable = Runnable {
            finish()
        }

        // Finishes the activity after 3000 ms unless the listener removes this runnable from the
        // same root view first.
        binding.root.postDelayed(timeoutRunnable, 3000) // 3秒超时

        AdControl.showNativeInternal(
            adContainer,
            NativeType.NativeInters,
            placeId,
            ADType.INTER,
            {},
            NativeIntersListener(
                this,
                loadingDialog,
                timeoutRunnable,
            )
        )
        adLoaded = false

    }

    // 屏蔽返回按键
    override fun onBackPressed() {
    }

    override fun onDestroy() {
        super.onDestroy()

        // Unmutes the shared callback before dropping the reference, whether or not an ad was
        // loaded.
        currentAd?.setMuted(false)
        currentAd = null
    }

    override fun onPause() {
        super.onPause()
        if (adLoaded) {
            currentAd?.setMuted(false)
            currentAd = null
        }
    }
}
