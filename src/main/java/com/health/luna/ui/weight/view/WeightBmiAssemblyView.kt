/*
 * Shows a BMI readout: a number, a colour-coded category label, a progress bar and a suggested
 * weight range. All of it is built from a weight value and the height stored in AppSettings.
 * setData picks between an empty state (no height saved) and a computed BMI, then hands off to
 * showBmiAndRange and setBmiUi. Tapping the add-height control opens a height dialog; when it
 * closes, the newest weight is reloaded from the database and fed back through setData.
 */
package com.health.luna.ui.weight.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.activity.ActivityStackManager
import app.settings2.AppSettings
import app.ui.widget.UnitConverter
import com.appsky.calendar.periodtracker.R
import com.health.luna.CustomApp
import com.health.luna.db.SQLDatabase
import com.health.luna.databinding.LayoutWeightBmiBinding
import com.health.luna.track.EventReport
import com.health.luna.ui.dialog.HWChooseDialog
import click.bindClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WeightBmiAssemblyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding = LayoutWeightBmiBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // The click is wired only when hosted by a FragmentActivity, because the dialog needs its
        // supportFragmentManager and the reload needs its lifecycleScope.
        if (context is FragmentActivity) {
            binding.tvHeightAdd.bindClick {
                EventReport.reportEventSimple("Weight_Home_AddHeight_Click")
                HWChooseDialog(
                    HWChooseDialog.Type.Height,
                    UnitConverter.convertLength(0, AppSettings.userHeightOrDefault, AppSettings.weightHeightUnit, 1),
                    AppSettings.weightHeightUnit
                ) { _, _ ->
                    loadWeightFromDb((context as LifecycleOwner).lifecycleScope)
                }.showSafely(context.supportFragmentManager)
            }
        }
    }

    /**
     * Bands are half-open: 18.49 is skinny, 18.5 to 24.9 normal, 25.0 to 29.9 overweight, and 30
     * or more obesity.
     */
    fun setBmiUi(value: Float) {
        binding.apply {
            tvBmiValue.text = "$value"
            bmiProgress.bmiValue = value
            tvBmiLabel.isVisible = true
            if (value < 18.5f) {
                tvBmiLabel.text = (ActivityStackManager.getCurrentActivity() ?: CustomApp.instance).getString(R.string.App_Skinny)
                tvBmiLabel.setBackgroundResource(R.drawable.bg_bmi_radius4_low)
            } else if (value < 25f) {
                tvBmiLabel.text = (ActivityStackManager.getCurrentActivity() ?: CustomApp.instance).getString(R.string.App_Weight_Normal)
                tvBmiLabel.setBackgroundResource(R.drawable.bg_bmi_radius4_normal)
            } else if (value < 30f) {
                tvBmiLabel.text = (ActivityStackManager.getCurrentActivity() ?: CustomApp.instance).getString(R.string.App_overweight)
                tvBmiLabel.setBackgroundResource(R.drawable.bg_bmi_radius4_overweight)
            } else {
                tvBmiLabel.text = (ActivityStackManager.getCurrentActivity() ?: CustomApp.instance).getString(R.string.App_obesity)
                tvBmiLabel.setBackgroundResource(R.drawable.bg_bmi_radius4_obesity)
            }
        }

    }

    /**
     * The range is the weights giving BMI 18.5 and just under 25 at the saved height. For 160 cm:
     * 1.6 squared is 2.56, so 18.5 × 2.56 = 47.36, rounded to 47.4, and 25 × 2.56 = 64.0.
     */
    fun showBmiAndRange(bmi: Float) {
        setBmiUi(bmi)
        //设置理想体重
        binding.tvBmiTip.apply {
            val sp = AppSettings
            val minHeight = AppSettings.userHeightOrDefault / 100f
            val min = UnitConverter.convertWeight(
                0,
                UnitConverter.roundTo(18.5f * minHeight * minHeight, 1),
                AppSettings.weightHeightUnit,
                1
            )
            val maxHeight = AppSettings.userHeightOrDefault / 100f
            // Subtracting 0.1 after conversion keeps the upper bound below the BMI 25 cutoff,
            // giving 63.9 in the example, then rounds again to one decimal.
            val max = UnitConverter.roundTo(
                UnitConverter.convertWeight(
                    0,
                    UnitConverter.roundTo(
                        25f * maxHeight * maxHeight,
                        1
                    ), AppSettings.weightHeightUnit,
                    1
                ) - 0.1f, 1
            )
            text = this@WeightBmiAssemblyView.context.getString(
                R.string.App_Weight_Range,
                "$min-$max${AppSettings.getWeightUnit()}"
            )
        }
    }

    fun setData(weight: Float) {
        // A height of -1 means none has been saved. The empty overlay is shown over a placeholder
        // BMI of 13.9.
        if (AppSettings.userHeight == -1f) {
            binding.clBmiEmpty.isVisible = true
            showBmiAndRange(13.9f)
        } else {
            binding.clBmiEmpty.isVisible = false
            // Stored height is divided by 100 to get metres. For example, 60 / (1.6 × 1.6) =
            // 23.44, shown as 23.4 (normal).
            val height = AppSettings.userHeightOrDefault / 100f
            val bmi =
                UnitConverter.roundTo(
                    weight / (height * height),
                    1
                )
            showBmiAndRange(bmi)
        }
    }


    private fun loadWeightFromDb(lifecycleScope: LifecycleCoroutineScope) {
        // The query runs on the IO dispatcher and the views are updated back on Main. With no
        // record, weight 0 gives BMI 0, which falls in the skinny band.
        lifecycleScope.launch(Dispatchers.IO) {
            val weightDao = SQLDatabase.getInstance().getWeightDao()
            val lastWeight = weightDao.queryWeightDesc(1)?.firstOrNull()
            withContext(Dispatchers.Main) {
                setData(lastWeight?.weight ?: 0f)
            }
        }
    }
}
