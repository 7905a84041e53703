/*
 * Hosts a ReportFragment in a full-screen window. ReportLauncher passes the chosen Source as its
 * ordinal, and initData turns it back into a Source and hands it to the fragment as an argument.
 * The window is drawn edge to edge behind a transparent status bar, with the navigation bar tinted
 * by the sleep colour. The lifecycle overrides only call super.
 */
package com.health.luna.business.sleep

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.appsky.calendar.periodtracker.R
import com.health.luna.business.sleep.dialog.SleepReportCalendarDialog
import com.health.luna.business.sleep.report.ReportFragment
import com.health.luna.databinding.ActivitySleepReportBinding
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.base.BaseViewModel
import androidx.core.view.WindowCompat

class SleepReportActivity : BaseActivity<BaseViewModel>() {

    lateinit var viewBinding: ActivitySleepReportBinding
    var calendarDialog: SleepReportCalendarDialog? = null

    override fun onViewReady() {

    }

    override fun initData(bundle: Bundle?) {

        // Lets content draw behind the system bars; together with the flags and transparent colour
        // below, the report fills the whole screen.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        with(window.decorView) {
            systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }
        window.statusBarColor = Color.TRANSPARENT
        actionBar?.hide()
        window.navigationBarColor = getColor(R.color.sleep_c1_1_start)


        // The int extra indexes Source.entries. A missing extra defaults to 0, the first entry; a
        // value outside the entries range throws. For example, launching with the entry at ordinal
        // 2 reads index 2 and yields the same entry.
        val source = ReportFragment.Source.entries.toTypedArray()[intent.getIntExtra("KEY_SOURCE", 0)]
        supportFragmentManager.beginTransaction().apply {
            add(R.id.flRoot, ReportFragment().apply {
                // The fragment receives the Source as an ordinal under the same "KEY_SOURCE" key.
                arguments = Bundle().apply { putInt("KEY_SOURCE", source.ordinal) }
            })
        }.commit()


    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

    }

    override fun observeNetworkState() {
        super.observeNetworkState()
    }

    override fun getLayoutView(): View {
        viewBinding = ActivitySleepReportBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    object ReportLauncher {
        /**
         * Only the ordinal travels in the intent, so reordering the Source entries changes which
         * source an already-built intent refers to.
         */
        fun start(context: Context, source: ReportFragment.Source) {
            val intent = Intent(context, SleepReportActivity::class.java)
            intent.putExtra("KEY_SOURCE", source.ordinal)
            context.startActivity(intent)
        }
    }
}
