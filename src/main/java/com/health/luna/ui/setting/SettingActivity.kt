/*
 * Builds a settings screen where the user picks a temperature unit and a combined height/weight
 * unit from collapsible wheel pickers, edits height in a dialog, and opens the background and
 * water settings screens. Each choice is written straight into AppSettings, and refreshHeightViews
 * redraws the unit label, height text and hint from those stored values. A change of height/weight
 * unit also posts a HeightChangedEvent through the application-scope view model. initData reads
 * binding, so it relies on getLayoutView having assigned it first.
 */
package com.health.luna.ui.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.view.isVisible
import app.activity.ActivityStackManager
import click.bindClick
import com.appsky.calendar.periodtracker.R
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.health.luna.CustomApp
import com.health.luna.business.water.ui.WaterSettingActivity
import com.health.luna.databinding.ActivitySettingBinding
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.base.BaseViewModel
import com.health.luna.ui.dialog.HWChooseDialog
import app.event.HeightChangedEvent
import app.settings2.AppSettings
import util.WindowUtils
import app.ui.widget.UnitConverter
import util.WindowInsetsHelper

class SettingActivity : BaseActivity<BaseViewModel>() {

    /**
     * Assigned only in getLayoutView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivitySettingBinding
    override fun observeNetworkState() {

    }

    override fun onViewReady() {

    }

    override fun getLayoutView(): View {
        binding = ActivitySettingBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun isAnswerPage(): Boolean {
        return true
    }

    override fun initData(bundle: Bundle?) {
        WindowUtils.setLightStatusBar(window, true)
        WindowInsetsHelper.applyStatusBarMargin(0, binding.ivBack)
        //BackPressed
        val backCallback = onBackPressedDispatcher.addCallback {
            finish()
        }
        //温度   0：摄氏度，1：华氏度
        with(AppSettings) {
            binding.tvTemperatureUnit.text = getTemperatureSymbol()
            // Wheel positions index this list, so position 0 is Celsius and 1 is Fahrenheit, and
            // the position is stored unchanged as the unit code.
            val temperatureUnit = arrayListOf("\u2103", "\u2109")
            val temperatureWheelView = binding.wvTemperature
            temperatureWheelView.setData(temperatureUnit)
            // The stored unit doubles as the list index, so it is expected to be 0 or 1.
            temperatureWheelView.setDefaultPosition(AppSettings.temperatureUnit)
            temperatureWheelView.setOnWheelChangedListener(object : OnWheelChangedListener {
                override fun onWheelScrolled(view: WheelView, offset: Int) {}

                override fun onWheelSelected(view: WheelView, position: Int) {
                    AppSettings.temperatureUnit = position
                    // The label is re-read from AppSettings after the write, so it always shows
                    // the stored unit rather than the raw wheel text.
                    binding.tvTemperatureUnit.text = getTemperatureSymbol()
                }

                override fun onWheelScrollStateChanged(view: WheelView, state: Int) {}

                override fun onWheelLoopFinished(view: WheelView) {}
            })
            // Toggles the wheel container; the arrow sits at 90 degrees when collapsed and 270
            // when expanded.
            binding.llyTemperatureUnit.bindClick {
                val view = binding.clTemperatureWheelView
                val ivArrow = binding.ivTemperatureUnitArrow
                if (view.isVisible) {
                    view.isVisible = false
                    ivArrow.rotation = 90f
                } else {
                    view.isVisible = true
                    ivArrow.rotation = 270f
                }
            }
        }
        //weight and height unit 体制单位
        refreshHeightViews()
        // Index 0 is metric and 1 is imperial, which matches the check in refreshHeightViews.
        val weightUnitData = arrayListOf("cm/kg", "ft\u00b7in/lbs")
        val weightUnitWheelView = binding.wvWeight
        weightUnitWheelView.setData(weightUnitData)
        weightUnitWheelView.setDefaultPosition(AppSettings.weightHeightUnit)
        weightUnitWheelView.setOnWheelChangedListener(object : OnWheelChangedListener {
            override fun onWheelScrolled(view: WheelView, offset: Int) {}

            override fun onWheelSelected(view: WheelView, position: Int) {
                // The unit is saved before the refresh and the event, so both the redraw and any
                // event receiver read the new value.
                AppSettings.weightHeightUnit = position
                refreshHeightViews()
                //发出体制 变更通知 HeightChangedEvent
                val event = HeightChangedEvent()
                ApplicationScopeViewModelProvider.getApplicationScopeViewModel().postEvent(event, HeightChangedEvent::class.java.name)
            }

            override fun onWheelScrollStateChanged(view: WheelView, state: Int) {}

            override fun onWheelLoopFinished(view: WheelView) {}
        })
        binding.llyWeightUnit.bindClick {
            val view = binding.clWeightWheelView
            val ivArrow = binding.ivWeightUnitArrow
            if (view.isVisible) {
                view.isVisible = false
                ivArrow.rotation = 90f
            } else {
                view.isVisible = true
                ivArrow.rotation = 270f
            }
        }
        // weight&height 选择器
        binding.llyHeight.bindClick {
            // The stored height is converted from unit 0 into the current unit before it reaches
            // the dialog. The confirm callback ignores h and units, redraws from AppSettings, and
            // then resets the weight wheel to the stored unit in case it has changed.
            HWChooseDialog(
                HWChooseDialog.Type.Height,
                UnitConverter.convertLength(0, AppSettings.userHeightOrDefault, AppSettings.weightHeightUnit, 1),
                AppSettings.weightHeightUnit,
                confirm = { h, units ->
                    refreshHeightViews()
                    //更新weightUnitWheelView 可见值
                    binding.wvWeight.setDefaultPosition(AppSettings.weightHeightUnit)
                }
            ).showSafely(this@SettingActivity.supportFragmentManager)
        }
        //返回
        binding.ivBack.bindClick {
            backCallback.handleOnBackPressed()
        }
        //进入背景设置
        binding.llBg.bindClick {
            val context: Context = this@SettingActivity
            context.startActivity(Intent(context, BgSettingActivity::class.java))
        }
        //Water
        binding.llWater.bindClick {
            val context: Context = this@SettingActivity
            val intent = Intent(context, WaterSettingActivity::class.java)
            // opened from the settings page
            intent.putExtra("source", 2)
            context.startActivity(intent)
        }
    }

    private fun refreshHeightViews() {
        // Any unit value other than 0 is shown as the imperial label.
        val weightUnit = if (AppSettings.weightHeightUnit == 0) "cm" else "ft\u00b7in"
        binding.tvWeightUnit.text = StringBuilder().append(weightUnit).append("/").append(AppSettings.getWeightUnit()).toString()
        //用户身高
        val userHeight = AppSettings.userHeight
        // -1f marks an unset height: for example, with userHeight = -1f the height text is empty
        // instead of a formatted value.
        val heightDesc = if (userHeight == -1f) "" else AppSettings.formatHeight(userHeight)
        binding.tvHeight.text = heightDesc
        // The app name comes from the top activity, with the application context wrapper used when
        // no activity is current.
        val context = ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()
        binding.tvHint.text = getString(R.string.App_height_tip, context.getString(R.string.app_name))
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }

}
