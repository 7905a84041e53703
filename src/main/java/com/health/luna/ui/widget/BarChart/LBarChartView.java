/*
 * Draws the frame of a bar chart around a child BarChartBarsView. The constructor reads styled
 * attributes, builds the line, label and value paints, and adds the bar view with margins that
 * leave room for an optional title. setData loads entries into the child, takes the top axis value
 * from the data when none was configured, and restarts the child's animation. After the children
 * draw, dispatchDraw paints the title, an optional vertical axis and a column of left-side value
 * labels, using the height that onMeasure cached, so measuring must happen before drawing.
 */
package com.health.luna.ui.widget.BarChart;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.appsky.calendar.periodtracker.R;

import eb.BarChartBarsView;
import eb.BarEntry;
import eb.DragListener;

import java.util.ArrayList;
import java.util.List;

import ui.pager.DensityUtils;

public class LBarChartView extends FrameLayout {
    public Paint linePaint;
    public Paint labelPaint;
    public Paint valuePaint;
    /**
     * Extra space above the label column: 26dp plus the title's text height when a title is set,
     * otherwise 0; dispatchDraw subtracts it from the label spacing.
     */
    public int topSpace = 0;
    /**
     * Smallest entry value from the last setData call, or null for an empty list.
     */
    public Float minValue;
    public int titleTopMargin;

    public int bottomPadding;
    public int rightPadding;
    public int leftPadding;
    public int lineStyle;
    public int labelColor;
    public int lineColor = Color.argb(255, 217, 217, 217);
    public int valueTextColor = Color.argb(255, 217, 217, 217);
    public int valueTextSize = 42;
    public int labelTextSize = 20;
    public int labelBold;
    public int leftShowNumber = 5;

    /**
     * Axis range as whole numbers from attributes that default to 0; a leftMaxValue of 0 means
     * setData replaces it with the largest entry value.
     */
    public float leftMinValue = 5;
    public float leftMaxValue = 5;

    public String title;
    public int titleHeight;

    public List<BarEntry> dataList = new ArrayList<>();

    public BarChartBarsView chartView;
    public boolean showAxisLine;
    public int measuredHeight;

    public LBarChartView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, com.appsky.calendar.periodtracker.R.styleable.barCharts);

        lineColor = ta.getColor(2, lineColor);
        valueTextColor = ta.getColor(27, Color.GRAY);
        valueTextSize = (int) ta.getDimension(28, valueTextSize);
        labelTextSize = (int) ta.getDimension(17, labelTextSize);
        labelColor = ta.getColor(16, Color.GRAY);
        labelBold = ta.getInt(18, 0);
        lineStyle = ta.getInt(3, 0);
        leftPadding = (int) ta.getDimension(22, 30.0F);
        rightPadding = (int) ta.getDimension(24, 30.0F);
        bottomPadding = (int) ta.getDimension(4, 20.0F);
        titleTopMargin = (int) ta.getDimension(29, 50.0F);
        title = ta.getString(26);
        leftShowNumber = ta.getInteger(21, 5);
        leftMinValue = ta.getInteger(20, 0);
        leftMaxValue = ta.getInteger(19, 0);
        showAxisLine = ta.getBoolean(14, false);
        ta.recycle();

        linePaint = new Paint();
        linePaint.setColor(lineColor);
        // lineStyle 0 gives a dashed stroke (5px on, 10px off); any other value gives a solid
        // stroke of the same width.
        if (lineStyle == 0) {
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setStrokeWidth(DensityUtils.dpToPx(2));
            //虚线
            PathEffect effects = new DashPathEffect(new float[]{5, 10}, 0);
            linePaint.setPathEffect(effects);
            linePaint.setAntiAlias(true);
        } else {
            //实线画笔
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setStrokeWidth(DensityUtils.dpToPx(2));
            linePaint.setAntiAlias(true);
        }
        Path linePath = new Path();
        labelPaint = new Paint();
        labelPaint.setAntiAlias(true);
        labelPaint.setStyle(Paint.Style.FILL);
        labelPaint.setColor(labelColor);
        labelPaint.setTextSize(labelTextSize);
        // labelBold 0 selects the regular font; any other value selects the semibold one.
        if (labelBold == 0) {
            labelPaint.setTypeface(ResourcesCompat.getFont(getContext(), R.font.rubik_regular));
        } else {
            labelPaint.setTypeface(ResourcesCompat.getFont(getContext(), R.font.rubik_semibold));
        }

        valuePaint = new Paint();
        valuePaint.setAntiAlias(true);
        valuePaint.setStyle(Paint.Style.FILL);
        valuePaint.setColor(valueTextColor);
        valuePaint.setTextSize(valueTextSize);
        valuePaint.setTypeface(ResourcesCompat.getFont(getContext(), R.font.rubik_semibold));

        chartView = new BarChartBarsView(context, attrs);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        int chartViewTopSpace;
        // With a title, the bar view is pushed down by titleTopMargin plus the title's height,
        // measured with valuePaint because that paint draws it. Without one, titleTopMargin
        // becomes the bar view's own top space and the view gets no top margin.
        if (!TextUtils.isEmpty(title)) {
            Rect rect = new Rect();
            valuePaint.getTextBounds(title, 0, title.length(), rect);
            titleHeight = rect.height();
            chartViewTopSpace = DensityUtils.dpToPx(26.0F);
            topSpace = chartViewTopSpace + titleHeight;
            lp.setMargins(leftPadding, titleTopMargin + titleHeight, rightPadding, 0);
        } else {
            chartViewTopSpace = titleTopMargin;
            lp.setMargins(leftPadding, 0, rightPadding, 0);
        }
        chartView.setBarChartTopSpace(chartViewTopSpace);
        chartView.setBootomDrawPadding(bottomPadding);
        chartView.setLeftDrawPadding(leftPadding);
        chartView.setRightPadding(rightPadding);
        chartView.setLeftMaxValue(leftMaxValue);
        chartView.setLeftMinValue(leftMinValue);
        chartView.setLeftShowNumber(leftShowNumber);
        addView(chartView, lp);
    }

    /**
     * Computes the max and min of the entries in one pass. An empty list leaves both null and
     * keeps the current axis maximum.
     */
    public final void setData(List<BarEntry> listValue) {
        dataList = listValue;
        this.minValue = null;
        Float maxValue = null;
        for (BarEntry itdata : listValue) {
            if (maxValue == null || maxValue < itdata.value) {
                maxValue = itdata.value;
            }
            if (minValue == null) {
                minValue = itdata.value;
            }

            if (minValue > itdata.value) {
                minValue = itdata.value;
            }
        }
        if (leftMaxValue == 0 && maxValue != null) {
            leftMaxValue = maxValue;
            chartView.setLeftMaxValue(leftMaxValue);
        }
        // reset the chart's touch state and load the new entries
        chartView.touchX = -1.0F;
        chartView.touchY = -1.0F;
        chartView.dataList.clear();
        chartView.dataList.addAll(listValue);
        chartView.updateBars();
        chartView.animator.start();
        chartView.post(chartView::updateBars);
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (title != null) {
            canvas.drawText(title, DensityUtils.dpToPx(18), titleTopMargin + titleHeight, valuePaint);
        }
        // Moves the origin to the bottom-left corner of the plot area, so negative y values go
        // upward from the bottom padding.
        canvas.translate(leftPadding, measuredHeight - bottomPadding);

        if (showAxisLine) {
            canvas.drawLine(0, 0, 0, -measuredHeight + titleTopMargin + bottomPadding, linePaint);
        }

        // leftShowNumber must be at least 2, because both steps divide by leftShowNumber - 1. For
        // example, with range 0 to 100 and 5 labels, valueTemp = ceil(100/4) = 25, which gives
        // labels 0, 25, 50, 75 and 100. With height 600, bottom padding 20, title margin 50 and
        // topSpace 0, heightTemp = -530/4 = -132 after integer truncation, so each label sits
        // 132px above the one before.
        int valueTemp = (int) Math.ceil((leftMaxValue - leftMinValue) / (leftShowNumber - 1));
        int heightTemp = (-measuredHeight + bottomPadding + titleTopMargin + topSpace) / (leftShowNumber - 1);
        int lineMarginSpace = DensityUtils.dpToPx(15);
        for (int i = 0; i < leftShowNumber; i++) {
            String leftText = String.valueOf((int) Math.ceil(leftMinValue + valueTemp * i));
            Rect rect1 = new Rect();
            labelPaint.getTextBounds(leftText, 0, leftText.length(), rect1);
            float leftWidth = labelPaint.measureText(leftText);
            // Right-aligns each label so it ends 15dp left of the axis and centres it vertically
            // on its grid y by adding half its text height.
            canvas.drawText(leftText, -leftWidth - lineMarginSpace, rect1.height() / 2 + heightTemp * i, labelPaint);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = getMeasuredWidth();
        // Cached for dispatchDraw, which bases the axis and label positions on this height.
        measuredHeight = getMeasuredHeight();
    }


    public void setDragInerfaces(DragListener dragInerfaces) {
        this.chartView.setDragInerfaces(dragInerfaces);
    }
}
