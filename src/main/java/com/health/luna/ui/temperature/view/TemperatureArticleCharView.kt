/*
 * A ConstraintLayout that inflates the article temperature chart layout. During init it reads two
 * styled attributes: whether to show the label, and an optional chart image. It then fills four
 * fixed axis readings and the unit symbol from AppSettings.
 */
package com.health.luna.ui.temperature.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.appsky.calendar.periodtracker.R
import com.health.luna.databinding.LayoutTemperatureArticleChartBinding
import app.settings2.AppSettings

/**
 * 文章用体温图表 View。
 */
class TemperatureArticleCharView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding = LayoutTemperatureArticleChartBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.TemperatureArticleCharView)
        // Attributes are read by their position in the TemperatureArticleCharView styleable;
        // without the attribute, the label is shown.
        val showLabel = ta.getBoolean(1, true)
        // -1 means no image was given, so the drawable from the layout stays in place.
        val bgRes = ta.getResourceId(0, -1)
        ta.recycle()

        binding.label.isVisible = showLabel

        binding.ivChart.apply {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            if (bgRes != -1) {
                AppCompatResources.getDrawable(this.context, bgRes)?.let { setImageDrawable(it) }
            }
        }

        bindTemperatureTexts()
    }

    /**
     * Reads AppSettings on every call, so calling it again refreshes the texts with the current
     * settings.
     */
    fun bindTemperatureTexts() {
        val settings = AppSettings

        // The fixed readings 38 down to 35 go through AppSettings.getDisplayWeight before they are
        // shown in tvTemperature1 to tvTemperature4.
        binding.tvTemperature1.text = AppSettings.getDisplayWeight(38.0f).toString()
        binding.tvTemperature2.text = AppSettings.getDisplayWeight(37.0f).toString()
        binding.tvTemperature3.text = AppSettings.getDisplayWeight(36.0f).toString()
        binding.tvTemperature4.text = AppSettings.getDisplayWeight(35.0f).toString()
        binding.tvTemperatureUnit.text = AppSettings.getTemperatureSymbol()
    }
}
