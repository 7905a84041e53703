/*
 * Scales each page in proportion to its distance from the centre: full size at position 0,
 * shrinking linearly to 0.7767 at one page away, with positions beyond ±1 clamped. For example,
 * position -0.5 gives 0.7767 + 0.5 × 0.2233 ≈ 0.888.
 */
package com.health.luna.ui.widget.gallery;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ScalePageTransformer implements ViewPager.PageTransformer {

    @Override
    public final void transformPage(View page, float position) {
        if (position < -1) {
            position = -1;
        } else if (position > 1) {
            position = 1;
        }
        float tempScale = position < 0 ? 1 + position : 1 - position;
        float slope = 1 - 0.7767f;
        float scaleValue = 0.7767f + tempScale * slope;
        try {
            page.setScaleX(scaleValue);
            page.setScaleY(scaleValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
