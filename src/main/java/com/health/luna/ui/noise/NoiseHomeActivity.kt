/*
 * Hosts the white-noise screen: it places a NoiseFragment, opened on the page passed in the
 * intent, under a toolbar and attaches the bottom music bar. getLayoutView inflates the binding
 * that getContentView and initData then read. On back, the stored count for the "WhiteNoiseBack"
 * key decides whether an ad is shown first. Either way the activity finishes, and it posts a
 * calendar event beforehand when it was opened from home.
 */
package com.health.luna.ui.noise

import android.os.Bundle
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.event.CalendarEvent
import com.appsky.calendar.periodtracker.R
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.ad.AdControl
import com.health.luna.databinding.ActivityNoiseHomeBinding
import com.health.luna.model.OpenFrom
import com.health.luna.ui.base.BaseViewModel
import com.health.luna.ui.base.ToolbarActivity
import com.health.luna.ui.calendar.widget.CalendarHelper
import com.health.luna.ui.noise.fragment.NoiseFragment

class NoiseHomeActivity : ToolbarActivity<BaseViewModel>() {

    lateinit var mViewBind: ActivityNoiseHomeBinding

    /**
     * Read lazily from the launching intent; false when the extra is absent.
     */
    private val fromHome by lazy {
        intent.getBooleanExtra("extra_key_from_home", false)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // 重置这个值
        AdControl.showCounts.remove("WhiteNoiseBack")

        setToolbarTitle(getString(R.string.App_Music1))
        setToolbarColor(ContextCompat.getColor(this, R.color.c1_1))
        setToolbarElevation(0f)

        // Page index the fragment should open on, 0 when the extra is missing; fromSleep is always
        // false from this screen.
        val savedPage = intent.getIntExtra("key_location_page", 0)
        val fragment = NoiseFragment().apply {
            arguments = Bundle().apply {
                putInt("key_location_page", savedPage)
                putBoolean("fromSleep", false)
            }
        }
        // commitAllowingStateLoss lets the swap go through even if the activity state has already
        // been saved.
        supportFragmentManager.beginTransaction()
            .replace(R.id.flyContainer, fragment)
            .commitAllowingStateLoss()

        mViewBind.viewBottomMusic.attach(this, OpenFrom.WhiteNoise)
    }

    override fun getContentView(): View {
        return mViewBind.root
    }

    @ColorRes
    override fun getToolbarColor() = R.color.c1_1

    override fun onBackPressed() {
        // This is the same key whose count initData removed. Only a count of 0 routes the exit
        // through showAd, and then the ad callback does the finish.
        if (AdControl.getShowCount("WhiteNoiseBack") == 0) {
            showAd("Noise_List_Back") {
                if (fromHome) {
                    CalendarHelper.postEvent(
                        CalendarEvent::class.java,
                        "T::class.java.name",
                        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(),
                        CalendarEvent(8),
                    )
                }
                finish()
            }
        } else {
            if (fromHome) {
                CalendarHelper.postEvent(
                    CalendarEvent::class.java,
                    "T::class.java.name",
                    ApplicationScopeViewModelProvider.getApplicationScopeViewModel(),
                    CalendarEvent(8),
                )
            }
            finish()
        }
    }

    override fun getLayoutView(): View {
        // mViewBind is lateinit, so this assignment must happen before getContentView or initData
        // read it.
        mViewBind = ActivityNoiseHomeBinding.inflate(layoutInflater)
        return super.getLayoutView()
    }
}
