package com.health.luna.business.book.read.model

import util.SpUtils

/**
 * Body and title sizes in pixels, converted once at enum init; body runs 16 to 36 sp, and the
 * title is always 8 sp larger.
 */
enum class PageTextStyle(val fontSize: Int, val titleFontSize: Int) {
    STYLE1(SpUtils.toPx(16.0f), SpUtils.toPx(24.0f)),
    STYLE2(SpUtils.toPx(18.0f), SpUtils.toPx(26.0f)),
    STYLE3(SpUtils.toPx(20.0f), SpUtils.toPx(28.0f)),
    STYLE4(SpUtils.toPx(22.0f), SpUtils.toPx(30.0f)),
    STYLE5(SpUtils.toPx(24.0f), SpUtils.toPx(32.0f)),
    STYLE6(SpUtils.toPx(26.0f), SpUtils.toPx(34.0f)),
    STYLE7(SpUtils.toPx(28.0f), SpUtils.toPx(36.0f)),
    STYLE8(SpUtils.toPx(30.0f), SpUtils.toPx(38.0f)),
    STYLE9(SpUtils.toPx(32.0f), SpUtils.toPx(40.0f)),
    STYLE10(SpUtils.toPx(34.0f), SpUtils.toPx(42.0f)),
    STYLE11(SpUtils.toPx(36.0f), SpUtils.toPx(44.0f)),
}
