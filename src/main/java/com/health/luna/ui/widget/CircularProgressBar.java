/*
 * Keeps an integer progress and max and draws a background ring with a round-capped arc over it.
 * Every setter invalidates so the next draw shows the change. The default stroke of 8 dp is set in
 * the constructor through setStrokeWidth.
 */
package com.health.luna.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A ring filled clockwise from the top by progress out of max. */
public class CircularProgressBar extends View {
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int max = 100;
    private int progress;

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (Paint p : new Paint[]{backgroundPaint, progressPaint}) {
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeCap(Paint.Cap.ROUND);
        }
        setStrokeWidth((int) (8 * getResources().getDisplayMetrics().density));
        backgroundPaint.setColor(Color.LTGRAY);
        progressPaint.setColor(Color.DKGRAY);
    }

    public int getMax() { return max; }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public int getProgress() { return progress; }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public int getStrokeWidth() { return (int) progressPaint.getStrokeWidth(); }

    /**
     * Both paints get the width, so the ring and its fill keep the same thickness and the inset in
     * onDraw fits both.
     */
    public void setStrokeWidth(int width) {
        backgroundPaint.setStrokeWidth(width);
        progressPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setProgressColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    public void setProgressBackgroundColor(int color) {
        backgroundPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = progressPaint.getStrokeWidth() / 2;
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(oval, 0, 360, false, backgroundPaint);
        // Skipped when max is 0 or less, so there is no division by zero. Progress is capped at
        // max: 150 of 100 draws a full 360, and 30 of 120 draws 90 degrees.
        if (max > 0) canvas.drawArc(oval, -90, 360f * Math.min(progress, max) / max, false, progressPaint);
    }
}
