/*
 * Maps five color themes to ARGB ints through Color.parseColor. The main color and the item
 * background give the same opaque color for each style. The second color is that same hue with
 * alpha 1A, which is about 10% opacity.
 */
package com.health.luna.db.table

import android.graphics.Color

enum class ColorStyle {
    STYLE_1,
    STYLE_2,
    STYLE_3,
    STYLE_4,
    STYLE_5;

    fun getMainColor(): Int {
        return Color.parseColor(
            when (this) {
                STYLE_1 -> "#10B1AB"
                STYLE_2 -> "#11A8E0"
                STYLE_3 -> "#EB8208"
                STYLE_4 -> "#6572F2"
                STYLE_5 -> "#E03611"
            }
        )
    }

    fun getSecondColor(): Int {
        return Color.parseColor(
            when (this) {
                STYLE_1 -> "#1A10B1AB"
                STYLE_2 -> "#1A11A8E0"
                STYLE_3 -> "#1AEB8208"
                STYLE_4 -> "#1A6572F2"
                STYLE_5 -> "#1AE03611"
            }
        )
    }

    fun getItemBg(): Int {
        return Color.parseColor(
            when (this) {
                STYLE_1 -> "#10B1AB"
                STYLE_2 -> "#11A8E0"
                STYLE_3 -> "#EB8208"
                STYLE_4 -> "#6572F2"
                STYLE_5 -> "#E03611"
            }
        )
    }

    companion object {
        /**
         * Picks a style uniformly at random. Each read builds a fresh values() array, so two reads
         * may return different styles.
         */
        val random: ColorStyle
            get() {
                val values = values()
                return values.random()
            }
    }
}
