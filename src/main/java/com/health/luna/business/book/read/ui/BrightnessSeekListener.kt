/*
 * Applies seek-bar brightness to the activity while dragging, and saves only the released value
 * under "shared_read_brightness" in MMKV.
 */
package com.health.luna.business.book.read.ui

import android.app.Activity
import com.tencent.mmkv.MMKV
import util.BrightnessUtil
import util.MmkvStore

class BrightnessSeekListener(val settingView: ReadSettingOneView) : ReadSeekBar.OnProgressChangeListener {
    override fun onProgressChanged(newProgress: Int) {
        if (settingView.context is Activity) {
            BrightnessUtil.setBrightness(newProgress, settingView.context as Activity)
        }
    }

    override fun onProgressReleased(finalProgress: Int) {
        try {
            // Prefers the cached MMKV instance; any failure is only printed, leaving the value
            // unsaved.
            val mmkv: MMKV = MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()
            mmkv.encode("shared_read_brightness", finalProgress)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
