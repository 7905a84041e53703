package app.ui.aidoctor

import com.tencent.mmkv.MMKV
import ui.pager.DensityUtils
import util.MmkvStore

object KeyboardHeightCache {
    @JvmField
    var keyboardHeight: Int = try {
        MmkvStore.cachedMmkv?.f(
            DensityUtils.dpToPx(220.0f).toInt(),
            "keyboard_height"
        ) ?: MMKV.defaultMMKV().f(
            DensityUtils.dpToPx(220.0f).toInt(),
            "keyboard_height"
        )
    } catch (e: Exception) {
        e.printStackTrace()
        DensityUtils.dpToPx(220.0f).toInt()
    }
}
