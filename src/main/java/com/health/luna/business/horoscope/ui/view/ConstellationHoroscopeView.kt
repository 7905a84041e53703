/*
 * Inflates the constellation horoscope layout straight into this ConstraintLayout and exposes the
 * resulting view binding so callers can reach its child views.
 */
package com.health.luna.business.horoscope.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.appsky.calendar.periodtracker.R
import com.health.luna.databinding.LayoutConstellationHoroscopeBinding

@SuppressLint("CustomViewStyleable")
class ConstellationHoroscopeView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    /**
     * With attachToRoot set to true, inflate returns this view itself, so bind finds the layout's
     * children inside this container.
     */
    val binding: LayoutConstellationHoroscopeBinding =
        LayoutConstellationHoroscopeBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.layout_constellation_horoscope, this, true)
        )


    val callback: (Int) -> Unit = {

    }
}
