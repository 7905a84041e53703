/*
 * Keeps the soft keyboard height in pixels, read once from the cached or default MMKV store, with
 * 220dp in pixels as the default when the value is missing or reading fails.
 */
package app.ui.aidoctor

import com.tencent.mmkv.MMKV
import ui.pager.DensityUtils
import util.MmkvStore

object KeyboardHeightCache {
    @JvmField
    var keyboardHeight: Int = try {
        MmkvStore.cachedMmkv?.decodeInt(
            "keyboard_height",
            DensityUtils.dpToPx(220.0f).toInt()
        ) ?: MMKV.defaultMMKV().decodeInt(
            "keyboard_height",
            DensityUtils.dpToPx(220.0f).toInt()
        )
    } catch (e: Exception) {
        e.printStackTrace()
        DensityUtils.dpToPx(220.0f).toInt()
    }
}
