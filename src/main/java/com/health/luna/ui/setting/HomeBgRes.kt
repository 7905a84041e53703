package com.health.luna.ui.setting

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.appsky.calendar.periodtracker.R

/**
 * The home page backgrounds the user picks from (BgSettingActivity); stored by ordinal, so the
 * order stays. BG_PREPARE stands in for BG1 in pregnancy-prep mode.
 */
enum class HomeBgRes(@DrawableRes val resId: Int, @ColorRes val topColor: Int) {
    BG_PREPARE(R.drawable.bg_prepare_for_pregnancy, R.color.home_bg_prepare_top),
    BG1(R.drawable.bg_menstruation, R.color.home_bg1_top),
    BG2(R.drawable.bg_home_2, R.color.home_bg2_top),
    BG3(R.drawable.bg_home_3, R.color.home_bg3_top),
    BG4(R.drawable.bg_home_4, R.color.home_bg4_top),
}
