/*
 * Holds a keyboard height in pixels in a static field that is set once when the companion is
 * initialized. The value starts as 220dp converted to pixels and is then replaced by any saved
 * keyboard_height.
 */
package app.zalvonor.ui

import com.tencent.mmkv.MMKV
import ui.pager.DensityUtils
import util.MmkvStore

/**
 * ZalvoNor 键盘高度缓存：默认 220dp，类加载时从 MMKV 读取已保存的键盘高度。
 */
class KeyboardHeightCache private constructor() {
    companion object {
        @JvmField
        var keyboardHeight: Int = 0

        init {
            keyboardHeight = DensityUtils.dpToPx(220.0f).toInt()
            // If reading MMKV throws, the 220dp default stays in place.
            try {
                // Uses MmkvStore's cached instance when present, otherwise the default MMKV.
                val mmkv = MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()
                keyboardHeight = mmkv.decodeInt(
                    "keyboard_height",
                    keyboardHeight
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
