/*
 * Shows the breathing settings screen, with eight type rows that pick the active breathing pattern
 * and three switches for sound, vibration and screen. A row click hands its type to
 * BreathRepository, then redraws the check icons from BreathRepository.currentType(), so the
 * repository holds the selection and the views only mirror it. A switch click flips its flag in
 * BreathRepository, writes the new value to MMKV under its own key, then sets the switch from the
 * repository. initView wires the listeners, initData paints the current state, and finish always
 * reports RESULT_OK to the caller.
 */
package com.health.luna.business.breath.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.health.luna.business.breath.BreathRepository
import com.health.luna.databinding.ActivityBreatheSettingBinding
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.base.BaseViewModel
import com.tencent.mmkv.MMKV
import util.MmkvStore
import util.WindowInsetsHelper
import kotlinx.coroutines.launch
import click.bindClick as onClick
import util.WindowUtils

class BreatheSettingActivity : BaseActivity<BaseViewModel>() {
    /**
     * Set only in getLayoutView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityBreatheSettingBinding

    override fun getLayoutView(): View {
        binding = ActivityBreatheSettingBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        WindowUtils.setLightStatusBar(window, false)
        WindowInsetsHelper.setFullScreen(this)
        WindowInsetsHelper.applyStatusBarMargin(0, binding.header)

        binding.backIcon.onClick {
            finish()
        }
        // Each label stores one type, then redraws all eight icons, because the previously
        // selected icon must be hidden as well as the new one shown.
        binding.balanceLabel.onClick {
            BreathRepository.selectType(BreathRepository.BreatherType.TYPE_BALANCE)
            refreshBreatherIcons()
        }
        binding.fseLabel.onClick {
            BreathRepository.selectType(BreathRepository.BreatherType.TYPE_FSE)
            refreshBreatherIcons()
        }
        binding.boxLabel.onClick {
            BreathRepository.selectType(BreathRepository.BreatherType.TYPE_BOX)
            refreshBreatherIcons()
        }
        binding.resonantLabel.onClick {
            BreathRepository.selectType(BreathRepository.BreatherType.TYPE_RESONANT)
            refreshBreatherIcons()
        }
        binding.nadiLabel.onClick {
            BreathRepository.selectType(BreathRepository.BreatherType.TYPE_NADI)
            refreshBreatherIcons()
        }
        binding.diaphragmaticLabel.onClick {
            BreathRepository.selectType(BreathRepository.BreatherType.TYPE_DIAPHRAGMATIC)
            refreshBreatherIcons()
        }
        binding.hawaiianLabel.onClick {
            BreathRepository.selectType(BreathRepository.BreatherType.TYPE_HAWAIIAN)
            refreshBreatherIcons()
        }
        binding.pursedLabel.onClick {
            BreathRepository.selectType(BreathRepository.BreatherType.TYPE_PURSEDLIP)
            refreshBreatherIcons()
        }

        binding.soundSwitch.onClick {
            // Toggles from the repository flag, not from the switch's own checked state, so the
            // stored flag decides what the next click does.
            val v = !BreathRepository.isSoundEnabled
            BreathRepository.isSoundEnabled = v
            // Persist to the cached MMKV instance, falling back to the default one
            try {
                (MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()).encode("BREATHER_SOUND", v)
            } catch (e: Exception) {
                // A failed write is only logged, and the in-memory flag keeps its new value either
                // way.
                e.printStackTrace()
            }
            // Resets the switch from the repository so the view shows the stored value, whatever
            // the click did to the widget's own state.
            binding.soundSwitch.isChecked = BreathRepository.isSoundEnabled
        }

        binding.vibrationSwitch.onClick {
            // Same toggle, persist and resync sequence as sound, under the BREATHER_VIBRATION key.
            val v = !BreathRepository.isVibrationEnabled
            BreathRepository.isVibrationEnabled = v
            try {
                (MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()).encode("BREATHER_VIBRATION", v)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            binding.vibrationSwitch.isChecked = BreathRepository.isVibrationEnabled
        }

        binding.screenSwitch.onClick {
            // Same sequence again, under the BREATHER_SCREEN key.
            val v = !BreathRepository.isScreenEnabled
            BreathRepository.isScreenEnabled = v
            try {
                (MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()).encode("BREATHER_SCREEN", v)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            binding.screenSwitch.isChecked = BreathRepository.isScreenEnabled
        }
    }

    /**
     * Shows at most one icon, the one whose type equals currentType(), and sets every other icon
     * to GONE so it takes no space; for example, after TYPE_BOX is selected only boxIcon is
     * VISIBLE.
     */
    fun refreshBreatherIcons() {
        binding.balanceIcon.visibility = if (BreathRepository.currentType() == BreathRepository.BreatherType.TYPE_BALANCE){ View.VISIBLE }else{ View.GONE }
        binding.fseIcon.visibility = if (BreathRepository.currentType() == BreathRepository.BreatherType.TYPE_FSE){ View.VISIBLE }else{ View.GONE }
        binding.boxIcon.visibility = if (BreathRepository.currentType() == BreathRepository.BreatherType.TYPE_BOX){ View.VISIBLE }else{ View.GONE }
        binding.resonantIcon.visibility = if (BreathRepository.currentType() == BreathRepository.BreatherType.TYPE_RESONANT){ View.VISIBLE }else{ View.GONE }
        binding.nadiIcon.visibility = if (BreathRepository.currentType() == BreathRepository.BreatherType.TYPE_NADI){ View.VISIBLE }else{ View.GONE }
        binding.diaphragmaticIcon.visibility = if (BreathRepository.currentType() == BreathRepository.BreatherType.TYPE_DIAPHRAGMATIC){ View.VISIBLE }else{ View.GONE }
        binding.hawaiianIcon.visibility = if (BreathRepository.currentType() == BreathRepository.BreatherType.TYPE_HAWAIIAN){ View.VISIBLE }else{ View.GONE }
        binding.pursedIcon.visibility = if (BreathRepository.currentType() == BreathRepository.BreatherType.TYPE_PURSEDLIP){ View.VISIBLE }else{ View.GONE }
    }

    override fun initData() {
        refreshBreatherIcons()
        // The switch states are applied inside lifecycleScope, which is cancelled when the
        // activity is destroyed.
        lifecycleScope.launch {
            binding.soundSwitch.isChecked = BreathRepository.isSoundEnabled
            binding.vibrationSwitch.isChecked = BreathRepository.isVibrationEnabled
            binding.screenSwitch.isChecked = BreathRepository.isScreenEnabled
        }
    }

    /**
     * Every close that goes through finish(), including the back icon, returns RESULT_OK with an
     * empty Intent.
     */
    override fun finish() {
        setResult(Activity.RESULT_OK, Intent())
        super.finish()
    }
}
