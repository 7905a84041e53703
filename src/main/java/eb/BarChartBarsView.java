/*
 * The setters only store values and neither lay out nor redraw the bars, so updateBars must run
 * after them; it also runs on every size change. onDraw scales each laid-out bar's height by the
 * animator's current fraction. onTouchEvent stores the touch point, reports the touched bar and
 * asks for a redraw.
 */
package eb;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.appsky.calendar.periodtracker.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The bars of LBarChartView: one bar per value in equal slots, scaled to the frame's left axis
 * (its ticks from the minimum in whole steps), growing from the bottom as the animator runs. A
 * touch marks the bar under it and tells the drag listener.
 */
public final class BarChartBarsView extends View {
    public final List<BarEntry> dataList = new ArrayList<>();
    /**
     * Each animation frame invalidates the view, so starting the animator makes the bars grow.
     */
    public final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(600L);
    /**
     * A value of -1 means nothing is touched yet, and onDraw highlights a bar only once touchX is
     * at least 0.
     */
    public float touchX = -1f;
    public float touchY = -1f;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ArrayList<RectF> bars = new ArrayList<>();
    private int topSpace;
    private int bottomPadding;
    private int leftDrawPadding;
    private int rightDrawPadding;
    private float leftMaxValue;
    private float leftMinValue;
    /**
     * This is the number of axis ticks. updateBars treats anything below 2 as a single step.
     */
    private int leftShowNumber = 5;
    private DragListener dragListener;

    public BarChartBarsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        barPaint.setColor(ContextCompat.getColor(context, R.color.c1));
        animator.addUpdateListener(animation -> invalidate());
    }

    public void setBarChartTopSpace(int topSpace) {
        this.topSpace = topSpace;
    }

    public void setBootomDrawPadding(int bottomPadding) {
        this.bottomPadding = bottomPadding;
    }

    public void setLeftDrawPadding(int leftDrawPadding) {
        this.leftDrawPadding = leftDrawPadding;
    }

    public void setRightPadding(int rightDrawPadding) {
        this.rightDrawPadding = rightDrawPadding;
    }

    public void setLeftMaxValue(float leftMaxValue) {
        this.leftMaxValue = leftMaxValue;
    }

    public void setLeftMinValue(float leftMinValue) {
        this.leftMinValue = leftMinValue;
    }

    public void setLeftShowNumber(int leftShowNumber) {
        this.leftShowNumber = leftShowNumber;
    }

    public void setDragInerfaces(DragListener dragListener) {
        this.dragListener = dragListener;
    }

    /** Lays the bars out for the current data and size, at full height. */
    public void updateBars() {
        bars.clear();
        int count = dataList.size();
        if (count == 0 || getWidth() == 0) {
            return;
        }
        // Example: a width of 700 with 7 values gives a slot of 100 each.
        float slot = (float) getWidth() / count;
        float bottom = getHeight() - bottomPadding;
        // The axis tops out at the last tick: the minimum plus (ticks - 1) whole steps.
        int steps = Math.max(leftShowNumber - 1, 1);
        // Example: max 95, min 0 and 5 ticks give 4 steps, a step of ceil(23.75) = 24 and a range
        // of 96. A value of 48 then fills half the span.
        float step = (float) Math.ceil((leftMaxValue - leftMinValue) / steps);
        float range = step * steps;
        float span = bottom - topSpace;
        for (int i = 0; i < count; i++) {
            float value = dataList.get(i).value;
            // Values are clamped to the axis. A range of 0 or less, where max is not above min,
            // draws every bar flat.
            float ratio = range <= 0f ? 0f : Math.max(0f, Math.min(1f, (value - leftMinValue) / range));
            // Each bar takes the middle half of its slot. For slot 100 and i = 2, the bar runs
            // from 225 to 275.
            float left = slot * i + slot / 4f;
            bars.add(new RectF(left, bottom - span * ratio, left + slot / 2f, bottom));
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateBars();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float progress = (Float) animator.getAnimatedValue();
        for (int i = 0; i < bars.size(); i++) {
            RectF bar = bars.get(i);
            // The top rises from the bottom toward the laid-out top as progress goes from 0 to 1.
            float top = bar.bottom - (bar.bottom - bar.top) * progress;
            // The test widens the bar by half its width on each side. For bars half a slot wide
            // this covers exactly the slot, so any touch in the slot draws the bar opaque; other
            // bars use alpha 200.
            barPaint.setAlpha(touchX >= 0f && bar.left - bar.width() / 2f <= touchX && touchX < bar.right + bar.width() / 2f ? 255 : 200);
            canvas.drawRect(bar.left, top, bar.right, bar.bottom, barPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dataList.isEmpty() || getWidth() == 0) {
            return super.onTouchEvent(event);
        }
        // Every event, including moves, updates the touch point. The point is not cleared on
        // release, so the last bar touched stays highlighted.
        touchX = event.getX();
        touchY = event.getY();
        // This uses the same slot width as updateBars. A touch past the last slot gives an
        // out-of-range index, which is not reported but still causes a redraw.
        int index = (int) (touchX / ((float) getWidth() / dataList.size()));
        if (index >= 0 && index < dataList.size() && dragListener != null) {
            dragListener.onBarTouched(index, dataList.get(index).value);
        }
        invalidate();
        // Returning true keeps the following move and up events coming, which is what lets a drag
        // report each slot it crosses.
        return true;
    }
}
