/*
 * Shows the widget setup guide screen and reports analytics events when it is shown, left with
 * back, or acknowledged. initData applies status-bar padding and a title margin. It routes both
 * the system back action and the back icon through one dispatcher callback, so both log the same
 * event before finishing. A shared float ref gets a 20 dp offset once the animation view is about
 * to draw, and is handed to the scroll listener. The animation is cancelled in onDestroy.
 */
package com.health.luna.business.appwidget.ui

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.view.OneShotPreDrawListener
import com.health.luna.databinding.ActivityAppWidgetGuideBinding
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.base.BaseViewModel
import appwidget.AppWidgetGuideScrollListener
import appwidget.NoOpScrollListener
import kotlin.jvm.internal.Ref
import ui.pager.DensityUtils.dpToPx as contextDpToPx
import click.ViewClickBinder
import util.WindowInsetsHelper

class AppWidgetGuideActivity : BaseActivity<BaseViewModel>() {

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    private lateinit var mViewBind: ActivityAppWidgetGuideBinding

    override fun getLayoutView(): View {
        mViewBind = ActivityAppWidgetGuideBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun initData(savedInstanceState: Bundle?) {
        EventReport.reportEventSimple("Widget_Guide2_Show")
        // The second argument is true unless the system is currently in night mode.
        applyStatusBarPadding(
            null,
            !((resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES)
        )
        WindowInsetsHelper.applyStatusBarMargin(DEFAULT_VALUE, mViewBind.titleLayout)
        val onBackPressedCallback = onBackPressedDispatcher.addCallback {
            EventReport.reportEventSimple("Widget_Guide2_Back_Click")
            finish()
        }
        ViewClickBinder.bind(mViewBind.backIcon) {
            // Calling the callback directly reuses the back logic, so the icon logs the same event
            // and finishes.
            onBackPressedCallback.handleOnBackPressed()
        }
        ViewClickBinder.bind(mViewBind.knowText) {
            EventReport.reportEventSimple("Widget_Guide2_Iknow_Click")
            finish()
        }

        // The listener receives this ref before its value is set; until the pre-draw fires it
        // reads 0f.
        val offsetValue = Ref.FloatRef()
        // 布局完成后计算偏移量
        OneShotPreDrawListener.add(mViewBind.animationView, Runnable {
            offsetValue.element = contextDpToPx(20).toFloat()
        })

        mViewBind.contentScroll.setOnScrollChangeListener(NoOpScrollListener())
        mViewBind.contentScroll.setOnScrollChangeListener(AppWidgetGuideScrollListener(offsetValue, this, mViewBind))
    }

    override fun onDestroy() {
        mViewBind.animationView.cancelAnimation()
        super.onDestroy()
    }
}
