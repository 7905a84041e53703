/*
 * Shows a home-screen edit prompt only while no sysario or pregnancy records exist. Tapping the
 * tip text forwards to the edit icon, which reports an event and opens DPSysarioActivity. Each
 * calendar LiveData emission re-runs both database checks on the IO dispatcher and then sets
 * visibility on the main thread.
 */
package com.health.luna.ui.main.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import click.ViewClickBinder
import com.health.luna.databinding.LayoutHomeTopSysarioEmptyBinding
import com.health.luna.db.SQLDatabase
import com.health.luna.repository.CalendarRepository
import com.health.luna.track.EventReport
import com.health.luna.ui.splash.DPSysarioActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The init block casts context straight to AppCompatActivity, so the view must be created inside
 * one.
 */
class HomeTopSysarioEmptyView @JvmOverloads constructor(context: Context, attr: AttributeSet?, defStyleAttr: Int = DEFAULT_VALUE) : ConstraintLayout(context, attr, defStyleAttr) {

    /**
     * Passing true attaches the inflated layout as children of this view.
     */
    val binding = LayoutHomeTopSysarioEmptyBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Reusing the icon's click keeps one handler and one report for both taps.
        ViewClickBinder.bind(binding.tvEditTip) { binding.ivEdit.performClick() }
        ViewClickBinder.bind(binding.ivEdit) {
            EventReport.reportEventSimple("Home_No_Data_Click")
            DPSysarioActivity.start(1, context)
        }

        // Show this view only while there is neither sysario nor pregnancy data
        CalendarRepository.calendarLiveData.observe(context as AppCompatActivity) {
            (this.context as? AppCompatActivity)?.lifecycleScope?.launch(Dispatchers.IO) {
                // hasData is compared with true below, so a null result counts as no data.
                val haveSysarioData = SQLDatabase.getInstance().getSysarioDao().hasData()
                val pregnantData = SQLDatabase.getInstance().getPregnancyDao().queryNewestPregnancy()
                withContext(Dispatchers.Main) {
                    // Either source is enough to hide it, for example no sysario rows with one
                    // pregnancy gives GONE.
                    visibility = if (haveSysarioData == true || pregnantData != null) GONE else VISIBLE
                }
            }
        }
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
