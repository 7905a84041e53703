/*
 * Hosts the meditation home screen. It sets up the toolbar, logs a show event tagged with where
 * the screen was opened from, puts a MeditationFragment in the container and attaches the bottom
 * music bar. mViewBind is assigned only in getLayoutView, so that method must run before initData
 * or getContentView read it. When the screen was opened from "Home", leaving it posts a
 * CalendarEvent through the application-scope view model.
 */
package com.health.luna.ui.meditation

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.appsky.calendar.periodtracker.R
import app.event.CalendarEvent
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.databinding.ActivityMeditationHomeBinding
import com.health.luna.model.OpenFrom
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseViewModel
import com.health.luna.ui.base.ToolbarActivity
import com.health.luna.ui.calendar.widget.CalendarHelper
import com.health.luna.ui.meditation.fragment.MeditationFragment

class MeditationHomeActivity : ToolbarActivity<BaseViewModel>() {

    /**
     * A missing extra falls back to an empty string, so the Home check in onBackPressed just
     * fails.
     */
    private val from by lazy { intent.getStringExtra("from") ?: "" }
    override fun initData(savedInstanceState: Bundle?) {
        val title = getString(R.string.App_Test7)
        setToolbarTitle(title)
        setToolbarColor(ContextCompat.getColor(this, R.color.c1_1))
        setToolbarElevation(0f)
        EventReport.reportEventPairs("Meditation_Home_Show", "from" to from)
        val transaction = supportFragmentManager.beginTransaction()
        val bundle = Bundle()
        bundle.putBoolean("KEY_FROM_SLEEP", false)
        val meditationFragment = MeditationFragment().apply {
            arguments = bundle
        }
        transaction.replace(R.id.flyContainer, meditationFragment)
        // commitAllowingStateLoss lets the swap go through even after state was saved, but the
        // change may then be lost on restore.
        transaction.commitAllowingStateLoss()
        // The safe call skips attaching when the inflated layout has no music view.
        mViewBind.bottomMusicView?.attach(this, OpenFrom.Meditation)
    }

    override fun getContentView(): View {
        return mViewBind.root
    }


    lateinit var mViewBind: ActivityMeditationHomeBinding
    override fun getLayoutView(): View {
        mViewBind = ActivityMeditationHomeBinding.inflate(layoutInflater)
        return super.getLayoutView()
    }


    override fun onBackPressed() {
        super.onBackPressed()
        if (from == "Home") {
            val event = CalendarEvent(5)
            CalendarHelper.postEvent(
                CalendarEvent::class.java, "T::class.java.name",
                ApplicationScopeViewModelProvider.getApplicationScopeViewModel(), event
            )
        }
    }
}
