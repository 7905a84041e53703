/*
 * Shows a popup with two options: the tv_unit_f view for index 0 and the tv_unit_c view for index
 * 1. A tap on either calls WeatherInfo.changeUnit with that index, then passes the same index to
 * the caller's callback, then closes the popup.
 */
package com.health.luna.business.weather.pop

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatTextView
import com.appsky.calendar.periodtracker.R
import com.health.luna.business.weather.WeatherParticularsActivity
import com.health.luna.network.news.entity.WeatherInfo
import ui.pager.DensityUtils
import click.bindClick
class WeatherUnitPopupWindow(activity: WeatherParticularsActivity, onClickLister: (idx: Int) -> Unit) :
    PopupWindow(activity) {

    val activity: Activity = activity

    companion object {
        const val defaultUnit = 0
    }

    init {
        val unitView: View = LayoutInflater.from(activity).inflate(R.layout.layout_weather_unit_pop, null)
        val techno = unitView.findViewById<AppCompatTextView>(R.id.tv_unit_f)
        val medicine = unitView.findViewById<AppCompatTextView>(R.id.tv_unit_c)
        // A tap anywhere else on the inflated layout closes the popup without changing anything.
        unitView.setOnClickListener { dismiss() }
        techno.bindClick {
            WeatherInfo.changeUnit(0)
            onClickLister.invoke(0)
            if (isShowing){
                dismiss()
            }
        }
        medicine.bindClick {
            WeatherInfo.changeUnit(1)
            onClickLister.invoke(1)
            if (isShowing){
                dismiss()
            }
        }

        contentView = unitView
        // The transparent background, together with the focusable and outside-touchable flags
        // below, lets a touch outside the popup dismiss it.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        width = DensityUtils.dpToPx(167f)
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
    }
}
