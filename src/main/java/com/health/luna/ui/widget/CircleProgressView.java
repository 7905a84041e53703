/*
 * Stores progress as a percent and draws two arcs on the same oval: a background arc over the
 * whole sweep and a foreground arc over the filled share of it. Each setter changes a paint or a
 * field and then invalidates. setProgress either jumps or runs a ValueAnimator from the current
 * value.
 */
package com.health.luna.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A ring that fills clockwise from the start angle over the sweep up to the end angle, by percent. */
public class CircleProgressView extends View {
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progress;
    private int startAngle = -90;
    /**
     * Used as the sweep in degrees, not an absolute end: the arc runs from startAngle to
     * startAngle + endAngle.
     */
    private int endAngle = 360;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float width = 4 * getResources().getDisplayMetrics().density;
        for (Paint p : new Paint[]{backgroundPaint, progressPaint}) {
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeWidth(width);
        }
        backgroundPaint.setColor(Color.LTGRAY);
        progressPaint.setColor(Color.DKGRAY);
    }

    public void setProgressColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    public void setStartAngle(int angle) {
        startAngle = angle;
        invalidate();
    }

    public void setEndAngle(int angle) {
        endAngle = angle;
        invalidate();
    }

    public void setCap(Paint.Cap cap) {
        progressPaint.setStrokeCap(cap);
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    /** Progress in percent, 0 to 100. */
    public void setProgress(float percent, boolean animate) {
        // Clamped to 0..100, so 150 becomes 100 and -5 becomes 0.
        float target = Math.max(0f, Math.min(100f, percent));
        if (!animate) {
            progress = target;
            invalidate();
            return;
        }
        // Animates from whatever progress holds now, so a call made during an animation starts
        // from the partly filled value.
        ValueAnimator animator = ValueAnimator.ofFloat(progress, target);
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void setProgress(float percent) {
        setProgress(percent, false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The oval is inset by half the stroke so the ring stays within the view's bounds.
        float inset = progressPaint.getStrokeWidth() / 2;
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(oval, startAngle, endAngle, false, backgroundPaint);
        // For example, endAngle 360 and progress 25 give a 90 degree sweep: a quarter ring
        // starting at -90, the top.
        canvas.drawArc(oval, startAngle, endAngle * progress / 100f, false, progressPaint);
    }
}
