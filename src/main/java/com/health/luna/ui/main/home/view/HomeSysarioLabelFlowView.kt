/*
 * Fills the colour key under a calendar. For the given LabelType, setData pairs each label string
 * with a CalendarStatus, turns the status's colour resource into a colour, and hands the items to
 * a LabelFlowAdapter on labelFlow. The layout is inflated into this view when it is built, but it
 * stays empty until setData is called.
 */
package com.health.luna.ui.main.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.appsky.calendar.periodtracker.R
import com.health.luna.databinding.LayoutHomeSysarioLabelBinding
import com.health.luna.repository.CalendarRepository.CalendarStatus

/** The colour key under a calendar: one dot and name per kind of day. */
class HomeSysarioLabelFlowView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    enum class LabelType { SYSARIO }

    /**
     * color holds a resolved colour value, not a resource id.
     */
    class LabelFlowItem(@StringRes val label: Int, val color: Int)

    val binding = LayoutHomeSysarioLabelBinding.inflate(LayoutInflater.from(context), this, true)

    fun setData(type: LabelType) {
        val items = when (type) {
            LabelType.SYSARIO -> listOf(
                R.string.App_menstruation_day to CalendarStatus.SYSARIO,
                R.string.App_Forecast_Menstruation to CalendarStatus.FORECAST_SYSARIO,
                R.string.App_easy_pregnancy to CalendarStatus.EASY_PREGNANCY,
                R.string.App_Ovulation to CalendarStatus.OVULATE,
            )
        }.map { (label, status) -> LabelFlowItem(label, ContextCompat.getColor(context, status.colorRes)) }
        /**
         * Each call sets a new adapter over a fresh copy of the items.
         */
        binding.labelFlow.setAdapter(LabelFlowAdapter(ArrayList(items), this))
    }
}
