/*
 * Custom View that draws a step-count gauge: a background arc or tick track, a gradient progress
 * arc, an optional dial with 0, half and max labels, an optional thumb dot, and centred value,
 * unit and title text. The constructor reads styled attributes and builds a square layout from the
 * screen width, then fixes the arc rectangle and centre. Values become angles through
 * sweepPerValue, so setMaxValues must run before a value is set. setCurrentValues animates toward
 * the new angle, while onDraw renders whatever currentAngle holds.
 */
package com.health.luna.ui.step;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import sg.bigo.ads.R;

import app.step.StepArcAnimator;

public class StepArcProgressBar extends View {
    public RectF arcRect;
    /**
     * Angles follow Android's canvas convention, clockwise from three o'clock. A start of 135 with
     * a 270 sweep runs from bottom-left over the top to 405 (bottom-right), leaving a 90 degree
     * gap at the bottom.
     */
    public float startAngle = 135f; // 圆弧的起始角度
    public int diameter = 500; // 弧形的直径
    public float sweepAngle = 270f; // 圆弧滑过的角度
    public float currentAngle = 0f; // 圆弧的当前角度
    /**
     * The last colour is repeated so the final stretch of the arc holds the end colour; see the
     * gradient rotation in onDraw.
     */
    public int[] gradientColors = { Color.GREEN, Color.YELLOW, Color.RED,Color.RED }; // 渐变色的颜色值
    public float maxValue =60; // 数值的最大值
    public float currentValue=0; // 数值的当前值
    /**
     * Degrees per unit, sweepAngle / maxValue: 270 / 60 gives 4.5, so a value of 20 draws 90
     * degrees. A maxValue of 0 makes it infinite.
     */
    public float sweepPerValue; // 每个数值所对应的角度
    public float bgArcWidth = dpToPx(2);
    public int bgArcColor;
    public float progressWidth = dpToPx(10);
    public float centerX;
    public float centerY;
    public SweepGradient sweepGradient;
    public Paint bgArcPaint;
    public Paint titlePaint;
    public Paint tickPaint;
    public Paint unitPaint;
    public Paint textPaint;
    public Paint progressPaint;
    public Paint thumbPaint;
    public int thumbColor;
    public Paint centerTextPaint;
    /**
     * Field initializers run after the View super-constructor, so getContext() and dpToPx are
     * already usable here.
     */
    public int centerTextColor = getContext().getResources().getColor(R.color.white);
    public Paint hintPaint;
    public float centerTextSize = dpToPx(48);
    public Matrix matrix;
    public boolean needTitle;
    public boolean needUnit;
    public boolean needCenterText;
    public boolean needDial;
    public int hintTextColor = getContext().getResources().getColor(R.color.white);
    public String unit ="";
    public String valueText ="";
    public float hintTextSize =dpToPx(15);
    public boolean useTickProgress;
    public float screenRatio =0.59444445f;
    public final float tickLength =dpToPx(9);
    public final float minorTickLength =dpToPx(5);
    public boolean needThumb;
    public int tickColor = getContext().getResources().getColor(com.appsky.calendar.periodtracker.R.color.c5_2);
    public int minorTickColor = getContext().getResources().getColor(com.appsky.calendar.periodtracker.R.color.c5_4);
    public final int padding =dpToPx(8);
    public PaintFlagsDrawFilter drawFilter;
    public String title="";
    public ValueAnimator animator;
    public final int animDuration =1600;

    public StepArcProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        float titleTextSizeDefault = dpToPx(14);
        // 属性按 StepArcProgressBar 样式中的下标读取
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.appsky.calendar.periodtracker.R.styleable.StepArcProgressBar);
        // The middle and end colours default to the start colour, so setting only the start colour
        // gives a flat gradient.
        int startColor = typedArray.getColor(5, Color.GREEN);
        int midColor = typedArray.getColor(7, startColor);
        int endColor = typedArray.getColor(9, startColor);
        gradientColors = new int[]{startColor, midColor, endColor,endColor};
        sweepAngle = typedArray.getInteger(24, 270);
        startAngle = typedArray.getInteger(21, 135);
        bgArcWidth = typedArray.getDimension(1, dpToPx(2));
        bgArcColor = typedArray.getColor(0, ContextCompat.getColor(context, com.appsky.calendar.periodtracker.R.color.white20));
        progressWidth = typedArray.getDimension(10, dpToPx(10));
        needTitle = typedArray.getBoolean(15, false);
        needCenterText = typedArray.getBoolean(13, false);
        needUnit = typedArray.getBoolean(16, false);
        needDial = typedArray.getBoolean(14, false);
        useTickProgress = typedArray.getBoolean(11, false);
        // getString returns null when the attribute is unset; the isEmpty checks in onDraw cover a
        // null unit or title.
        unit = typedArray.getString(23);
        title = typedArray.getString(22);
        currentValue = typedArray.getFloat(4, 0);
        maxValue = typedArray.getFloat(18, 60);
        needThumb = typedArray.getBoolean(17, false);
        thumbColor = typedArray.getColor(2, getContext().getResources().getColor(com.appsky.calendar.periodtracker.R.color.transparent));
        screenRatio = typedArray.getFloat(20, screenRatio);
        centerTextColor = typedArray.getColor(26, getContext().getResources().getColor(R.color.white));
        hintTextColor = typedArray.getColor(25, centerTextColor);
        centerTextSize = typedArray.getDimension(27, dpToPx(48));

        // Must come after sweepAngle is read, since sweepPerValue is derived from it, and before
        // setCurrentValues, which animates to currentValue * sweepPerValue.
        setMaxValues(maxValue);
        // A non-zero initial value is animated up from angle 0 as soon as the view is inflated.
        if(currentValue !=0){
            setCurrentValues(currentValue);
        }

        typedArray.recycle(); // 注意回收
        // Example: a 1080 px wide screen with the default ratio gives (int)(1080 * 0.59444445) =
        // 642 px.
        diameter = (int) (getScreenWidth()*screenRatio);
        // 初始化弧形的矩形区域
        arcRect = new RectF();
        // The arc is inset by half the stroke, the tick length and the padding so the stroke and
        // dial fit inside the view; at density 3 that is 15 + 27 + 24 = 66 px on each side.
        arcRect.top = progressWidth /2+ tickLength +padding;
        arcRect.left = progressWidth /2+ tickLength +padding;

        arcRect.bottom = diameter + progressWidth /2f+ tickLength +padding ;
        arcRect.right = diameter + progressWidth /2f+ tickLength+padding;
        // With the same numbers the side is 30 + 54 + 642 + 48 = 774 px, and the centre is 387,
        // matching arcRect's midpoint (66 + 708) / 2.
        float diameterTotal = progressWidth + 2*tickLength + diameter +2*padding;
        centerY = centerX = diameterTotal /2;
        // Both tick colours are forced to the background arc colour, replacing the defaults the
        // fields read from resources.
        minorTickColor =tickColor =bgArcColor;
        tickPaint = new Paint();
        tickPaint.setColor(tickColor);
        textPaint = new Paint();
        textPaint.setTextSize( dpToPx(11));
        textPaint.setTextAlign(Paint.Align.CENTER);
        Typeface typeface = ResourcesCompat.getFont(getContext(), com.appsky.calendar.periodtracker.R.font.rubik_semibold);
        textPaint.setTypeface(typeface);
        textPaint.setColor(getResources().getColor(com.appsky.calendar.periodtracker.R.color.white80));
        // 初始化默认围绕画笔
        bgArcPaint = new Paint();
        bgArcPaint.setAntiAlias(true); // 设置抗锯齿
        bgArcPaint.setStyle(Paint.Style.STROKE); // 设置画笔风格为切除式
        bgArcPaint.setStrokeWidth(bgArcWidth); // 设置弧形的宽度
        bgArcPaint.setColor(bgArcColor); // 设置弧形的颜色
        bgArcPaint.setStrokeCap(Paint.Cap.ROUND); // 设置笔触圆角
        // 初始化当前圆弧画笔
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(progressWidth); // 设置弧形的宽度
        progressPaint.setColor(Color.GREEN); // 设置弧形的颜色

        thumbPaint = new Paint();
        thumbPaint.setAntiAlias(true);
        thumbPaint.setStyle(Paint.Style.FILL);
        thumbPaint.setStrokeCap(Paint.Cap.ROUND);
        thumbPaint.setStrokeWidth(progressWidth); // 设置弧形的宽度
        thumbPaint.setColor(thumbColor); // 设置弧形的颜色

        centerTextPaint = new Paint();
        centerTextPaint.setTextSize(centerTextSize);
        centerTextPaint.setColor(centerTextColor);
        centerTextPaint.setTextAlign(Paint.Align.CENTER);
        centerTextPaint.setTypeface(typeface);
        hintPaint = new Paint();
        hintPaint.setTextSize(hintTextSize);
        hintPaint.setColor(hintTextColor);
        hintPaint.setTextAlign(Paint.Align.CENTER);

        titlePaint = new Paint();
        titlePaint.setTextSize(titleTextSizeDefault);
        titlePaint.setColor(ContextCompat.getColor(getContext(), R.color.white));
        titlePaint.setTextAlign(Paint.Align.CENTER);

        // With clear flags 0, the filter only adds anti-aliasing and bitmap filtering to every
        // paint drawn through the canvas.
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG); // 给画笔设置抗锯齿

        sweepGradient = new SweepGradient(centerX, centerY, gradientColors, null); // 设置渐变色的效果
        matrix = new Matrix();
    }

    private int getScreenWidth(){
        //获取屏幕宽度
        WindowManager wm = (WindowManager)getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    private void setIsNeedDial(boolean isNeedDial){
        this.needDial = isNeedDial;
    }

    /**
     * Rounds half away from zero before truncating. For example, 9 dp at density 3 is 27 + 0.5 =
     * 27.5, which casts to 27, and 10 dp at density 2.75 is 27.5 + 0.5 = 28.
     */
    public final int dpToPx(float dp) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f * (dp >= 0 ? 1 : -1));
    }

    public float getCurValues(){
        return currentValue;
    }

    /**
     * Layers are drawn in order, each over the one before: dial and labels, the filled inner disc,
     * the background or tick track, then the progress arc, thumb and text.
     */
    @SuppressLint("DefaultLocale")
    @Override
    public final void onDraw(Canvas canvas) {
        canvas.setDrawFilter(drawFilter); // 设置抗锯齿
        // Each of the 80 steps rotates the canvas 4.5 degrees, 360 in total, so the canvas ends in
        // its starting orientation; skipped steps still rotate for that reason.
        if (needDial) {
            float radius = diameter / 2- progressWidth;

            int diameterTotal = (int)(radius-padding-dpToPx(16));
            for (int i = 0; i < 80; i++) {
                // Ticks start at twelve o'clock and go clockwise. Steps 31 to 49 (139.5 to 220.5
                // degrees) fall in the bottom gap and draw nothing, which matches the default
                // 135/270 arc.
                if (i > 30 && i < 50) {
                    canvas.rotate(4.5f, centerX, centerY);
                    continue;
                }
                // Every tenth step, 45 degrees apart, draws a longer major tick. Seven of these
                // fall outside the gap, at steps 0, 10, 20, 30, 50, 60 and 70, and steps 30 and 50
                // mark the arc ends.
                if (i % 10 == 0) {
                    tickPaint.setStrokeWidth(dpToPx(1));
                    tickPaint.setColor(tickColor);
                    canvas.drawLine(centerX, centerY - diameterTotal - progressWidth / 2f - padding, centerX, centerY - diameterTotal - progressWidth / 2f - padding - tickLength, tickPaint);
                } else {
                    tickPaint.setStrokeWidth(dpToPx(0.8f));
                    tickPaint.setColor(minorTickColor);
                    canvas.drawLine(centerX, centerY - diameterTotal - progressWidth / 2f - padding - (tickLength - minorTickLength), centerX, centerY - diameterTotal - progressWidth / 2f - padding - (tickLength - minorTickLength) - minorTickLength, tickPaint);
                }
                canvas.rotate(4.5f, centerX, centerY);
            }
            // 绘制起点的0
            float x1 = arcRect.left + arcRect.width() / 4 - progressWidth;
            float y1 = arcRect.bottom - arcRect.height() / 8;
            canvas.drawText("0", x1, y1 + progressWidth / 2f, textPaint);
            // 绘制中间值（最大值的一半）
            canvas.drawText(String.format("%.0f",maxValue/2), centerX, centerY - diameterTotal, textPaint);
            // 绘制最大值
            Rect bounds = new Rect();
            // %.0f rounds half up in the default locale, here and in the half-max label, so a max
            // of 25 puts 13 at the top.
            String text = String.format("%.0f",maxValue);
            textPaint.getTextBounds(text, 0, text.length(), bounds);
            float x3 = arcRect.right - arcRect.width() / 4 - bounds.width() / 2 + progressWidth;
            float y3 = arcRect.bottom - arcRect.height() / 8;
            canvas.drawText(text, x3, y3 + progressWidth / 2f, textPaint);
        }

        // 绘制渐变色的弧形
        progressPaint.setStyle(Paint.Style.STROKE);
        // This is the inner edge of the progress stroke, 387 - 66 - 15 = 306 px in the constructor
        // example, so thumbPaint fills the disc inside the track. Its colour defaults to
        // transparent. The STROKE reset just above undoes the FILL that the thumb drawing leaves
        // on progressPaint.
        float radius = centerX - arcRect.left - progressWidth / 2;
        canvas.drawCircle(centerX, centerY, radius, thumbPaint);

        if (!useTickProgress) {
            // 绘制背景
            canvas.drawArc(arcRect, startAngle, sweepAngle, false, bgArcPaint);
        }else {
            //绘制tickProgress
            progressPaint.setStrokeCap(Paint.Cap.BUTT);
            // The BUTT cap set just above is not restored, so once tick mode draws, the progress
            // arc keeps flat ends.
            int lineGap = dpToPx(1.5f);
            int diameterTotal = (int) (arcRect.width() / 2f - progressWidth / 2 - lineGap - 1f);
            // Unlike the dial, all 80 marks are drawn with no gap, and the 360 degree total again
            // leaves the canvas unrotated.
            for (int i = 0; i < 80; i++) {
                tickPaint.setStrokeWidth(lineGap);
                tickPaint.setColor(minorTickColor);
                canvas.drawLine(centerX, centerY - diameterTotal - (tickLength - minorTickLength), centerX, centerY - diameterTotal - (tickLength - minorTickLength) - minorTickLength, tickPaint);
                canvas.rotate(4.5f, centerX, centerY);
            }
        }
        // 构建SweepGradient渐变的旋转矩阵
        matrix.setRotate(130, centerX, centerY);
        // SweepGradient starts at three o'clock. Rotating it 130 degrees places the four colour
        // stops at 130, 250, 10 and 130 (490) degrees. The start colour then sits just before the
        // arc start at 135, and the repeated end colour covers the final 10 to 45 degrees.
        sweepGradient.setLocalMatrix(matrix);
        progressPaint.setShader(sweepGradient);
        // 绘制当前角度的圆弧
        canvas.drawArc(arcRect, startAngle, currentAngle, false, progressPaint);

        if(needThumb && currentValue !=0){
            // 获取圆弧终点的坐标
            float endX = (float) (centerX + (centerX - arcRect.left) * Math.cos(Math.toRadians(startAngle + currentAngle)));
            // The end point lies on the stroke's centre line, at radius centerX - arcRect.left.
            float endY = (float) (centerY + (centerX - arcRect.left) * Math.sin(Math.toRadians(startAngle + currentAngle)));
            // 在圆弧终点绘制一个小点
            progressPaint.setStyle(Paint.Style.FILL);
            // The dot radius is 1.3 times the stroke width, 39 px for a 30 px stroke.
            canvas.drawCircle(endX, endY , progressWidth*1.3f, progressPaint);
        }
        // 绘制中间的文字
        Rect bounds = new Rect();
        // A non-empty valueText replaces the rounded number. Bounds are measured even when the
        // centre text is hidden, because the title is placed by their height.
        String text = TextUtils.isEmpty(valueText) ? String.format("%.0f",currentValue):valueText;
        centerTextPaint.getTextBounds(text, 0, text.length(), bounds);
        if (needCenterText) {
            // Offsetting the baseline by half the text height centres the digits vertically on
            // centerY.
            canvas.drawText(text, centerX, centerY + bounds.height() / 2, centerTextPaint);
        }
        if (needUnit && !TextUtils.isEmpty(unit)) {
            canvas.drawText(unit, centerX, centerY + 2 * centerTextSize / 3 + dpToPx(10), hintPaint);
        }
        if (needTitle && !TextUtils.isEmpty(title)) {
            canvas.drawText(title, centerX, centerY - bounds.height(), titlePaint);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 设置View本身的大小，保证圆滑终点可见
        int widthTotal = (int) (progressWidth + 2*tickLength + diameter +2*padding);
        // Ignores the measure specs and always reports a square of the same total side, 774 px in
        // the example. It reads diameter, so setDiameter changes the size while arcRect stays as
        // built.
        setMeasuredDimension(widthTotal, widthTotal);
    }

    /**
     * bgArcPaint's stroke width was set in the constructor and is not updated here.
     */
    public void setBgArcWidth(int width) {
        this.bgArcWidth = width;
    }

    // 通过属性动画更新值
    public void setCurrentValues(float currentValues) {
        // Negative values are clamped to 0, but values above maxValue are not, so 90 of 60
        // animates to 405 degrees. The animation runs 1600 ms from the current angle, and its
        // frames go to the StepArcAnimator listener.
        if (currentValues < 0) {
            currentValues = 0;
        }
        this.currentValue = currentValues; // 设置当前值
        animator = ValueAnimator.ofFloat(currentAngle, currentValues * sweepPerValue);
        animator.setDuration(animDuration);
        animator.setTarget(currentAngle);
        animator.addUpdateListener(new StepArcAnimator(this));
        animator.start();
    }

    /**
     * Sets the angle directly and redraws at once; 15 of 60 gives 15 * 4.5 = 67.5 degrees.
     */
    public void setCurrentValuesNoAnim(float currentValues) {
        if (currentValues < 0) {
            currentValues = 0;
        }
        this.currentValue = currentValues; // 设置当前值
        this.currentAngle = currentValues * sweepPerValue; // 设置当前角度
        invalidate(); // 绘图
    }

    /**
     * 设置圆弧画笔（当前画笔）的宽度
     */
    public void setProgressWidth(int progressWidth) {
        // Neither progressPaint nor arcRect is resized here; both were sized in the constructor.
        this.progressWidth = progressWidth;
    }

    /***
     * 设置最大角度
     * @param sweepAngle
     */
    public void setSweepAngle(float sweepAngle) {
        // sweepPerValue is not recomputed here, so call setMaxValues afterwards for values to map
        // onto the new sweep.
        this.sweepAngle = sweepAngle; // 设置圆弧滑过的角度
    }

    /**
     * 设置数值的最大值
     * @param maxValue 最大值
     */
    public void setMaxValues(float maxValue) {
        // The current angle is not rescaled, so a value already drawn keeps its old angle until it
        // is set again.
        this.maxValue = maxValue; // 设置最大值
        this.sweepPerValue = sweepAngle / maxValue; // 计算每个数值所对应的角度
    }

    /**
     * 设置数值的最大值和重绘
     * @param maxValue 最大值
     */
    public void setMaxValuesInvalidate(float maxValue) {
        this.maxValue = maxValue; // 设置最大值
        this.sweepPerValue = sweepAngle / maxValue; // 计算每个数值所对应的角度
        invalidate();
    }
    public void setIsNeedTitle(boolean isNeedTitle) {
        this.needTitle = isNeedTitle;
    }
    public void setIsNeedUnit(boolean isNeedUnit) {
        this.needUnit = isNeedUnit;
    }
    /**
     * centerTextPaint keeps its constructor size; this value only moves the unit line in onDraw.
     */
    public void setTextSize(int textSize) {
        this.centerTextSize = textSize;
    }
    public void setUnit(String unit) {
        this.unit = unit;
        invalidate();
    }
    public void setTitle(String title) {
       // Unlike setUnit, this does not redraw; the new title shows on the next invalidate.
       this.title = title;
    }
    public void setHintSize(int hintSize) {
        this.hintTextSize = hintSize;
    }
    /**
     * Takes dp and stores pixels. onMeasure and the dial use it, while arcRect keeps the
     * constructor's diameter.
     */
    public void setDiameter(int arcDiameter){
        this.diameter = dpToPx(arcDiameter) ;
    }
    /***
     * 设置起始角度
     * @param startAngle
     */
    public void setStartAngle(float startAngle) {
        this.startAngle = startAngle; // 设置圆弧的起始角度
    }
    public void setValuesStr(String valueStr) {
        this.valueText = valueStr;
    }

    /**
     * One flag drives the number, unit and title together, then redraws.
     */
    public void setNeedShowCenter(boolean needCenter){
        this.needUnit = needCenter;
        this.needTitle = needCenter;
        this.needCenterText = needCenter;
        invalidate();
    }
}
