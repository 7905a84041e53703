/*
 * Draws the current value with its neighbours above and below, and moves it by one for every
 * itemHeight of vertical drag. setValue clamps into [minValue, maxValue] and only redraws. step,
 * driven by touch, clamps or wraps, then tells the listener. Min, max and value all start at 0, so
 * a fresh picker holds 0 until its bounds are set.
 */
package com.library.picker.number;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** A wheel of whole numbers from minValue to maxValue: drag up or down to step the value. */
public class NumberPicker extends View {

    /**
     * Gives the text drawn for each value; without it the value is drawn with String.valueOf.
     */
    public interface Formatter {
        String format(int value);
    }

    /** Told of every step the user makes: the picker, the old and the new value. */
    public interface OnValueChangedListener {
        void onValueChange(NumberPicker picker, int oldVal, int newVal);
    }

    /** A listener that only wants the new value. */
    public interface OnValueChangeListener extends OnValueChangedListener {
        void onValueChange(int value);

        @Override
        default void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            onValueChange(newVal);
        }
    }

    private int minValue;
    private int maxValue;
    private int value;
    private boolean wrapSelectorWheel = true;
    private int textColor = Color.BLACK;
    private Formatter formatter;
    private OnValueChangedListener listener;
    private final float itemHeight;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float textSize;
    private float selectedTextSize;
    private float lastY;
    private float dragged;

    public NumberPicker(Context context) {
        this(context, null);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Each row is 40dp tall. This is also the drag distance of one step.
        itemHeight = 40 * density;
        paint.setTextAlign(Paint.Align.CENTER);
        textSize = selectedTextSize = 18 * density;
        paint.setTextSize(textSize);
    }

    public int getMinValue() { return minValue; }

    /**
     * Re-clamps the current value against the new bound. With max still 0, setMinValue(10) pins
     * the value to 10 until the max is raised and the value is set again.
     */
    public void setMinValue(int minValue) {
        this.minValue = minValue;
        setValue(value);
    }

    public int getMaxValue() { return maxValue; }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        setValue(value);
    }

    public int getValue() { return value; }

    /** Moves the wheel without telling the listener. */
    public void setValue(int value) {
        // The inner max keeps the upper bound at or above min, so max < min yields min. With
        // 1..12: 15 becomes 12 and -3 becomes 1.
        this.value = Math.max(minValue, Math.min(value, Math.max(minValue, maxValue)));
        invalidate();
    }

    public void scrollToValue(int value) {
        setValue(value);
    }

    public boolean getWrapSelectorWheel() { return wrapSelectorWheel; }

    public void setWrapSelectorWheel(boolean wrap) { wrapSelectorWheel = wrap; }

    public void setTextColor(int color) {
        textColor = color;
        invalidate();
    }

    /** Text sizes in pixels of the other values and of the selected one. */
    public void setTextSize(float normal, float selected) {
        textSize = normal;
        selectedTextSize = selected;
        invalidate();
    }

    public void setFormatter(Formatter formatter) {
        this.formatter = formatter;
        invalidate();
    }

    public void setOnValueChangedListener(OnValueChangedListener listener) {
        this.listener = listener;
    }

    /**
     * floorMod keeps the result in range below min too. With 1..12: 13 becomes 1 + floorMod(12,
     * 12) = 1, and 0 becomes 1 + floorMod(-1, 12) = 12.
     */
    private int wrap(int v) {
        return minValue + Math.floorMod(v - minValue, maxValue - minValue + 1);
    }

    private void step(int by) {
        int next = value + by;
        if (next < minValue || next > maxValue) {
            // Without wrapping, a step past an end is dropped and the listener is not called. The
            // max < min check keeps the wrap's modulus from reaching zero.
            if (!wrapSelectorWheel || maxValue < minValue) return;
            next = wrap(next);
        }
        int old = value;
        setValue(next);
        // next is already in range here, so the listener's new value equals getValue().
        if (listener != null) listener.onValueChange(this, old, next);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 2 rows wide and 3 rows tall; resolveSize lets the parent's spec override.
        setMeasuredDimension(resolveSize((int) (itemHeight * 2), widthMeasureSpec),
                resolveSize((int) (itemHeight * 3), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Places the baseline so that the glyphs' ascent and descent centre on the view's middle.
        float cy = getHeight() / 2f - (paint.descent() + paint.ascent()) / 2;
        for (int offset = -1; offset <= 1; offset++) {
            int v = value + offset;
            // Without wrapping, a neighbour beyond an end leaves its row blank. At min, the row
            // above is empty.
            if (v < minValue || v > maxValue) {
                if (!wrapSelectorWheel || maxValue < minValue) continue;
                v = wrap(v);
            }
            paint.setColor(textColor);
            paint.setAlpha(offset == 0 ? 255 : 100);
            paint.setTextSize(offset == 0 ? selectedTextSize : textSize);
            String text = formatter != null ? formatter.format(v) : String.valueOf(v);
            canvas.drawText(text, getWidth() / 2f, cy + offset * itemHeight, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastY = event.getY();
            dragged = 0;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Upward movement adds to dragged, so dragging up raises the value. With 100px rows, a
            // 250px drag up makes two steps and leaves 50.
            dragged += lastY - event.getY();
            lastY = event.getY();
            while (dragged >= itemHeight) { step(1); dragged -= itemHeight; }
            while (dragged <= -itemHeight) { step(-1); dragged += itemHeight; }
        }
        // Returning true on DOWN is what makes the view receive the MOVE events that follow.
        return true;
    }
}
