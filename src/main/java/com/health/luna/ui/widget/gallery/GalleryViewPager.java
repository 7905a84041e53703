/*
 * A ViewPager that takes every touch event itself and decides which page was tapped. On
 * ACTION_DOWN it hit-tests the children in screen coordinates and forwards the event to the page
 * it finds. It tracks horizontal movement across moves; once that passes 5dp, it stops the parent
 * from intercepting and turns the final UP into a CANCEL, so a drag is not treated as a tap.
 * super.dispatchTouchEvent still runs for every event, so the pager does its normal paging.
 */
package com.health.luna.ui.widget.gallery;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import ui.pager.DensityUtils;

public class GalleryViewPager extends ViewPager {

    public float lastX;
    public View pressedView;
    public float moveDistance;

    public GalleryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        VelocityTracker tracker;
        tracker = VelocityTracker.obtain();
        tracker.recycle();
        lastX = 0.0F;
        moveDistance = 0.0F;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true keeps children out of normal dispatch; dispatchTouchEvent delivers taps
        // to them by hand instead.
        return true;
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            try {
                float x = ev.getX();
                float y = ev.getY();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            final int childCount = getChildCount();
            final int currentItem = getCurrentItem();

            final int[] childLocation = new int[2];
            View touchView = null;

            for (int i = 0; i < childCount; i++) { // 外层遍历所有的child
                View child = getChildAt(i);
                // Every child's tag must be its Integer page position, because the cast fails on
                // any other tag.
                int position = (Integer) child.getTag();
                child.getLocationOnScreen(childLocation);
                int left = childLocation[0];
                int top = childLocation[1];
                int right = left + child.getWidth();
                int bottom = top + child.getHeight();

                // 因为只有两个view重叠部分才需要被判断在哪个view上。所以，当该childView在currentItem的左边时，将他的right值改成两个view重叠的地方。同理，其他view也是这样
                if (position < currentItem) {
                    // Pages to the left of the current one have their hit box moved left by
                    // 0.22329998 × 0.5 of their width. On a 400px page that is about 44.7px, which
                    // settles where it overlaps the centre page.
                    left -= child.getWidth() * 0.22329998F * 0.5 + child.getWidth() * Math.abs(0f) * 0.5;
                    right -= child.getWidth() * 0.22329998F * 0.5 + child.getWidth() * Math.abs(0f) * 0.5;
                } else if (position == currentItem) {
                    left += 1 * child.getWidth() * Math.abs(0f);
                } else if (position > currentItem) {
                    right -= child.getWidth() * Math.abs(0f) * 0.5;
                    left -= child.getWidth() * Math.abs(0f) * 0.5;
                }

                float rawX = ev.getRawX();
                float rawY = ev.getRawY();
                // The first child in child order whose adjusted box contains the raw touch point
                // wins, and the rest are skipped.
                if (rawX > left && rawX < right && rawY > top && rawY < bottom) {
                    touchView = child;
                    break;
                }
            }
            pressedView = touchView;
            if (pressedView != null) {
                pressedView.dispatchTouchEvent(ev);
            }
            moveDistance = 0;
        } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            if (pressedView != null) {
                // The original UP or CANCEL is passed on only if total movement stayed within 5dp;
                // a longer drag sends the pressed page a copy of the event marked as CANCEL.
                if (moveDistance > DensityUtils.dpToPx(5)) {// 点击之后移动超过阈值不再是点击事件，所以发送一个cancel事件
                    MotionEvent cancelEvent = MotionEvent.obtain(ev);
                    cancelEvent.setAction(MotionEvent.ACTION_CANCEL);
                    pressedView.dispatchTouchEvent(cancelEvent);
                    cancelEvent.recycle();
                } else {
                    pressedView.dispatchTouchEvent(ev);
                }
                pressedView = null;
            }
            moveDistance = 0;
            // Lets the parent intercept again once the gesture ends.
            getParent().requestDisallowInterceptTouchEvent(false);
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // Adds the absolute x change of each move, so moving back and forth also counts toward
            // the 5dp limit.
            moveDistance += Math.abs(ev.getX() - lastX);
            if (moveDistance >= DensityUtils.dpToPx(5)) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        // Updated for every action, so the next MOVE measures from this point.
        lastX = ev.getX();
        SystemClock.elapsedRealtime();
        return super.dispatchTouchEvent(ev);
    }
}
