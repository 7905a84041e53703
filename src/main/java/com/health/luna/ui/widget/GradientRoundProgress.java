/*
 * Draws a circular progress ring: a full background circle, an arc shaded by a gradient covering
 * progress/max of the circle, and optionally a centred label and percentage. The constructor reads
 * all sizes, colours and flags once from styled attributes, so only max and progress change
 * afterwards. setProgress clamps the value and schedules a redraw, and onDraw recomputes the
 * geometry from the current width on each pass. One shared Paint is reconfigured step by step
 * while drawing, so the order of its setter calls in onDraw matters.
 */
package com.health.luna.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.appsky.calendar.periodtracker.R;

public class GradientRoundProgress extends View {

    /**
     * Reused for the circle, the arc and both texts; each drawing step overwrites the stroke
     * width, colour, shader or typeface it depends on.
     */
    public final Paint paint;
    public final int backgroundColor;
    public float backgroundWidth;
    public final int progressColor;
    public final String text;
    public final int textColor;
    public final float textSize;
    public final float percentTextSize;
    public final boolean showText;
    public final boolean boldText;
    public final int startAngle;
    public final int gradientStartColor;
    public final int gradientCenterColor;
    public final int gradientEndColor;
    public int max;
    public int progress;

    public float progressWidth;

    public GradientRoundProgress(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        paint = new Paint();

        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.GradientRoundProgress);

        //获取自定义属性和默认值
        backgroundColor = mTypedArray.getColor(6, Color.RED);
        backgroundWidth = mTypedArray.getDimension(7, 5);
        progressColor = mTypedArray.getColor(4, Color.GREEN);
        progressWidth = mTypedArray.getDimension(5, backgroundWidth);
        text = mTypedArray.getString(11);
        textColor = mTypedArray.getColor(12, Color.GREEN);
        textSize = mTypedArray.getDimension(14, 11);
        percentTextSize = mTypedArray.getDimension(3, 14);
        max = mTypedArray.getInteger(1, 100);
        startAngle = mTypedArray.getInt(9, 90);
        showText = mTypedArray.getBoolean(13, true);
        boldText = mTypedArray.getBoolean(15, false);

        gradientStartColor = mTypedArray.getColor(10, Color.GREEN);
        gradientCenterColor = mTypedArray.getColor(2, Color.GREEN);
        gradientEndColor = mTypedArray.getColor(0, Color.GREEN);

        float WidthPercent = mTypedArray.getFloat(8, 0.0f);

        mTypedArray.recycle();

        // A positive fraction sizes both strokes from the full screen width and replaces the
        // dimensions read above; for example, 1080 px times 0.02 gives 21.6 px.
        if (WidthPercent > 0) {
            DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
            backgroundWidth = dm.widthPixels * WidthPercent;
            progressWidth = backgroundWidth;
        }
    }

    public synchronized int getProgress() {
        return progress;
    }

    public synchronized void setMax(int max) {
        if (max < 0) {
            throw new IllegalArgumentException("max not less than 0");
        }
        this.max = max;
    }

    /**
     * Negative values throw and values above max are clamped to max; postInvalidate lets this be
     * called off the UI thread.
     */
    public synchronized void setProgress(int progress) {
        if (progress < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }
        if (progress > max) {
            progress = max;
        }

        this.progress = progress;

        //刷新
        postInvalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        /**
         * 画最外层的大圆环
         */
        int centre = getWidth() / 2; //获取圆心的x坐标
        // The stroke is centred on the radius, so subtracting half its width keeps the ring inside
        // the view's width; the vertical centre reuses the horizontal one, so the ring is centred
        // vertically only when height equals width.
        int radius = (int) (centre - backgroundWidth / 2); //圆环的半径

        paint.setStrokeWidth(backgroundWidth); //设置圆环的宽度
        paint.setColor(backgroundColor);  //设置圆环的颜色
        paint.setAntiAlias(true); //消除锯齿
        paint.setStyle(Paint.Style.STROKE); //设置空心
        canvas.drawCircle(centre, centre, radius, paint); //画出圆环

        /**
         * 画进度圆弧
         */
        canvas.save();
        // Rotating the canvas lets the arc and its gradient both start at local angle 0 while
        // appearing at startAngle; Android angles run clockwise from three o'clock, so the default
        // of 90 starts at the bottom.
        canvas.rotate(startAngle, centre, centre);
        paint.setStrokeCap(Paint.Cap.ROUND);//圆角
        paint.setStrokeWidth(progressWidth); //设置圆环的宽度
        paint.setColor(progressColor);  //设置进度的颜色

        RectF oval = new RectF(centre - radius, centre - radius, centre + radius, centre + radius); //用于定义的圆弧的形状和大小的界限

        // Whole degrees: progress 30 of max 120 gives 30 * 360 / 120 = 90, and a max of 0 draws no
        // arc.
        int sweepAngle = max > 0 ? progress * 360 / max : 0;
        // Null positions spread the three colours evenly around the whole circle, so a short arc
        // shows only the start of the gradient.
        paint.setShader(new SweepGradient(centre, centre,
                new int[]{gradientStartColor, gradientCenterColor, gradientEndColor},
                null));
        canvas.drawArc(oval, 0, sweepAngle, false, paint);  //根据进度画圆弧
        // Clearing the shader stops the text below, and the background circle on the next pass,
        // from being painted with the gradient.
        paint.setShader(null);
        canvas.rotate(-startAngle, centre, centre);
        canvas.restore();

        /**
         * 画进度百分比
         */
        paint.setStrokeWidth(0);
        paint.setColor(textColor);
        paint.setTextSize(textSize);

        int percent = (int) (((float) progress / (float) max) * 100);  //中间的进度百分比，先转换成float在进行除法运算，不然都为0

        if (showText) {
            // The percentage is drawn only inside this branch, so without a non-empty label
            // neither text appears.
            if (text != null && text.length() > 0 && percent >= 0) {
                paint.setTypeface(Typeface.DEFAULT);
                float textWidth = paint.measureText(text);   //测量字体宽度，我们需要根据字体的宽度设置在圆环中间
                // The label's baseline sits one text size plus 5 px below centre, under the
                // percentage, whose baseline is the centre itself.
                float typeLineY = textSize + 5.0f;
                canvas.drawText(text, centre - textWidth / 2f,  centre + typeLineY, paint);

                paint.setTextSize(percentTextSize);
                // boldText is read from index 15, grp_userCustomFont: the percentage is bold unless
                // a custom font is asked for.
                if (!boldText) {
                    paint.setTypeface(Typeface.DEFAULT_BOLD);
                }

                float progressWidth = paint.measureText(percent + "%");   //测量字体宽度，我们需要根据字体的宽度设置在圆环中间
                canvas.drawText(percent + "%", centre - progressWidth / 2f, centre, paint);
            }
        }
    }
}
