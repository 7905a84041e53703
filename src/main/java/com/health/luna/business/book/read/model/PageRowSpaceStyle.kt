/*
 * Five line-spacing presets from 4 to 12 sp in steps of 2, each converted to whole pixels once,
 * when the enum loads.
 */
package com.health.luna.business.book.read.model

import ui.pager.DensityUtils as SpUtils
enum class PageRowSpaceStyle(
    val rowSpaceSize: Int
) {
    Style1(SpUtils.spToPx(4.0f)),
    Style2(SpUtils.spToPx(6.0f)),
    Style3(SpUtils.spToPx(8.0f)),
    Style4(SpUtils.spToPx(10.0f)),
    Style5(SpUtils.spToPx(12.0f)),
}
