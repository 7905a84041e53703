/*
 * Shows a static article screen about body temperature, with a toolbar title, a show event for
 * tracking and a range text built from temperatures formatted in the user's unit setting.
 */
package com.health.luna.ui.temperature

import android.os.Bundle
import android.view.View
import com.appsky.calendar.periodtracker.R
import com.health.luna.databinding.ActivityTemperatureArticleBinding
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseViewModel
import com.health.luna.ui.base.ToolbarActivity
import app.settings2.AppSettings

class TemperatureArticleActivity : ToolbarActivity<BaseViewModel>() {

    lateinit var binding: ActivityTemperatureArticleBinding

    override fun getContentView(): View = binding.root

    override fun getToolbarColor(): Int = R.color.toolbar_background

    /**
     * The binding is assigned before calling super, because getContentView reads the lateinit
     * binding.root and would throw if it ran first.
     */
    override fun getLayoutView(): View {
        binding = ActivityTemperatureArticleBinding.inflate(layoutInflater)
        return super.getLayoutView()
    }

    override fun initView(intent: Bundle?) {
        setToolbarTitle(getString(R.string.App_Temperature))
        setToolbarElevation(0f)
        EventReport.reportEventSimple("Temperature_Info_Show")

        // Three formatted strings are joined with newlines, and each threshold (36 and 37.3)
        // passes through AppSettings.formatTemperature before it is substituted into the text.
        binding.tvTemperatureRange.text = getString(
            R.string.App_BodyHeat6,
            AppSettings.formatTemperature(36f),
            AppSettings.formatTemperature(37.3f)
        ) + "\n" + getString(
            R.string.App_BodyHeat7,
            AppSettings.formatTemperature(37.3f)
        ) + "\n" + getString(
            R.string.App_BodyHeat7,
            AppSettings.formatTemperature(37.3f)
        )
    }
}
