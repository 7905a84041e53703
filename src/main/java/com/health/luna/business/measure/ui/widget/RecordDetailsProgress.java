/*
 * Custom View that draws a segmented horizontal bar. It draws one rounded segment per color, and
 * each segment's width comes from the gap between consecutive stops, scaled by maxProgress. When
 * showProgress is true, it also draws a downward triangle at the progress position, in the color
 * of the segment the progress falls in, and a rounded label containing text above it.
 * setProgressData replaces the data and re-measures, and setProgress only redraws. setShowProgress
 * starts a ValueAnimator. While animating, setViewSize scales the label's share of the height by
 * animationFraction, so the view grows or shrinks as the label appears or disappears.
 */
package com.health.luna.business.measure.ui.widget;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.v4.media.c_2;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.res.ResourcesCompat;

import app.alarm.AlarmStateHelper;
import ui.pager.DensityUtils;

import com.appsky.calendar.periodtracker.R;

import java.util.ArrayList;
import java.util.List;

import anim.AnimationUpdateListener;

public class RecordDetailsProgress extends View {

    /**
     * Created by setShowProgress. A new one replaces it only when no animation is running, or the
     * running one is paused.
     */
    public ValueAnimator animator = null;
    /**
     * A value of 0 with showProgress false means the label takes no height. Values in between
     * scale the label height in setViewSize.
     */
    public float animationFraction = 0f;

    public final Paint fillPaint;
    public final Paint textPaint;

    /**
     * Read from the styleable attributes at indices 2, 0 and 1. The defaults are 15, 20 and 10
     * pixels.
     */
    public final float triangleWidth;
    public final float barHeight;
    public final float barSpacing;
    // 进度(非负整型)
    public int progress;
    // 进度所在区间的文字提示
    public String text;
    /**
     * onDraw draws nothing unless colors and stops are both non-empty and the same size. Each
     * color fills the segment that ends at the matching stop.
     */
    public List<Integer> colors = new ArrayList<>();
    public List<Integer> stops = new ArrayList<>();

    /**
     * Equilateral-triangle height, derived from triangleWidth. For example, a width of 15 gives
     * 15*1.732/2 = 12.99, which is truncated to 12.
     */
    public int triangleHeight;
    public final int topPadding = DensityUtils.dpToPx(2f);

    public final Rect textBounds = new Rect();

    public final int labelPaddingTop = DensityUtils.dpToPx(10f);
    public final int labelPaddingBottom = labelPaddingTop;
    public final int labelPadding = DensityUtils.dpToPx(14f);
    public final int labelPaddingEnd = labelPadding;
    public final int labelCornerRadius = DensityUtils.dpToPx(12f);
    public boolean showProgress = true;

    public RecordDetailsProgress(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.fillPaint = new Paint();
        this.textPaint = new Paint();

        TypedArray ta = context.obtainStyledAttributes(attrs, com.appsky.calendar.periodtracker.R.styleable.RecordDetailsProgress);
        this.triangleWidth = ta.getDimension(2, 15f);
        this.barHeight = ta.getDimension(0, 20f);
        this.barSpacing = ta.getDimension(1, 10f);
        ta.recycle();

        this.textPaint.setTypeface(ResourcesCompat.getFont(getContext(), R.font.rubik_semibold));
        this.textPaint.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20f, getResources().getDisplayMetrics()));
        this.textPaint.setColor(Color.parseColor("#ffffff"));
    }

    /**
     * The width is taken as given, and only the height is derived. For example, a 2-pixel top
     * padding, a 20-pixel bar, a 12-pixel triangle, and a 20-pixel text height with two 30-pixel
     * label paddings give 2+20+12+80 = 114 when shown.
     */
    private void setViewSize(int width) {
        int measuredWidth = width;
        triangleHeight = (int) (triangleWidth * Math.sqrt(3) / 2.0f);
        int measuredHeight = (int) ((float) topPadding + barHeight + triangleHeight);

        if (showProgress || animationFraction != 0f) {
            if (!TextUtils.isEmpty(text)) {
                textPaint.getTextBounds(text, 0, text.length(), textBounds);
                int textBoundsHeight = textBounds.height() + labelPaddingTop + labelPaddingBottom;
                // When showProgress is true, the full label height is added. Otherwise the label
                // height is scaled by animationFraction.
                measuredHeight += (int) ((showProgress ? 1f : animationFraction) * (float) textBoundsHeight);
            }
        } else {
            // This is the collapsed state. topPadding is dropped as well, leaving only the
            // triangle and bar heights.
            measuredHeight = (int) ((float) triangleHeight + barHeight );
        }

        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    public static final int DEFAULT_VALUE = 0;

    /**
     * Negative progress throws before any field changes. The lists are stored by reference, so
     * later changes made by the caller show up in the next draw. The view measures itself with its
     * current width and then requests layout, so onMeasure can recompute the size.
     */
    public final synchronized void setProgressData(int progress, String text, ArrayList colors, ArrayList stops) {
        if (progress < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }
        this.colors = colors;
        this.stops = stops;
        this.progress = progress;
        this.text = text;
        setViewSize(getWidth());
        requestLayout();
        postInvalidate();
    }

    public synchronized int getProgress() {
        return progress;
    }

    /**
     * Only redraws, because the measured height does not depend on progress.
     */
    public synchronized void setProgress(int progress) {
        if (progress < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }
        this.progress = progress;
        postInvalidate();
    }

    @SuppressLint("DrawAllocation")
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (this.colors == null || this.colors.isEmpty()) {
            return;
        }
        if (this.stops == null || this.stops.isEmpty()) {
            return;
        }
        if (this.colors.size() != this.stops.size()) {
            // 颜色列表大小和阈值列表数组大小必须相等
            return;
        }

        int viewWidth = getWidth();
        int viewHeight = getHeight();

        final float radius = barHeight / 2.0f;
        final int colorListSize = this.colors.size();
        // Horizontal room for the segments. Half a triangle width is kept free at each end so the
        // triangle fits at either extreme, and the gaps are subtracted. For example, width 345,
        // triangleWidth 15, three colors and spacing 10 give 345-15-20 = 310.
        final float drawableSpace = (float) viewWidth - triangleWidth - ((float) (colorListSize - 1) * barSpacing);
        // Obtained from stops through c_2.g. Every segment width and the triangle position are
        // divided by this value.
        final int maxProgress = (Integer) c_2.INSTANCE.g(stops, -1);

        float fromX = triangleWidth / 2.0f;
        for (int i = 0; i < colorListSize; i++) {
            fillPaint.setColor(this.colors.get(i));
            fillPaint.setStyle(Paint.Style.FILL);

            float targetX;
            if (i == 0) {
                // With maxProgress 100 and drawableSpace 310, a first stop of 30 spans 30*310/100
                // = 93 pixels. Each later segment uses its difference from the previous stop.
                targetX = fromX + (float) stops.get(i) * drawableSpace / (float) maxProgress;
            } else {
                targetX = fromX + (float) (stops.get(i) - stops.get(i - 1)) * drawableSpace / (float) maxProgress;
            }
            // Each segment sits on the bottom edge of the view and is barHeight tall.
            RectF rectF = new RectF(fromX, (float) viewHeight - barHeight, targetX, viewHeight);

            Path path = new Path();
            path.addRoundRect(rectF, radius, radius, Path.Direction.CW);
            canvas.drawPath(path, fillPaint);

            // The next segment starts one barSpacing after this one ends, which matches the gaps
            // subtracted in drawableSpace.
            fromX = rectF.right + barSpacing;
        }

        if (showProgress) {
            // Progress is clamped to maxProgress so the triangle cannot pass the end of the bar.
            int currentProgress = Math.min(this.progress, maxProgress);
            float centerX = triangleWidth / 2.0f + drawableSpace * (float) currentProgress / (float) maxProgress;
            int colorIndex = 0;
            // Counts the stops strictly below the progress. With stops 30, 60 and 100, progress 45
            // gives index 1, while progress 30 stays at index 0.
            for (int i = 0; i < colorListSize; i++) {
                if (currentProgress > stops.get(i)) {
                    colorIndex++;
                }
            }
            // Top edge of the triangle. Its tip ends colorIndex pixels above the top of the bar.
            float y = (float) viewHeight - barHeight - (float) colorIndex - (float) triangleHeight;
            int triangleColor = this.colors.get(colorIndex);

            // 补偿 x轴 上色块之间的间距
            centerX += ((float) colorIndex) * barSpacing;

            fillPaint.setColor(triangleColor);
            fillPaint.setStyle(Paint.Style.FILL);
            Path path = new Path();
            path.moveTo(centerX - triangleWidth / 2.0f, y);
            path.lineTo(centerX + triangleWidth / 2.0f, y);
            path.lineTo(centerX, y + triangleHeight);
            path.close();
            canvas.drawPath(path, fillPaint);

            if (!TextUtils.isEmpty(text)) {
                textPaint.getTextBounds(text, 0, text.length(), textBounds);

                int labelWidth = textBounds.width() + labelPadding + labelPaddingEnd;
                // The label is centered on the triangle, then pushed right to 0 if it would start
                // off the left edge. The right-edge check runs second, so a label wider than the
                // view ends up with a negative start.
                float labelStartX = centerX - (labelWidth >> 1);
                if (labelStartX < 0) {
                    labelStartX = 0f;
                }
                float labelEndX = labelStartX + labelWidth;
                if ((labelEndX) > viewWidth) {
                    labelStartX = viewWidth - labelWidth;
                }
                // The label runs from the top of the view down to the triangle's base, and it uses
                // the triangle's color.
                RectF rectF = new RectF(labelStartX, 0f, labelWidth + labelStartX, y);

                Path path2 = new Path();
                path2.addRoundRect(rectF, labelCornerRadius, labelCornerRadius, Path.Direction.CW);
                canvas.drawPath(path2, fillPaint);

                // Centers the text bounds vertically in the label. For example, a label 60 pixels
                // tall with text 20 pixels tall gives (60-20)/2+20 = 40.
                float baseLine = (rectF.height() - textBounds.height()) / 2f + textBounds.height();
                canvas.drawText(text, labelStartX + labelPadding, baseLine, textPaint);
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent measures first, then setViewSize replaces the result. The height spec is
        // ignored.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setViewSize(MeasureSpec.getSize(widthMeasureSpec));
    }

    /**
     * If the value is unchanged, or the label is being hidden while already collapsed, the flag is
     * stored with no animation. Otherwise the flag is not stored here, and the target value is
     * passed to AnimationUpdateListener.
     */
    public void setShowProgress(boolean showProgress) {
        if (!showProgress && animationFraction == 0f || showProgress == this.showProgress) {
            // 非动画
            this.showProgress = showProgress;
            return;
        }
        // A running animator that is not paused is left alone, and the request is dropped.
        if (animator == null || animator.isRunning() && animator.isPaused() || !animator.isRunning()) {
            if (showProgress) {
                // Showing always animates from 0 to 1 over 600 ms with linear timing. Hiding
                // animates from the current fraction down to 0.
                animator = ValueAnimator.ofFloat(0f, 1f);
            } else {
                animator = ValueAnimator.ofFloat(animationFraction, 0f);
            }
            animator.setInterpolator(new LinearInterpolator());
            animator.setDuration(600);
            animator.setRepeatCount(0);
            animator.addUpdateListener(new AnimationUpdateListener(this, showProgress));
            animator.start();
        }
    }
}
