/*
 * A self-inflating layout that appears only when the database holds neither sysario data nor a
 * pregnancy record, prompting the user to enter data. Tapping the tip text or the edit icon
 * reports an event and opens DPSysarioActivity with argument 1. Each value delivered by the
 * calendar repository's live data triggers a database check on the IO dispatcher, and visibility
 * is then set on the main thread. The view must be created with an AppCompatActivity context,
 * because the observer hard-casts it.
 */
package com.health.luna.ui.main.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.health.luna.databinding.LayoutHomeTopPrePregnancyEmptyBinding
import com.health.luna.db.SQLDatabase
import com.health.luna.repository.CalendarRepository
import com.health.luna.track.EventReport
import com.health.luna.ui.splash.DPSysarioActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import click.bindClick as clickWithTrigger
class HomeTopPrePregnancyEmptyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = DEFAULT_FLAG
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val DEFAULT_FLAG = 0
    }

    val binding = LayoutHomeTopPrePregnancyEmptyBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    init {
        // The tip text forwards its tap to the edit icon, so both share one handler and one event
        // report.
        binding.tvEditTip.clickWithTrigger {
            binding.ivEdit.performClick()
        }
        binding.ivEdit.clickWithTrigger {
            EventReport.reportEventSimple("Home_No_Data_Click")
            DPSysarioActivity.start(1, context)
        }
        // The cast throws if the context is not an AppCompatActivity, and the observer stops with
        // that activity's lifecycle; visibility is only updated when the live data delivers a
        // value.
        CalendarRepository.calendarLiveData.observe(context as AppCompatActivity) {
            checkHasSysarioDataView()
        }
    }

    // Shows this view only when there is neither sysario data nor a pregnancy record
    private fun checkHasSysarioDataView() {
        (context as? AppCompatActivity)?.lifecycleScope?.launch(Dispatchers.IO) {
            // Comparing with true makes a null result count as no data.
            val hasLastPeriodAndCycleData = SQLDatabase.getInstance().sysarioDao.hasData() == true
            val hasPregnancyData = SQLDatabase.getInstance().pregnancyDao.queryNewestPregnancy() != null
            withContext(Dispatchers.Main) {
                val isNoData = !hasLastPeriodAndCycleData && !hasPregnancyData
                // For example, no period data but a pregnancy record gives GONE.
                visibility = if (isNoData) View.VISIBLE else View.GONE
            }
        }
    }

}
