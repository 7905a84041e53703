/*
 * Eleven text-size presets: body sizes run from 16 to 36 sp in steps of 2, and every title is 8 sp
 * larger, from 24 to 44. All are converted to pixels once, when the enum is first loaded.
 */
package com.health.luna.business.book.read.model

import ui.pager.DensityUtils as SpUtils
enum class PageTextStyle(val fontSize: Int, val titleFontSize: Int) {
    STYLE1(SpUtils.spToPx(16.0f), SpUtils.spToPx(24.0f)),
    STYLE2(SpUtils.spToPx(18.0f), SpUtils.spToPx(26.0f)),
    STYLE3(SpUtils.spToPx(20.0f), SpUtils.spToPx(28.0f)),
    STYLE4(SpUtils.spToPx(22.0f), SpUtils.spToPx(30.0f)),
    STYLE5(SpUtils.spToPx(24.0f), SpUtils.spToPx(32.0f)),
    STYLE6(SpUtils.spToPx(26.0f), SpUtils.spToPx(34.0f)),
    STYLE7(SpUtils.spToPx(28.0f), SpUtils.spToPx(36.0f)),
    STYLE8(SpUtils.spToPx(30.0f), SpUtils.spToPx(38.0f)),
    STYLE9(SpUtils.spToPx(32.0f), SpUtils.spToPx(40.0f)),
    STYLE10(SpUtils.spToPx(34.0f), SpUtils.spToPx(42.0f)),
    STYLE11(SpUtils.spToPx(36.0f), SpUtils.spToPx(44.0f)),
}
