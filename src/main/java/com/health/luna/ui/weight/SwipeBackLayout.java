/*
 * Frame layout whose first child can be dragged off screen to dismiss it, with tap detection on
 * top. A ViewDragHelper driven by SwipeDragCallback does the dragging. Touches reach it through
 * onInterceptTouchEvent and onTouchEvent, and computeScroll advances its settle animation. The
 * callback reads and writes this layout's public fields (mContent, dragState, finished,
 * thresholds, listener) on every drag step, so changing them during a drag takes effect at once.
 */
package com.health.luna.ui.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.customview.widget.ViewDragHelper;

public class SwipeBackLayout extends FrameLayout {
    /**
     * onFinish fires once, when the content has left the screen completely. onSwiping fires on
     * each drag step while an axis is locked. onClick fires on a short tap.
     */
    public interface SwipeBackListener {
        void onFinish();

        void onSwiping();

        void onClick();

    }

    public enum Orientation {
        VERTICAL,
        HORIZONTAL,
        ALL;

        Orientation() {
        }
    }

    public View mContent;
    // 0: idle, 1: vertical drag, 2: horizontal drag
    public int dragState = 0;
    public ViewDragHelper dragHelper;
    /**
     * Set when the content leaves the screen. After that, touches are no longer intercepted for
     * dragging and onFinish cannot fire again.
     */
    public boolean finished;
    /**
     * Fraction of the width or height over which alpha fades to 0. At 1 the content turns fully
     * transparent only after moving its whole size.
     */
    public final float edgeProportion = 1.f;
    public boolean changeAlpha = true;
    /**
     * Fraction of the width (horizontal) or height (vertical) that a release must pass to fling
     * the content off. With a width of 900 that is 300 px.
     */
    public float finishHeightProportion = 1.0f / 3;
    public SwipeBackListener swipeListener;
    public Orientation orientation = Orientation.ALL;

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sensitivity 1.0 keeps ViewDragHelper's normal touch slop.
        dragHelper = ViewDragHelper.create(this, 1.0f, new SwipeDragCallback(this));
    }

    @Override
    public final void computeScroll() {
        super.computeScroll();
        // continueSettling stays true while a settleCapturedViewAt animation is still moving.
        // Invalidating requests another frame, and computeScroll runs again until the animation
        // stops.
        if (dragHelper.continueSettling(true)) {
            invalidate();
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // Only the first child is draggable. With no child, mContent stays null.
        if (getChildCount() >= 1) {
            mContent = getChildAt(0);
            mContent.setAlpha(1.0f);
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!finished) {
            return dragHelper.shouldInterceptTouchEvent(ev);
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }

    public int downX = 0;
    public int downY = 0;
    public int upX = 0;
    public int upY = 0;
    public boolean isClickPending = false;

    @Override
    public final boolean onTouchEvent(@NonNull MotionEvent event) {
        // Each event goes to the drag helper first, so dragging and tap detection run side by
        // side.
        dragHelper.processTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = (int) event.getX();
            downY = (int) event.getY();
            isClickPending = true;
            // A tap counts only if the finger lifts within 300 ms, because resetClickTask clears
            // the pending flag after that.
            postDelayed(resetClickTask, 300);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            upX = (int) event.getX();
            upY = (int) event.getY();
            // A lift more than 300 px from the down point on either axis counts as a drag, not a
            // tap.
            if (Math.abs(upX - downX) > 300 || Math.abs(upY - downY) > 300) {
                isClickPending = false;
                removeCallbacks(resetClickTask);
                return true;
            }
            if (isClickPending && swipeListener != null) {
                swipeListener.onClick();
            }
            isClickPending = false;
            removeCallbacks(resetClickTask);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            upX = (int) event.getX();
            upY = (int) event.getY();
            if (Math.abs(upX - downX) > 300 || Math.abs(upY - downY) > 300) {
                isClickPending = false;
                removeCallbacks(resetClickTask);
            }
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            isClickPending = false;
            removeCallbacks(resetClickTask);
        }
        // Every event is consumed, so the layout keeps receiving the rest of the gesture.
        return true;
    }

    public final Runnable resetClickTask = new Runnable() {
        @Override
        public void run() {
            if (isClickPending) {
                isClickPending = false;
            }
        }
    };

    public void setOrientation(Orientation orientation) {
        this.orientation = orientation;
    }

    public void setChangeAlpha(boolean changeAlpha) {
        this.changeAlpha = changeAlpha;
    }

    public void setFinishHeightProportion(float finishHeightProportion) {
        this.finishHeightProportion = finishHeightProportion;
    }

    public void setSwipeBackListener(SwipeBackListener swipeListener) {
        this.swipeListener = swipeListener;
    }
}
