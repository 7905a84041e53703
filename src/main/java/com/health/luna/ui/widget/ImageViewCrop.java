/*
 * Scales the drawable with a matrix to cover the padded view area while keeping its aspect ratio,
 * then shifts the side that overflows according to alignMode. updateImageMatrix runs on every
 * frame change and layout; it switches the scale type to MATRIX, or to FIT_XY when the drawable
 * has no intrinsic size.
 */
package com.health.luna.ui.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

public class ImageViewCrop extends AppCompatImageView {
    /**
     * Position along the overflowing axis: 0 keeps the top or left edge, 1 centres, and 2 keeps
     * the bottom edge, which applies only vertically.
     */
    public int alignMode = 0;

    public ImageViewCrop(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void updateImageMatrix() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }

        int dw = drawable.getIntrinsicWidth();
        int dh = drawable.getIntrinsicHeight();
        if (dw <= 0 || dh <= 0) {
            if (getScaleType() != ImageView.ScaleType.FIT_XY) {
                setScaleType(ImageView.ScaleType.FIT_XY);
            }
            return;
        }
        if (getScaleType() != ImageView.ScaleType.MATRIX) {
            setScaleType(ImageView.ScaleType.MATRIX);
        }

        Matrix matrix = getImageMatrix();

        int vw = getWidth() - getPaddingLeft() - getPaddingRight();
        int vh = getHeight() - getPaddingTop() - getPaddingBottom();

        float scale;
        float dx = 0f;
        float dy = 0f;

        // Cross-multiplied aspect check, true when the drawable is relatively taller than the
        // view, so the width is matched and the height overflows; for example, 100x200 into
        // 300x300 gives scale 3 and height 600, and mode 1 gives dy = (300 - 600) / 2 = -150.
        if (dw * vh <= vw * dh) {
            scale = (float) vw / (float) dw;
            if (alignMode == 1) {
                dy = (vh - (dh * scale)) / 2.0f;
            } else if (alignMode == 2) {
                dy = vh - (dh * scale);
            }
        } else {
            scale = (float) vh / (float) dh;
            // any non-zero mode centers horizontally
            if (alignMode != 0) {
                dx = (vw - (dw * scale)) / 2.0f;
            }
        }

        matrix.setScale(scale, scale);
        if (dy != 0 || dx != 0) {
            matrix.postTranslate(dx, dy);
        }

        setImageMatrix(matrix);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        updateImageMatrix();
    }

    @Override
    public final boolean setFrame(int l, int t, int r, int b) {
        updateImageMatrix();
        return super.setFrame(l, t, r, b);
    }

    /**
     * Does not recompute the matrix; the new mode takes effect at the next layout or frame change.
     */
    public void setAlignMode(int mode) {
        alignMode = mode;
    }
}
