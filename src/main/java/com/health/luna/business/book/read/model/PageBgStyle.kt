/*
 * Five reading themes, each bundling page background, text color, panel color and a panel gradient
 * resource for the reader to apply together.
 */
package com.health.luna.business.book.read.model

import androidx.annotation.ColorRes
import com.appsky.calendar.periodtracker.R

enum class PageBgStyle(
    @ColorRes val bgColor: Int,
    @ColorRes val fontColor: Int,
    @ColorRes val panelColor: Int,
    @ColorRes val panelGradientColor: Int,
) {
    /**
     * Only BG_1 uses color_read_t1; BG_2 through BG_5 share color_read_t2.
     */
    BG_1(
        R.color.color_read_bg1,
        R.color.color_read_t1,
        R.color.color_read_panel_bg1,
        R.drawable.shape_bg_gradient_panel_bg1
    ),
    BG_2(
        R.color.color_read_bg2,
        R.color.color_read_t2,
        R.color.color_read_panel_bg2,
        R.drawable.shape_bg_gradient_panel_bg2
    ),
    BG_3(
        R.color.color_read_bg3,
        R.color.color_read_t2,
        R.color.color_read_panel_bg3,
        R.drawable.shape_bg_gradient_panel_bg3
    ),
    BG_4(
        R.color.color_read_bg4,
        R.color.color_read_t2,
        R.color.color_read_panel_bg4,
        R.drawable.shape_bg_gradient_panel_bg4
    ),
    BG_5(
        R.color.color_read_bg5,
        R.color.color_read_t2,
        R.color.color_read_panel_bg5,
        R.drawable.shape_bg_gradient_panel_bg5
    )
}
