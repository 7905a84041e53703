/*
 * Ring chart of three coloured segments drawn end to end, clockwise from the top. firstProgress,
 * secondProgress and thirdProgress are fractions of a full turn, set directly on the public
 * fields. Colours, stroke width and default size come from the CircleScaleView styled attributes
 * or the colour setters. onMeasure fixes the width and height that onDraw uses for the arc bounds.
 */
package com.health.luna.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.appsky.calendar.periodtracker.R;

public class CircleScaleView extends View {
    public RectF arcBounds;
    public int width;
    public int height;
    public float firstProgress;
    public int firstColor;
    public float secondProgress;
    public int secondColor;
    public float thirdProgress;
    public int thirdColor;
    public float currentSweep;
    public Paint paint;
    public float strokeWidth;
    public int defaultSize;

    public CircleScaleView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CircleScaleView, 0, 0);
        int indexCount = typedArray.getIndexCount();
        // Only attributes present in the XML are visited, so any that are not set keep 0: a
        // transparent colour, zero stroke width or zero default size. Each case matches the
        // attribute's index within R.styleable.CircleScaleView.
        for (int i = 0; i < indexCount; i++) {
            int attr = typedArray.getIndex(i);
            switch (attr) {
                case 0:
                    // The fallback is 20 dp in pixels, rounded. At density 3 that is 60.5,
                    // truncated to 60.
                    strokeWidth = typedArray.getDimensionPixelSize(attr, (int) (20.0F * context.getResources().getDisplayMetrics().density + 0.5f));
                    break;
                case 1:
                    firstColor = typedArray.getColor(attr, Color.parseColor("#00B486"));
                    break;
                case 2:
                    defaultSize = typedArray.getDimensionPixelSize(attr, (int) (20.0F * context.getResources().getDisplayMetrics().density + 0.5f));
                    break;
                case 3:
                    secondColor = typedArray.getColor(attr, Color.parseColor("#C7673E"));
                    break;
                case 4:
                    thirdColor = typedArray.getColor(attr, Color.parseColor("#3775BC"));
                    break;
            }
        }
        typedArray.recycle();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        paint.setStrokeWidth(strokeWidth);
        // Insetting by half the stroke keeps the thick arc inside the view. A 200 px view with
        // stroke 20 gets bounds from 10 to 190.
        arcBounds = new RectF(strokeWidth / 2, strokeWidth / 2, width - strokeWidth / 2, height - strokeWidth / 2);
        // -90 degrees is twelve o'clock, and each segment starts where the previous one ended.
        // With first 0.25 and second 0.5, the first covers the top-right quarter and the second
        // sweeps 180 degrees from three o'clock. Fractions adding up to more than 1 overlap, with
        // later segments drawn on top.
        float startAngle = -90;
        currentSweep = 360 * firstProgress;
        paint.setColor(firstColor);
        canvas.drawArc(arcBounds, startAngle, currentSweep, false, paint);
        startAngle += currentSweep;

        currentSweep = 360 * secondProgress;
        paint.setColor(secondColor);
        canvas.drawArc(arcBounds, startAngle, currentSweep, false, paint);
        startAngle += currentSweep;

        currentSweep = 360 * thirdProgress;
        paint.setColor(thirdColor);
        canvas.drawArc(arcBounds, startAngle, currentSweep, false, paint);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode1 = MeasureSpec.getMode(widthMeasureSpec);
        int size1 = MeasureSpec.getSize(widthMeasureSpec);
        // EXACTLY uses the parent's size and AT_MOST uses twice defaultSize. UNSPECIFIED leaves
        // the previous value, which is 0 on the first measure.
        if (mode1 == MeasureSpec.EXACTLY) {
            width = size1;
        } else if (mode1 == MeasureSpec.AT_MOST) {
            width = defaultSize * 2;
        }

        int mode2 = MeasureSpec.getMode(heightMeasureSpec);
        int size2 = MeasureSpec.getSize(heightMeasureSpec);
        // Height follows the same three cases as width.
        if (mode2 == MeasureSpec.EXACTLY) {
            height = size2;
        } else if (mode2 == MeasureSpec.AT_MOST) {
            height = defaultSize * 2;
        }
        setMeasuredDimension(width, height);
    }

    public void setFirstColor(int firstColor) {
        this.firstColor = firstColor;
    }

    public void setSecondColor(int secondColor) {
        this.secondColor = secondColor;
    }

    public void setThirdlyColor(int thirdColor) {
        this.thirdColor = thirdColor;
    }
}
