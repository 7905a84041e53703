/*
 * Persists reader display preferences in MMKV: background, text size, row spacing, page mode and
 * brightness. Each accessor uses MmkvStore.cachedMmkv when it is non-null and MMKV's default
 * instance otherwise, so reads and writes go to the same store. Enum preferences are stored as
 * ordinals, and a missing key or an exception while reading gives the accessor's hard-coded
 * default. Only the background has a setter here.
 */
package app.reader.settings

import com.health.luna.business.book.read.model.PageBgStyle
import com.health.luna.business.book.read.model.PageMode
import com.health.luna.business.book.read.model.PageRowSpaceStyle
import com.health.luna.business.book.read.model.PageTextStyle
import com.tencent.mmkv.MMKV
import util.MmkvStore

@Suppress("PrivatizeFunction", "DEPRECATION")
object ReadSettingsStore {
  private const val SHARED_READ_BG = "shared_read_bg"
  private const val SHARED_READ_BRIGHTNESS = "shared_read_brightness"
  private const val SHARED_READ_TEXT_SIZE = "shared_read_text_size"
  private const val SHARED_READ_MODE = "shared_read_mode"
  private const val SHARED_READ_ROW_DISTANCE = "SHARED_READ_ROW_DISTANCE"
  const val DEFAULT_INDEX = 0

  fun getBgStyle(): PageBgStyle {
    // Default when nothing is saved is BG_1. The enum lookup runs outside the try, so the stored
    // value must be a valid PageBgStyle ordinal.
    var index = PageBgStyle.BG_1.ordinal
    try {
      var mmkv: MMKV = MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()

      index = mmkv.decodeInt(SHARED_READ_BG, index)
    } catch (e: Exception) {
      e.printStackTrace()
    }

    return PageBgStyle.values()[index]
  }

  fun setBgStyle(value: PageBgStyle) {
    try {
      var mmkv: MMKV = MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()

      // Saving the ordinal ties stored data to declaration order. Reordering PageBgStyle constants
      // changes which style an existing saved index maps back to.
      mmkv.encode(SHARED_READ_BG, value.ordinal)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * Touching one constant of each enum forces those enum classes to initialize when this object is
   * first loaded.
   */
  init {
    PageBgStyle.BG_1
    PageTextStyle.STYLE1
    PageRowSpaceStyle.Style1
    PageMode.COVER
  }

  val sharedReadTextSize: PageTextStyle
    get() {
      // Defaults differ per preference: STYLE4 here, Style2 for row spacing and SCROLL for page
      // mode.
      var idx = PageTextStyle.STYLE4.ordinal
      try {
        // Use cached instance if available, otherwise the default instance
        val mmkvInstance = MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()
        idx = mmkvInstance.decodeInt(SHARED_READ_TEXT_SIZE, idx)
      } catch (e: Exception) {
        e.printStackTrace()
      }
      return PageTextStyle.values()[idx]
    }

  fun getRowSpaceStyle(): PageRowSpaceStyle {
    var index: Int = PageRowSpaceStyle.Style2.ordinal
    try {
      var mmkv: MMKV = MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()

      index = mmkv.decodeInt(SHARED_READ_ROW_DISTANCE, index)
    } catch (e: Exception) {
      e.printStackTrace()
    }
    return PageRowSpaceStyle.values()[index]
  }

  val sharedReadMode: PageMode
    get() {
      var index = PageMode.SCROLL.ordinal
      try {
        // Use cached instance if available, otherwise the default instance
        val mmkvInstance = MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()
        index = mmkvInstance.decodeInt(SHARED_READ_MODE, index)
      } catch (e: Exception) {
        e.printStackTrace()
      }

      return PageMode.values()[index]
    }

  fun getBrightness(): Int {
    return try {
      var mmkv: MMKV = MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()

      // -1 is returned both when no brightness was saved and when reading throws, so callers
      // cannot tell these two cases apart.
      mmkv.decodeInt(SHARED_READ_BRIGHTNESS, -1)
    } catch (e: Exception) {
      e.printStackTrace()
      -1
    }
  }
}
