package com.health.luna.business.book.read.model

import util.SpUtils

/**
 * Row spacing in pixels, 4 to 12 sp in steps of 2, converted once at enum init.
 */
enum class PageRowSpaceStyle(
    val rowSpaceSize: Int
) {
    Style1(SpUtils.toPx(4.0f)),
    Style2(SpUtils.toPx(6.0f)),
    Style3(SpUtils.toPx(8.0f)),
    Style4(SpUtils.toPx(10.0f)),
    Style5(SpUtils.toPx(12.0f)),
}
